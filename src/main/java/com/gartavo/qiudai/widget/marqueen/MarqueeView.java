/*
 * A ViewFlipper that takes its children from a MarqueeFactory's built views and its animations
 * from resource ids.
 */
package com.gartavo.qiudai.widget.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.AnimRes;

/**
 * Flips through the views of a {@link MarqueeFactory}, one at a time, with the given in and out
 * animations.
 */
public class MarqueeView<T extends View, E> extends ViewFlipper {

    public MarqueeView(Context context) {
        super(context);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInAndOutAnim(@AnimRes int inAnimResId, @AnimRes int outAnimResId) {
        setInAnimation(getContext(), inAnimResId);
        setOutAnimation(getContext(), outAnimResId);
    }

    /**
     * Shows the views the factory has built so far; setData must have been called on it.
     */
    public void setMarqueeFactory(MarqueeFactory<T, E> factory) {
        // Flipping stops before the children are swapped and stays stopped until startFlipping is
        // called again.
        stopFlipping();
        removeAllViews();
        // The factory's views themselves are added, so each can be in only one parent: addView
        // throws if a view already has one.
        for (T view : factory.getMarqueeViews()) {
            addView(view);
        }
    }
}
