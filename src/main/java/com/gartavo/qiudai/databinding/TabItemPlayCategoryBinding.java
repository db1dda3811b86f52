/*
 * Holds tab_item_play_category's root, its tvCategory text and the ivBga image, created through
 * inflate or bind. Two setters drive the text and the badge's visibility.
 */
package com.gartavo.qiudai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartavo.qiudai.R;

/**
 * The binding of tab_item_play_category.xml: its root, the variable categoryName shown in
 * tvCategory, and the badge ivBga, shown while the variable showBga is set.
 */
public class TabItemPlayCategoryBinding {
    @NonNull
    private final View rootView;
    @NonNull
    private final TextView tvCategory;
    /**
     * ivBga is public, so callers can also change it directly; until setShowBga runs, its
     * visibility is whatever the layout declares.
     */
    @NonNull
    public final ImageView ivBga;

    private TabItemPlayCategoryBinding(@NonNull View rootView, @NonNull TextView tvCategory, @NonNull ImageView ivBga) {
        this.rootView = rootView;
        this.tvCategory = tvCategory;
        this.ivBga = ivBga;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    public void setCategoryName(@Nullable String categoryName) {
        tvCategory.setText(categoryName);
    }

    public void setShowBga(boolean showBga) {
        // GONE rather than INVISIBLE, so a hidden badge takes no room in the tab's layout.
        ivBga.setVisibility(showBga ? View.VISIBLE : View.GONE);
    }

    @NonNull
    public static TabItemPlayCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tab_item_play_category, parent, false);
        // The view is inflated with attachToParent false and added afterwards, so it still gets
        // layout params from parent; a true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabItemPlayCategoryBinding bind(@NonNull View rootView) {
        // Both tvCategory and ivBga must exist in the layout, because a null result would break
        // the @NonNull fields.
        return new TabItemPlayCategoryBinding(rootView, rootView.findViewById(R.id.tvCategory),
                rootView.findViewById(R.id.ivBga));
    }
}
