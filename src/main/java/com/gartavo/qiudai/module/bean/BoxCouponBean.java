/*
 * Carries one luck box coupon from the server; its fields, filled through setters, say which boxes
 * and open counts it covers and how much it takes off.
 */
package com.gartavo.qiudai.module.bean;

/**
 * A coupon for opening luck boxes. categoryType is the box id it applies to (0 for any box),
 * openType the number of boxes opened at once (1 or 10); discountType 1 takes discountSub off the price.
 */
public class BoxCouponBean {

    /**
     * Coupon identifier, kept as a string.
     */
    private String couponNo;
    private int categoryType;
    private int openType;
    private int discountType;
    /**
     * An amount in the price's own unit; e.g. discountType 1 with discountSub 5.0 lowers a price
     * of 20 to 15.
     */
    private double discountSub;

    public String getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(String couponNo) {
        this.couponNo = couponNo;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public double getDiscountSub() {
        return discountSub;
    }

    public void setDiscountSub(double discountSub) {
        this.discountSub = discountSub;
    }
}
