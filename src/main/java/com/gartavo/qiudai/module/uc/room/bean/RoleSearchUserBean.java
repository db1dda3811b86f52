/*
 * Plain holder for one searched user's id, picture, nickname and status, read and written only
 * through getters and setters; status stays 0 until it is set.
 */
package com.gartavo.qiudai.module.uc.room.bean;

/**
 * A user found when adding a room role; status tells whether the user can be added.
 */
public class RoleSearchUserBean {

    private String uid;
    private String avatar;
    private String nickName;
    private int status;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
