/*
 * Describes one wishable gift of a luck box, tying it to its box and rule entries by id, with its
 * flags kept as ints. It implements Serializable, and every field is a primitive or a String, so
 * it serializes without further work.
 */
package com.gartavo.qiudai.module.bean;

import java.io.Serializable;

/**
 * A gift that can be wished for from a luck box. luckyNum is the wish slot (1 to 3); isUsed 1
 * marks the chosen gift and isGrant 1 a granted wish.
 */
public class WishBean implements Serializable {

    private int boxId;
    private int ruleId;
    private int ruleDetailId;
    /**
     * An int with no range check here; values outside 1 to 3 are kept as given.
     */
    private int luckyNum;
    /**
     * Kept next to luckyNum as a separate int; this class does not relate the two.
     */
    private int luckyValue;
    /**
     * isUsed and isGrant are int flags compared with 1, not booleans; WishGiftViewHolder reads
     * isUsed to draw the check mark.
     */
    private int isUsed;
    private int isGrant;
    private String giftName;
    private String giftPic;

    public int getBoxId() {
        return boxId;
    }

    public void setBoxId(int boxId) {
        this.boxId = boxId;
    }

    public int getRuleId() {
        return ruleId;
    }

    public void setRuleId(int ruleId) {
        this.ruleId = ruleId;
    }

    public int getRuleDetailId() {
        return ruleDetailId;
    }

    public void setRuleDetailId(int ruleDetailId) {
        this.ruleDetailId = ruleDetailId;
    }

    public int getLuckyNum() {
        return luckyNum;
    }

    public void setLuckyNum(int luckyNum) {
        this.luckyNum = luckyNum;
    }

    public int getLuckyValue() {
        return luckyValue;
    }

    public void setLuckyValue(int luckyValue) {
        this.luckyValue = luckyValue;
    }

    public int getIsUsed() {
        return isUsed;
    }

    public void setIsUsed(int isUsed) {
        this.isUsed = isUsed;
    }

    public int getIsGrant() {
        return isGrant;
    }

    public void setIsGrant(int isGrant) {
        this.isGrant = isGrant;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftPic() {
        return giftPic;
    }

    public void setGiftPic(String giftPic) {
        this.giftPic = giftPic;
    }
}
