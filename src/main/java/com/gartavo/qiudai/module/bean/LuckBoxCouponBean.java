/*
 * Wraps the user's luck box coupons as a list of BoxCouponBean, null until setList is called.
 */
package com.gartavo.qiudai.module.bean;

import java.util.List;

/**
 * The user's luck box coupons.
 */
public class LuckBoxCouponBean {

    private List<BoxCouponBean> list;

    public List<BoxCouponBean> getList() {
        return list;
    }

    public void setList(List<BoxCouponBean> list) {
        this.list = list;
    }
}
