/*
 * Plain data holder for a rank row, three strings and an int with getters and setters, and no
 * ordering logic of its own.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

/**
 * One row of a board game rank list: the player, and the score they reached.
 */
public class BoardNineToFiveListDataBean implements Serializable {

    private String uid;
    private String avatar;
    private String nick;
    /**
     * An int, so a row built without a score reads 0.
     */
    private int score;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
