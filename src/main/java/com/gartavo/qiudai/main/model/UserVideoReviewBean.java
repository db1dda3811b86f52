/*
 * Carries the video address with its review state and the reviewer's note, in the same shape as
 * UserAvatarWallReviewBean. It is Serializable, so it can go into an Intent or Bundle.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

/**
 * The user's video and its review status and remark.
 */
public class UserVideoReviewBean implements Serializable {

    private String videoUrl;
    /**
     * videoStatus is 0 when the field is missing.
     */
    private int videoStatus;
    private String videoRemark;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getVideoStatus() {
        return videoStatus;
    }

    public void setVideoStatus(int videoStatus) {
        this.videoStatus = videoStatus;
    }

    public String getVideoRemark() {
        return videoRemark;
    }

    public void setVideoRemark(String videoRemark) {
        this.videoRemark = videoRemark;
    }
}
