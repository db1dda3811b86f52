/*
 * Subclasses the androidx linear layout manager under the same simple name and adds nothing; both
 * constructors pass their arguments straight through, so it behaves exactly like its parent.
 */
package com.netease.nim.uikit.util;

import android.content.Context;

/**
 * The RecyclerView linear layout the app's lists import from the kit.
 */
public class LinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {

    public LinearLayoutManager(Context context) {
        super(context);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
