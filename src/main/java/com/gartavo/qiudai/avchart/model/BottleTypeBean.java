/*
 * Data holder for one bag bottle, with getters and setters and no logic of its own. Its fields
 * fall into three groups: what the bottle shows (name and picture), what goes onto its matched
 * gift (price, luck coupon and interactive prop), and what it opens into (prize). Callers do the
 * copying onto the gift and the prop purchase; this class only carries the values.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

/**
 * A bottle of the user's bag. It is matched to its gift by the gift id; its coupon, prop and
 * price fields are copied onto that gift, and prize is what it opens into.
 */
public class BottleTypeBean implements Serializable {

    private int id;
    private String bottleName;
    private String luxuryPic;
    private int onceDiamond;
    private String luckCouponName;
    private String luckCouponPic;
    /**
     * Greater than 0 when the bottle needs an interactive prop bought before it is sent.
     */
    private int givePropId;
    private String givePropPic;
    private String givePropUnit;
    /**
     * A nested BottleGiftBean, null until set, so read its fields only after a null check.
     */
    private BottleGiftBean prize;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBottleName() {
        return bottleName;
    }

    public void setBottleName(String bottleName) {
        this.bottleName = bottleName;
    }

    public String getLuxuryPic() {
        return luxuryPic;
    }

    public void setLuxuryPic(String luxuryPic) {
        this.luxuryPic = luxuryPic;
    }

    public int getOnceDiamond() {
        return onceDiamond;
    }

    public void setOnceDiamond(int onceDiamond) {
        this.onceDiamond = onceDiamond;
    }

    public String getLuckCouponName() {
        return luckCouponName;
    }

    public void setLuckCouponName(String luckCouponName) {
        this.luckCouponName = luckCouponName;
    }

    public String getLuckCouponPic() {
        return luckCouponPic;
    }

    public void setLuckCouponPic(String luckCouponPic) {
        this.luckCouponPic = luckCouponPic;
    }

    public int getGivePropId() {
        return givePropId;
    }

    public void setGivePropId(int givePropId) {
        this.givePropId = givePropId;
    }

    public String getGivePropPic() {
        return givePropPic;
    }

    public void setGivePropPic(String givePropPic) {
        this.givePropPic = givePropPic;
    }

    public String getGivePropUnit() {
        return givePropUnit;
    }

    public void setGivePropUnit(String givePropUnit) {
        this.givePropUnit = givePropUnit;
    }

    public BottleGiftBean getPrize() {
        return prize;
    }

    public void setPrize(BottleGiftBean prize) {
        this.prize = prize;
    }
}
