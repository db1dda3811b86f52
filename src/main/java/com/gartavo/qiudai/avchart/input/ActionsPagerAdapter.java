/*
 * Slices the action list into fixed pages for a ViewPager. Each page is a GridView built on
 * demand, with an inline adapter over that page's sublist. Clicks go back to the BaseAction at the
 * tapped position, and pages are removed from the container when the pager discards them.
 */
package com.gartavo.qiudai.avchart.input;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gartavo.qiudai.avchart.adapter.OperationGridAdapter.IconLabelCell;
import com.netease.nim.uikit.business.session.actions.BaseAction;

import java.util.List;

/**
 * Pages of actions, eight to a page in four columns, each an icon over its title; a tap runs the
 * action.
 */
public class ActionsPagerAdapter extends PagerAdapter {
    /**
     * Page size; getCount and the sublist bounds in instantiateItem both derive from it.
     */
    private static final int ITEM_COUNT_PER_PAGE = 8;

    private final Context context;
    private final List<BaseAction> actions;

    /**
     * Only the pager's context is kept; the list is held as passed, not copied.
     */
    public ActionsPagerAdapter(ViewPager viewPager, List<BaseAction> actions) {
        this.context = viewPager.getContext();
        this.actions = actions;
    }

    /**
     * e.g. nine actions fill two pages.
     */
    @Override
    public int getCount() {
        // Ceiling division: eight actions give one page, zero give none.
        return (actions.size() + ITEM_COUNT_PER_PAGE - 1) / ITEM_COUNT_PER_PAGE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int start = position * ITEM_COUNT_PER_PAGE;
        // E.g. with nine actions, page 1 covers index 8 only; subList is a view over the original
        // list, not a copy.
        final List<BaseAction> pageActions = actions.subList(start, Math.min(start + ITEM_COUNT_PER_PAGE, actions.size()));
        GridView gridView = new GridView(context);
        gridView.setNumColumns(4);
        gridView.setGravity(Gravity.CENTER);
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return pageActions.size();
            }

            @Override
            public Object getItem(int i) {
                return pageActions.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View convertView, ViewGroup parent) {
                // A recycled view hands back its cell from its tag, so only the icon and the label
                // are reset.
                IconLabelCell cell = convertView == null ? new IconLabelCell(context) : (IconLabelCell) convertView.getTag();
                cell.icon.setImageResource(pageActions.get(i).getIconResId());
                cell.label.setText(context.getString(pageActions.get(i).getTitleId()));
                return cell.view;
            }
        });
        // i counts within the page, so it indexes pageActions, not the whole list.
        gridView.setOnItemClickListener((parent, view, i, id) -> pageActions.get(i).onClick());
        container.addView(gridView);
        return gridView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The GridView itself is the page key that instantiateItem returns.
        return view == object;
    }
}
