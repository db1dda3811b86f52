/*
 * Lets a subclass supply just a layout and a fill step. The view is inflated and optionally bound
 * in onCreateView, and filled in onViewCreated once it exists. The window is sized in onStart,
 * after the dialog is up. A subclass may override getContextRect to choose another height.
 */
package com.gartavo.qiudai.module.base;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.gartavo.qiudai.Utils.DensityUtils;

import butterknife.ButterKnife;

/**
 * The base of the app's full-width dialogs. The content comes from layoutId() on a transparent
 * window without a title, bound by ButterKnife when userButterKnife(); initView() then fills it.
 * The window is as wide as the screen and getContextRect() high.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    protected abstract int layoutId();

    protected abstract void initView(View view);

    protected boolean userButterKnife() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme; only the title is removed.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId(), container, false);
        if (userButterKnife()) {
            ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Returns early when the fragment has no dialog or is not attached to an activity, since
        // sizing the window needs both.
        if (getDialog() == null || getActivity() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // These are set after super.onStart has shown the dialog, so they are the last values
            // applied to its window; the transparent background lets the layout's own shape show.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getContextRect(getActivity()));
        }
    }

    /**
     * The dialog's height: by default the part of the activity's window the status bar leaves
     * free, or the whole window while that is not known yet.
     */
    protected int getContextRect(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // A frame not yet measured has height 0, so the MATCH_PARENT fallback (-1) fills the
        // window; for example, a frame from 72 to 2340 gives 2268 px.
        return rect.height() > 0 ? rect.height() : ViewGroup.LayoutParams.MATCH_PARENT;
    }

    protected int dp2px(float dp) {
        // getContext() is null before the fragment is attached, so dp2px is called only while it
        // is attached.
        return DensityUtils.dip2px(getContext(), dp);
    }
}
