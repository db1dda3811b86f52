/*
 * A tab title that keeps the base class's selection colouring and adds a bold typeface when
 * selected, restoring the default typeface when deselected.
 */
package com.gartavo.qiudai.main.helper;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * A tab title that, with no indicator under the tabs, marks the current page by its colour and by
 * bold text.
 */
public class MyCustomTitleView extends SimplePagerTitleView {

    public MyCustomTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // The base call runs first so its colour change still applies, and then the typeface is
        // switched.
        super.onSelected(index, totalCount);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT);
    }
}
