/*
 * Looks up an account's room role in the member cache for the room DemoCache holds as current,
 * reading the roleId entry of the member extension.
 */
package com.netease.nim.uikit.util;

import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

/**
 * The room role of an account.
 */
public class ServiceIdsUtils {

    /**
     * The role id ("roleId" of its member extension) the IM account holds in the room the user is
     * in, as text; "" when it holds none there or the member is not known.
     */
    public static String getRoleIdByUid(String imAccount) {
        ChatRoomMember member = ChatRoomMemberCache.getInstance().getChatRoomMember(DemoCache.getRoomId(), imAccount);
        if (member == null || member.getExtension() == null || member.getExtension().get("roleId") == null) {
            return "";
        }
        // The extension value may be any object; String.valueOf gives its text, so an Integer 3
        // becomes "3".
        return String.valueOf(member.getExtension().get("roleId"));
    }
}
