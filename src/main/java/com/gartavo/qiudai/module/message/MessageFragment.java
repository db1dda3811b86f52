/*
 * Builds the message screen: a three-page ViewPager (sessions, follow list, fans) kept in step
 * with a TabLayout that uses custom tab views, plus a search button and a customer-service chat
 * button. initView wires the buttons and then calls initTabLayout, which reads the bound views, so
 * it relies on those view bindings already being in place. Tab and page listeners keep each other
 * in sync, enlarge the selected tab's text and request the new-fans count on page changes.
 * MessageTabRedDotEvent posts show or hide a red dot on a tab, or trigger the same fans-count
 * request.
 */
package com.gartavo.qiudai.module.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.databinding.TabItemMessageBinding;
import com.gartavo.qiudai.main.fragment.SessionListFragment;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.event.MessageTabRedDotEvent;
import com.gartavo.qiudai.module.search.SearchActivity;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.ServiceUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseFragment {
    @BindView(R.id.tabMessage)
    TabLayout tabMessage;
    @BindView(R.id.vpMessage)
    ViewPager vpMessage;
    /**
     * Current user, read from Preferences each time initView runs.
     */
    private UserBean mSTUserBean;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.ivKeFu)
    ImageView ivKeFu;

    /**
     * Attaches an empty argument Bundle, so the fragment carries no arguments.
     */
    public static MessageFragment newInstance() {
        Bundle args = new Bundle();
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initView() {
        mSTUserBean = Preferences.getUser();
        ivSearch.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), SearchActivity.class));
        });
        ivKeFu.setOnClickListener(v -> {
            ServiceUtils.startSobotChat(getContext());
        });
        initTabLayout();
    }

    /**
     * The fragments and titles are matched purely by index (0 sessions, 1 follow, 2 fans), so both
     * lists must keep the same order and length.
     */
    private void initTabLayout() {
        List<Fragment> fragments = new ArrayList<>();
        SessionListFragment sessionListFragment = SessionListFragment.newInstance();
        FollowFragment followFragment = FollowFragment.newInstance();
        FansFragment fansFragment = FansFragment.newInstance();
        fragments.clear();
        fragments.add(sessionListFragment);
        fragments.add(followFragment);
        fragments.add(fansFragment);
        List<String> tab = new ArrayList<>();
        tab.add(getString(R.string.msg_code_title_title_message_msg));
        tab.add(getString(R.string.msg_code_title_message_attention));
        tab.add(getString(R.string.msg_code_title_message_fans));
        // With three pages, a limit of 2 keeps every page within range of any selected page, so
        // none of them leaves the pager once created.
        vpMessage.setOffscreenPageLimit(2);
        // getCount comes from the title list while getItem reads the fragment list, so a title
        // without a matching fragment would make getItem go out of bounds.
        vpMessage.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return tab.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            // The empty body skips FragmentPagerAdapter's default detach, so a page's fragment
            // stays attached after it leaves the offscreen range.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        });
        // Tabs are added in title order, so tab index i is the same as pager page i; the event
        // handler below depends on this.
        for (int i = 0; i < tab.size(); i++) {
            TabItemMessageBinding layout2Binding = TabItemMessageBinding.inflate(LayoutInflater.from(getContext()), tabMessage, false);
            layout2Binding.setTabName(tab.get(i));
            TabLayout.Tab mTab = tabMessage.newTab().setCustomView(layout2Binding.getRoot());
            tabMessage.addTab(mTab);
            // The listeners are attached only after this loop, so the first tab's selected look
            // (21sp text) is set here by hand rather than by onTabSelected.
            if (i == 0) {
                TextView category = mTab.getCustomView().findViewById(R.id.tvCategory);
                category.setTextSize(21);
                category.setTextAppearance(getContext(), R.style.TabLayoutTextStyle);
                category.invalidate();
                mTab.select();
            }
        }
        // The superclass moves the tab indicator when the user swipes; selecting any page except
        // index 2 (fans) also asks the server for the new-fans count.
        vpMessage.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabMessage) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position != 2) {
                    getNewFansCount();
                }
            }
        });
        // The superclass switches the pager when a tab is tapped; the selected tab gets 21sp text
        // and the unselected one returns to 16sp, both with the same text style.
        tabMessage.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpMessage) {
                                                @Override
                                                public void onTabSelected(TabLayout.Tab tab) {
                                                    super.onTabSelected(tab);
                                                    TextView category = tab.getCustomView().findViewById(R.id.tvCategory);
                                                    category.setTextSize(21);
                                                    category.setTextAppearance(getContext(), R.style.TabLayoutTextStyle);
                                                    category.invalidate();
                                                }

                                                @Override
                                                public void onTabUnselected(TabLayout.Tab tab) {
                                                    super.onTabUnselected(tab);
                                                    TextView category = tab.getCustomView().findViewById(R.id.tvCategory);
                                                    category.setTextSize(16);
                                                    category.setTextAppearance(getContext(), R.style.TabLayoutTextStyle);
                                                    category.invalidate();
                                                }
                                            }
        );
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Runs on the main thread because it changes views. A position of -2 only triggers a
     * fans-count request; any other value is used as a tab index, for example 1 shows or hides the
     * follow tab's ivTabRed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabRefreshEvent(MessageTabRedDotEvent event) {
        if (event.getPosition() == -2) {
            getNewFansCount();
        } else {
            View customView = tabMessage.getTabAt(event.getPosition()).getCustomView();
            ImageView imageView = customView.findViewById(R.id.ivTabRed);
            imageView.setVisibility(event.isShow() ? View.VISIBLE : View.GONE);
            imageView.invalidate();
        }
    }

    /**
     * Requests the new-fans count; on success the payload is parsed as an Integer into a local
     * variable, and errors leave the screen unchanged.
     */
    private void getNewFansCount() {
        RequestClient.getNewFansCount(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    int data = stResponse.getObject(Integer.class);
                }
            }
        });
    }

    /**
     * Sends a fans-read request with the argument "-1"; the response is only checked for success.
     */
    private void setFansRead() {
        RequestClient.setFanRead("-1", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                }
            }
        });
    }
}
