/*
 * Carries one order as the backend reports it, with a nested holder for the god's avatar and
 * nickname. Every field is set and read through plain accessors with no checks or derived values,
 * so any total is worked out by the caller. Unlike most holders here it does not implement
 * Serializable, so it cannot go through Java serialization as is.
 */
package com.netease.nim.uikit.mode;

/**
 * An order: the god, the game, unit price times count, when it began (milliseconds) and its
 * status; the cancel counts of each side (play..., gad...), and whether the buyer is a new user.
 */
public class OrderDetailBean {

    private String orderId;
    /**
     * A numeric status code; no value is interpreted in this class.
     */
    private int orderStatus;
    /**
     * Epoch milliseconds as a long; new java.util.Date(orderBeginTime) turns it into a date, and
     * an int would overflow for present-day values.
     */
    private long orderBeginTime;
    private GodInfo godInfo;
    private String categoryName;
    /**
     * Unit price as a double, so a total is price times num, e.g. 25.0 * 3 = 75.0; binary doubles
     * can show tiny errors for decimal prices.
     */
    private double price;
    private int num;
    /**
     * Free text naming what num counts.
     */
    private String unit;
    /**
     * The four counters come in pairs, a cancel count and a current count for each side; this
     * class stores them and compares nothing.
     */
    private int playCancelCount;
    private int playCurrentCount;
    private int gadCancelCount;
    private int gadCurrentCount;
    /**
     * The accessors isNewUser and setNewUser make the bean property newUser.
     */
    private boolean newUser;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public long getOrderBeginTime() {
        return orderBeginTime;
    }

    public void setOrderBeginTime(long orderBeginTime) {
        this.orderBeginTime = orderBeginTime;
    }

    public GodInfo getGodInfo() {
        return godInfo;
    }

    public void setGodInfo(GodInfo godInfo) {
        this.godInfo = godInfo;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getPlayCancelCount() {
        return playCancelCount;
    }

    public void setPlayCancelCount(int playCancelCount) {
        this.playCancelCount = playCancelCount;
    }

    public int getPlayCurrentCount() {
        return playCurrentCount;
    }

    public void setPlayCurrentCount(int playCurrentCount) {
        this.playCurrentCount = playCurrentCount;
    }

    public int getGadCancelCount() {
        return gadCancelCount;
    }

    public void setGadCancelCount(int gadCancelCount) {
        this.gadCancelCount = gadCancelCount;
    }

    public int getGadCurrentCount() {
        return gadCurrentCount;
    }

    public void setGadCurrentCount(int gadCurrentCount) {
        this.gadCurrentCount = gadCurrentCount;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    /**
     * The god who takes the order.
     */
    public static class GodInfo {

        private String avatar;
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
