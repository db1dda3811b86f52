/*
 * Thin logging front: errors go to the UI kit's logger and info lines go to Android's Log.
 */
package com.gartavo.qiudai.Utils;

import android.util.Log;

/**
 * The app's logging; errors go through the UI kit's MLog under the same tag.
 */
public class MLog {

    public static void e(String msg) {
        com.netease.nim.uikit.util.MLog.e(msg);
    }

    public static void e(String tag, String msg) {
        com.netease.nim.uikit.util.MLog.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        // String.valueOf turns a null message into the text "null", so Log.i never receives a null
        // message.
        Log.i(tag, String.valueOf(msg));
    }
}
