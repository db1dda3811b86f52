/*
 * Strips the test or plain account prefix to give the app's user id, and asks the IM SDK's local
 * anti-spam list whether text may be sent; the anti-spam check needs the lazily made shared
 * instance.
 */
package com.netease.nim.uikit.business.session.helper;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

/**
 * Helpers for chat text and IM accounts.
 */
public class MessageHelper {

    private static MessageHelper instance;

    /**
     * Synchronized on the class, so first calls made at the same time still create a single
     * instance.
     */
    public static synchronized MessageHelper getInstance() {
        if (instance == null) {
            instance = new MessageHelper();
        }
        return instance;
    }

    /**
     * The app's user id in an IM account: the account without its "wp_test_" (test) or "wp_"
     * prefix, so "wp_test_123" and "wp_123" give "123". Any other value is returned as it is; null
     * or empty gives "".
     */
    public static String getDaiDaiNumberFromAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            return "";
        } else if (account.startsWith("wp_test_")) {
            return account.substring(8);
        } else if (account.startsWith("wp_")) {
            return account.substring(3);
        }
        return account;
    }

    /**
     * Whether the text may be sent as it is (false: it holds a blocked word of the IM's local
     * anti-spam list).
     */
    public boolean checkStringAntiSpam(String text) {
        return !NIMClient.getService(MsgService.class).checkLocalAntiSpam(text);
    }
}
