/*
 * Has setters and no getters, so it is filled in field by field before being turned into JSON as a
 * whole.
 */
package com.gartavo.qiudai.avchart.model;

/**
 * The signed-in user, sent to the web page as JSON. Fields left unset are left out of the JSON.
 */
public class UserUidAndTokenBean {

    private String uid;
    private String token;
    private String nickname;
    private String avatar;
    /**
     * A boxed Integer, so it stays null until setSex is called; setSex takes an int, so once set
     * it can never be set back to null.
     */
    private Integer sex;
    private String roomId;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
