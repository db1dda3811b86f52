/*
 * Holds tab_item_medal's root view and its tvCategory text view, created through inflate or bind.
 * setTitle writes the text without keeping a copy, so there is no getter.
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
 * The binding of tab_item_medal.xml: its root, with the variable title shown in tvCategory.
 */
public class TabItemMedalBinding {
    @NonNull
    private final View rootView;
    @NonNull
    private final TextView tvCategory;

    private TabItemMedalBinding(@NonNull View rootView, @NonNull TextView tvCategory) {
        this.rootView = rootView;
        this.tvCategory = tvCategory;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    public void setTitle(@Nullable String title) {
        tvCategory.setText(title);
    }

    @NonNull
    public static TabItemMedalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tab_item_medal, parent, false);
        // The view is inflated with attachToParent false and added afterwards, so it still gets
        // layout params from parent; a true attachToParent therefore needs a non-null parent
        // despite @Nullable.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabItemMedalBinding bind(@NonNull View rootView) {
        // The layout must keep a view with id tvCategory: otherwise findViewById gives null and
        // breaks the @NonNull field.
        return new TabItemMedalBinding(rootView, rootView.findViewById(R.id.tvCategory));
    }
}
