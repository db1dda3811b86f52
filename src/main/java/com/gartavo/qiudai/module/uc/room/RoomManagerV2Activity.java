/*
 * Hosts two RoomManagerFragment pages, created with 0 and 1, in a ViewPager under a tab strip.
 * initView builds the fragment list and the adapter, then the titles, and passes the list and
 * titles to initMagicIndicator. That method builds a navigator whose tab count comes from the list
 * size and whose tab text is indexed by position, so the list and the title array must keep the
 * same length and order. Tab clicks move the pager, and ViewPagerHelper.bind makes pager scrolling
 * drive the indicator.
 */
package com.gartavo.qiudai.module.uc.room;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.adapter.MFragmentAdapter;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class RoomManagerV2Activity extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.layout_topbar)
    LinearLayout mTopBarLayout;
    @BindView(R.id.contentViewPager)
    ViewPager mContentViewPager;

    private MFragmentAdapter mFragmentAdapter;

    /**
     * The order in this list sets each page's index; the adapter and the navigator both use this
     * same list.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    private RoomManagerFragment mRoomManagerFragment;

    private RoomManagerFragment mBlackRoomManagerFragment;

    @Override
    public int layoutId() {
        return R.layout.activity_room_manager_v2;
    }

    @Override
    public void initView() {
        setShowFloatWindow(true);
        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_code_room_manager);
        mTopBar.addLeftBackImageButton()
                .setOnClickListener(v -> finish());
        // Index 0 pairs with the first title below and index 1 with the second.
        mRoomManagerFragment = RoomManagerFragment.newInstance(0);
        mBlackRoomManagerFragment = RoomManagerFragment.newInstance(1);
        fragments.add(mRoomManagerFragment);
        fragments.add(mBlackRoomManagerFragment);
        // The adapter is built once and shares the fragments list, so anything added to the list
        // afterwards would show up as a page.
        if (mFragmentAdapter == null) {
            mFragmentAdapter = new MFragmentAdapter(getSupportFragmentManager(), fragments, null);
        }
        mContentViewPager.setAdapter(mFragmentAdapter);
        String[] titles = new String[]{getString(R.string.msg_code_tab_title_official_room), getString(R.string.msg_code_tab_title_black_room)};

        initMagicIndicator(fragments,titles);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void initMagicIndicator(List<Fragment> fragmentList, String[] titleList) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the full width instead of making them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list gives zero tabs, so no title lookups happen.
                return fragmentList == null ? 0 : fragmentList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#8564f2"));
                simplePagerTitleView.setTextSize(14);
                // Throws ArrayIndexOutOfBoundsException if there are more fragments than titles.
                simplePagerTitleView.setText(titleList[index]);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tab tap only moves the pager; the indicator follows through the
                        // binding set up at the end.
                        mContentViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY with the width below draws a fixed 15 dp underline, whatever the
                // length of the tab text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 15));
                indicator.setColors(Color.parseColor("#8564f2"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // The title container is read after setNavigator, when the navigator has built its tab
        // views.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no color set draws nothing, so the divider only adds a 15 dp gap
        // between neighbouring tabs.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(RoomManagerV2Activity.this, 15);
            }
        });
        FragmentContainerHelper fragmentContainerHelper = new FragmentContainerHelper(magicIndicator);
        fragmentContainerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        fragmentContainerHelper.setDuration(300);
        // Binding last keeps the indicator's selection and underline in step with the pager's
        // scroll offset.
        ViewPagerHelper.bind(magicIndicator, mContentViewPager);
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean userButterKnife() {
        return true;
    }
}
