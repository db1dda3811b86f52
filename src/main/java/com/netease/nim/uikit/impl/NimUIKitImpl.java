package com.netease.nim.uikit.impl;

import android.text.TextUtils;

import com.netease.nim.uikit.api.UIKitOptions;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObservable;
import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;

/**
 * The kit's shared parts: its settings, the common P2P session setup, the account it runs for,
 * and the online-state switch.
 */
public class NimUIKitImpl {

    private static final UIKitOptions options = new UIKitOptions();
    private static final SessionCustomization commonP2PSessionCustomization = new SessionCustomization();
    private static final OnlineStateChangeObservable onlineStateChangeObservable = new OnlineStateChangeObservable();

    private static String account;

    /**
     * A new account drops the room members cached for the one before.
     */
    public static void setAccount(String account) {
        if (!TextUtils.equals(account, NimUIKitImpl.account)) {
            ChatRoomMemberCache.getInstance().clear();
        }
        NimUIKitImpl.account = account;
    }

    public static UIKitOptions getOptions() {
        return options;
    }

    public static SessionCustomization getCommonP2PSessionCustomization() {
        return commonP2PSessionCustomization;
    }

    /**
     * The IM service here publishes no online states, so the kit shows none and the chat screen
     * shows the state the backend gives instead.
     */
    public static boolean enableOnlineState() {
        return false;
    }

    public static OnlineStateChangeObservable getOnlineStateChangeObservable() {
        return onlineStateChangeObservable;
    }

    /**
     * None while online states are off.
     */
    public static OnlineStateContentProvider getOnlineStateContentProvider() {
        return null;
    }
}
