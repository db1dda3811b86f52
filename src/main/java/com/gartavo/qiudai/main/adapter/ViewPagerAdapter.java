/*
 * Serves a list of prebuilt views as ViewPager pages. Each page object is the view itself:
 * instantiateItem adds the view to the pager and returns it, isViewFromObject compares by
 * identity, and destroyItem removes the view again. setData swaps the whole list, and because
 * every position is reported as gone, the pager rebuilds all its pages.
 */
package com.gartavo.qiudai.main.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages that are ready-made views, one page per view.
 */
public class ViewPagerAdapter extends PagerAdapter {
    private List<View> mViews;

    public ViewPagerAdapter(List<View> views) {
        this.mViews = views;
    }

    public void setData(List<View> views) {
        this.mViews = views;
        // ViewPager throws when it finds the count changed without this call.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows no pages.
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViews.get(position);
        // A view kept from an earlier adapter round may still sit in the pager.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * The views can change wholesale on setData, so every page is rebuilt.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
