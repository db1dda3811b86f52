/*
 * Holds one entry of the luck rank, with every field except the creation time held as a string.
 * Because the levels are strings, a caller has to parse them before comparing them as numbers.
 */
package com.gartavo.qiudai.main.model;

/**
 * One box opening on the luck rank: who opened which box in which room, the gift won, and
 * the opener's wealth and glamour levels with their hide flags ("1" hides).
 */
public class LuckRankBean {

    private String avatar;
    private String nickName;
    /**
     * roomid and roomName identify the room where the box was opened; roomid is a string.
     */
    private String roomid;
    private String roomName;
    /**
     * openType is a string whose values this class does not define.
     */
    private String openType;
    private String boxName;
    private String giftName;
    private String iconUrl;
    /**
     * createTime is the only field that is not a string; it is a long.
     */
    private long createTime;
    /**
     * Each hide flag pairs with the level after it and is a string, so a check such as
     * "1".equals(wealthHide) works even when the flag is null.
     */
    private String wealthHide;
    private String wealthLevel;
    /**
     * charmHide pairs with glamourLevel even though their names differ.
     */
    private String charmHide;
    private String glamourLevel;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getOpenType() {
        return openType;
    }

    public void setOpenType(String openType) {
        this.openType = openType;
    }

    public String getBoxName() {
        return boxName;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getWealthHide() {
        return wealthHide;
    }

    public void setWealthHide(String wealthHide) {
        this.wealthHide = wealthHide;
    }

    public String getWealthLevel() {
        return wealthLevel;
    }

    public void setWealthLevel(String wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public String getCharmHide() {
        return charmHide;
    }

    public void setCharmHide(String charmHide) {
        this.charmHide = charmHide;
    }

    public String getGlamourLevel() {
        return glamourLevel;
    }

    public void setGlamourLevel(String glamourLevel) {
        this.glamourLevel = glamourLevel;
    }
}
