/*
 * A GridLayoutManager under the app's own name that only passes the context and the number of
 * spans to its parent.
 */
package com.netease.nim.uikit.util;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The RecyclerView grid layout the gift pages use.
 */
public class MyGridLayoutManager extends GridLayoutManager {

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
