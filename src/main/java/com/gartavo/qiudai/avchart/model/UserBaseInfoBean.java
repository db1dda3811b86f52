/*
 * Plain bean with the two fields that other beans use to name a user, a nickname and an avatar,
 * both text and null until set.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

/**
 * A user as other messages and rooms name them.
 */
public class UserBaseInfoBean implements Serializable {

    private String nickname;
    private String avatar;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
