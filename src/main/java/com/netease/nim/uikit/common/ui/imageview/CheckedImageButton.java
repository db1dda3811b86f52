/*
 * Keeps a checked flag along with a background resource, an image resource and a bitmap for each
 * state. Every setter stores its value and then calls refresh, which reapplies both the background
 * and the image for the current state. Setters can therefore come in any order, and the last one
 * always leaves the view matching its fields. Nothing here flips the flag on a click; the caller
 * does that through setChecked.
 */
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * An image button with a checked state: a background and an image for each state, given as
 * resources or bitmaps.
 */
public class CheckedImageButton extends AppCompatImageButton {

    private boolean checked;
    /**
     * Resource ids stay 0 until they are set, and the bitmaps stay null.
     */
    private int normalBkResId;
    private int checkedBkResId;
    private int normalImageId;
    private int checkedImageId;
    private Bitmap normalImage;
    private Bitmap checkedImage;

    public CheckedImageButton(Context context) {
        super(context);
    }

    public CheckedImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckedImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        refresh();
    }

    public void setNormalBkResId(int normalBkResId) {
        this.normalBkResId = normalBkResId;
        refresh();
    }

    public void setCheckedBkResId(int checkedBkResId) {
        this.checkedBkResId = checkedBkResId;
        refresh();
    }

    public void setNormalImageId(int normalImageId) {
        this.normalImageId = normalImageId;
        refresh();
    }

    public void setCheckedImageId(int checkedImageId) {
        this.checkedImageId = checkedImageId;
        refresh();
    }

    public void setNormalImage(Bitmap normalImage) {
        this.normalImage = normalImage;
        refresh();
    }

    public void setCheckedImage(Bitmap checkedImage) {
        this.checkedImage = checkedImage;
        refresh();
    }

    /**
     * The same padding on all four sides, in pixels.
     */
    public void setPaddingValue(int value) {
        setPadding(value, value, value, value);
    }

    /**
     * A bitmap wins over an image resource of the same state.
     */
    private void refresh() {
        // A background id of 0, for a state never configured, removes the background.
        setBackgroundResource(checked ? checkedBkResId : normalBkResId);
        // Example: when the button is checked, checkedImage is null and checkedImageId is set, the
        // resource is shown. Setting checkedImage later makes the bitmap win.
        Bitmap bitmap = checked ? checkedImage : normalImage;
        if (bitmap != null) {
            setImageBitmap(bitmap);
        } else {
            // Reached only when the current state's bitmap is null.
            setImageResource(checked ? checkedImageId : normalImageId);
        }
    }
}
