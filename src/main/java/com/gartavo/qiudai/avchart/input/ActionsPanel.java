/*
 * Builds a swipeable panel of actions with a row of page dots. init finds the ViewPager and the
 * dot container inside the given view and gives the pager an ActionsPagerAdapter over the action
 * list. It then attaches a page-change listener that redraws the dots. The dots are rebuilt from
 * scratch on every page selection, and they are also drawn once for page 0 right after the
 * listener is set, so they show before any swipe.
 */
package com.gartavo.qiudai.avchart.input;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.business.session.actions.BaseAction;

import java.util.List;

/**
 * 视图控制模块
 */

public class ActionsPanel {

    /**
     * 布局初始化入口
     */
    public static void init(View view, List<BaseAction> actions) {
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        ViewGroup indicator = (ViewGroup) view.findViewById(R.id.actions_page_indicator);

        // The adapter must exist before its page count is read, because the dot count passed on
        // below comes from it.
        ActionsPagerAdapter adapter = new ActionsPagerAdapter(viewPager, actions);

        viewPager.setAdapter(adapter);
        // The count is read once here and captured by value in the listener, so the dots keep this
        // count even if the adapter's count later changes.
        initPageListener(indicator, adapter.getCount(), viewPager);

    }

    /**
     * ViewPager页面切换，Indicator刷新
     */
    private static void initPageListener(final ViewGroup indicator, final int count, ViewPager viewPager) {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only a completed page selection redraws the dots; scroll progress and
                // scroll-state changes are ignored.
                setIndicator(indicator, count, position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // This first draw marks page 0, the pager's starting page after setAdapter.
        setIndicator(indicator, count, 0);
    }

    /**
     * Clears the container, then adds one ImageView per page when there are two or more pages;
     * with zero or one page the container stays empty. For count 3 and position 1, three dots with
     * ids 0, 1 and 2 are added, and only the middle one gets the selected drawable.
     */
    private static void setIndicator(ViewGroup indicator, int count, int position) {
        if (count <= 1) {
            indicator.removeAllViews();
        } else {
            indicator.removeAllViews();

            for (int i = 0; i < count; i++) {
                ImageView imageView = new ImageView(indicator.getContext());
                // Each dot's view id equals its page index.
                imageView.setId(i);
                if (i == position) {
                    imageView.setBackgroundResource(R.drawable.nim_moon_page_selected);
                } else {
                    imageView.setBackgroundResource(R.drawable.nim_moon_page_unselected);
                }
                indicator.addView(imageView);
            }
        }
    }
}
