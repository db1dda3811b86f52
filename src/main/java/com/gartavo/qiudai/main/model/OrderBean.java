/*
 * Holds an order's category name, quantity, unit and start time; num and unit together give an
 * amount, such as 2 with a unit of "hour" for two hours.
 */
package com.gartavo.qiudai.main.model;

/**
 * One order in the god's order list.
 */
public class OrderBean {

    private String categoryName;
    private int num;
    private String unit;
    /**
     * A long start time whose unit this class does not fix.
     */
    private long orderBeginTime;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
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

    public long getOrderBeginTime() {
        return orderBeginTime;
    }

    public void setOrderBeginTime(long orderBeginTime) {
        this.orderBeginTime = orderBeginTime;
    }
}
