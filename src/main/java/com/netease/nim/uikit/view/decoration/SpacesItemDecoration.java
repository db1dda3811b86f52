/*
 * A RecyclerView item decoration: getItemOffsets reserves the gaps around every item, and onDraw,
 * which RecyclerView calls before drawing the children, fills them when a colour was given.
 * Without a colour the paint is null, and the gaps show the list's background.
 */
package com.netease.nim.uikit.view.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a gap right of and below each item, in pixels; with a colour the gaps are filled with it.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;
    private final Paint paint;

    public SpacesItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.paint = null;
    }

    public SpacesItemDecoration(int horizontalSpace, int verticalSpace, int color) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.paint = new Paint();
        this.paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets both gaps, including the last one in a row or column, so the list also
        // ends with a gap on its right and bottom edges.
        outRect.set(0, 0, horizontalSpace, verticalSpace);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (paint == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (horizontalSpace > 0) {
                // The right strip reaches past the item's bottom by verticalSpace to fill the
                // corner where the two gaps meet: for an item with right 100, top 0, bottom 50 and
                // gaps of 10 and 5, it covers x 100 to 110 and y 0 to 55.
                canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + horizontalSpace, child.getBottom() + verticalSpace, paint);
            }
            if (verticalSpace > 0) {
                // The bottom strip spans the item's width, from its left edge to x 100 and from y
                // 50 to 55 in the example above.
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + verticalSpace, paint);
            }
        }
    }
}
