/*
 * Holds a count of gifts received beside a list of per-kind entries, each with a name, an icon and
 * a number. Both classes only store values through accessors, so nothing keeps the total in step
 * with the entries.
 */
package com.netease.nim.uikit.mode;

import java.io.Serializable;
import java.util.List;

/**
 * The gifts a user has received: the total count and one page of them by kind.
 */
public class GodGiftPoolBean implements Serializable {

    /**
     * Kept as sent and never recomputed from the list, so with several pages it can exceed the sum
     * of the giftNum values held here.
     */
    private int giftTotalCount;
    /**
     * Null when the answer has no list; Java serialization of this bean also needs the list object
     * itself to be serializable.
     */
    private List<UserGiftPoolDetailVo> userGiftPoolDetailVoList;

    public int getGiftTotalCount() {
        return giftTotalCount;
    }

    public void setGiftTotalCount(int giftTotalCount) {
        this.giftTotalCount = giftTotalCount;
    }

    public List<UserGiftPoolDetailVo> getUserGiftPoolDetailVoList() {
        return userGiftPoolDetailVoList;
    }

    public void setUserGiftPoolDetailVoList(List<UserGiftPoolDetailVo> userGiftPoolDetailVoList) {
        this.userGiftPoolDetailVoList = userGiftPoolDetailVoList;
    }

    /**
     * One kind of gift received: its name, picture and how many.
     */
    public static class UserGiftPoolDetailVo implements Serializable {

        private String giftName;
        private String giftIcon;
        private int giftNum;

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
    }
}
