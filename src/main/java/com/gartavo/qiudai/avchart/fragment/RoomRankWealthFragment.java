/*
 * Shows a wealth ranking as two swipeable pages under a tab strip, one page built with period flag
 * 1 and one with flag 0, both sharing the type and room id given to setData. initView first
 * creates the pages and attaches them to the ViewPager, then builds the MagicIndicator navigator
 * and binds it to that same pager, so tapping a title and swiping move together. Row clicks from
 * either page come back through onClickFragmentItem and are passed on to the outside listener, if
 * one is set. setData must run before initView, since the pages take type and roomid when they are
 * created.
 */
package com.gartavo.qiudai.avchart.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.adapter.MyTabFragmentPagerAdapter;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.netease.nim.uikit.DemoCache;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class RoomRankWealthFragment extends BaseFragment implements View.OnClickListener, IOnClickFragmentItem {


    /**
     * Ranking kind handed unchanged to both pages; it is read only inside initFragments, so a
     * later change does not reach pages already built.
     */
    private int type;
    private int index;
    private String roomid;
    @BindView(R.id.countTitle)
    TextView countTitle;
    @BindView(R.id.countTV)
    TextView countTV;
    @BindView(R.id.tabLayout)
    MagicIndicator tabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    List<Fragment> fragments = new ArrayList<>();
    private MyTabFragmentPagerAdapter mMyTabFragmentPagerAdapter;

    /**
     * Tab labels are resolved once, when the fragment is constructed, through the app-wide
     * context; their order must match the fragments list: entry 0 labels the flag-1 page and entry
     * 1 labels the flag-0 page.
     */
    private final String[] titles = {
            DemoCache.getContext().getString(R.string.msg_code_title_tablayout_daily),
            DemoCache.getContext().getString(R.string.msg_code_title_tablayout_total)

    };

    /**
     * Outer receiver of row clicks; it may stay null, and clicks are then dropped.
     */
    private IOnClickFragmentItem listener;

    public void setOnClickFragmentItem(IOnClickFragmentItem listener){
        this.listener = listener;
    }

    /**
     * Only stores the values; they take effect when initFragments builds the pages, so call this
     * before the view is created.
     */
    public void setData(int type, String roomid) {
        this.type = type;
        this.roomid = roomid;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public int layoutId() {
        return R.layout.fragment_room_rank_wealth;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        // The pages and the pager adapter must exist before initTabLayout binds the indicator to
        // the pager.
        initFragments();
        initTabLayout();
    }

    @Override
    public void lazyLoad() {

    }

    private void initTabLayout() {
        tabLayout.setBackgroundResource(R.drawable.round_indicator_bg);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the two titles evenly over the strip's width instead of making it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The count follows the titles array, which has two entries, so it matches the two
                // pages.
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(titles[index]);
                clipPagerTitleView.setTextSize(30.0F);
                clipPagerTitleView.setTextColor(Color.parseColor("#999999"));
                clipPagerTitleView.setClipColor(Color.parseColor("#e7ba75"));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title view, so each title switches the pager to
                        // its own page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The indicator is a pill that fills the navigator height minus a 1dp border on
                // each side; for example, a 30px height with 1dp = 3px gives a line height of 30 −
                // 6 = 24px, a radius of 12px and an offset of 3px.
                float navigatorHeight = context.getResources().getDimension(R.dimen.common_navigator_height_3);
                float borderWidth = UIUtil.dip2px(context, 1.0);
                float lineHeight = navigatorHeight - 2 * borderWidth;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(borderWidth);
                indicator.setColors(Color.parseColor("#14ffffff"));
                return indicator;
            }
        });
        tabLayout.setNavigator(commonNavigator);
        // The binding forwards the pager's scroll events to the indicator, so the clip colour and
        // the pill follow a swipe.
        ViewPagerHelper.bind(tabLayout, mViewPager);
    }


    private void initFragments() {
        // Clearing first keeps a repeated initView from stacking duplicate pages in the list.
        fragments.clear();
        RoomRankWealthContainerFragment dayFragment = new RoomRankWealthContainerFragment();
        RoomRankWealthContainerFragment totalFragment = new RoomRankWealthContainerFragment();

        // Both pages report clicks to this fragment, which relays them through
        // onClickFragmentItem.
        dayFragment.setOnClickFragmentItem(this);
        totalFragment.setOnClickFragmentItem(this);


        // The first argument is the only difference between the two pages: 1 for the first tab, 0
        // for the second.
        dayFragment.setData(1, type, roomid);
        totalFragment.setData(0, type, roomid);

        fragments.add(dayFragment);
        fragments.add(totalFragment);

        mMyTabFragmentPagerAdapter = new MyTabFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);

        // An offscreen limit equal to the page count (2) keeps both pages alive, so switching tabs
        // does not rebuild them.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(mMyTabFragmentPagerAdapter);
    }

    @Override
    public void onClickFragmentItem(String account, boolean isOffical, boolean isRobot) {
        // Passes the arguments on unchanged; does nothing when no listener is set.
        if(listener != null){
            listener.onClickFragmentItem(account, isOffical, isRobot);
        }
    }
}
