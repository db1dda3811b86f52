package com.netease.nim.uikit.common.util.log;

import android.util.Log;

/**
 * The kit's logging.
 */
public class LogUtil {

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
