/*
 * Builds a focusable PopupWindow around a vertical LinearLayout that holds one TextView per item.
 * The constructor creates the window and fills the rows once. notifyData drops every row and
 * rebuilds them all from the shared list, and show places the window below the anchor.
 */
package com.netease.nim.uikit.common.ui.popupmenu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.util.List;

/**
 * A drop-down menu under an anchor view over a list of PopupMenuItem that the caller owns; after
 * changing the list, notifyData shows the change. A tap closes the menu and tells the listener.
 */
public class NIMPopupMenu {

    public interface MenuItemClickListener {
        void onItemClick(PopupMenuItem item);
    }

    private final Context context;
    /**
     * Kept by reference, so the caller's later edits are what notifyData reads.
     */
    private final List<PopupMenuItem> items;
    private final MenuItemClickListener listener;
    private final LinearLayout itemsLayout;
    private final PopupWindow popupWindow;

    public NIMPopupMenu(Context context, List<PopupMenuItem> items, MenuItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        itemsLayout.setBackgroundColor(0xffffffff);
        // Passing true makes the window focusable, so it takes key input such as back while it is
        // open.
        popupWindow = new PopupWindow(itemsLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The transparent background, together with outside-touchable, lets touches outside the
        // window close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        notifyData();
    }

    public void notifyData() {
        // Removing every row first keeps repeated calls from stacking duplicates.
        itemsLayout.removeAllViews();
        // Each row's listener captures its own final item, so a tap reports exactly the item that
        // row shows.
        for (final PopupMenuItem item : items) {
            TextView itemView = new TextView(context);
            itemView.setText(item.getTitle());
            itemView.setTextColor(0xff333333);
            itemView.setTextSize(15);
            itemView.setPadding(ScreenUtil.dip2px(16), ScreenUtil.dip2px(10), ScreenUtil.dip2px(16), ScreenUtil.dip2px(10));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The window closes before the listener runs, so the listener sees the menu
                    // already gone.
                    popupWindow.dismiss();
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            });
            itemsLayout.addView(itemView);
        }
    }

    public void show(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }
}
