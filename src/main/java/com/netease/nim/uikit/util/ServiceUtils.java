/*
 * Opens a Sobot customer-service chat for the stored user, filling an Information object with the
 * user's uid, nickname, an app key and a robot code.
 */
package com.netease.nim.uikit.util;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.sobot.chat.SobotApi;
import com.sobot.chat.api.model.Information;

public class ServiceUtils {

    /**
     * Preferences.getUser() must return a user. When its uid is empty, no chat is opened.
     */
    public static void startSobotChat(final Context context) {
        final UserBean item = Preferences.getUser();
        String userId = item.getUid();

        if (TextUtils.isEmpty(userId)){
            return;
        }

        String appId = "YOUR_SOBOT_APPKEY";
        String robotId = "2";
        final Information info = new Information();
        info.setUid(userId);
        info.setUname(item.getNickname());
        info.setAppkey(appId);
        info.setRobotCode(robotId);
        SobotApi.startSobotChat(context, info);
    }

}
