/*
 * Both functions pass the string straight to the same Utils.subZeroAndDot, so they always give the
 * same result for the same input, null included.
 */
package com.gartavo.qiudai.module.extend

import com.netease.nim.uikit.util.Utils

/**
 * Numbers as text without trailing zeros or a trailing point: "12.50" gives "12.5", "12.00"
 * gives "12". Java calls these as static methods.
 */
object NumberUtils {

    @JvmStatic
    fun cutZero(s: String?): String? = Utils.subZeroAndDot(s)

    @JvmStatic
    fun subZeroAndDot(s: String?): String? = Utils.subZeroAndDot(s)
}
