// Stand-in for the NetEase NIM SDK: an in-process client and "server" (see com.netease.nimlib.LocalServer).
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.chatroom.constant.MemberType;

import java.util.Map;

/** A member of a room as it stood when read; the extension is the map given on entering. */
public class ChatRoomMember {
    private final String account;
    private final String nick;
    private final String avatar;
    private final Map<String, Object> extension;
    private final MemberType memberType;
    private final boolean muted;
    private final boolean tempMuted;

    public ChatRoomMember(String account, String nick, String avatar, Map<String, Object> extension,
                          MemberType memberType, boolean muted) {
        this(account, nick, avatar, extension, memberType, muted, false);
    }

    public ChatRoomMember(String account, String nick, String avatar, Map<String, Object> extension,
                          MemberType memberType, boolean muted, boolean tempMuted) {
        this.account = account;
        this.nick = nick;
        this.avatar = avatar;
        this.extension = extension;
        this.memberType = memberType;
        this.muted = muted;
        this.tempMuted = tempMuted;
    }

    public String getAccount() {
        return account;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public Map<String, Object> getExtension() {
        return extension;
    }

    public MemberType getMemberType() {
        return memberType;
    }

    public boolean isMuted() {
        return muted;
    }

    /** Muted for a while (ChatRoomService.markChatRoomTempMute) when the member was read. */
    public boolean isTempMuted() {
        return tempMuted;
    }

    /** A member leaves the room's list on exit, so every member read here is online. */
    public boolean isOnline() {
        return true;
    }
}
