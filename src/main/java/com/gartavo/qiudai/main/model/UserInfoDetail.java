/*
 * Holds a user's profile together with the service settings and the categories the user offers.
 * Unlike UserInfoV2Detail it does not implement Serializable, so, as it stands, it cannot be put
 * into an Intent as a Serializable extra.
 */
package com.gartavo.qiudai.main.model;

import com.netease.nim.uikit.mode.GodCategory;

import java.util.List;

/**
 * A user's profile with the god settings and service categories.
 */
public class UserInfoDetail {

    private String nickName;
    private String avatar;
    private String wallPic;
    /**
     * sex is 0 when the field is missing.
     */
    private int sex;
    private String birthday;
    private String province;
    private String city;
    private String qq;
    private String phone;
    /**
     * specificSign holds the signature that UserInfoV2Detail and UserBaseInfoV4 call sign, so code
     * that copies between those classes has to pair the two fields by hand.
     */
    private String specificSign;
    /**
     * ifOrder, ifGreet and ifRecommend are ints taken as the server sends them; each is 0 when its
     * field is missing.
     */
    private int ifOrder;
    private int ifGreet;
    private int ifRecommend;
    /**
     * Each entry is a GodCategory from com.netease.nim.uikit.mode; the list is null, not empty,
     * when the field is missing.
     */
    private List<GodCategory> godCategoryVoList;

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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSpecificSign() {
        return specificSign;
    }

    public void setSpecificSign(String specificSign) {
        this.specificSign = specificSign;
    }

    public int getIfOrder() {
        return ifOrder;
    }

    public void setIfOrder(int ifOrder) {
        this.ifOrder = ifOrder;
    }

    public int getIfGreet() {
        return ifGreet;
    }

    public void setIfGreet(int ifGreet) {
        this.ifGreet = ifGreet;
    }

    public int getIfRecommend() {
        return ifRecommend;
    }

    public void setIfRecommend(int ifRecommend) {
        this.ifRecommend = ifRecommend;
    }

    public List<GodCategory> getGodCategoryVoList() {
        return godCategoryVoList;
    }

    public void setGodCategoryVoList(List<GodCategory> godCategoryVoList) {
        this.godCategoryVoList = godCategoryVoList;
    }
}
