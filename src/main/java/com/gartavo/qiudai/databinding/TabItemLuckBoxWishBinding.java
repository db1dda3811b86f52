/*
 * Holds tab_item_luck_box_wish's root view and its tvCategory text view, created through inflate
 * or bind, with setTabName writing the text.
 */
package com.gartavo.qiudai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartavo.qiudai.R;

/**
 * The binding of tab_item_luck_box_wish.xml: its root, with the variable tabName shown in tvCategory.
 */
public class TabItemLuckBoxWishBinding {
    @NonNull
    private final View rootView;
    @NonNull
    private final TextView tvCategory;

    private TabItemLuckBoxWishBinding(@NonNull View rootView, @NonNull TextView tvCategory) {
        this.rootView = rootView;
        this.tvCategory = tvCategory;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    public void setTabName(@Nullable String tabName) {
        tvCategory.setText(tabName);
    }

    @NonNull
    public static TabItemLuckBoxWishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tab_item_luck_box_wish, parent, false);
        // The view is inflated with attachToParent false and added afterwards, so it still gets
        // layout params from parent; a true attachToParent therefore needs a non-null parent
        // despite @Nullable.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabItemLuckBoxWishBinding bind(@NonNull View rootView) {
        // The layout must keep a view with id tvCategory: otherwise findViewById gives null and
        // breaks the @NonNull field.
        return new TabItemLuckBoxWishBinding(rootView, rootView.findViewById(R.id.tvCategory));
    }
}
