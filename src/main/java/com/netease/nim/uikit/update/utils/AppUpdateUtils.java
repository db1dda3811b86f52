/*
 * Reads the installed app's version name from the package manager for the backend requests,
 * turning a missing name or a failed lookup into an empty string so callers never get null.
 */
package com.netease.nim.uikit.update.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's own version, as the backend requests report it.
 */
public class AppUpdateUtils {

    /**
     * The installed version name, or "" when the package manager does not know it.
     */
    public static String getVersionName(Context context) {
        try {
            // Flag 0 asks for no extra package details, since only versionName is read.
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
