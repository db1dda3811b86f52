/*
 * Holds the same two-sided PK description as ReceivePkRequestBean, with rec fields for the
 * receiving room and send fields for the sending room, but without the glamour amounts. Win rates
 * on both sides are ints here rather than Strings, while sendRoomAllNum and sendRoomWinNum stay
 * Strings and their rec counterparts stay ints. All state is plain fields reached through getters
 * and setters with no checks, so unset references are null and unset numbers are 0.
 */
package com.gartavo.qiudai.avchart.model;

public class ReceivePkResultBean {
    private String action;
    private String recHosterPic;
    private String recHosterid;
    private String recHosterNickName;
    private int recRoomAllNum;
    /**
     * An int, unlike the String win rate in ReceivePkRequestBean, so moving a value between the
     * two beans requires parsing or formatting.
     */
    private int recRoomWinRate;
    private String recRoomid;
    private String recRoomPic;
    private int recRoomWinNum;
    private String recRoomName;

    private String sendHosterPic;
    private String sendHosterid;
    private String sendHosterNickName;
    /**
     * A String while recRoomAllNum is an int, so comparing the two rooms' totals needs a
     * conversion first; an unset value is null rather than 0.
     */
    private String sendRoomAllNum;
    /**
     * An int like recRoomWinRate, so the two sides' rates can be compared directly; each is 0 when
     * never set.
     */
    private int sendRoomWinRate;
    private String sendRoomid;
    private String sendRoomPic;
    /**
     * Kept as a String like sendRoomAllNum, whereas recRoomWinNum is an int.
     */
    private String sendRoomWinNum;
    private String sendRoomName;

    /**
     * The bean stores whatever value is set, without checking its sign or range.
     */
    private int pkTime;

    public String getRecHosterid() {
        return recHosterid;
    }

    public void setRecHosterid(String recHosterid) {
        this.recHosterid = recHosterid;
    }

    public String getSendRoomAllNum() {
        return sendRoomAllNum;
    }

    public void setSendRoomAllNum(String sendRoomAllNum) {
        this.sendRoomAllNum = sendRoomAllNum;
    }

    public int getPkTime() {
        return pkTime;
    }

    public void setPkTime(int pkTime) {
        this.pkTime = pkTime;
    }

    public String getRecHosterPic() {
        return recHosterPic;
    }

    public void setRecHosterPic(String recHosterPic) {
        this.recHosterPic = recHosterPic;
    }

    public String getSendHosterPic() {
        return sendHosterPic;
    }

    public void setSendHosterPic(String sendHosterPic) {
        this.sendHosterPic = sendHosterPic;
    }

    public String getSendRoomWinNum() {
        return sendRoomWinNum;
    }

    public void setSendRoomWinNum(String sendRoomWinNum) {
        this.sendRoomWinNum = sendRoomWinNum;
    }

    public String getRecHosterNickName() {
        return recHosterNickName;
    }

    public void setRecHosterNickName(String recHosterNickName) {
        this.recHosterNickName = recHosterNickName;
    }

    public String getSendRoomPic() {
        return sendRoomPic;
    }

    public void setSendRoomPic(String sendRoomPic) {
        this.sendRoomPic = sendRoomPic;
    }

    public String getSendHosterNickName() {
        return sendHosterNickName;
    }

    /**
     * Stores the argument into sendHosterNickName despite the differing parameter name.
     */
    public void setSendHosterNickName(String sendNickName) {
        this.sendHosterNickName = sendNickName;
    }

    public String getRecRoomid() {
        return recRoomid;
    }

    public void setRecRoomid(String recRoomid) {
        this.recRoomid = recRoomid;
    }

    public String getSendHosterid() {
        return sendHosterid;
    }

    public void setSendHosterid(String sendHosterid) {
        this.sendHosterid = sendHosterid;
    }

    public int getSendRoomWinRate() {
        return sendRoomWinRate;
    }

    public void setSendRoomWinRate(int sendRoomWinRate) {
        this.sendRoomWinRate = sendRoomWinRate;
    }

    public String getSendRoomid() {
        return sendRoomid;
    }

    public void setSendRoomid(String sendRoomid) {
        this.sendRoomid = sendRoomid;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getRecRoomWinNum() {
        return recRoomWinNum;
    }

    public void setRecRoomWinNum(int recRoomWinNum) {
        this.recRoomWinNum = recRoomWinNum;
    }

    public String getSendRoomName() {
        return sendRoomName;
    }

    public void setSendRoomName(String sendRoomName) {
        this.sendRoomName = sendRoomName;
    }

    public int getRecRoomAllNum() {
        return recRoomAllNum;
    }

    public void setRecRoomAllNum(int recRoomAllNum) {
        this.recRoomAllNum = recRoomAllNum;
    }

    public int getRecRoomWinRate() {
        return recRoomWinRate;
    }

    public void setRecRoomWinRate(int recRoomWinRate) {
        this.recRoomWinRate = recRoomWinRate;
    }

    public String getRecRoomName() {
        return recRoomName;
    }

    public void setRecRoomName(String recRoomName) {
        this.recRoomName = recRoomName;
    }

    public String getRecRoomPic() {
        return recRoomPic;
    }

    public void setRecRoomPic(String recRoomPic) {
        this.recRoomPic = recRoomPic;
    }
}
