/*
 * Serializable entry with a user id, an int glamour amount and an avatar link, each with plain
 * accessors.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class PKTop3SendMemberBean implements Serializable {

    private String uid;
    /**
     * An int that reads 0 when never set.
     */
    private int glamourAmount;
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGlamourAmount() {
        return glamourAmount;
    }

    public void setGlamourAmount(int glamourAmount) {
        this.glamourAmount = glamourAmount;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
