/*
 * Plain bean for one coupon, with a getter and a setter for each of its three text fields and no
 * logic.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

/**
 * One gift coupon; couponNo is sent with the gift that uses it.
 */
public class GiftCounpInfoBean implements Serializable {

    private String couponNo;
    private String couponName;
    /**
     * The price is a String, not a number, so it is shown as given and is never computed with
     * here.
     */
    private String couponPrice;

    public String getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }
}
