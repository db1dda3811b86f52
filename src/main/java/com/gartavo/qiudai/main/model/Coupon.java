/*
 * Serializable so it can ride in an Intent; only the coupon's name and the amount it takes off are
 * kept.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

/**
 * A coupon (red packet) offered to the user, handed to the red packet screen as an Intent extra:
 * its name and the amount it takes off (discountSub).
 */
public class Coupon implements Serializable {

    private String name;
    /**
     * A double, so an amount such as 5.5 keeps its fraction.
     */
    private double discountSub;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getDiscountSub() {
        return discountSub;
    }

    public void setDiscountSub(double discountSub) {
        this.discountSub = discountSub;
    }
}
