/*
 * Builds a flat list of pages, each holding up to eight cells of a single tab, and shows them
 * through one ViewPager adapter, so paging runs on from one tab into the next. showStickers fills
 * tab 0 with the magic emoticons and each sticker category after it, while showEmojis fills only
 * tab 0 from a new list. Every page change redraws the dot strip for that page's tab and tells the
 * category callback which tab is showing. A tap in a page's grid hands the cell's key to the
 * listener.
 */
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.module.MagicBean;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.util.StaticData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Fills the picker's pager with pages of emoticons, eight to a page, and its page-number strip
 * with one dot per page of the category shown. Tab 0 is the magic emoticons; the sticker
 * categories of StickerManager follow from tab 1.
 */
public class MagicEmoticonView {

    /**
     * Four columns and eight cells per page give two rows of four.
     */
    private static final int COLUMNS = 4;
    private static final int PAGE_SIZE = 8;

    private final Context context;
    private final IEmoticonSelectedListener listener;
    private final ViewPager pager;
    private final LinearLayout pageNumberLayout;
    private final boolean custom;
    /**
     * Replaced by showEmojis; null gives tab 0 no pages.
     */
    private List<MagicBean> magics;
    private IEmoticonCategoryChanged categoryChangedCallback;

    /**
     * Pages of all tabs in pager order, read by the adapter and the dot strip. Both show methods
     * rebuild this list and then set a fresh adapter, because the pager must learn that the page
     * count changed.
     */
    private final List<Page> pages = new ArrayList<>();

