/*
 * Holds the result of opening one box as nested serializable beans: a title, plus a diamond part
 * and a gift part, each in its own static class. Each part is a plain reference that is null until
 * set, so a reader checks both before use. The nested classes must be Serializable as well, or
 * serializing the outer bean fails.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

/**
 * What opening a National Day box gave: a title, and a diamond part, a gift part or both.
 */
public class NationalDayGiftBean implements Serializable {

    private String title;
    private DiamondInfoBean diamondInfo;
    private GiftInfoBean giftInfo;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public DiamondInfoBean getDiamondInfo() {
        return diamondInfo;
    }

    public void setDiamondInfo(DiamondInfoBean diamondInfo) {
        this.diamondInfo = diamondInfo;
    }

    public GiftInfoBean getGiftInfo() {
        return giftInfo;
    }

    public void setGiftInfo(GiftInfoBean giftInfo) {
        this.giftInfo = giftInfo;
    }

    /**
     * The diamonds given.
     */
    public static class DiamondInfoBean implements Serializable {

        /**
         * An int count of diamonds, 0 until set.
         */
        private int diamondNum;

        public int getDiamondNum() {
            return diamondNum;
        }

        public void setDiamondNum(int diamondNum) {
            this.diamondNum = diamondNum;
        }
    }

    /**
     * The gift given; syn marks a gift that shows the type mark.
     */
    public static class GiftInfoBean implements Serializable {

        private String giftName;
        private String giftIcon;
        /**
         * How many of the gift were given; 0 until set.
         */
        private int giftNum;
        /**
         * A boolean that defaults to false, so a gift that is never given syn shows no type mark.
         */
        private boolean syn;

        public String getGiftName() {
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public String getGiftIcon() {
            return giftIcon;
        }

        public void setGiftIcon(String giftIcon) {
            this.giftIcon = giftIcon;
        }

        public int getGiftNum() {
            return giftNum;
        }

        public void setGiftNum(int giftNum) {
            this.giftNum = giftNum;
        }

        public boolean isSyn() {
            return syn;
        }

        public void setSyn(boolean syn) {
            this.syn = syn;
        }
    }
}
