/*
 * Carries a PK request as plain mutable fields for two sides: the rec-prefixed fields for the
 * receiving room and its hoster, the send-prefixed fields for the sending room and its hoster,
 * plus an action string and pkTime. Values are only set and read through the getters and setters,
 * and nothing is computed or validated here, so an unset String reads as null and an unset int as
 * 0. The two sides do not share types, since several counts are int on the rec side but String on
 * the send side, so callers comparing them must convert first.
 */
package com.gartavo.qiudai.avchart.model;

public class ReceivePkRequestBean {
    /**
     * Free-form action string; this bean puts no limits on its value.
     */
    private String action;
    private String recHosterPic;
    private String recHosterid;
    private String recHosterNickName;
    /**
     * Held as an int, whereas the matching sendRoomAllNum is a String, so code that totals or
     * compares both rooms has to parse the send value.
     */
    private int recRoomAllNum;
    /**
     * Both win-rate fields are Strings in this bean, while ReceivePkResultBean keeps them as ints,
     * so copying between the two needs a conversion.
     */
    private String recRoomWinRate;
    private String recRoomid;
    /**
     * Stays 0 until setRecGlamourAmount is called, and that default cannot be told apart from a
     * real zero amount.
     */
    private int recGlamourAmount;
    private String recRoomPic;
    private int recRoomWinNum;
    private String recRoomName;

    private String sendHosterPic;
    private String sendHosterid;
    private String sendHosterNickName;
    /**
     * A String here even though recRoomAllNum is an int; sendRoomWinNum and recRoomWinNum are
     * split the same way.
     */
    private String sendRoomAllNum;
    private String sendRoomWinRate;
    private String sendRoomid;
    private int sendGlamourAmount;
    private String sendRoomPic;
    private String sendRoomWinNum;
    private String sendRoomName;

    private int pkTime;

    public int getRecGlamourAmount() {
        return recGlamourAmount;
    }

    public void setRecGlamourAmount(int recGlamourAmount) {
        this.recGlamourAmount = recGlamourAmount;
    }

    public int getSendGlamourAmount() {
        return sendGlamourAmount;
    }

    public void setSendGlamourAmount(int sendGlamourAmount) {
        this.sendGlamourAmount = sendGlamourAmount;
    }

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
     * The parameter name differs from the field, but the value is stored in sendHosterNickName and
     * read back by getSendHosterNickName.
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

    public String getSendRoomWinRate() {
        return sendRoomWinRate;
    }

    public void setSendRoomWinRate(String sendRoomWinRate) {
        this.sendRoomWinRate = sendRoomWinRate;
    }

    public String getRecRoomWinRate() {
        return recRoomWinRate;
    }

    public void setRecRoomWinRate(String recRoomWinRate) {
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
