/*
 * Plain bean for one member of a room PK; uid and teamId are text, while the glamour and win
 * figures are ints.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

/**
 * A member of a room PK: a mic user or a sender, with the glamour they brought to their team.
 */
public class RoomPkMemberBean implements Serializable {

    private String uid;
    /**
     * Says which team the member's glamour counts toward; it is compared as text.
     */
    private String teamId;
    private String nickname;
    private String avatar;
    /**
     * An int, so a total above Integer.MAX_VALUE cannot be held.
     */
    private int glamourAmount;
    private int winNums;
    /**
     * winRate is an int, so any fraction has already been rounded away before it arrives here.
     */
    private int winRate;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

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

    public int getGlamourAmount() {
        return glamourAmount;
    }

    public void setGlamourAmount(int glamourAmount) {
        this.glamourAmount = glamourAmount;
    }

    public int getWinNums() {
        return winNums;
    }

    public void setWinNums(int winNums) {
        this.winNums = winNums;
    }

    public int getWinRate() {
        return winRate;
    }

    public void setWinRate(int winRate) {
        this.winRate = winRate;
    }
}