    public MagicEmoticonView(Context context, IEmoticonSelectedListener listener, ViewPager pager,
                             LinearLayout pageNumberLayout, boolean custom, List<MagicBean> magics) {
        this.context = context;
        this.listener = listener;
        this.pager = pager;
        this.pageNumberLayout = pageNumberLayout;
        this.custom = custom;
        this.magics = magics;
        // Added once here for the pager's lifetime; it reads pages at the moment of the change, so
        // it follows every rebuild.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPageNumber(position);
                if (categoryChangedCallback != null) {
                    // Reports the tab, not the page: with two pages in tab 0, moving to page 2
                    // reports tab 1.
                    categoryChangedCallback.onCategoryChanged(pages.get(position).category);
                }
            }
        });
    }

    public void setCategoryChangCheckedCallback(IEmoticonCategoryChanged callback) {
        this.categoryChangedCallback = callback;
    }

    /**
     * Shows all tabs in one pager, opened at the first page of the given tab.
     */
    public void showStickers(int categoryIndex) {
        // Tab 0 is rebuilt here from the current magics too, so magic emoticons and stickers page
        // as one strip.
        pages.clear();
        addMagicPages();
        List<StickerCategory> categories = StickerManager.getInstance().getCategories();
        for (int i = 0; i < categories.size(); i++) {
            StickerCategory category = categories.get(i);
            List<Cell> cells = new ArrayList<>();
            try {
                // Each cell's key is "category/file", and its image is an asset URI that Glide
                // loads from the app's assets.
                for (String file : category.getStickers(context)) {
                    cells.add(new Cell(category.getName() + "/" + file,
                            "file:///android_asset/" + StickerManager.STICKER_DIR + "/" + category.getName() + "/" + file));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The index is i + 1 because tab 0 belongs to the magic emoticons.
            addPages(i + 1, cells);
        }
        pager.setAdapter(new EmoticonPagerAdapter());
        // The first page whose tab matches is opened without animation and its dots are drawn at
        // once; a tab with no pages matches nothing.
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).category == categoryIndex) {
                pager.setCurrentItem(i, false);
                showPageNumber(i);
                return;
            }
        }
    }

    /**
     * Shows the magic emoticons alone.
     */
    public void showEmojis(List<MagicBean> magics) {
        this.magics = magics;
        pages.clear();
        addMagicPages();
        // A fresh adapter is set because the page count has changed.
        pager.setAdapter(new EmoticonPagerAdapter());
        // The dots for page 0 are drawn here. With no magics there are no pages, and the strip is
        // only cleared.
        showPageNumber(0);
    }

    private void addMagicPages() {
        List<Cell> cells = new ArrayList<>();
        // Null magics give an empty tab 0 rather than an error.
        if (magics != null) {
            for (MagicBean magic : magics) {
                cells.add(new Cell(magic.getName(), StaticData.formatImageUrl(magic.getPic())));
            }
        }
        addPages(0, cells);
    }

    private void addPages(int category, List<Cell> cells) {
        // Cuts the cells into pages of PAGE_SIZE: 19 cells start pages at 0, 8 and 16, holding 8,
        // 8 and 3 cells. No cells give no pages.
        for (int start = 0; start < cells.size(); start += PAGE_SIZE) {
            // subList is a view onto cells, which is not changed after this.
            pages.add(new Page(category, cells.subList(start, Math.min(start + PAGE_SIZE, cells.size()))));
        }
    }

    /**
     * One dot for each page of the category of the given page, the current one selected; none
     * for a category of one page.
     */
    private void showPageNumber(int position) {
        pageNumberLayout.removeAllViews();
        // An empty pager, or a position past the end, leaves the strip empty.
        if (position >= pages.size()) {
            return;
        }
        int category = pages.get(position).category;
        // Collects every page of the same tab. With tab 0 on pages 0–1 and tab 1 on pages 2–4,
        // position 3 gives three dots with the second one selected.
        List<Integer> sameCategory = new ArrayList<>();
        for (int i = 0; i < pages.size(); i++) {
            if (pages.get(i).category == category) {
                sameCategory.add(i);
            }
        }
        if (sameCategory.size() <= 1) {
            return;
        }
        for (int page : sameCategory) {
            ImageView dot = new ImageView(context);
            dot.setImageResource(page == position ? R.drawable.nim_moon_page_selected : R.drawable.nim_moon_page_unselected);
            // 3 dp on each side puts 6 dp between neighbouring dots.
            dot.setPadding(ScreenUtil.dip2px(3), 0, ScreenUtil.dip2px(3), 0);
            pageNumberLayout.addView(dot);
        }
    }

    private static class Cell {
        final String key;
        final String image;

        Cell(String key, String image) {
            this.key = key;
            this.image = image;
        }
    }

    private static class Page {
        final int category;
        final List<Cell> cells;

        Page(int category, List<Cell> cells) {
            this.category = category;
            this.cells = cells;
        }
    }

    private class EmoticonPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a new GridView. The page's cells are captured here for the grid adapter
            // and the click listener below.
            final List<Cell> cells = pages.get(position).cells;
            GridView grid = new GridView(context);
            grid.setNumColumns(COLUMNS);
            grid.setGravity(Gravity.CENTER);
            // The custom look leaves a thin gap between the cells.
            int gap = custom ? ScreenUtil.dip2px(1) : 0;
            grid.setHorizontalSpacing(gap);
            grid.setVerticalSpacing(gap);
            grid.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return cells.size();
                }

                @Override
                public Object getItem(int i) {
                    return cells.get(i);
                }

                @Override
                public long getItemId(int i) {
                    return i;
                }

                @Override
                public View getView(int i, View convertView, ViewGroup parent) {
                    // Reuses the recycled ImageView when the grid offers one. Glide's into() drops
                    // any load still pending for that view, so a reused cell does not show an
                    // older picture.
                    ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
                    // Each cell is 56 dp high and as wide as its column, with 6 dp of padding
                    // around the picture.
                    int size = ScreenUtil.dip2px(56);
                    image.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
                    image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    image.setPadding(ScreenUtil.dip2px(6), ScreenUtil.dip2px(6), ScreenUtil.dip2px(6), ScreenUtil.dip2px(6));
                    Glide.with(context).load(cells.get(i).image).into(image);
                    return image;
                }
            });
            // Nothing happens on a tap when no listener was given.
            grid.setOnItemClickListener((parent, view, i, id) -> {
                if (listener != null) {
                    listener.onEmojiSelected(cells.get(i).key);
                }
            });
            container.addView(grid);
            // The grid itself is the page's key object, which is why isViewFromObject compares by
            // identity.
            return grid;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
