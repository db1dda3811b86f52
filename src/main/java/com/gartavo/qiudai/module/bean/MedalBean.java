/*
 * Holds one medal: ids, name, picture and texts, won and worn status, count, creation and expiry,
 * and a page link, plus the me flag. Its times are kept as strings, so they are shown as sent.
 */
package com.gartavo.qiudai.module.bean;

/**
 * A medal. me marks a medal shown for the user's own profile; status 1 means the medal is won,
 * dressStatus 1 that it is worn. getUrl (the server's name) is the page that tells how to win it.
 */
public class MedalBean {

    private String medalId;
    private String name;
    private String staticPicLuxury;
    private String typeStyle;
    private String introduction;
    private String taskDesc;
    private int status;
    /**
     * How many of this medal there are, as an int that stays 0 until set.
     */
    private int medalCount;
    private int dressStatus;
    /**
     * createTime and expireTime are strings, not numbers, so comparing them needs parsing first.
     */
    private String createTime;
    private String expireTime;
    /**
     * A separate count of days; nothing in this class ties it to expireTime.
     */
    private int expireDays;
    /**
     * Because the field is named getUrl, its getter reads getGetUrl.
     */
    private String getUrl;
    /**
     * Defaults to false until setMe is called.
     */
    private boolean me;

    public String getMedalId() {
        return medalId;
    }

    public void setMedalId(String medalId) {
        this.medalId = medalId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStaticPicLuxury() {
        return staticPicLuxury;
    }

    public void setStaticPicLuxury(String staticPicLuxury) {
        this.staticPicLuxury = staticPicLuxury;
    }

    public String getTypeStyle() {
        return typeStyle;
    }

    public void setTypeStyle(String typeStyle) {
        this.typeStyle = typeStyle;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMedalCount() {
        return medalCount;
    }

    public void setMedalCount(int medalCount) {
        this.medalCount = medalCount;
    }

    public int getDressStatus() {
        return dressStatus;
    }

    public void setDressStatus(int dressStatus) {
        this.dressStatus = dressStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public int getExpireDays() {
        return expireDays;
    }

    public void setExpireDays(int expireDays) {
        this.expireDays = expireDays;
    }

    public String getGetUrl() {
        return getUrl;
    }

    public void setGetUrl(String getUrl) {
        this.getUrl = getUrl;
    }

    public boolean isMe() {
        return me;
    }

    public void setMe(boolean me) {
        this.me = me;
    }
}
