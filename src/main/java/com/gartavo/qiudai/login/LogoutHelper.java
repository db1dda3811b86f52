/*
 * Resets state shared across the app in memory: the cached account becomes null and the chat room
 * member cache is emptied, in no required order.
 */
package com.gartavo.qiudai.login;

import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;

/**
 * Forgets what the app holds in memory for the signed-in account: the account and the chat room
 * members it has seen. The stored user and the IM sign-in are cleared by the caller.
 */
public class LogoutHelper {

    public static void logout() {
        DemoCache.setAccount(null);
        ChatRoomMemberCache.getInstance().clear();
    }
}
