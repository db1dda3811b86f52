/*
 * Wraps an Android PopupWindow behind a fluent builder in which the setters only record options
 * and apply() creates the window from them, so options changed after apply() take effect only when
 * apply() runs again. apply() also hands the inflated content view to the OnViewListener so the
 * caller can wire up its children, and findViewById reaches into that same view. showAtAnchorView
 * measures the content and turns the chosen gravity into showAsDropDown offsets, calling apply()
 * itself if no window exists yet. It measures the content view, so setContentView must have been
 * called before showing.
 */
package com.gartavo.qiudai.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;

/**
 * A PopupWindow set up in a chain: create(), setContentView(...), the options, then apply().
 * showAtAnchorView places it against an anchor view.
 */
public class EasyPopup {
    /**
     * Vertical places against the anchor for showAtAnchorView; any other value centres the popup
     * on the anchor. Horizontally the popup is centred on the anchor.
     */
    public static final int ABOVE = 1;
    public static final int BELOW = 2;

    public interface OnViewListener {
        void initViews(View view, EasyPopup popup);
    }

    private PopupWindow mPopupWindow;
    private View mContentView;
    private int mAnimationStyle;
    private boolean mFocusAndOutsideEnable;
    private OnViewListener mOnViewListener;

    public EasyPopup() {
    }

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, @LayoutRes int layoutId) {
        // The null parent means the root layout params in the XML are not applied; the window's
        // size comes from the WRAP_CONTENT given in apply() instead.
        mContentView = LayoutInflater.from(context).inflate(layoutId, null);
        return this;
    }

    public EasyPopup setAnimationStyle(@StyleRes int animationStyle) {
        mAnimationStyle = animationStyle;
        return this;
    }

    /**
     * When enabled, the popup takes focus and a touch outside it closes it.
     */
    public EasyPopup setFocusAndOutsideEnable(boolean focusAndOutsideEnable) {
        mFocusAndOutsideEnable = focusAndOutsideEnable;
        return this;
    }

    public EasyPopup setOnViewListener(OnViewListener onViewListener) {
        mOnViewListener = onViewListener;
        return this;
    }

    /**
     * Builds the window from the options set so far; call it after them and before showing.
     */
    public EasyPopup apply() {
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Zero means no style was set, and the window keeps its default animation.
        if (mAnimationStyle != 0) {
            mPopupWindow.setAnimationStyle(mAnimationStyle);
        }
        mPopupWindow.setFocusable(mFocusAndOutsideEnable);
        mPopupWindow.setOutsideTouchable(mFocusAndOutsideEnable);
        // A background is needed for outside touches to close the window.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // This runs on every apply(), so calling apply() twice initializes the views twice.
        if (mOnViewListener != null) {
            mOnViewListener.initViews(mContentView, this);
        }
        return this;
    }

    /**
     * The cast is unchecked: the caller's target type decides T, so a wrong type fails with
     * ClassCastException where the result is assigned. Returns null before setContentView.
     */
    public <T extends View> T findViewById(@IdRes int viewId) {
        return mContentView == null ? null : (T) mContentView.findViewById(viewId);
    }

    /**
     * Shows the popup above, below or over the anchor, centred on it, moved by x and y pixels.
     */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        if (mPopupWindow == null) {
            apply();
        }
        // UNSPECIFIED specs let the content take its natural size, which is what the WRAP_CONTENT
        // window will show. Before the first show the view is not laid out, so getWidth would
        // still be 0.
        mContentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = mContentView.getMeasuredWidth();
        int height = mContentView.getMeasuredHeight();
        // showAsDropDown puts the popup's top left corner at the anchor's bottom left corner.
        int xOff = (anchor.getWidth() - width) / 2 + x;
        int yOff;
        if (vertGravity == ABOVE) {
            // Moves up past both the anchor and the popup's own height. Example: an anchor 50 high
            // and a popup 80 high give -130, so the popup's bottom meets the anchor's top.
            yOff = -(anchor.getHeight() + height) + y;
        } else if (vertGravity == BELOW) {
            yOff = y;
        } else {
            // Half of the ABOVE offset. Example: an anchor 50 high and a popup 80 high give -65,
            // so the popup's top is 15 above the anchor's top and both centres sit 25 below it.
            yOff = -(anchor.getHeight() + height) / 2 + y;
        }
        // PopupWindow may move the window to keep it on screen, so near the screen edges the final
        // position can differ from these offsets.
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
    }

    public void dismiss() {
        // Does nothing before apply() has built the window.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }
}
