/*
 * Holds a single room id as a string with plain accessors.
 */
package com.netease.nim.uikit.mode;

/**
 * A room named by an H5 page.
 */
public class RoomBean {

    private String roomId;

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }
}
