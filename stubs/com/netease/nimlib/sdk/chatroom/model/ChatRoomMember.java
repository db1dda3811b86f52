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

    public ChatRoomMember(String account, String nick, String avatar, Map<String, Object> extension,
                          MemberType memberType, boolean muted) {
        this.account = account;
        this.nick = nick;
        this.avatar = avatar;
        this.extension = extension;
        this.memberType = memberType;
        this.muted = muted;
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

    /** No temporary mute is ever set here. */
    public boolean isTempMuted() {
        return false;
    }

    /** A member leaves the room's list on exit, so every member read here is online. */
    public boolean isOnline() {
        return true;
    }
}
