/*
 * Data holder pairing two CPDailyUserInfoBean users with an int total; it has no logic, and
 * nothing here gives user1 and user2 an order.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

/**
 * One pair of the daily CP rank and their total.
 */
public class CPDailyInfoBean implements Serializable {

    /**
     * Either user is null until set.
     */
    private CPDailyUserInfoBean user1;
    private CPDailyUserInfoBean user2;
    /**
     * An int, 0 when never set.
     */
    private int total;

    public CPDailyUserInfoBean getUser1() {
        return user1;
    }

    public void setUser1(CPDailyUserInfoBean user1) {
        this.user1 = user1;
    }

    public CPDailyUserInfoBean getUser2() {
        return user2;
    }

    public void setUser2(CPDailyUserInfoBean user2) {
        this.user2 = user2;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
