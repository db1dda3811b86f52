package com.gartavo.qiudai.module.extend

import android.view.View
import androidx.annotation.StringRes

/**
 * The string resource in the view's context, formatted with args when there are any.
 */
fun View.getString(@StringRes id: Int, vararg args: Any?): String =
    if (args.isEmpty()) context.getString(id) else context.getString(id, *args)
