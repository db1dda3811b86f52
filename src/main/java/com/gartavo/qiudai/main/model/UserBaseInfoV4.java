/*
 * Holds the profile fields that the user centre reads and edits. It is Serializable so it can
 * travel in an Intent or Bundle. Its label lists hold UserLabelBean, itself Serializable, so the
 * lists serialize with the rest. Every field is a String, an int or a list, so default Java
 * serialization covers it with no extra code.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;
import java.util.List;

/**
 * The user's base profile in the user centre. userLabel, gameLabel and soundLabel are JSON
 * maps of the chosen labels; the lists hold the same labels for display.
 */
public class UserBaseInfoV4 implements Serializable {

    private String avatar;
    private String nickName;
    /**
     * sex is 0 when the field is missing.
     */
    private int sex;
    /**
     * birthday is kept as the string the server sends and is never parsed here, so any date
     * handling belongs to the caller.
     */
    private String birthday;
    private String province;
    private String city;
    /**
     * qq is a string, so a number with a leading zero survives intact.
     */
    private String qq;
    private String sign;
    /**
     * The three lists and the three JSON strings carry the same labels in two forms. This class
     * does not keep them in step, so code that edits labels updates both the list and its string.
     */
    private List<UserLabelBean> userLabelList;
    private List<UserLabelBean> gameLabelList;
    private List<UserLabelBean> soundList;
    private String userLabel;
    private String gameLabel;
    private String soundLabel;
    /**
     * register, ifSetPwd, ifGod and goldKey are ints taken as the server sends them; each is 0
     * when its field is missing.
     */
    private int register;
    private int ifSetPwd;
    private int ifGod;
    private int goldKey;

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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public List<UserLabelBean> getUserLabelList() {
        return userLabelList;
    }

    public void setUserLabelList(List<UserLabelBean> userLabelList) {
        this.userLabelList = userLabelList;
    }

    public List<UserLabelBean> getGameLabelList() {
        return gameLabelList;
    }

    public void setGameLabelList(List<UserLabelBean> gameLabelList) {
        this.gameLabelList = gameLabelList;
    }

    public List<UserLabelBean> getSoundList() {
        return soundList;
    }

    public void setSoundList(List<UserLabelBean> soundList) {
        this.soundList = soundList;
    }

    public String getUserLabel() {
        return userLabel;
    }

    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
    }

    public String getGameLabel() {
        return gameLabel;
    }

    public void setGameLabel(String gameLabel) {
        this.gameLabel = gameLabel;
    }

    public String getSoundLabel() {
        return soundLabel;
    }

    public void setSoundLabel(String soundLabel) {
        this.soundLabel = soundLabel;
    }

    public int getRegister() {
        return register;
    }

    public void setRegister(int register) {
        this.register = register;
    }

    public int getIfSetPwd() {
        return ifSetPwd;
    }

    public void setIfSetPwd(int ifSetPwd) {
        this.ifSetPwd = ifSetPwd;
    }

    public int getIfGod() {
        return ifGod;
    }

    public void setIfGod(int ifGod) {
        this.ifGod = ifGod;
    }

    public int getGoldKey() {
        return goldKey;
    }

    public void setGoldKey(int goldKey) {
        this.goldKey = goldKey;
    }
}
