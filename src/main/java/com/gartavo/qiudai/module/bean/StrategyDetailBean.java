/*
 * Holds one privilege's display data for the strategy page as plain accessors: text fields, an int
 * icon, a string anim and four lv/lvStr pairs.
 */
package com.gartavo.qiudai.module.bean;

/**
 * A privilege on the privilege strategy page, with the four levels it opens at.
 */
public class StrategyDetailBean {

    /**
     * name, title and des are kept apart, and none is checked for null or empty.
     */
    private String name;
    private String title;
    private String des;
    /**
     * Kept as an int, unlike anim, which is a string; no lookup happens in this class.
     */
    private int icon;
    private String anim;
    /**
     * Each lvN int pairs with the lvStrN text that follows it; the four pairs are separate fields,
     * so adding a level means a new pair of fields and accessors rather than a list entry.
     */
    private int lv1;
    private String lvStr1;
    private int lv2;
    private String lvStr2;
    private int lv3;
    private String lvStr3;
    private int lv4;
    private String lvStr4;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getAnim() {
        return anim;
    }

    public void setAnim(String anim) {
        this.anim = anim;
    }

    public int getLv1() {
        return lv1;
    }

    public void setLv1(int lv1) {
        this.lv1 = lv1;
    }

    public String getLvStr1() {
        return lvStr1;
    }

    public void setLvStr1(String lvStr1) {
        this.lvStr1 = lvStr1;
    }

    public int getLv2() {
        return lv2;
    }

    public void setLv2(int lv2) {
        this.lv2 = lv2;
    }

    public String getLvStr2() {
        return lvStr2;
    }

    public void setLvStr2(String lvStr2) {
        this.lvStr2 = lvStr2;
    }

    public int getLv3() {
        return lv3;
    }

    public void setLv3(int lv3) {
        this.lv3 = lv3;
    }

    public String getLvStr3() {
        return lvStr3;
    }

    public void setLvStr3(String lvStr3) {
        this.lvStr3 = lvStr3;
    }

    public int getLv4() {
        return lv4;
    }

    public void setLv4(int lv4) {
        this.lv4 = lv4;
    }

    public String getLvStr4() {
        return lvStr4;
    }

    public void setLvStr4(String lvStr4) {
        this.lvStr4 = lvStr4;
    }
}
