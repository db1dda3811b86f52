/*
 * The holder builds its view lazily on the first getView call and returns the same view on every
 * later call.
 */
package com.gartavo.qiudai.avchart.base.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Holds the views of one item of a chat-room list. getView inflates the subclass's layout once and
 * calls inflate, where the subclass finds its views; refresh fills them for an item.
 */
public abstract class TViewHolder {
    protected Context context;
    protected View view;

    /**
     * The sender's chat bubble (id, level, whether it is a top one) and wealth level ("level_..."),
     * for holders that dress a message by them; 0 and null mean none.
     */
    protected int mBubbleId;
    protected int mBubbleLevel;
    protected int mBubbleTop;
    protected String mWealthLevel;

    protected abstract int getResId();

    protected abstract void inflate();

    protected abstract void refresh(Object item);

    /**
     * Inflating with a null parent means the layout's root layout_* attributes are not applied.
     */
    public View getView(LayoutInflater inflater) {
        if (view == null) {
            context = inflater.getContext();
            view = inflater.inflate(getResId(), null);
            inflate();
        }
        return view;
    }

    /**
     * Unchecked cast: a wrong T only fails as ClassCastException at the caller's assignment, and
     * this is usable only after getView has built the view.
     */
    protected <T extends View> T findView(int resId) {
        return (T) view.findViewById(resId);
    }
}
