// Stand-in for the NetEase NIM SDK: an in-process client and "server" (see com.netease.nimlib.LocalServer).
package com.netease.nimlib.sdk.chatroom.model;

import java.util.Map;

/**
 * A room as it stood when read. Rooms here come into being when first entered, by their creator,
 * and nothing gives them a name or an extension.
 */
public class ChatRoomInfo {
    private final String roomId;
    private final String creator;
    private final int onlineUserCount;

    public ChatRoomInfo(String roomId, String creator, int onlineUserCount) {
        this.roomId = roomId;
        this.creator = creator;
        this.onlineUserCount = onlineUserCount;
    }

    public String getRoomId() {
        return roomId;
    }

    /**
     * Always null in this stub, unlike the NIM SDK, which returns the room's name.
     */
    public String getName() {
        return null;
    }

    public String getCreator() {
        return creator;
    }

    public int getOnlineUserCount() {
        return onlineUserCount;
    }

    public Map<String, Object> getExtension() {
        return null;
    }
}
