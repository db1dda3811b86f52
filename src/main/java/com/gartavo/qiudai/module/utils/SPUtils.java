/*
 * One shared instance wraps the preferences file. getString reads from it, and put writes with
 * apply, which updates memory at once and writes to disk in the background.
 */
package com.gartavo.qiudai.module.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Strings kept across runs in the app's private "sp_utils" preferences file, such as the search
 * history. Utils.SharedPreferenceHelper keeps its values here too.
 */
public class SPUtils {
    private static SPUtils instance;

    private final SharedPreferences sp;

    private SPUtils(Context context) {
        // Using the application context keeps the singleton from holding on to an activity.
        sp = context.getApplicationContext().getSharedPreferences("sp_utils", Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance(Context context) {
        if (instance == null) {
            instance = new SPUtils(context);
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
