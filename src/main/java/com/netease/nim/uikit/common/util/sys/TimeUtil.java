package com.netease.nim.uikit.common.util.sys;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of times in milliseconds.
 */
public class TimeUtil {

    private static final long DAY = 24 * 60 * 60 * 1000L;

    /**
     * The day of the time, as "yyyy-MM-dd".
     */
    public static String getDateString(long milliseconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(milliseconds));
    }

    /**
     * Whole days from one time to the other; negative when the second is earlier.
     */
    public static long betweenDays(long from, long to) {
        return (to - from) / DAY;
    }
}
