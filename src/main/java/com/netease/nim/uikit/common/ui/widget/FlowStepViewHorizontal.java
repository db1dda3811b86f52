/*
 * Sets titles, second lines and progress in one call, then asks for a new layout and a redraw. The
 * layout request matters because FlowViewHorizontal's height depends on whether second lines
 * exist. The number of dots always equals total, whatever the length of the titles array.
 */
package com.netease.nim.uikit.common.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A step indicator set in one call: the current step (from 1), the number of steps, their titles
 * and, optionally, second lines under them.
 */
public class FlowStepViewHorizontal extends FlowViewHorizontal {

    public FlowStepViewHorizontal(Context context) {
        super(context);
    }

    public FlowStepViewHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowStepViewHorizontal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * With fewer titles than steps, the steps without one are drawn untitled.
     */
    public void setProgress(int progress, int total, String[] titles, String[] subTitles) {
        // Example: total 4 with titles {"A","B"} gives {"A","B",null,null}, so four dots are drawn
        // with the last two untitled. Titles beyond total are dropped, and null titles leave every
        // step untitled.
        String[] stepTitles = new String[total];
        for (int i = 0; i < total && titles != null && i < titles.length; i++) {
            stepTitles[i] = titles[i];
        }
        this.titles = stepTitles;
        // subTitles is stored as given. A shorter array leaves the later steps without a second
        // line, because onDraw checks each index.
        this.subTitles = subTitles;
        this.progress = progress;
        requestLayout();
        invalidate();
    }
}
