/*
 * Holds one god entry of a home category list: identity, price and unit, voice introduction, and
 * online and room state from the server, plus display flags that the list sets afterwards. The
 * voice fields match what BaseFragment.voicePlay takes: a url and a length above zero.
 */
package com.gartavo.qiudai.module.bean;

/**
 * A god in a home category list. The flags myCity, onlyLabel, newOne and fullGiveStutas are
 * set by the list that shows it.
 */
public class HomeCategoryBean {

    private String uid;
    private String nickname;
    private String headPic;
    private String categoryName;
    /**
     * price and unit are strings, so they are shown as sent, with no arithmetic on them.
     */
    private String price;
    private String unit;
    /**
     * Paired with voiceLength; voicePlay plays nothing when this is empty or voiceLength is 0 or
     * less.
     */
    private String voiceUrl;
    private int voiceLength;
    /**
     * ifVideo, ifVoice and ifOnline are int flags as the server sends them; nothing here maps them
     * to meanings.
     */
    private int ifVideo;
    private int ifVoice;
    private int ifOnline;
    /**
     * Room the god is in, kept as a string id.
     */
    private String roomid;
    /**
     * Named as it stands; it is an int status, unlike the three boolean flags below it.
     */
    private int fullGiveStutas;
    /**
     * The three booleans default to false until the list sets them.
     */
    private boolean newOne;
    private boolean onlyLabel;
    private boolean myCity;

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

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public int getVoiceLength() {
        return voiceLength;
    }

    public void setVoiceLength(int voiceLength) {
        this.voiceLength = voiceLength;
    }

    public int getIfVideo() {
        return ifVideo;
    }

    public void setIfVideo(int ifVideo) {
        this.ifVideo = ifVideo;
    }

    public int getIfVoice() {
        return ifVoice;
    }

    public void setIfVoice(int ifVoice) {
        this.ifVoice = ifVoice;
    }

    public int getIfOnline() {
        return ifOnline;
    }

    public void setIfOnline(int ifOnline) {
        this.ifOnline = ifOnline;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public int getFullGiveStutas() {
        return fullGiveStutas;
    }

    public void setFullGiveStutas(int fullGiveStutas) {
        this.fullGiveStutas = fullGiveStutas;
    }

    public boolean isNewOne() {
        return newOne;
    }

    public void setNewOne(boolean newOne) {
        this.newOne = newOne;
    }

    public boolean isOnlyLabel() {
        return onlyLabel;
    }

    public void setOnlyLabel(boolean onlyLabel) {
        this.onlyLabel = onlyLabel;
    }

    public boolean isMyCity() {
        return myCity;
    }

    public void setMyCity(boolean myCity) {
        this.myCity = myCity;
    }
}
