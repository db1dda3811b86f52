/*
 * Formats an int with grouping through DecimalFormat, whose separator follows the default locale,
 * so 1234567 reads as 1.234.567 on a device whose locale groups with dots.
 */
package com.gartavo.qiudai.Utils;

import java.text.DecimalFormat;

/**
 * Whole numbers with thousands separators, e.g. 1234567 gives "1,234,567". Trailing zeros are cut
 * by module.extend.NumberUtils.
 */
public class NumberUtils {

    public static String formatTosepara(int data) {
        return new DecimalFormat("#,###").format(data);
    }
}
