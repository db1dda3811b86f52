/*
 * Serializable reward record holding a user id, a record id, two amounts, a gift id and a score
 * value, each with a plain getter and setter.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class NewUserRewardBean implements Serializable {

    /**
     * uid and id are Strings, while giftId below is an int, so the ids are not interchangeable in
     * type.
     */
    private String uid;
    private int amount;
    /**
     * amount and rewardAmount are separate fields; neither is computed from the other here, and
     * both default to 0.
     */
    private int rewardAmount;
    private int giftId;
    private String id;
    private int plusInScore;


    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPlusInScore() {
        return plusInScore;
    }

    public void setPlusInScore(int plusInScore) {
        this.plusInScore = plusInScore;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
