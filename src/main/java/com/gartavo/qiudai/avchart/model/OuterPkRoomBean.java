/*
 * Plain bean with a room's id and name; roomid is kept as a String, the same way RoomDetail stores
 * its room id.
 */
package com.gartavo.qiudai.avchart.model;

import java.io.Serializable;

/**
 * A room that can be challenged to a PK.
 */
public class OuterPkRoomBean implements Serializable {

    private String roomid;
    private String name;

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
