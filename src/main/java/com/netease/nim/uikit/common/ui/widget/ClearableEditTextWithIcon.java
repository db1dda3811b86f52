/*
 * Shows or hides the end icon on every text change and focus change through showDeleteImage.
 * onTouchEvent clears the text when a finger lifts over the icon while it is shown. setDeleteImage
 * can come at any time, because it reapplies the icon at once, and the start, top and bottom
 * drawables are never touched.
 */
package com.netease.nim.uikit.common.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An EditText with a delete icon at its end (setDeleteImage) while it has focus and text; a tap on
 * the icon empties it.
 */
public class ClearableEditTextWithIcon extends AppCompatEditText {

    private Drawable deleteImage;

    public ClearableEditTextWithIcon(Context context) {
        super(context);
        // Each constructor calls init itself, because they chain only to the superclass
        // constructors.
        init();
    }

    public ClearableEditTextWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditTextWithIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText("") below, which hides the icon
                // again.
                showDeleteImage();
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        showDeleteImage();
    }

    public void setDeleteImage(int resId) {
        deleteImage = ContextCompat.getDrawable(getContext(), resId);
        if (deleteImage != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so they are set here to
            // its natural size; otherwise the icon would not appear.
            deleteImage.setBounds(0, 0, deleteImage.getIntrinsicWidth(), deleteImage.getIntrinsicHeight());
        }
        showDeleteImage();
    }

    private void showDeleteImage() {
        Drawable[] drawables = getCompoundDrawables();
        // The icon needs all three at once: an image set, focus, and at least one character.
        boolean show = deleteImage != null && hasFocus() && getText() != null && getText().length() > 0;
        // Index 2 is the end slot, and the other three slots are passed back unchanged.
        setCompoundDrawables(drawables[0], drawables[1], show ? deleteImage : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Identity with deleteImage proves the icon is shown right now. The x test takes the
        // icon's width plus the right padding from the right edge. With width 300, right padding
        // 10 and a 24-pixel icon, a lift at x 266 or more clears the text.
        if (event.getAction() == MotionEvent.ACTION_UP && deleteImage != null && getCompoundDrawables()[2] == deleteImage
                && event.getX() >= getWidth() - getPaddingRight() - deleteImage.getIntrinsicWidth()) {
            setText("");
            // Returning true consumes the event, so the lift does not also move the cursor or
            // start the normal text handling.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
