/*
 * Subclass that adds nothing to MyGridView, so it measures all its rows the same way; each
 * constructor passes straight to the parent.
 */
package com.gartavo.qiudai.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The game pages of the home index use this name for {@link MyGridView}.
 */
public class MGridView extends MyGridView {

    public MGridView(Context context) {
        super(context);
    }

    public MGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
