/*
 * Holds one dispatched order as a card, all seven values as strings, price and sex included, so
 * nothing here parses or validates a number.
 */
package com.netease.nim.uikit.mode;

/**
 * A dispatched-order card posted into a room: the game, level, note, price and sex wanted, and
 * the room that dispatched it. sex is "1" or "2".
 */
public class PaidanBean {

    /**
     * The property is roomid with a lower-case i, taken from getRoomid and setRoomid, unlike
     * roomId in RoomBean; JSON mapping by accessor names follows that spelling.
     */
    private String roomid;
    private String roomName;
    private String categoryName;
    private String level;
    private String content;
    /**
     * A string, so "12.5" and "12.50" stay distinct texts; prices are compared or added only after
     * parsing.
     */
    private String price;
    private String sex;

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
