/*
 * Data holder for one luck box gift, with getters and setters and no logic. The flags are ints and
 * the odds and price are strings, so callers compare and parse them themselves.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

/**
 * A gift that a luck box can open into. boxId and boxName are filled in by the client from the box
 * the gift belongs to. isNew, isBig and isWish are 1 when set and 0 otherwise.
 */
public class BoxGiftBean implements Serializable {

    /**
     * A boxed Integer, so it can be null, and two ids must be compared with equals rather than ==,
     * which only matches the same object.
     */
    private Integer giftId;
    private String giftTitle;
    private String giftPic;
    private String giftIcon;
    /**
     * A string, held apart from the int diamondAmount; nothing here keeps the two in step.
     */
    private String giftPrice;
    private int diamondAmount;
    /**
     * The odds shown to the user; empty or "0" shows none.
     */
    private String showOddNew;
    /**
     * Each flag is tested against 1; as an int it is 0, unset, when never assigned.
     */
    private int isNew;
    private int isBig;
    private int isWish;
    /**
     * Null until the client copies them from the owning box, so a gift read straight from its list
     * has no box fields.
     */
    private String boxId;
    private String boxName;

    public Integer getGiftId() {
        return giftId;
    }

    public void setGiftId(Integer giftId) {
        this.giftId = giftId;
    }

    public String getGiftTitle() {
        return giftTitle;
    }

    public void setGiftTitle(String giftTitle) {
        this.giftTitle = giftTitle;
    }

    public String getGiftPic() {
        return giftPic;
    }

    public void setGiftPic(String giftPic) {
        this.giftPic = giftPic;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public String getGiftPrice() {
        return giftPrice;
    }

    public void setGiftPrice(String giftPrice) {
        this.giftPrice = giftPrice;
    }

    public int getDiamondAmount() {
        return diamondAmount;
    }

    public void setDiamondAmount(int diamondAmount) {
        this.diamondAmount = diamondAmount;
    }

    public String getShowOddNew() {
        return showOddNew;
    }

    public void setShowOddNew(String showOddNew) {
        this.showOddNew = showOddNew;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public int getIsBig() {
        return isBig;
    }

    public void setIsBig(int isBig) {
        this.isBig = isBig;
    }

    public int getIsWish() {
        return isWish;
    }

    public void setIsWish(int isWish) {
        this.isWish = isWish;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public String getBoxName() {
        return boxName;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }
}
