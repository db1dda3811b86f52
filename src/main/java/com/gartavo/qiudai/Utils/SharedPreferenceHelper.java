/*
 * Lazily built, process-wide wrapper over SPUtils for string values. getInstance is synchronized,
 * so concurrent first calls still build a single instance, and only the first caller's context
 * ever reaches SPUtils.
 */
package com.gartavo.qiudai.Utils;

import android.content.Context;

import com.gartavo.qiudai.module.utils.SPUtils;

/**
 * Saved strings, such as the last chosen bottle count, kept in the same file as SPUtils. A key
 * never saved reads as "".
 */
public class SharedPreferenceHelper {
    private static SharedPreferenceHelper instance;

    private final SPUtils spUtils;

    private SharedPreferenceHelper(Context context) {
        spUtils = SPUtils.getInstance(context);
    }

    /**
     * Later calls return the existing instance and ignore the context they pass.
     */
    public static synchronized SharedPreferenceHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferenceHelper(context);
        }
        return instance;
    }

    public String getStr(String key) {
        // The default "" makes a missing key and a saved empty string read the same.
        return spUtils.getString(key, "");
    }

    public void saveStr(String key, String value) {
        spUtils.put(key, value);
    }
}
