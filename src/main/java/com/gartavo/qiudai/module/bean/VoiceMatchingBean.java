/*
 * Holds one voice match's profile and voice address as plain accessors, with flags and codes kept
 * as raw ints.
 */
package com.gartavo.qiudai.module.bean;

/**
 * A user found by voice matching, with the voice to play; isOnline 0 means offline.
 */
public class VoiceMatchingBean {

    private String uid;
    private String nickName;
    private String avatar;
    /**
     * A string the caller plays; it is not checked or parsed here.
     */
    private String voiceUrl;
    /**
     * Compared as an int; this class leaves values other than 0 uninterpreted.
     */
    private int isOnline;
    private String city;
    /**
     * sex and age are raw ints with no range check; when absent they read 0, which cannot be told
     * apart from a real 0.
     */
    private int sex;
    private int age;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
