/*
 * Carries one wish prize message as a plain serializable bean, with one getter and one setter per
 * field and no logic of its own.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

/**
 * A wish prize won from a luck box, as carried in the chat room message. The snake_case names are
 * the message's own field names.
 */
public class EventWishBean implements Serializable {

    private String uid;
    private String box_name;
    private String gift_name;
    private String gift_img;
    /**
     * gift_num is an int, so it reads 0 until it is set.
     */
    private int gift_num;
    /**
     * The price is kept as a String, unlike gift_num, so it is never computed with here and is
     * shown as given.
     */
    private String gift_price;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getBox_name() {
        return box_name;
    }

    public void setBox_name(String box_name) {
        this.box_name = box_name;
    }

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_img() {
        return gift_img;
    }

    public void setGift_img(String gift_img) {
        this.gift_img = gift_img;
    }

    public int getGift_num() {
        return gift_num;
    }

    public void setGift_num(int gift_num) {
        this.gift_num = gift_num;
    }

    public String getGift_price() {
        return gift_price;
    }

    public void setGift_price(String gift_price) {
        this.gift_price = gift_price;
    }
}
