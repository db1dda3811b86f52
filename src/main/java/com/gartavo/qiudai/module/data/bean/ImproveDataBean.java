/*
 * Plain holder for the profile data, with a getter and a setter for each field and no checks of
 * its own.
 */
package com.gartavo.qiudai.module.data.bean;

import java.util.List;

/**
 * The profile the user is asked to complete after signing up. avatarAuditStatus is 1 while a new
 * avatar is being reviewed and 2 when it was turned down; auditAvatarDays is how many days are left
 * before another may be uploaded. A user with play types has completed the steps.
 */
public class ImproveDataBean {

    /**
     * Setters store what they are given without checks, so null passes straight through to the
     * getters.
     */
    private String avatar;
    private String nickName;
    /**
     * When never set it is 0, which is neither the reviewing status nor the turned-down status.
     */
    private int avatarAuditStatus;
    private int auditAvatarDays;
    /**
     * Null until set, and getPlayType returns the stored list itself, so a change a caller makes
     * to that list shows in this bean.
     */
    private List<String> playType;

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

    public int getAvatarAuditStatus() {
        return avatarAuditStatus;
    }

    public void setAvatarAuditStatus(int avatarAuditStatus) {
        this.avatarAuditStatus = avatarAuditStatus;
    }

    public int getAuditAvatarDays() {
        return auditAvatarDays;
    }

    public void setAuditAvatarDays(int auditAvatarDays) {
        this.auditAvatarDays = auditAvatarDays;
    }

    public List<String> getPlayType() {
        return playType;
    }

    public void setPlayType(List<String> playType) {
        this.playType = playType;
    }
}
