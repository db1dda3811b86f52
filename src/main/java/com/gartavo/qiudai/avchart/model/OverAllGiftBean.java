/*
 * Serializable record for a broadcast gift notice, with accessors only. It holds an action string,
 * a gift id and count, box fields, room fields, a sender, a receiver and a recipient list, a list
 * of CP entries, and several media and label strings.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;
import java.util.List;

public class OverAllGiftBean implements Serializable {

    private String action;
    private int boxId;
    private String boxName;
    /**
     * gift_id is a String here, while boxId and gift_num are ints.
     */
    private String gift_id;
    private int gift_num;
    private String giftIcon;
    private String roomid;
    private String roomname;
    private int boxNum;
    private ToExtBean toExt;

    /**
     * from and receiver each hold one user, while to holds a list. Their getters return the stored
     * objects themselves, not copies.
     */
    private UserBaseInfoBean from;
    private List<UserBaseInfoBean> to;
    private UserBaseInfoBean receiver;

    /**
     * The getter returns the same list that was set, or null when none was set.
     */
    private List<OverAllNoticeCPInfoBean> cps;

    /**
     * mtGif and mt_gif are distinct fields with separate accessors (getMtGif and getMt_gif);
     * setting one leaves the other unchanged.
     */
    private String mtGif;
    private String app_voice;
    private String dynamic_pic;
    private String static_pic;
    /**
     * nolevel and noName are plain Strings with no parsing or validation.
     */
    private String nolevel;
    private String noName;
    private String title;

    public String getMt_gif() {
        return mt_gif;
    }

    public void setMt_gif(String mt_gif) {
        this.mt_gif = mt_gif;
    }

    /**
     * These fields are declared after some accessors; Java fields can be used anywhere in the
     * class regardless of where they are declared.
     */
    private String mt_gif;
    private String mt_svg;

    public String getMt_svg() {
        return mt_svg;
    }

    public void setMt_svg(String mt_svg) {
        this.mt_svg = mt_svg;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getApp_voice() {
        return app_voice;
    }

    public void setApp_voice(String app_voice) {
        this.app_voice = app_voice;
    }

    public String getDynamic_pic() {
        return dynamic_pic;
    }

    public void setDynamic_pic(String dynamic_pic) {
        this.dynamic_pic = dynamic_pic;
    }

    public String getStatic_pic() {
        return static_pic;
    }

    public void setStatic_pic(String static_pic) {
        this.static_pic = static_pic;
    }

    public String getNolevel() {
        return nolevel;
    }

    public void setNolevel(String nolevel) {
        this.nolevel = nolevel;
    }

    public String getNoName() {
        return noName;
    }

    public void setNoName(String noName) {
        this.noName = noName;
    }

    public ToExtBean getToExt() {
        return toExt;
    }

    public void setToExt(ToExtBean toExt) {
        this.toExt = toExt;
    }

    public int getBoxId() {
        return boxId;
    }

    public void setBoxId(int boxId) {
        this.boxId = boxId;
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

    public String getMtGif() {
        return mtGif;
    }

    public void setMtGif(String mtGif) {
        this.mtGif = mtGif;
    }

    public UserBaseInfoBean getReceiver() {
        return receiver;
    }

    public void setReceiver(UserBaseInfoBean receiver) {
        this.receiver = receiver;
    }

    public int getGift_num() {
        return gift_num;
    }

    public void setGift_num(int gift_num) {
        this.gift_num = gift_num;
    }

    public String getGift_id() {
        return gift_id;
    }

    public void setGift_id(String gift_id) {
        this.gift_id = gift_id;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getRoomname() {
        return roomname;
    }

    public void setRoomname(String roomname) {
        this.roomname = roomname;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    /**
     * Returns the same list reference passed to setTo, or null if setTo was never called.
     */
    public List<UserBaseInfoBean> getTo() {
        return to;
    }

    public UserBaseInfoBean getFrom() {
        return from;
    }

    public void setFrom(UserBaseInfoBean from) {
        this.from = from;
    }

    public void setTo(List<UserBaseInfoBean> to) {
        this.to = to;
    }

    public List<OverAllNoticeCPInfoBean> getCps() {
        return cps;
    }

    public void setCps(List<OverAllNoticeCPInfoBean> cps) {
        this.cps = cps;
    }
}
