/*
 * Gives subclasses a full-width dialog anchored to the bottom, in DialogTheme: they name a layout
 * in layoutId and find their views in initView, both called from this constructor.
 */
package com.netease.nim.uikit.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.netease.nim.uikit.R;

/**
 * A dialog along the bottom of the screen, the full width wide. The constructor sets the
 * subclass's layout (layoutId) and then calls initView, so the views are found before the
 * subclass's own constructor goes on.
 */
public abstract class BaseBottomSheetDialog extends Dialog {

    public BaseBottomSheetDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(layoutId());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // initView runs before the subclass's field initialisers and constructor body, so fields
        // it reads are still at their defaults, and fields it assigns that also have initialisers
        // are overwritten afterwards.
        initView();
    }

    public abstract int layoutId();

    public abstract void initView();
}
