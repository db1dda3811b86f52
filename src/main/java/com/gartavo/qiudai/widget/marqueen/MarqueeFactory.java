/*
 * Builds and holds the views a MarqueeView shows. Subclasses turn one item into one view, setData
 * rebuilds the whole list, and getMarqueeViews returns the held list itself rather than a copy, so
 * a later setData changes what it holds.
 */
package com.gartavo.qiudai.widget.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns each item of a list into the view a {@link MarqueeView} flips through.
 */
public abstract class MarqueeFactory<T extends View, E> {
    protected Context mContext;
    private final List<T> mViews = new ArrayList<>();

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    protected abstract T generateMarqueeItemView(E data);

    /**
     * Builds one view per item, replacing the views built before.
     */
    public void setData(List<E> datas) {
        mViews.clear();
        // Null data leaves the factory with no views.
        if (datas == null) {
            return;
        }
        for (E data : datas) {
            mViews.add(generateMarqueeItemView(data));
        }
    }

    public List<T> getMarqueeViews() {
        return mViews;
    }
}
