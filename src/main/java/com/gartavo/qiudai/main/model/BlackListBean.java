/*
 * Holds a blacklisted user's fields behind getters and setters that do no checks; an int that is
 * never set reads 0 and a string reads null.
 */
package com.gartavo.qiudai.main.model;

/**
 * One user on the message blacklist.
 */
public class BlackListBean {

    /**
     * uid is a string identifier, not a number.
     */
    private String uid;
    private String nickName;
    private String avatar;
    /**
     * An int flag for whether the user is a god, stored as given with no mapping here.
     */
    private int ifGod;
    /**
     * sex and age are stored as ints without range checks.
     */
    private int sex;
    private int age;
    private String sign;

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

    public int getIfGod() {
        return ifGod;
    }

    public void setIfGod(int ifGod) {
        this.ifGod = ifGod;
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

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
