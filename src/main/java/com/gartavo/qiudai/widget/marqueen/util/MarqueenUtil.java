/*
 * Converts dp to pixels for the marquee code by passing the call to DensityUtils.dip2px.
 */
package com.gartavo.qiudai.widget.marqueen.util;

import android.content.Context;

import com.gartavo.qiudai.Utils.DensityUtils;

/**
 * Size helpers of the marquee views.
 */
public class MarqueenUtil {

    public static int dp2Px(Context context, float dp) {
        return DensityUtils.dip2px(context, dp);
    }
}
