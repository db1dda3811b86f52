/*
 * The offset depends on neither position nor layout manager, so the items at the edges get it too.
 */
package com.gartavo.qiudai.wallet.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts a gap of the given pixels between neighbouring items: half of it on each side of every
 * item, in lists and grids alike.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Integer halving drops an odd pixel: space 15 gives 7 on each side, 14 between items, and
        // 7 at the outer edges.
        int half = space / 2;
        outRect.set(half, half, half, half);
    }
}
