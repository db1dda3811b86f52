/*
 * Plain bean for the open-bottle message, holding its opener and its gift as nested serializable
 * beans.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

/**
 * The chat room message that a bottle was opened: who opened it, what it gave and how many.
 */
public class OpenBottleMsgBean implements Serializable {

    /**
     * from and gifts are object references, null until set, while num is an int and reads 0 until
     * set.
     */
    private UserBaseInfoBean from;
    private BottleGiftBean gifts;
    private int num;

    public UserBaseInfoBean getFrom() {
        return from;
    }

    public void setFrom(UserBaseInfoBean from) {
        this.from = from;
    }

    public BottleGiftBean getGifts() {
        return gifts;
    }

    public void setGifts(BottleGiftBean gifts) {
        this.gifts = gifts;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
