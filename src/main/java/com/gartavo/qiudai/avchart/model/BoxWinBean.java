/*
 * Three strings with getters and setters; ComplexViewMF joins nickName, boxName and giftName in
 * that order into one marquee line, so a null field shows there as "null".
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

/**
 * One winner shown in the luck box marquee.
 */
public class BoxWinBean implements Serializable {

    private String nickName;
    private String boxName;
    private String giftName;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getBoxName() {
        return boxName;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }
}
