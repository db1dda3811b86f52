/*
 * Carries the picture wall address with its review state and the reviewer's note; it is
 * Serializable, so it can go into an Intent or Bundle.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

/**
 * The user's picture wall and its review status and remark.
 */
public class UserAvatarWallReviewBean implements Serializable {

    private String wallPic;
    /**
     * wallPicStatus is 0 when the field is missing.
     */
    private int wallPicStatus;
    private String wallPicRemark;

    public String getWallPic() {
        return wallPic;
    }

    public void setWallPic(String wallPic) {
        this.wallPic = wallPic;
    }

    public int getWallPicStatus() {
        return wallPicStatus;
    }

    public void setWallPicStatus(int wallPicStatus) {
        this.wallPicStatus = wallPicStatus;
    }

    public String getWallPicRemark() {
        return wallPicRemark;
    }

    public void setWallPicRemark(String wallPicRemark) {
        this.wallPicRemark = wallPicRemark;
    }
}
