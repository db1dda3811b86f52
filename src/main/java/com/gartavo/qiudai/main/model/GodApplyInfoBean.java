/*
 * Serializable, so each application step can receive it from the step before through an Intent and
 * read what is already filled in. Nothing here validates the fields.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

/**
 * The user's god application as last saved: its status, skill picture, nickname and the
 * certificate fields already filled in. Passed between the application steps as an Intent extra.
 */
public class GodApplyInfoBean implements Serializable {

    /**
     * An int status code that reads 0 when never set; this class does not define its values.
     */
    private int status;
    private String skillPic;
    private String nickname;
    private String realName;
    /**
     * certNo is a string, so leading zeros and letters are kept.
     */
    private String certNo;
    /**
     * The front and reverse pictures are strings that stay null until a step sets them.
     */
    private String certFrontPic;
    private String certReversePic;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSkillPic() {
        return skillPic;
    }

    public void setSkillPic(String skillPic) {
        this.skillPic = skillPic;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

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
}
