package com.gartavo.qiudai.main.model;

import com.gartavo.qiudai.avchart.model.RoomType;

import java.util.List;

/**
 * The live-room dictionary: the room types.
 */
public class LiveDicBean {

    private List<RoomType> roomType;

    public List<RoomType> getRoomType() {
        return roomType;
    }

    public void setRoomType(List<RoomType> roomType) {
        this.roomType = roomType;
    }
}
