/*
 * Fills the layout once from an adapter, adding one child per item in list order, and wires each
 * child's click to report its position. The listener field is read at click time, so
 * setOnTagClickListener works whether it is called before or after setAdapter.
 */
package com.gartavo.qiudai.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A {@link FlowLayout} filled from a {@link TagAdapter}. A tap on a tag goes to the tag click
 * listener if one is set, and otherwise to the layout's own click listener, as a tap between the
 * tags does.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces every tag view with the adapter's views.
     */
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // Old tag views go first, so calling setAdapter again replaces the tags instead of adding
        // more.
        removeAllViews();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            // A final copy of i for the lambda, so each tag reports the position it was added at.
            final int position = i;
            tagView.setOnClickListener(v -> {
                if (mOnTagClickListener != null) {
                    // The boolean that onTagClick returns is ignored here.
                    mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                } else {
                    performClick();
                }
            });
            addView(tagView);
        }
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }
}
