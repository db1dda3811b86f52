package com.netease.nim.uikit.common.util.sys;

import com.netease.nim.uikit.DemoCache;

/**
 * Screen sizes in the app's context.
 */
public class ScreenUtil {

    /**
     * The dp value in pixels, rounded.
     */
    public static int dip2px(float dipValue) {
        float density = DemoCache.getContext().getResources().getDisplayMetrics().density;
        return (int) (dipValue * density + 0.5f);
    }
}
