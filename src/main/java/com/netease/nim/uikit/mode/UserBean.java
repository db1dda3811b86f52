/*
 * Holds the signed-in user's account, profile and settings as 27 plain fields with getters and
 * setters and no logic. All fields are Strings, ints and booleans, so Java serialization carries
 * every one of them, accessToken and impassword included, wherever the object goes. Flags such as
 * ifGod, isBindPhone and the youth values are ints rather than booleans, so callers compare them
 * with numbers.
 */
package com.netease.nim.uikit.mode;

import java.io.Serializable;

/**
 * The signed-in user as the backend's sign-in and token answers give it: the uid and access
 * token every request carries, the IM account and password, the profile, wealth and glamour
 * levels, and the youth-mode states. Passed whole between screens; Preferences keeps a part of it.
 */
public class UserBean implements Serializable {

    /**
     * Text, not a number; RequestClient methods take it as a String parameter, e.g.
     * getUserCenterInfo(uid, accessToken, callback).
     */
    private String uid;
    /**
     * Many RequestClient calls, such as getIMAccount and getToken, take it with uid as explicit
     * parameters, so callers read both from here.
     */
    private String accessToken;
    private String imUsername;
    /**
     * The property is impassword with a lower-case p, from the accessor names getImpassword and
     * setImpassword.
     */
    private String impassword;
    private String imNickname;
    private String nickname;
    private String avatar;
    /**
     * A numeric code; RequestClient's profile calls also take sex as an int and send it as text.
     */
    private int sex;
    private String sign;
    private String phone;
    /**
     * Three phone values live side by side: phone, bindPhone and the int isBindPhone; none is
     * derived from another in this class.
     */
    private String bindPhone;
    private int isBindPhone;
    private String qqOpenId;
    private String wechatUnionId;
    private String cityCode;
    /**
     * An int, while RequestClient.getDashenOrder takes a boolean isGod, so a caller converts it
     * before that call picks its path.
     */
    private int ifGod;
    private int userType;
    private int perfectStatus;
    /**
     * An int amount beside text levels; wealthLevel and glamourLevel are strings, so they are
     * shown or parsed rather than compared as numbers here.
     */
    private int wealthAmount;
    private String wealthLevel;
    private String glamourLevel;
    private boolean risk;
    /**
     * The accessors are isNew and setNew, so by JavaBeans naming the property is new, not isNew; a
     * mapper that goes by accessors uses that name.
     */
    private boolean isNew;
    /**
     * Four youth-mode ints kept as sent; RequestClient.setYouthModel posts a status int of its
     * own, and nothing in this class updates these fields after it.
     */
    private int youthStatus;
    private int isSetYouth;
    private int sysYouth;
    private int isDayYouthOpen;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getImUsername() {
        return imUsername;
    }

    public void setImUsername(String imUsername) {
        this.imUsername = imUsername;
    }

    public String getImpassword() {
        return impassword;
    }

    public void setImpassword(String impassword) {
        this.impassword = impassword;
    }

    public String getImNickname() {
        return imNickname;
    }

    public void setImNickname(String imNickname) {
        this.imNickname = imNickname;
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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBindPhone() {
        return bindPhone;
    }

    public void setBindPhone(String bindPhone) {
        this.bindPhone = bindPhone;
    }

    public int getIsBindPhone() {
        return isBindPhone;
    }

    public void setIsBindPhone(int isBindPhone) {
        this.isBindPhone = isBindPhone;
    }

    public String getQqOpenId() {
        return qqOpenId;
    }

    public void setQqOpenId(String qqOpenId) {
        this.qqOpenId = qqOpenId;
    }

    public String getWechatUnionId() {
        return wechatUnionId;
    }

    public void setWechatUnionId(String wechatUnionId) {
        this.wechatUnionId = wechatUnionId;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public int getIfGod() {
        return ifGod;
    }

    public void setIfGod(int ifGod) {
        this.ifGod = ifGod;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getPerfectStatus() {
        return perfectStatus;
    }

    public void setPerfectStatus(int perfectStatus) {
        this.perfectStatus = perfectStatus;
    }

    public int getWealthAmount() {
        return wealthAmount;
    }

    public void setWealthAmount(int wealthAmount) {
        this.wealthAmount = wealthAmount;
    }

    public String getWealthLevel() {
        return wealthLevel;
    }

    public void setWealthLevel(String wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public String getGlamourLevel() {
        return glamourLevel;
    }

    public void setGlamourLevel(String glamourLevel) {
        this.glamourLevel = glamourLevel;
    }

    public boolean isRisk() {
        return risk;
    }

    public void setRisk(boolean risk) {
        this.risk = risk;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public int getYouthStatus() {
        return youthStatus;
    }

    public void setYouthStatus(int youthStatus) {
        this.youthStatus = youthStatus;
    }

    public int getIsSetYouth() {
        return isSetYouth;
    }

    public void setIsSetYouth(int isSetYouth) {
        this.isSetYouth = isSetYouth;
    }

    public int getSysYouth() {
        return sysYouth;
    }

    public void setSysYouth(int sysYouth) {
        this.sysYouth = sysYouth;
    }

    public int getIsDayYouthOpen() {
        return isDayYouthOpen;
    }

    public void setIsDayYouthOpen(int isDayYouthOpen) {
        this.isDayYouthOpen = isDayYouthOpen;
    }
}
