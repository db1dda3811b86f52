/*
 * Serializable record of one avatar review: the requested avatar, a review status, a remark, an
 * apply time and the number of days before the next application. It holds accessors only, with no
 * checks on any value.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

/**
 * 用户头像审核记录
 */
public class UserAvatarReviewBean implements Serializable {
    public String getAvatarRemark() {
        return avatarRemark;
    }

    public void setAvatarRemark(String avatarRemark) {
        this.avatarRemark = avatarRemark;
    }

    private String avatarRemark;

    /**
     * 审核状态 0=待审核 1=审核通过 2=审核被驳回
     */
    private int avatarStatus;

    /**
     * 要修改成的头像
     */
    private String avatar;

    /**
     * 头像过审的日期
     */
    private long avatarApplyTime;

    /**
     * 下次过审时间，单位天
     */
    private int nextAvatarApplyDay;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getAvatarApplyTime() {
        return avatarApplyTime;
    }

    public void setAvatarApplyTime(long avatarApplyTime) {
        this.avatarApplyTime = avatarApplyTime;
    }

    public int getAvatarStatus() {
        return avatarStatus;
    }

    /**
     * Accepts any int; nothing here limits the value to the three states listed on the field.
     */
    public void setAvatarStatus(int avatarStatus) {
        this.avatarStatus = avatarStatus;
    }

    public int getNextAvatarApplyDay() {
        return nextAvatarApplyDay;
    }

    public void setNextAvatarApplyDay(int nextAvatarApplyDay) {
        this.nextAvatarApplyDay = nextAvatarApplyDay;
    }
}
