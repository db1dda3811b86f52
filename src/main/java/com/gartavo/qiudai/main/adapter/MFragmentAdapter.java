package com.gartavo.qiudai.main.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gartavo.qiudai.avchart.adapter.MyTabFragmentPagerAdapter;

import java.util.List;

/**
 * {@link MyTabFragmentPagerAdapter} for pages whose titles live in a separate indicator: the
 * titles may be null, and the page count is the number of fragments.
 */
public class MFragmentAdapter extends MyTabFragmentPagerAdapter {
    private List<Fragment> fragments;

    public MFragmentAdapter(FragmentManager fm, List<Fragment> fragments, String[] names) {
        super(fm, fragments, names);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
