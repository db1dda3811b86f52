/*
 * Carries a box-sending message: the action, box name and count, the sender, two flags, the gift
 * ids and a gift map, plus the single gift count and id noted on their fields and a ToExtBean
 * extension. Everything is stored and returned as set, and nothing here derives one of gifts,
 * giftList or the single-gift fields from another.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class SendBoxMsgBean implements Serializable {
    private String action;
    private String boxName;
    private int boxNum;
    private String from;
    /**
     * The getter is isHandsel() and the setter setHandsel(), so JavaBeans-style tools see a
     * property named handsel while field-based access sees isHandsel; isDiamond works the same
     * way.
     */
    private boolean isHandsel;
    private boolean isDiamond;
    /**
     * Stored as the exact List passed in, so later changes to that list show through getGifts.
     */
    private List<Integer> gifts;
    private int giftNumber;//获取礼物的数量
    private int currentGiftId;//获取单个礼物类型
    private ToExtBean toExt;
    /**
     * A String-keyed map of BoxGiftBean whose HashMap iteration order is unspecified.
     */
    private HashMap<String, BoxGiftBean> giftList;

    public HashMap<String, BoxGiftBean> getGiftList() {
        return giftList;
    }

    public void setGiftList(HashMap<String, BoxGiftBean> giftList) {
        this.giftList = giftList;
    }

    public ToExtBean getToExt() {
        return toExt;
    }

    public void setToExt(ToExtBean toExt) {
        this.toExt = toExt;
    }

    public int getGiftNumber() {
        return giftNumber;
    }

    public void setGiftNumber(int giftNumber) {
        this.giftNumber = giftNumber;
    }

    public int getCurrentGiftId() {
        return currentGiftId;
    }

    public void setCurrentGiftId(int currentGiftId) {
        this.currentGiftId = currentGiftId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public List<Integer> getGifts() {
        return gifts;
    }

    public void setGifts(List<Integer> gifts) {
        this.gifts = gifts;
    }

    public String getBoxName() {
        return boxName;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public int getBoxNum() {
        return boxNum;
    }

    public void setBoxNum(int boxNum) {
        this.boxNum = boxNum;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public boolean isHandsel() {
        return isHandsel;
    }

    public void setHandsel(boolean handsel) {
        isHandsel = handsel;
    }

    public boolean isDiamond() {
        return isDiamond;
    }

    public void setDiamond(boolean diamond) {
        isDiamond = diamond;
    }
}
