/*
 * Serializable gift record shared by room gifts, backpack items, box opening and contract-room
 * extras, so one class carries every group's fields. Fields a given source does not fill keep
 * their defaults: null for strings and objects, and 0 or false for primitives. The exceptions are
 * wealthAdditional, which starts as an empty string, and wealthLevel, which is set explicitly to
 * 0. The class holds only accessors and computes nothing from one field to another; for example,
 * giftAmount, glamourAmount and diamondAmount are all set independently.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

public class GiftBean implements Serializable {

    private int giftId;
    private String giftName;
    private int giftAmount;
    private int glamourAmount;
    /**
     * giftPrice is a double while the other amounts are ints. Decimal values such as 0.1 are
     * stored only approximately as a double, so exact comparisons or repeated sums can drift.
     */
    private double giftPrice;
    private String briefPic;               //小图
    private String dynamicPic;             //动图
    private String luxuryPic;              //礼物详情显示大图
    private String giftIcon;

    private int bagType;                   //包裹附加信息,区分神秘商店、背包礼物呀
    private String title;                  //背包礼物标题与描述
    /**
     * Starts false on a new instance. As a non-transient field it is written out and restored by
     * Java serialization, so a checked state travels with a serialized copy.
     */
    private boolean checked;

    private String animationApp;           //新增礼物特效
    /**
     * Held by reference; serializing this bean also requires the BottleGiftBean class to be
     * Serializable whenever prize is non-null.
     */
    private BottleGiftBean prize;          //礼物包开出来的奖品

    private String appVoice;               //中奖后播放声音
    /**
     * mtSvg and mtGif are separate links with separate accessors; setting one leaves the other
     * untouched.
     */
    private String mtSvg;                  //svg礼物使用的链接(用于最上层显示)
    private String mtGif;                  //gif礼物使用的链接

    //承包房背包特殊参数
    private String luckCouponName;         //福袋名字
    private String luckCouponPic;          //福袋图片
    private String givePropName;           //互动道具名称
    private String givePropUnit;           //互动道具单位
    private String givePropPic;            //互动道具图片
    /**
     * An int, so an unset prop id reads 0.
     */
    private int givePropId;                //互动道具id

    private String introduction;
    private int wealthAmount;             //所需贵族等级
    /**
     * Starts as an empty string, so getWealthAdditional returns "" rather than null when the
     * setter was never called. Calling setWealthAdditional(null) still replaces it with null.
     */
    private String wealthAdditional = "";
    /**
     * The explicit 0 matches the int default, so this initialiser does not change the starting
     * value.
     */
    private int wealthLevel = 0;

    /**
     * Although marked as set locally, gift_num and roomids are ordinary non-transient fields, so
     * Java serialization carries them along with the server-supplied fields.
     */
    private int gift_num;                  //本地设置
    private String roomids;                //本地设置


    /*********************************************************************/
    //RoomListActivity背包列表特有参数
    private int ifWeekStar;                //是否周星特供
    private int status;
    /**
     * typeStyle and dynamicType are separate int codes; nothing in this class keeps them
     * consistent with each other.
     */
    private int typeStyle;                 //礼物样式（1动图，2静图，3特效礼物）

    //开宝箱特有参数
    private int _bottleId;
    /**
     * An int price that reads 0 when never set.
     */
    private int onceDiamond;

    public int get_bottleId() {
        return _bottleId;
    }

    public void set_bottleId(int _bottleId) {
        this._bottleId = _bottleId;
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

    public int getOnceDiamond() {
        return onceDiamond;
    }

    public void setOnceDiamond(int onceDiamond) {
        this.onceDiamond = onceDiamond;
    }

    public int getGivePropId() {
        return givePropId;
    }

    public void setGivePropId(int givePropId) {
        this.givePropId = givePropId;
    }

    public String getGivePropName() {
        return givePropName;
    }

    public void setGivePropName(String givePropName) {
        this.givePropName = givePropName;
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

    public String getAnimationApp() {
        return animationApp;
    }

    public void setAnimationApp(String animationApp) {
        this.animationApp = animationApp;
    }

    public BottleGiftBean getPrize() {
        return prize;
    }

    public void setPrize(BottleGiftBean prize) {
        this.prize = prize;
    }

    public int getBagType() {
        return bagType;
    }

    public void setBagType(int bagType) {
        this.bagType = bagType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBriefPic() {
        return briefPic;
    }

    public void setBriefPic(String briefPic) {
        this.briefPic = briefPic;
    }

    public String getLuxuryPic() {
        return luxuryPic;
    }

    public void setLuxuryPic(String luxuryPic) {
        this.luxuryPic = luxuryPic;
    }

    public int getGift_num() {
        return gift_num;
    }

    public void setGift_num(int gift_num) {
        this.gift_num = gift_num;
    }

    public String getRoomids() {
        return roomids;
    }

    public void setRoomids(String roomids) {
        this.roomids = roomids;
    }

    public int getTypeStyle() {
        return typeStyle;
    }

    public void setTypeStyle(int typeStyle) {
        this.typeStyle = typeStyle;
    }

    public String getWealthAdditional() {
        return wealthAdditional;
    }

    public void setWealthAdditional(String wealthAdditional) {
        this.wealthAdditional = wealthAdditional;
    }

    public int getWealthLevel() {
        return wealthLevel;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public int getIfWeekStar() {
        return ifWeekStar;
    }

    public void setIfWeekStar(int ifWeekStar) {
        this.ifWeekStar = ifWeekStar;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMtGif() {
        return mtGif;
    }

    public void setMtGif(String mtGif) {
        this.mtGif = mtGif;
    }

    public String getDynamicPic() {
        return dynamicPic;
    }

    public void setDynamicPic(String dynamicPic) {
        this.dynamicPic = dynamicPic;
    }

    public int getGiftAmount() {
        return giftAmount;
    }

    public void setGiftAmount(int giftAmount) {
        this.giftAmount = giftAmount;
    }

    /**
     * Uses the is-prefix for the boolean accessor, in the JavaBean style, while the other getters
     * use get.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    //房间特有参数
    private int broadStatus; //是否支持全站
    /**
     * An int defaulting to 0; it is independent of giftPrice and of onceDiamond.
     */
    private int diamondAmount;
    private int dynamicType; //动态礼物类型，1svg， 2gif
    /**
     * Another separate int code, distinct from typeStyle and dynamicType, with no mapping shown
     * here.
     */
    private int giftType;

    public int getBroadStatus() {
        return broadStatus;
    }

    public void setBroadStatus(int broadStatus) {
        this.broadStatus = broadStatus;
    }

    public int getDiamondAmount() {
        return diamondAmount;
    }

    public void setDiamondAmount(int diamondAmount) {
        this.diamondAmount = diamondAmount;
    }

    public int getDynamicType() {
        return dynamicType;
    }

    public void setDynamicType(int dynamicType) {
        this.dynamicType = dynamicType;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public double getGiftPrice() {
        return giftPrice;
    }

    public void setGiftPrice(double giftPrice) {
        this.giftPrice = giftPrice;
    }

    public int getGlamourAmount() {
        return glamourAmount;
    }

    public void setGlamourAmount(int glamourAmount) {
        this.glamourAmount = glamourAmount;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getWealthAmount() {
        return wealthAmount;
    }

    public void setWealthAmount(int wealthAmount) {
        this.wealthAmount = wealthAmount;
    }

    public String getAppVoice() {
        return appVoice;
    }

    public void setAppVoice(String appVoice) {
        this.appVoice = appVoice;
    }

    public int getGiftType() {
        return giftType;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public String getMtSvg() {
        return mtSvg;
    }

    public void setMtSvg(String mtSvg) {
        this.mtSvg = mtSvg;
    }
}
