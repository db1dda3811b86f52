/*
 * Maps a wealth level string to its display title by taking the number before the first underscore
 * as an index into a table of string resources.
 */
package com.netease.nim.uikit.util;

import android.text.TextUtils;

import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.R;

/**
 * Texts of the app's levels.
 */
public class DaiDaiStrUtils {

    /**
     * Index i holds the title of level i, so only levels 0 to 11 have titles.
     */
    private static final int[] WEALTH_LEVELS = {
            R.string.msg_code_wealth_level_0, R.string.msg_code_wealth_level_1, R.string.msg_code_wealth_level_2,
            R.string.msg_code_wealth_level_3, R.string.msg_code_wealth_level_4, R.string.msg_code_wealth_level_5,
            R.string.msg_code_wealth_level_6, R.string.msg_code_wealth_level_7, R.string.msg_code_wealth_level_8,
            R.string.msg_code_wealth_level_9, R.string.msg_code_wealth_level_10, R.string.msg_code_wealth_level_11};

    /**
     * The name of a wealth level given as "level_step" (e.g. "7_3", or "7_"): the title of the level
     * before the underscore, or the unknown-level text.
     */
    public static String getWealthLv(String level) {
        int lv = -1;
        if (!TextUtils.isEmpty(level)) {
            // Examples: "7_3" gives 7; "12_1" gives 12, which is past the last index 11 and falls
            // to unknown; "123", "_3" or "abc" fail the one-or-two-digit check and stay -1, which
            // also keeps parseInt from throwing.
            String major = level.split("_")[0];
            if (major.matches("\\d{1,2}")) {
                lv = Integer.parseInt(major);
            }
        }
        return DemoCache.getContext().getString(lv >= 0 && lv < WEALTH_LEVELS.length ? WEALTH_LEVELS[lv] : R.string.msg_code_wealth_level_unknow);
    }
}
