/*
 * Wraps one map from gift id to that gift's coupons; the getter hands out the stored map itself,
 * which stays null until it is set.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The user's gift coupons, keyed by the gift id as a String.
 */
public class GiftCounpBean implements Serializable {

    private Map<String, List<GiftCounpInfoBean>> giftCouponMap;

    public Map<String, List<GiftCounpInfoBean>> getGiftCouponMap() {
        return giftCouponMap;
    }

    public void setGiftCouponMap(Map<String, List<GiftCounpInfoBean>> giftCouponMap) {
        this.giftCouponMap = giftCouponMap;
    }
}
