/*
 * Carries one category offer as plain fields, each with a getter and setter and no checks, so
 * unset strings and the list stay null and fullGiveStutas stays 0.
 */
package com.netease.nim.uikit.mode;

import java.io.Serializable;
import java.util.List;

/**
 * A god's service category as the order screen takes it: who offers it, at what price and unit,
 * and the god's other categories. Passed whole between screens as an Intent extra.
 */
public class CategoryDetial implements Serializable {

    private String uid;
    private String nickName;
    private String headPic;
    /**
     * The getter returns this very list, not a copy, so changes made through it show in this
     * object. For Serializable to succeed, the list and every GodCategory in it must be
     * serializable, which GodCategory is.
     */
    private List<GodCategory> godCategoryList;
    private String categoryId;
    private String categoryName;
    /**
     * Price and unit are kept as the strings they were set with; nothing here parses or formats
     * them.
     */
    private String price;
    private String unit;
    /**
     * An int flag kept as given; 0 until set.
     */
    private int fullGiveStutas;
    /**
     * Free text kept as given; null until set.
     */
    private String orderRemark;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public List<GodCategory> getGodCategoryList() {
        return godCategoryList;
    }

    public void setGodCategoryList(List<GodCategory> godCategoryList) {
        this.godCategoryList = godCategoryList;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getFullGiveStutas() {
        return fullGiveStutas;
    }

    public void setFullGiveStutas(int fullGiveStutas) {
        this.fullGiveStutas = fullGiveStutas;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }
}
