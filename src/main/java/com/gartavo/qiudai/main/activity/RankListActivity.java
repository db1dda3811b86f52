/*
 * Builds a two-page ViewPager of RankLuckFragment and RankPKFragment under a top bar and ties a
 * TabLayout to it. The "index" extra is never read, so the pager always opens on its first page.
 */
package com.gartavo.qiudai.main.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.adapter.MyTabFragmentPagerAdapter;
import com.gartavo.qiudai.main.fragment.RankLuckFragment;
import com.gartavo.qiudai.main.fragment.RankPKFragment;
import com.google.android.material.tabs.TabLayout;
import com.netease.nim.uikit.common.activity.UI;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The global rankings: luck and PK, one tab each. Callers pass the ranking to open as "index";
 * 1 is the luck ranking, and the others they pass (love, wealth, glamour) have no page here, so
 * every index opens on the luck tab.
 */
public class RankListActivity extends UI {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_list);
        QMUIStatusBarHelper.translucent(this);
        initTopBarHeight();
        QMUITopBar topBar = findView(R.id.topbar);
        topBar.setTitle(R.string.msg_code_title_rank_list);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        // Position 0 is luck and position 1 is PK; titles are listed in the same order so that
        // each tab's title matches its page.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new RankLuckFragment());
        fragments.add(new RankPKFragment());
        String[] titles = {getString(R.string.msg_code_rank_luck_title), getString(R.string.msg_code_rank_pk_title)};
        ViewPager viewPager = findView(R.id.viewpager);
        viewPager.setAdapter(new MyTabFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        TabLayout tabLayout = findView(R.id.tab_layout);
        // Fills the tabs from the pager's adapter and keeps tab selection and page in step both
        // ways.
        tabLayout.setupWithViewPager(viewPager);
    }
}
