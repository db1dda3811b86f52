/*
 * Carries the real-name certificate the user sent for review: the name, the number, three photo
 * addresses and certStatus. It is Serializable, so it can go into an Intent or Bundle.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

/**
 * The user's real-name certification and its review status.
 */
public class UserCertReviewBean implements Serializable {

    private String realName;
    /**
     * certNo is a string, so a number with a leading zero or a letter in it survives intact.
     */
    private String certNo;
    private String certFrontPic;
    private String certReversePic;
    private String certHandPic;
    /**
     * certStatus is 0 when the field is missing.
     */
    private int certStatus;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCertNo() {
        return certNo;
    }

    public void setCertNo(String certNo) {
        this.certNo = certNo;
    }

    public String getCertFrontPic() {
        return certFrontPic;
    }

    public void setCertFrontPic(String certFrontPic) {
        this.certFrontPic = certFrontPic;
    }

    public String getCertReversePic() {
        return certReversePic;
    }

    public void setCertReversePic(String certReversePic) {
        this.certReversePic = certReversePic;
    }

    public String getCertHandPic() {
        return certHandPic;
    }

    public void setCertHandPic(String certHandPic) {
        this.certHandPic = certHandPic;
    }

    public int getCertStatus() {
        return certStatus;
    }

    public void setCertStatus(int certStatus) {
        this.certStatus = certStatus;
    }
}
