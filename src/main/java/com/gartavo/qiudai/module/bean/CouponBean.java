/*
 * Wraps one page of coupons as a list of ListBean entries. Each entry is a plain record filled
 * through setters, and its discountType decides how discountLimit and discountSub are read.
 */
package com.gartavo.qiudai.module.bean;

import java.util.List;

/**
 * A page of the user's coupons.
 */
public class CouponBean {

    /**
     * Null until setList is called.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One coupon. discountType 1 takes discountSub off once the order reaches discountLimit, 2 takes it
     * off with no limit and 3 is a discount rate; validEtime is when it expires.
     */
    public static class ListBean {

        private String name;
        /**
         * couponType, goodsType, categoryType and timeType are kept as the raw ints the server
         * sends; no mapping to meanings is done here.
         */
        private int couponType;
        private int discountType;
        /**
         * Order threshold as a whole number, used with discountType 1; e.g. limit 100 and sub 10
         * mean an order of 100 or more loses 10.
         */
        private int discountLimit;
        private double discountSub;
        private String goodName;
        private int goodsType;
        private int categoryType;
        private int timeType;
        /**
         * Kept as a long rather than a string, so it can be compared with other times directly.
         */
        private long validEtime;
        /**
         * Use state as sent by the server; nothing in this class reads its value.
         */
        private int useStatus;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCouponType() {
            return couponType;
        }

        public void setCouponType(int couponType) {
            this.couponType = couponType;
        }

        public int getDiscountType() {
            return discountType;
        }

        public void setDiscountType(int discountType) {
            this.discountType = discountType;
        }

        public int getDiscountLimit() {
            return discountLimit;
        }

        public void setDiscountLimit(int discountLimit) {
            this.discountLimit = discountLimit;
        }

        public double getDiscountSub() {
            return discountSub;
        }

        public void setDiscountSub(double discountSub) {
            this.discountSub = discountSub;
        }

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public int getCategoryType() {
            return categoryType;
        }

        public void setCategoryType(int categoryType) {
            this.categoryType = categoryType;
        }

        public int getTimeType() {
            return timeType;
        }

        public void setTimeType(int timeType) {
            this.timeType = timeType;
        }

        public long getValidEtime() {
            return validEtime;
        }

        public void setValidEtime(long validEtime) {
            this.validEtime = validEtime;
        }

        public int getUseStatus() {
            return useStatus;
        }

        public void setUseStatus(int useStatus) {
            this.useStatus = useStatus;
        }
    }
}
