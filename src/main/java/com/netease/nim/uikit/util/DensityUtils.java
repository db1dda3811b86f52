/*
 * Reads the screen's width and height in pixels from the display metrics of the given context's
 * resources, fresh on each call.
 */
package com.netease.nim.uikit.util;

import android.content.Context;

/**
 * The screen's size in pixels.
 */
public class DensityUtils {

    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
