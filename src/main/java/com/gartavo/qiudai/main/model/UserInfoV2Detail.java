/*
 * Gathers every field the application steps fill in, covering profile, certificate and withdrawal
 * account, into one object. Each step can then read what earlier steps set and add its own before
 * passing it on. All fields are Strings or ints, so default Java serialization carries the whole
 * object with no extra code.
 */
package com.gartavo.qiudai.main.model;

import java.io.Serializable;

/**
 * A user's profile with the certificate and withdrawal account used in the god application.
 * Passed between the application steps as an Intent extra.
 */
public class UserInfoV2Detail implements Serializable {

    private String nickName;
    private String avatar;
    private String wallPic;
    private String birthday;
    /**
     * sex is 0 when the field is missing.
     */
    private int sex;
    private String province;
    private String city;
    private String qq;
    /**
     * sign holds the signature that UserInfoDetail calls specificSign.
     */
    private String sign;
    /**
     * phone is the profile's phone; accountPhone, below, belongs to the withdrawal account and is
     * a separate field, so the two can hold different numbers.
     */
    private String phone;
    /**
     * The five certificate fields have the same names as those in UserCertReviewBean, so values
     * copy across one to one.
     */
    private String realName;
    private String certNo;
    private String certFrontPic;
    private String certReversePic;
    private String certHandPic;
    /**
     * accountPhone and accountNo match phone and accountNo in TixianSettingBean.WithdrawSetVoBean;
     * only the phone takes the account prefix here.
     */
    private String accountPhone;
    private String accountNo;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getWallPic() {
        return wallPic;
    }

    public void setWallPic(String wallPic) {
        this.wallPic = wallPic;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getCertHandPic() {
        return certHandPic;
    }

    public void setCertHandPic(String certHandPic) {
        this.certHandPic = certHandPic;
    }

    public String getAccountPhone() {
        return accountPhone;
    }

    public void setAccountPhone(String accountPhone) {
        this.accountPhone = accountPhone;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }
}
