/*
 * Plain data holder with getters and setters and no logic, for one prize line.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

/**
 * One prize out of an opened bottle. type 0 marks the prize with the marker image.
 */
public class BottleResultBean implements Serializable {

    private String giftPic;
    private String giftTitle;
    /**
     * How many of the gift came out; an int that defaults to 0.
     */
    private int giftNum;
    /**
     * An int that defaults to 0, so an object built without a type falls into the marked case.
     */
    private int type;

    public String getGiftPic() {
        return giftPic;
    }

    public void setGiftPic(String giftPic) {
        this.giftPic = giftPic;
    }

    public String getGiftTitle() {
        return giftTitle;
    }

    public void setGiftTitle(String giftTitle) {
        this.giftTitle = giftTitle;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
