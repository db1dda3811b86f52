/*
 * Bottom sheet built through the nested builder. Items are collected with addItem and the listener
 * is set on the builder; build then creates the dialog with one centered fixed-height TextView row
 * per item in a white vertical container. Each row's click passes the dialog, the row view, its
 * index and its tag to the listener, which must dismiss the dialog itself. Rows are created only
 * in build, so items added afterward do not reach an already built dialog.
 */
package com.gartavo.qiudai.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet listing text items, one row each; a tap hands the row's position and tag to the
 * builder's listener, which decides whether to dismiss.
 */
public class QMUIBottomSheet extends Dialog {

    public QMUIBottomSheet(Context context) {
        super(context);
        // Requested in the constructor, before build sets any content view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class BottomListSheetBuilder {
        private Context mContext;
        /**
         * The order of addItem calls sets the row order and the position passed to the listener.
         */
        private List<BottomSheetListItemData> mItems = new ArrayList<>();
        private OnSheetItemClickListener mOnSheetItemClickListener;

        public BottomListSheetBuilder(Context context) {
            mContext = context;
        }

        /**
         * The text is also the item's tag.
         */
        public BottomListSheetBuilder addItem(String text) {
            // Default rows use a fixed text color and a 16 sp size.
            return addItem(new BottomSheetListItemData(text, Color.parseColor("#333333"), 16, text));
        }

        public BottomListSheetBuilder addItem(BottomSheetListItemData itemData) {
            mItems.add(itemData);
            return this;
        }

        public BottomListSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            mOnSheetItemClickListener = listener;
            return this;
        }

        public QMUIBottomSheet build() {
            final QMUIBottomSheet dialog = new QMUIBottomSheet(mContext);
            LinearLayout container = new LinearLayout(mContext);
            container.setOrientation(LinearLayout.VERTICAL);
            container.setBackgroundColor(Color.WHITE);
            for (int i = 0; i < mItems.size(); i++) {
                final BottomSheetListItemData item = mItems.get(i);
                // Copied into a final local so each click lambda keeps its own index; the loop
                // variable itself could not be captured.
                final int position = i;
                TextView itemView = new TextView(mContext);
                itemView.setText(item.text);
                itemView.setTextColor(item.textColor);
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.textSize);
                itemView.setGravity(Gravity.CENTER);
                itemView.setOnClickListener(v -> {
                    // The field is read at click time and belongs to the builder, so a listener
                    // set on the builder after build still applies to this dialog.
                    if (mOnSheetItemClickListener != null) {
                        // An item added without a tag passes its text instead.
                        mOnSheetItemClickListener.onClick(dialog, v, position, item.tag == null ? item.text : item.tag);
                    }
                });
                // Each row spans the full width, with a fixed height from ScreenUtil.dip2px(50).
                container.addView(itemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(50)));
            }
            dialog.setContentView(container);
            Window window = dialog.getWindow();
            // The window settings are applied to the built dialog, so they are in place before the
            // caller shows it.
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }

        /**
         * The fields are private but read directly in build, which nesting inside
         * BottomListSheetBuilder allows.
         */
        public static class BottomSheetListItemData {
            private String text;
            private int textColor;
            private int textSize;
            private String tag;

            /**
             * textSize is in sp; a null tag makes the text the tag.
             */
            public BottomSheetListItemData(String text, int textColor, int textSize, String tag) {
                this.text = text;
                this.textColor = textColor;
                this.textSize = textSize;
                this.tag = tag;
            }
        }

        public interface OnSheetItemClickListener {
            void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag);
        }
    }
}
