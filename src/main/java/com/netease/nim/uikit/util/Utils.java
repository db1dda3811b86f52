/*
 * Formats price strings and supplies the device facts the backend wants: the Android version, the
 * Android id, and a random id per install kept in the app's preferences.
 */
package com.netease.nim.uikit.util;

import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;

import java.util.UUID;

/**
 * Prices as text, and the device facts the backend requests carry.
 */
public class Utils {
    private static final String KEY_DEV_UUID = "key_dev_uuid";

    /**
     * A price without trailing zeros or a trailing point: "12.50" gives "12.5", "12.00" gives "12".
     */
    public static String subZeroAndDot(String s) {
        // Without a point there are no decimals to trim, and stripping zeros would turn "100" into
        // "1".
        if (s == null || s.indexOf('.') < 0) {
            return s;
        }
        // Zeros go first, then a point left at the end: "3.000" becomes "3." and then "3", while
        // "0.50" becomes "0.5".
        return s.replaceAll("0+$", "").replaceAll("\\.$", "");
    }

    public static String getPhoneOSVesion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The Android id of the device.
     */
    public static String getDevId() {
        String id = Settings.Secure.getString(DemoCache.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        // Settings.Secure can give null, which becomes "".
        return id == null ? "" : id;
    }

    /**
     * A random id made on the first call and kept in the preferences, so it stays with the install.
     */
    public static String getDevUuid() {
        // An empty stored value counts as absent, so a new id is made and saved.
        String uuid = Preferences.getString(KEY_DEV_UUID);
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            Preferences.saveString(KEY_DEV_UUID, uuid);
        }
        return uuid;
    }
}
