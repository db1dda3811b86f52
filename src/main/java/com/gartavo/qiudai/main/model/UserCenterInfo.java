/*
 * Gathers a user's base info and one review-record bean per area into a single serializable
 * object: avatar, avatar wall, phone binding, real-name certification, guild, video, withdrawal
 * and the god application. It also carries two strings for a custom number's code and name. Every
 * member is a plain reference that stays null until set, and each getter returns the stored
 * reference unchanged.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

/**
 * 用户中心信息
 */
public class UserCenterInfo implements Serializable {
    /**
     * Both strings stay null until set, so callers need a null check before using them.
     */
    public String getNoLevel() {
        return noLevel;
    }

    public void setNoLevel(String noLevel) {
        this.noLevel = noLevel;
    }

    public String getNoName() {
        return noName;
    }

    public void setNoName(String noName) {
        this.noName = noName;
    }

    /* 自定义靓号Code*/
    private String noLevel;
    /* 自定义靓号名字*/
    private String noName;
    /**
     * 用户头像=审核信息
     */
    private UserAvatarReviewBean userAvatarVo;
    /**
     * 用户基本信息
     */
    private UserBaseInfoV4 userBaseInfoVo;

    /**
     * 用户头像墙=审核信息
     */
    private UserAvatarWallReviewBean userWallPicVo;

    /**
     * 用户绑定手机=审核信息
     */
    private PhoneBindReviewBean userBindPhoneVo;

    /**
     * 用户实名认证=审核信息
     */
    private UserCertReviewBean userCertVo;

    /**
     * 用户公会=审核信息
     */
    private UserSocaiatyReviewBean userSociatyVo;

    /**
     * 用户视频=审核信息
     */
    private UserVideoReviewBean userVideoVo;

    /**
     * 用户提现=审核信息
     */
    private UserWithDrawReviewBean userWithdrawVo;

    /**
     * 判断用户是否足神
     * <p>
     * {
     * null=没申请
     * 1=待审核
     * 2=等待用户上传音频 （审核通过，未足神）
     * 3=审核失败(换价格后转为待审核1）
     * }
     */
    private UserGodApplyReviewBean godEnterVo;

    /**
     * Returns the held instance itself, so changing it through this getter also changes what this
     * UserCenterInfo holds.
     */
    public UserAvatarReviewBean getUserAvatarVo() {
        return userAvatarVo;
    }

    /**
     * Java serialization of this object needs every non-null nested bean to be Serializable as
     * well; UserAvatarReviewBean meets this.
     */
    public void setUserAvatarVo(UserAvatarReviewBean userAvatarVo) {
        this.userAvatarVo = userAvatarVo;
    }

    public UserBaseInfoV4 getUserBaseInfoVo() {
        return userBaseInfoVo;
    }

    public void setUserBaseInfoVo(UserBaseInfoV4 userBaseInfoVo) {
        this.userBaseInfoVo = userBaseInfoVo;
    }

    public UserAvatarWallReviewBean getUserWallPicVo() {
        return userWallPicVo;
    }

    public void setUserWallPicVo(UserAvatarWallReviewBean userWallPicVo) {
        this.userWallPicVo = userWallPicVo;
    }

    public PhoneBindReviewBean getUserBindPhoneVo() {
        return userBindPhoneVo;
    }

    public void setUserBindPhoneVo(PhoneBindReviewBean userBindPhoneVo) {
        this.userBindPhoneVo = userBindPhoneVo;
    }

    public UserCertReviewBean getUserCertVo() {
        return userCertVo;
    }

    public void setUserCertVo(UserCertReviewBean userCertVo) {
        this.userCertVo = userCertVo;
    }

    public UserSocaiatyReviewBean getUserSociatyVo() {
        return userSociatyVo;
    }

    public void setUserSociatyVo(UserSocaiatyReviewBean userSociatyVo) {
        this.userSociatyVo = userSociatyVo;
    }

    public UserVideoReviewBean getUserVideoVo() {
        return userVideoVo;
    }

    public void setUserVideoVo(UserVideoReviewBean userVideoVo) {
        this.userVideoVo = userVideoVo;
    }

    public UserWithDrawReviewBean getUserWithdrawVo() {
        return userWithdrawVo;
    }

    public void setUserWithdrawVo(UserWithDrawReviewBean userWithdrawVo) {
        this.userWithdrawVo = userWithdrawVo;
    }

    /**
     * A null result carries meaning here (no application was made), so callers must test for null
     * before reading the status.
     */
    public UserGodApplyReviewBean getGodEnterVo() {
        return godEnterVo;
    }

    public void setGodEnterVo(UserGodApplyReviewBean godEnterVo) {
        this.godEnterVo = godEnterVo;
    }
}
