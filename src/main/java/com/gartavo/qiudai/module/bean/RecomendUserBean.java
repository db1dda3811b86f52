/*
 * Holds one suggested user: id, name, avatar and a follow flag kept as an int rather than a
 * boolean.
 */
package com.gartavo.qiudai.module.bean;

/**
 * A user recommended to follow; ifFocused 1 means followed.
 */
public class RecomendUserBean {

    private String uid;
    private String nickname;
    /**
     * 0 until set; after following the user, a caller can update it through setIfFocused to keep
     * the row in step.
     */
    private int ifFocused;
    private String avatar;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getIfFocused() {
        return ifFocused;
    }

    public void setIfFocused(int ifFocused) {
        this.ifFocused = ifFocused;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
