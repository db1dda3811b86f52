/*
 * Adds only the three view constructors, each passing straight to FlowViewHorizontal, so progress,
 * titles, measuring and drawing all come from there.
 */
package com.netease.nim.uikit.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The step indicator of the newer apply screens; it works as FlowViewHorizontal does.
 */
public class FlowViewV2Horizontal extends FlowViewHorizontal {

    public FlowViewV2Horizontal(Context context) {
        super(context);
    }

    public FlowViewV2Horizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowViewV2Horizontal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
