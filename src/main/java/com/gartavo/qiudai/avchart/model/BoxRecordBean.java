/*
 * Four properties with getters and setters and no logic, one object per line of the record.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

/**
 * One line of the user's box opening record. createTime is in milliseconds.
 */
public class BoxRecordBean implements Serializable {

    /**
     * A long, since millisecond times overflow an int; 0 when never set.
     */
    private long createTime;
    private String boxName;
    /**
     * Box and gift are held by name as strings, not as BoxGiftBean references.
     */
    private String giftName;
    private String giftPic;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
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

    public String getGiftPic() {
        return giftPic;
    }

    public void setGiftPic(String giftPic) {
        this.giftPic = giftPic;
    }
}
