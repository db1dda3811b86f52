/*
 * Shows the two campaign settings pages as tabs: an EightFragment and a TwoFragment sit in a
 * ViewPager, each paired with a localized title in a TabLayout. The pager's adapter never destroys
 * pages, so both fragments keep their state while the user switches tabs. Two listeners keep the
 * tab strip and the pager in step in both directions. initView reads the ButterKnife-bound views,
 * so it has to run after binding.
 */
package com.gartavo.qiudai.module.camaign;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.databinding.TabItemCampaignBinding;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明: 两个活动的设置页面
 */

public class CampaignSetActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.tabAct)
    TabLayout tabAct;
    @BindView(R.id.vpAct)
    ViewPager vpAct;

    /**
     * Fragment order must match title order: index 0 is the eight-yuan area and index 1 is
     * buy-two-give-one. getCount uses the title list's size, so a title without a matching
     * fragment would make getItem index past the end.
     */
    private void initTabLayout(){
        final List<Fragment> fragments=new ArrayList<>();
        EightFragment eightFragment=EightFragment.newInstance();
        TwoFragment twoFragment=TwoFragment.newInstance();
        fragments.clear();
        fragments.add(eightFragment);
        fragments.add(twoFragment);

        final List<String> tabs=new ArrayList<>();
        tabs.add(getString(R.string.msg_code_title_eight_yuan_area));
        tabs.add(getString(R.string.msg_code_title_buy_two_give_one));

        // With only two pages, a limit of 1 keeps the neighbour of the visible page alive, so both
        // fragments stay created.
        vpAct.setOffscreenPageLimit(1);
        vpAct.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // 页面不销毁，保留已创建的 Fragment
            }
        });

        for (int i = 0; i < tabs.size(); i++) {
            // Passing false leaves attaching to the tab, which takes the view through
            // setCustomView.
            TabItemCampaignBinding tabView = TabItemCampaignBinding.inflate(LayoutInflater.from(this), tabAct, false);
            tabView.setTabName(tabs.get(i));
            TabLayout.Tab tab = tabAct.newTab().setCustomView(tabView.getRoot());
            tabAct.addTab(tab);
        }

        // Swipes move the tab indicator here, and the next line makes tab taps move the pager;
        // dropping either one breaks the sync in that direction.
        vpAct.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabAct));
        tabAct.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpAct));
    }

    @Override
    public int layoutId() {
        return R.layout.activity_campaign_set;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_code_title_activity_setting);
        // The back button closes this screen.
        mTopBar.addLeftBackImageButton().setOnClickListener(v->finish());
        initTabLayout();
    }

    @Override
    public void initData() {

    }
}
