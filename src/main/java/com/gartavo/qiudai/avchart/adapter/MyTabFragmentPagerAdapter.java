/*
 * Feeds fragments to a ViewPager, one page per title; the page count comes from the titles array,
 * not the fragment list, so getItem and getPageTitle index both by the same position and the two
 * must match in length.
 */
package com.gartavo.qiudai.avchart.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public  class MyTabFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private String[] mTitles;
    public MyTabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] names) {
        super(fm);
        this.fragments=fragments;
        mTitles=names;
    }
    //返回对应的Fragment
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
    //指定Item的数量
    @Override
    public int getCount() {
        return mTitles == null ? 0 : mTitles.length;
    }

    /**
     *
     * 标签自定义
     */
    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

}
