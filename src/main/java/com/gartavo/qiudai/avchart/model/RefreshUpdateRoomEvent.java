/*
 * Immutable event whose only field, the room type, is fixed by the constructor and tells
 * subscribers which list to fetch again.
 */
package com.gartavo.qiudai.avchart.model;

/**
 * EventBus event posted after a room's settings are saved, so that the room list of that type
 * is fetched again.
 */
public class RefreshUpdateRoomEvent {

    private int type;

    public RefreshUpdateRoomEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
