/*
 * Wraps a single boolean, which is false when never set, behind a getter named isIfCreateRoom.
 */
package com.gartavo.qiudai.main.model;

/**
 * Whether the user may create a team-up room.
 */
public class CanCreateBlackRoomResultBean {

    private boolean ifCreateRoom;

    public boolean isIfCreateRoom() {
        return ifCreateRoom;
    }

    public void setIfCreateRoom(boolean ifCreateRoom) {
        this.ifCreateRoom = ifCreateRoom;
    }
}
