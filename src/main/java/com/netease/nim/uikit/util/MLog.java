/*
 * Writes messages at error level, under TAG by default; String.valueOf logs a null message as the
 * text "null".
 */
package com.netease.nim.uikit.util;

import android.util.Log;

/**
 * Error-level logging, under the app's tag or a given one.
 */
public class MLog {
    private static final String TAG = "qiudai";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
