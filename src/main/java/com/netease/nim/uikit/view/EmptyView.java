/*
 * Extends QMUIEmptyView without changes; the three constructors match the ones Android uses when
 * building from code and when inflating from XML, with or without a default style.
 */
package com.netease.nim.uikit.view;

import android.content.Context;
import android.util.AttributeSet;

import com.qmuiteam.qmui.widget.QMUIEmptyView;

/**
 * The app's empty/loading placeholder of lists: QMUI's empty view (show, hide, title, loading).
 */
public class EmptyView extends QMUIEmptyView {

    public EmptyView(Context context) {
        super(context);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
