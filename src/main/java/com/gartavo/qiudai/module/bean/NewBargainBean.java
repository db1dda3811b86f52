package com.gartavo.qiudai.module.bean;

/**
 * Carries two integers, isOrder and pullNum, through plain getters and setters; both read as 0
 * until set.
 */
public class NewBargainBean {
    private int isOrder;
    private int pullNum;

    public int getIsOrder() {
        return isOrder;
    }

    public void setIsOrder(int isOrder) {
        this.isOrder = isOrder;
    }

    public int getPullNum() {
        return pullNum;
    }

    public void setPullNum(int pullNum) {
        this.pullNum = pullNum;
    }
}
