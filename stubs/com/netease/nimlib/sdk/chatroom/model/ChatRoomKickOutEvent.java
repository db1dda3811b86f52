// Stand-in for the NetEase NIM SDK: an in-process client and "server" (see com.netease.nimlib.LocalServer).
package com.netease.nimlib.sdk.chatroom.model;

import java.util.Map;

/** The signed-in account was put out of a room; the extension is the one the kick was sent with. */
public class ChatRoomKickOutEvent {
    private final String roomId;
    private final Map<String, Object> extension;

    public ChatRoomKickOutEvent(String roomId, Map<String, Object> extension) {
        this.roomId = roomId;
        this.extension = extension;
    }

    public String getRoomId() {
        return roomId;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }
}
