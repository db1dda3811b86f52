/*
 * Two helpers that replace all four compound drawables of a TextView at once: one is an extension
 * function, the other a plain function that takes the view as its first argument.
 */
package com.gartavo.qiudai.module.extend

import android.widget.TextView
import androidx.annotation.DrawableRes

/**
 * Puts the drawable left of the text, at its own size, in place of any compound drawable
 * it had; 0 leaves none.
 */
fun TextView.setDrawableLeft(@DrawableRes id: Int) {
    setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0)
}

/**
 * Puts the drawable above the text, at its own size, in place of any compound drawable
 * it had; 0 leaves none.
 */
fun setDrawableTop(textView: TextView, @DrawableRes id: Int) {
    textView.setCompoundDrawablesWithIntrinsicBounds(0, id, 0, 0)
}
