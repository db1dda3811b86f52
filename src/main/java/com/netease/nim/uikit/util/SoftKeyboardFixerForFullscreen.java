/*
 * Call assistActivity once per screen, after its content view is set; it attaches a global layout
 * listener to the first child of the content frame. On every layout the listener compares the
 * visible window bottom with the root height and sets the child's height to match. The listener
 * holds the instance, so nothing else needs to keep a reference to it.
 */
package com.netease.nim.uikit.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * In a screen drawn under a translucent status bar the window is not resized for the soft
 * keyboard; this shrinks the content to the part the keyboard leaves visible, and gives it back
 * when the keyboard goes.
 */
public class SoftKeyboardFixerForFullscreen {

    private final View content;
    private final ViewGroup.LayoutParams params;
    /**
     * Starts at 0, so the first layout always runs the check.
     */
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new SoftKeyboardFixerForFullscreen(activity);
    }

    private SoftKeyboardFixerForFullscreen(Activity activity) {
        FrameLayout frame = activity.findViewById(android.R.id.content);
        content = frame.getChildAt(0);
        params = content.getLayoutParams();
        content.getViewTreeObserver().addOnGlobalLayoutListener(this::resize);
    }

    private void resize() {
        Rect visible = new Rect();
        content.getWindowVisibleDisplayFrame(visible);
        // The bottom of the visible frame is the height down to the keyboard's top, or down to the
        // screen edge when the keyboard is hidden.
        int usableHeight = visible.bottom;
        if (usableHeight == usableHeightPrevious) {
            return;
        }
        // Example: with the root 2000 high and the keyboard leaving the bottom at 1200, 800
        // exceeds 500 and the content becomes 1200 high; a 100-pixel navigation bar stays under
        // 500 and keeps MATCH_PARENT.
        int fullHeight = content.getRootView().getHeight();
        // A difference of more than a quarter of the screen is the keyboard.
        if (fullHeight - usableHeight > fullHeight / 4) {
            params.height = usableHeight;
        } else {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        content.requestLayout();
        // Recorded after the change, so later layouts with the same visible bottom do no work and
        // request no further layout.
        usableHeightPrevious = usableHeight;
    }
}
