/*
 * Three properties with getters and setters and no logic; checks on endDate are left to callers.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

/**
 * The prize a bottle (or a gift pack) opens into. endDate is in milliseconds; 0 or less means
 * the prize has no end date to show.
 */
public class BottleGiftBean implements Serializable {

    private String giftTitle;
    private String giftPic;
    /**
     * A long, since millisecond times exceed the int range; its default of 0 reads as no end date.
     */
    private long endDate;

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

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }
}
