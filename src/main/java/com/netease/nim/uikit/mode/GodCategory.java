/*
 * Keeps one category as plain fields with a getter and setter each and no logic. It is
 * Serializable so it can travel inside CategoryDetial and GodDetailBean.
 */
package com.netease.nim.uikit.mode;

import java.io.Serializable;

/**
 * One service category a god offers: price and unit, the icon of the game, and the review and
 * activity states (status 1 with auditStatus 2 is a listed category; fullGiveStutas and
 * eightStutas 1 mark the buy-two-give-one and eight-yuan activities).
 */
public class GodCategory implements Serializable {

    private String uid;
    private String categoryId;
    private String categoryName;
    /**
     * Price and unit stay strings as given; nothing here turns them into numbers.
     */
    private String price;
    private String unit;
    private String icon;
    /**
     * Each activity flag is read on its own. An int left unset is 0, so an entry never given these
     * values shows neither activity.
     */
    private int fullGiveStutas;
    private int eightStutas;
    /**
     * Unset values are 0, which matches neither the status 1 nor the auditStatus 2 of a listed
     * category.
     */
    private int status;
    private int auditStatus;
    /**
     * A separate boolean with its own setter; nothing in this class keeps it in step with
     * fullGiveStutas.
     */
    private boolean fullGive;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getFullGiveStutas() {
        return fullGiveStutas;
    }

    public void setFullGiveStutas(int fullGiveStutas) {
        this.fullGiveStutas = fullGiveStutas;
    }

    public int getEightStutas() {
        return eightStutas;
    }

    public void setEightStutas(int eightStutas) {
        this.eightStutas = eightStutas;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public boolean isFullGive() {
        return fullGive;
    }

    public void setFullGive(boolean fullGive) {
        this.fullGive = fullGive;
    }
}
