/*
 * Gives a session's display title: user info from the IM SDK for one-to-one sessions, the raw id
 * for every other session type.
 */
package com.netease.nim.uikit.business.uinfo;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

/**
 * Names of sessions.
 */
public class UserInfoHelper {

    /**
     * The title of a session: for a P2P session the name the account gave itself in the IM
     * service, else the account.
     */
    public static String getUserTitleName(String id, SessionTypeEnum sessionType) {
        if (sessionType == SessionTypeEnum.P2P) {
            NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(id);
            // Info with a null or empty name also falls back to the id, and a null id comes back
            // unchanged.
            if (userInfo != null && !TextUtils.isEmpty(userInfo.getName())) {
                return userInfo.getName();
            }
        }
        return id;
    }
}
