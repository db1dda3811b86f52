/*
 * Builds the gang-up hall from three fixed room modes, with no request for room types. Each mode
 * gets a LiveChatForTypeFragment page behind its own tab. A single shared refresh layout drives
 * the visible page: pull to refresh calls that page's refresh, and load more calls its loadMore.
 * Only the end of a load-more is reported back, and it closes the shared spinner.
 */
package com.gartavo.qiudai.main.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.adapter.MyTabFragmentPagerAdapter;
import com.gartavo.qiudai.main.helper.OnLoadMoreCompletedListener;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 开黑: the gang-up rooms, one list (LiveChatForTypeFragment) per gang-up room mode: a team of a
 * server, level and size (ctype 200), looking for teammates (201) and casual team-up (202).
 */
public class GameGangUpRoomFragment extends BaseFragment {

    /**
     * Kept in ascending order because ChatRoomV4Fragment binary-searches it to drop these modes.
     * The order also matches the tab titles.
     */
    static final int[] MODES = {200, 201, 202};

    private SmartRefreshLayout mRefreshLayout;
    private ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();

    public static GameGangUpRoomFragment newInstance() {
        Bundle bundle = new Bundle();
        GameGangUpRoomFragment fragment = new GameGangUpRoomFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_game_gang_up_room;
    }

    @Override
    public void initView() {
        mRefreshLayout = findView(R.id.refreshLayout);
        viewPager = findView(R.id.viewpager);
        TabLayout tabLayout = findView(R.id.tabLayout);
        String[] titles = {getString(R.string.msg_res_title_gang_up), getString(R.string.msg_code_content_black_room_list_a),
                getString(R.string.msg_code_content_black_room_list_b)};
        // The pages' success and error are ignored here; only compelted matters, to close the
        // spinner.
        OnLoadMoreCompletedListener listener = new OnLoadMoreCompletedListener() {
            @Override
            public void success() {
            }

            @Override
            public void error() {
            }

            @Override
            public void compelted() {
                mRefreshLayout.finishLoadMore();
            }
        };
        fragments.clear();
        for (int i = 0; i < MODES.length; i++) {
            LiveChatForTypeFragment fragment = new LiveChatForTypeFragment();
            // Indexes from 1: index 0 would list the followed rooms.
            fragment.setData(MODES[i], null, i + 1, null);
            fragment.setLoadMoreCompeletdListener(listener);
            fragments.add(fragment);
        }
        // All pages stay alive while the user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new MyTabFragmentPagerAdapter(getChildFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(viewPager);

        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Unlike in ChatRoomV4Fragment, the pages exist before these listeners are set, so
            // currentPage is never null here.
            currentPage().refresh();
            mRefreshLayout.finishRefresh(500);
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> currentPage().loadMore());
    }

    @Override
    public void lazyLoad() {

    }

    private LiveChatForTypeFragment currentPage() {
        return (LiveChatForTypeFragment) fragments.get(viewPager.getCurrentItem());
    }
}
