/*
 * Holds only the avatar address of one ranked user, as a plain string.
 */
package com.gartavo.qiudai.main.model;

/**
 * One user on the weekly wealth rank.
 */
public class WealthRankBean {

    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
