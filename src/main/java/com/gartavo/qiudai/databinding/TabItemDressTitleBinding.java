/*
 * Holds tab_item_dress_title's root view and its tvTabTitle text view, created through inflate or
 * bind. setTitle both keeps the title and shows it.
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
 * The binding of tab_item_dress_title.xml: its root, with the variable title shown in tvTabTitle.
 */
public class TabItemDressTitleBinding {
    @NonNull
    private final View rootView;
    @NonNull
    private final TextView tvTabTitle;
    /**
     * getTitle returns this value, which stays null until setTitle is called.
     */
    @Nullable
    private String mTitle;

    private TabItemDressTitleBinding(@NonNull View rootView, @NonNull TextView tvTabTitle) {
        this.rootView = rootView;
        this.tvTabTitle = tvTabTitle;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(@Nullable String title) {
        mTitle = title;
        tvTabTitle.setText(title);
    }

    @NonNull
    public static TabItemDressTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tab_item_dress_title, parent, false);
        // The view is inflated with attachToParent false and added afterwards, so it still gets
        // layout params from parent; a true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabItemDressTitleBinding bind(@NonNull View rootView) {
        // The layout must keep a view with id tvTabTitle, because a null result would break the
        // @NonNull field.
        return new TabItemDressTitleBinding(rootView, rootView.findViewById(R.id.tvTabTitle));
    }
}
