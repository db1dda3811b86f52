/*
 * Delegates dp-to-pixel conversion and the pixel screen width to DensityUtils, and converts the
 * width to dp itself.
 */
package com.gartavo.qiudai.module.utils;

import android.content.Context;

import com.gartavo.qiudai.Utils.DensityUtils;

/**
 * dp in pixels, and the screen width in pixels or dp.
 */
public class AbScreenUtils {

    public static int dp2px(Context context, float dpValue) {
        return DensityUtils.dip2px(context, dpValue);
    }

    public static int getScreenWidth(Context context, boolean isDp) {
        int width = DensityUtils.getScreenW(context);
        if (isDp) {
            // Adding 0.5 before the cast rounds to the nearest value: 1080 px at density 2.75 is
            // 392.7, so the result is 393 dp.
            return (int) (width / context.getResources().getDisplayMetrics().density + 0.5f);
        }
        return width;
    }
}
