/*
 * Converts dp and sp to pixels from the display metrics of the context's resources, and hands the
 * screen-size questions to the UI kit's helper of the same name.
 */
package com.gartavo.qiudai.Utils;

import android.content.Context;

/**
 * dp and sp in pixels, and the screen's size in pixels. The app's other dp and screen helpers
 * (Tools, AbScreenUtils) call these.
 */
public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // plus 0.5 is 28.0, which gives 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int getScreenW(Context context) {
        return com.netease.nim.uikit.util.DensityUtils.getScreenW(context);
    }

    public static int getScreenH(Context context) {
        return com.netease.nim.uikit.util.DensityUtils.getScreenH(context);
    }
}
