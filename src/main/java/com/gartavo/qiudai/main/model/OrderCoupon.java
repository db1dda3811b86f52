/*
 * Holds a coupon offered against an order, and its discount fields are read according to
 * discountType. The selected flag is local picking state and is false on a new object.
 */
package com.gartavo.qiudai.main.model;

/**
 * A coupon that can be applied to an order. discountType 1 takes discountSub off once the
 * order reaches discountLimit, 2 takes it off with no limit and 3 is a discount rate; selected marks the
 * coupon picked for the order.
 */
public class OrderCoupon {

    private String id;
    private String name;
    private int couponType;
    /**
     * For example, with discountType 1, discountLimit 100 and discountSub 20, an order of 120
     * qualifies and an order of 80 does not; with type 2, the 20 comes off either way.
     */
    private int discountType;
    /**
     * discountLimit is an int, discountSub a double and discountPrice a float, so arithmetic that
     * mixes them widens to the wider type.
     */
    private int discountLimit;
    private double discountSub;
    /**
     * discountPrice is a separate float field; this class does not derive it from the other
     * fields.
     */
    private float discountPrice;
    private String goodName;
    private int categoryType;
    private int timeType;
    /**
     * A long end time, which this class never compares with the clock.
     */
    private long endTime;
    private int useStatus;
    /**
     * Changes only through setSelected; nothing here clears the other coupons when one is
     * selected.
     */
    private boolean selected;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public float getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(float discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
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

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getUseStatus() {
        return useStatus;
    }

    public void setUseStatus(int useStatus) {
        this.useStatus = useStatus;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
