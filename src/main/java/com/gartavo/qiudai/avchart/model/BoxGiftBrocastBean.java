/*
 * Serializable data holder for a box-gift broadcast, with a plain getter and setter per field and
 * no other logic. It carries sender fields, box fields, room fields, a target extension, a picture
 * link, and gifts given both as a list of integer ids and as a string-to-string map.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * Java serialization of an instance fails at runtime with NotSerializableException if a non-null
 * fromExt or toExt holds an object whose class is not Serializable.
 */
public class BoxGiftBrocastBean implements Serializable {

    private int boxId;
    private String boxName;
    /**
     * The action is a free string; no value is checked or restricted here.
     */
    private String action;
    private String from;
    /**
     * The gift ids are boxed Integers, so elements may be null. The getter returns the stored list
     * itself rather than a copy, so changes made through it change this bean.
     */
    private List<Integer> gifts;
    private String roomid;
    private String roomname;
    /**
     * boxNum and boxId are primitive ints, so they read 0 when never set, and that cannot be told
     * apart from an explicit zero.
     */
    private int boxNum;
    private UserBaseInfoBean fromExt;
    private String giftPic;
    private ToExtBean toExt;
    /**
     * The getter and setter pass the same HashMap instance through. The meaning of its keys and
     * values is not fixed by this class.
     */
    private HashMap<String, String> giftList;
    public String getGiftPic() {
        return giftPic;
    }

    public void setGiftPic(String giftPic) {
        this.giftPic = giftPic;
    }

    public  HashMap<String,String> getGiftList() {
        return giftList;
    }

    public void setGiftList( HashMap<String,String> giftList) {
        this.giftList = giftList;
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

    public UserBaseInfoBean getFromExt() {
        return fromExt;
    }

    public void setFromExt(UserBaseInfoBean fromExt) {
        this.fromExt = fromExt;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getBoxName() {
        return boxName;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public List<Integer> getGifts() {
        return gifts;
    }

    public void setGifts(List<Integer> gifts) {
        this.gifts = gifts;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public int getBoxNum() {
        return boxNum;
    }

    public void setBoxNum(int boxNum) {
        this.boxNum = boxNum;
    }

    public String getRoomname() {
        return roomname;
    }

    public void setRoomname(String roomname) {
        this.roomname = roomname;
    }
}
