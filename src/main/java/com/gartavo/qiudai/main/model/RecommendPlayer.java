/*
 * Holds a recommended god's id, avatar, nickname, signature, age and location behind getters and
 * setters that do no checks.
 */
package com.gartavo.qiudai.main.model;

/**
 * A recommended god.
 */
public class RecommendPlayer {

    /**
     * uid is a string identifier, not a number.
     */
    private String uid;
    private String headPic;
    private String nickname;
    private String sign;
    /**
     * age is an int and reads 0 when never set.
     */
    private int age;
    /**
     * Province and city are separate strings, and either may be null, so code that joins them into
     * one location has to handle a missing part.
     */
    private String province;
    private String city;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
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
}
