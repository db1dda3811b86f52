/*
 * Holds a banner user's id, nickname and icon; the field keeps its numbered name userIcon1, and
 * there is no second icon field.
 */
package com.gartavo.qiudai.main.model;

/**
 * One user shown on a rank banner.
 */
public class RankBannerBean {

    private String uid;
    private String nick;
    private String userIcon1;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getUserIcon1() {
        return userIcon1;
    }

    public void setUserIcon1(String userIcon1) {
        this.userIcon1 = userIcon1;
    }
}
