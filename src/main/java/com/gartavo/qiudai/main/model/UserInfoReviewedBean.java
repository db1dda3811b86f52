/*
 * Pairs two UserInfoV2Detail records of one user: the approved profile and the one waiting for
 * review. Either one is null when its field is missing.
 */
package com.gartavo.qiudai.main.model;

/**
 * The user's profile as approved and as waiting for review.
 */
public class UserInfoReviewedBean {

    private UserInfoV2Detail userPassInfoVo;
    private UserInfoV2Detail userWaitInfoVo;

    public UserInfoV2Detail getUserPassInfoVo() {
        return userPassInfoVo;
    }

    public void setUserPassInfoVo(UserInfoV2Detail userPassInfoVo) {
        this.userPassInfoVo = userPassInfoVo;
    }

    public UserInfoV2Detail getUserWaitInfoVo() {
        return userWaitInfoVo;
    }

    public void setUserWaitInfoVo(UserInfoV2Detail userWaitInfoVo) {
        this.userWaitInfoVo = userWaitInfoVo;
    }
}
