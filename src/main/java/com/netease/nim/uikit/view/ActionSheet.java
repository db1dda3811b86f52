/*
 * Builds a bottom sheet of buttons in code, with no layout file: a rounded white panel holding the
 * other buttons, then a separate rounded cancel button, inside a padded vertical column at the
 * bottom of the window. The Builder creates the ActionSheet at once and writes its fields
 * directly, so every setting must be made before show. show adds the sheet to the FragmentManager
 * under the tag "actionSheet". onCreateDialog reads those fields, and isCancel carries the outcome
 * from the click handlers to onDismiss.
 */
package com.netease.nim.uikit.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.mode.ActionSheetColor;

import java.util.ArrayList;
import java.util.List;

/**
 * An iOS-style sheet of buttons along the bottom of the screen, with a cancel button below them,
 * made through createBuilder. A tap on a button closes the sheet after telling the listener its
 * index; the listener hears of every closing, with isCancel false only after a button.
 */
public class ActionSheet extends DialogFragment {

    /**
     * Both callbacks are called from the sheet's own views and dialog; after a button tap,
     * onOtherButtonClick comes before onDismiss.
     */
    public interface ActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }

    private String cancelButtonTitle;
    private String[] otherButtonTitles;
    /**
     * Filled by the Builder and searched by button title in getTextColor.
     */
    private final List<ActionSheetColor> otherButtonTextColors = new ArrayList<>();
    /**
     * False by default, so a touch outside keeps the sheet open unless the Builder sets it.
     */
    private boolean cancelableOnTouchOutside;
    private ActionSheetListener listener;
    /**
     * Starts true, and only a button tap sets it false, so the cancel button, the back key and a
     * touch outside all report a cancel.
     */
    private boolean isCancel = true;

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(fragmentManager);
    }

    /**
     * Gives the titles in the order whose positions are the indices passed to onOtherButtonClick.
     */
    public String[] getOtherButtonTitles() {
        return otherButtonTitles;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        Dialog dialog = new Dialog(context, R.style.DialogTheme);
        // The 8dp space pads the panel and also separates the cancel button from the others.
        int space = ScreenUtil.dip2px(8);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setPadding(space, space, space, space);

        LinearLayout others = new LinearLayout(context);
        others.setOrientation(LinearLayout.VERTICAL);
        others.setBackground(roundedWhite());
        // A null title list gives an empty white panel with the cancel button under it.
        String[] titles = otherButtonTitles == null ? new String[0] : otherButtonTitles;
        for (int i = 0; i < titles.length; i++) {
            // The index is the position in the titles array, copied into a final local for the
            // listener, so a tap on the second title reports 1.
            final int index = i;
            TextView button = makeButton(context, titles[i]);
            button.setTextColor(getTextColor(titles[i]));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set before dismiss so that onDismiss, which runs as the dialog closes,
                    // reports false.
                    isCancel = false;
                    if (listener != null) {
                        listener.onOtherButtonClick(ActionSheet.this, index);
                    }
                    dismiss();
                }
            });
            others.addView(button);
        }
        panel.addView(others);

        // The cancel button only dismisses, leaving isCancel true, and never calls
        // onOtherButtonClick.
        TextView cancel = makeButton(context, cancelButtonTitle);
        cancel.setBackground(roundedWhite());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.topMargin = space;
        panel.addView(cancel, cancelParams);

        dialog.setContentView(panel);
        // Bottom gravity, full width and wrapped height turn the dialog into a strip along the
        // bottom edge.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // This governs only touches outside the panel; the back key still closes the sheet.
        dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs for every way the dialog closes, so the listener hears once per closing, with the
        // flag set by the click handlers.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss(this, isCancel);
        }
    }

    private TextView makeButton(Context context, String title) {
        TextView button = new TextView(context);
        button.setText(title);
        // 17 is in scaled pixels, the unit setTextSize(float) uses.
        button.setTextSize(17);
        button.setTextColor(0xff333333);
        button.setGravity(Gravity.CENTER);
        button.setPadding(0, ScreenUtil.dip2px(14), 0, ScreenUtil.dip2px(14));
        return button;
    }

    /**
     * The first colour whose title equals the button's text wins; titles with no colour, or a
     * colour with a null title, fall back to the same dark grey that makeButton uses.
     */
    private int getTextColor(String title) {
        for (ActionSheetColor color : otherButtonTextColors) {
            if (color.getButtonTitle() != null && color.getButtonTitle().equals(title)) {
                return color.getColor();
            }
        }
        return 0xff333333;
    }

    /**
     * Made anew for each view, since one Drawable instance keeps one set of bounds and cannot back
     * two views at once.
     */
    private GradientDrawable roundedWhite() {
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xffffffff);
        background.setCornerRadius(ScreenUtil.dip2px(10));
        return background;
    }

    public static class Builder {
        private final FragmentManager fragmentManager;
        /**
         * The sheet exists from the moment the Builder is created, and each setter writes into it
         * directly.
         */
        private final ActionSheet sheet = new ActionSheet();

        Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setCancelButtonTitle(String title) {
            sheet.cancelButtonTitle = title;
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            sheet.otherButtonTitles = titles;
            return this;
        }

        /**
         * The text colour of the button with the colour's title.
         */
        public Builder setOtherButtonTextColor(ActionSheetColor color) {
            // Adds rather than replaces, so colours for several titles can be given; with two
            // colours for one title, the first one added wins.
            sheet.otherButtonTextColors.add(color);
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            sheet.cancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            sheet.listener = listener;
            return this;
        }

        public ActionSheet show() {
            // Shown through the FragmentManager given to createBuilder; the returned sheet lets
            // the caller dismiss it later.
            sheet.show(fragmentManager, "actionSheet");
            return sheet;
        }
    }
}
