package com.netease.nim.uikit.config.preference;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * The IM notification settings, kept in the same preferences file as Preferences: whether
 * notifications are on (by default they are) and the status-bar settings.
 */
public class UserPreferences {
    private static final String KEY_NOTIFICATION_TOGGLE = "key_notification_toggle";
    private static final String KEY_STATUS_BAR_NOTIFICATION_CONFIG = "key_status_bar_notification_config";

    public static boolean getNotificationToggle() {
        return Preferences.getSharedPreferences().getBoolean(KEY_NOTIFICATION_TOGGLE, true);
    }

    /**
     * Null until a config has been stored.
     */
    public static StatusBarNotificationConfig getStatusConfig() {
        String json = Preferences.getString(KEY_STATUS_BAR_NOTIFICATION_CONFIG);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return JSON.parseObject(json, StatusBarNotificationConfig.class);
    }

    public static void setStatusConfig(StatusBarNotificationConfig config) {
        Preferences.saveString(KEY_STATUS_BAR_NOTIFICATION_CONFIG, JSON.toJSONString(config));
    }
}
