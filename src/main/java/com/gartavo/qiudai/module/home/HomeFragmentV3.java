/*
 * Builds the home screen: a loading view over the content, a three-item quick-match grid, a
 * one-tab category pager, and a pull-to-refresh layout. The pager's child page is driven only
 * through EventBus. Refresh, load-more, filter and retry post HomeCategoryRefreshEvent or
 * HomeFilterEvent with the selected tab index. A HomeLoadingEvent received by onFilterEvent ends
 * loading and unlocks the refresh gestures. initView also starts several independent RequestClient
 * calls: a coupon check that can chain to a coupon-amount call and open RedPacketActivity, an
 * invitation check that toggles ivInvitationNew, and two calls that cache followed ids and online
 * data in HomeStaticData.
 */
package com.gartavo.qiudai.module.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.databinding.TabItemHomePlayerBinding;
import com.gartavo.qiudai.main.activity.GodListActivity;
import com.gartavo.qiudai.main.activity.H5CommonActivity;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.main.activity.RedPacketActivity;
import com.gartavo.qiudai.main.model.Coupon;
import com.gartavo.qiudai.main.model.GameBean;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.bean.NewBargainBean;
import com.gartavo.qiudai.module.bean.PlayFastBean;
import com.gartavo.qiudai.module.bean.UserOnlineBean;
import com.gartavo.qiudai.module.event.HomeCategoryRefreshEvent;
import com.gartavo.qiudai.module.event.HomeFilterEvent;
import com.gartavo.qiudai.module.event.HomeLoadingEvent;
import com.gartavo.qiudai.module.home.holder.HomePlayFastViewHolder;
import com.gartavo.qiudai.module.search.SearchActivity;
import com.gartavo.qiudai.module.uc.privilege.WealthPrivilegeActivity;
import com.gartavo.qiudai.module.widget.HotRecommendDialog;
import com.gartavo.qiudai.module.widget.fast.FastMatchingDialog;
import com.gartavo.qiudai.module.widget.fast.HomeFilterDialog;
import com.gartavo.qiudai.wallet.activity.DiamondRechargeActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.dialog.MDialog;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.view.LoadingView;
import com.netease.nim.uikit.view.decoration.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.stnts.analytics.android.sdk.StntsDataAPI;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragmentV3 extends BaseFragment {
    /**
     * Covers the content from initView until a HomeLoadingEvent arrives; on a failed event it
     * shows a retry that re-posts a refresh event.
     */
    @BindView(R.id.loadingView)
    LoadingView loadingView;
    /**
     * Refresh and load-more start disabled and are enabled only by a successful HomeLoadingEvent,
     * so pulls cannot post events before then.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rlSearch)
    RelativeLayout rlSearch;

    /**
     * Its selected position is carried by every refresh, filter and retry event posted from this
     * fragment.
     */
    @BindView(R.id.tabHomeCate)
    TabLayout tabHomeCate;
    @BindView(R.id.vpHomeCate)
    ViewPager vpHomeCate;

    @BindView(R.id.rvPlayFast)
    RecyclerView rvPlayFast;
    @BindView(R.id.tvFilter)
    TextView tvFilter;
    @BindView(R.id.appCompatImageView8)
    ImageView appCompatImageView8;
    /**
     * Visibility is set only by getIsNew; a click opens H5CommonActivity with
     * StaticData.newPullActive as the url extra.
     */
    @BindView(R.id.iv_invitation_new)
    ImageView ivInvitationNew;

    /**
     * Holds the three PlayFastBean items from initFast; fastItemClick reads the clicked item back
     * by position.
     */
    private MoreAdapter playFastAdapter;
    /**
     * Read once in initView from Preferences; while null, getPacket and getPacketAmount return
     * without sending a request.
     */
    private UserBean mUserBean;

    /**
     * The bundle stays empty; this fragment reads no arguments, only extras from the host
     * activity's intent.
     */
    public static HomeFragmentV3 newInstance() {
        Bundle bundle = new Bundle();
        HomeFragmentV3 fragment = new HomeFragmentV3();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_module_home_v3;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * mUserBean must be set before getPacket, which returns early on null. The loading view starts
     * first, and both gestures stay locked until onFilterEvent releases them.
     */
    @Override
    public void initView() {
        loadingView.start();
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        rlSearch.setOnClickListener(v -> startActivity(new Intent(getContext(), SearchActivity.class)));
        appCompatImageView8.setOnClickListener(v -> {
            toTeQuanActivity();
        });
        mUserBean = Preferences.getUser();
        getPacket();
        // The recommend dialog shows only when the host intent carries isShowRecommend set to
        // true; a missing extra falls back to false.
        if (getActivity().getIntent().hasExtra("isShowRecommend") &&
                getActivity().getIntent().getBooleanExtra("isShowRecommend", false)) {
            HotRecommendDialog hotRecommendDialog = new HotRecommendDialog(getContext());
            hotRecommendDialog.show();
        }
        // Followed ids and online data are fetched here; followed ids are fetched again on every
        // onResume.
        myFocusedIds();
        queryUserOnlineData();
        initFast();
        initTabLayout();
        // The dialog gets true for any tab but the first. Its callback reads the selected tab when
        // it fires, not when the filter was clicked, and posts that index in the HomeFilterEvent.
        tvFilter.setOnClickListener(v -> new HomeFilterDialog(getContext(), tabHomeCate.getSelectedTabPosition() != 0)
                .setFilterCallBack((select, skill, sortType, onLine, sex) -> EventBus.getDefault().post(new HomeFilterEvent(tabHomeCate.getSelectedTabPosition(), select, skill, sortType, onLine, sex))).show());
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more posts type 2 for the current tab and closes the footer after 500 ms,
                // whether or not the page has added anything.
                EventBus.getDefault().post(new HomeCategoryRefreshEvent(2, tabHomeCate.getSelectedTabPosition()));
                refreshLayout.finishLoadMore(500);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh re-runs the coupon and invitation checks, posts type 1 for the
                // current tab, then closes the header after 500 ms.
                getPacket();
                getIsNew();
                EventBus.getDefault().post(new HomeCategoryRefreshEvent(1, tabHomeCate.getSelectedTabPosition()));
                refreshLayout.finishRefresh(500);
            }
        });
        getIsNew();
        ivInvitationNew.setOnClickListener(v -> startActivity(new Intent(getContext(), H5CommonActivity.class).putExtra("url", StaticData.newPullActive).putExtra("title", "邀请好友")));
    }

    /**
     * Every path ends by setting the icon's visibility, so each call overwrites the last state. A
     * network error, a failed result, a null bean or any isOrder other than 0 hides it.
     */
    private void getIsNew() {
        RequestClient.getNewBargain(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                ivInvitationNew.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int i) {
                STResponse result = STResponse.init(response);
                if (result.isSuccess()) {
                    NewBargainBean bean = result.getObject(NewBargainBean.class);
                    //仅当 isOrder 为 0 时显示邀请入口
                    if (null != bean && bean.getIsOrder() == 0) {
                        ivInvitationNew.setVisibility(View.VISIBLE);
                    } else {
                        ivInvitationNew.setVisibility(View.GONE);
                    }
                } else {
                    ivInvitationNew.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Followed ids are requested again on each resume; the other startup calls run only from
     * initView.
     */
    @Override
    public void onResume() {
        super.onResume();
        myFocusedIds();
    }

    /**
     * Runs on the main thread. On success it hides the loading view and unlocks both gestures. On
     * failure it shows the empty-data message and a retry, and keeps both gestures locked, so the
     * retry button is the only way to reload from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterEvent(HomeLoadingEvent event) {
        if (event.isSuccess()) {
            loadingView.finished("", false, null);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableRefresh(true);
        } else {
            loadingView.finished(getString(R.string.msg_res_data_empty), true, new LoadingView.OnReTryForLoadingView() {
                @Override
                public void reload() {
                    // Retry posts the same type 1 refresh as a pull; the loading view changes
                    // again only when the next HomeLoadingEvent arrives.
                    EventBus.getDefault().post(new HomeCategoryRefreshEvent(1, tabHomeCate.getSelectedTabPosition()));
                }
            });
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
        }
    }


    /**
     * The cached list in HomeStaticData is replaced only by a successful, non-null result. A
     * failed result or a network error leaves the previous cache unchanged.
     */
    private void myFocusedIds() {
        RequestClient.myFocusedIds("user", new StringCallback() {
            @Override
            public void onResponse(String response, int i) {
                STResponse result = STResponse.init(response);
                if (result.isSuccess()) {
                    List<String> targetUid = result.getList(String.class);
                    if (targetUid != null) {
                        HomeStaticData.setMyFocusedIdData(targetUid);

                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
            }
        });
    }

    /**
     * On success with a non-null bean the data is cached in HomeStaticData, and a null bean
     * changes nothing. A failed result toasts the server message, and a network error toasts a
     * fixed string taken from DemoCache's context.
     */
    private void queryUserOnlineData() {
        RequestClient.queryUserOnlineData("", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse result = STResponse.init(response);
                if (result.isSuccess()) {
                    UserOnlineBean data = result.getObject(UserOnlineBean.class);
                    if (data != null) {
                        HomeStaticData.setUserOnlineData(data);
                    }
                } else {
                    showToast(result.getMessage());
                }

            }

        });
    }

    /**
     * Maps position 0, 1, or anything else to an analytics label, then opens FastMatchingDialog
     * with the clicked bean's type. Label and type come from different sources, so they match only
     * while initFast adds types 0, 1, 2 in that order.
     */
    private MoreClickListener fastItemClick = new MoreClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            String name;
            if (position == 0) {
                name = "游戏陪玩";
            } else if (position == 1) {
                name = "语聊派队";
            } else {
                name = "心动速配";
            }
            StntsDataAPI.sharedInstance().onEvent(getActivity(), null, "点击首页功能", "click", name, name);
            // The cast holds because initFast loads only PlayFastBean items into this adapter.
            PlayFastBean bean = (PlayFastBean) playFastAdapter.getData(position);
            FastMatchingDialog dialog = new FastMatchingDialog();
            dialog.setPosition(bean.getType());
            dialog.show(getFragmentManager(), "FastMatchingDialog");
        }
    };


    /**
     * Three columns and three fixed items make a single row. Spacing is Tools.dip2px of 16 with a
     * transparent color. Each bean gets a type, two string resources, a drawable and an svga asset
     * path.
     */
    private void initFast() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        rvPlayFast.addItemDecoration(new SpacesItemDecoration(Tools.dip2px(getContext(), 16), 0, getResources().getColor(R.color.transparent)));
        rvPlayFast.setLayoutManager(gridLayoutManager);
        playFastAdapter = new MoreAdapter();
        // Registers the holder with fastItemClick as its click listener, so taps reach the dialog
        // logic above.
        playFastAdapter.register(HomePlayFastViewHolder.class, fastItemClick, null);
        playFastAdapter.attachTo(rvPlayFast);
        List<PlayFastBean> urls = new ArrayList<>();
        urls.add(new PlayFastBean(0, getString(R.string.msg_res_home_fast_a), getString(R.string.msg_res_home_fast_b), R.drawable.icon_home_fast_game, "svga/anim_fast_play.svga"));
        urls.add(new PlayFastBean(1, getString(R.string.msg_res_home_fast_c), getString(R.string.msg_res_home_fast_d), R.drawable.icon_home_fast_chat, "svga/anim_fast_party.svga"));
        urls.add(new PlayFastBean(2, getString(R.string.msg_res_home_fast_e), getString(R.string.msg_res_home_fast_f), R.drawable.icon_home_fast_heart, "svga/anim_fast_heart.svga"));
        playFastAdapter.loadData(urls);
    }

    /**
     * titles and fragments are parallel lists. getCount uses titles, so a title added without a
     * fragment would make getItem go out of range. The custom tab views mean selection styling is
     * done by hand on tvCategory: size 16 when selected, 14 otherwise.
     */
    private void initTabLayout() {
        List<String> titles = new ArrayList<>();
        titles.add(getContext().getString(R.string.msg_res_play_home_zrw));
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(HomePlayerFragment.newInstance());
        vpHomeCate.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            // The empty body skips the superclass detach, so a page fragment stays attached when
            // it leaves the pager's range.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
            }
        });
        for (int i = 0; i < titles.size(); i++) {
            TabItemHomePlayerBinding binding = TabItemHomePlayerBinding.inflate(LayoutInflater.from(getContext()), tabHomeCate, false);
            binding.setTabName(titles.get(i));
            TabLayout.Tab tab = tabHomeCate.newTab().setCustomView(binding.getRoot());
            tabHomeCate.addTab(tab);
            // addTab selects the first tab added to an empty TabLayout. The listener is attached
            // after this loop, so it never sees that selection, and the first tab's 16 size style
            // is applied here instead.
            if (i == 0) {
                TextView tabTextView = (TextView) tab.getCustomView().findViewById(R.id.tvCategory);
                tabTextView.setTextSize(16);
                tabTextView.setTextAppearance(getContext(), R.style.TabLayoutTextStyle);
                tabTextView.invalidate();
                tab.select();
            }
        }
        // Together with the tab listener below, this keeps pager and tabs in step in both
        // directions; the override only forwards to TabLayout's standard handler.
        vpHomeCate.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabHomeCate) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
        tabHomeCate.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(vpHomeCate) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // super switches the pager to the tab's page before the text is restyled.
                super.onTabSelected(tab);
                TextView tabTextView = (TextView) tab.getCustomView().findViewById(R.id.tvCategory);
                tabTextView.setTextSize(16);
                tabTextView.setTextAppearance(getContext(), R.style.TabLayoutTextStyle);
                tabTextView.invalidate();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                TextView tabTextView = (TextView) tab.getCustomView().findViewById(R.id.tvCategory);
                tabTextView.setTextSize(14);
                tabTextView.setTextAppearance(getContext(), R.style.TabLayoutTextStyle);
                tabTextView.invalidate();
            }
        });
    }


    /**
     * Runs only with a stored user. Code 200 with no coupons chains to getPacketAmount, and 200
     * with coupons stops there. Code 401 asks the host to show its disabled-user tip. Other codes
     * and network errors are ignored.
     */
    private void getPacket() {
        if (mUserBean == null) {
            return;
        }
        RequestClient.getCoupon(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onResponse(String response, int i) {
                STResponse result = STResponse.init(response);
                if (result.getCode() == 200) {
                    List<Coupon> coupons = result.getList(Coupon.class);
                    if (coupons == null || coupons.size() == 0) {
                        getPacketAmount();
                    }
                } else if (result.getCode() == 401) {
                    // The callback can arrive after the fragment is detached, when getActivity is
                    // null. The cast requires the host to be MainActivity.
                    if (getActivity() != null) {
                        MainActivity activity = (MainActivity) getActivity();
                        activity.showUserDisableTips();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
            }
        });
    }

    /**
     * 获取红包
     */
    private void getPacketAmount() {
        // Same null-user guard as getPacket. Only code 200 with at least one coupon opens the red
        // packet. For example, with three coupons returned, coupons.get(0) is shown and the other
        // two are ignored.
        if (mUserBean == null) {
            return;
        }
        RequestClient.getCouponAmount(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int i) {
                STResponse result = STResponse.init(response);
                if (result.getCode() == 200) {
                    List<Coupon> coupons = result.getList(Coupon.class);
                    if (coupons == null || coupons.size() == 0) {
                        return;
                    }
                    Coupon coupon = coupons.get(0);
                    showRedPacket(coupon);
                }
            }
        });
    }

    /**
     * Skips a null coupon and a detached fragment with no context. The Coupon goes as an intent
     * extra, so it must be Parcelable or Serializable.
     */
    private void showRedPacket(Coupon coupon) {
        if (coupon == null) {
            return;
        }
        if (getContext() != null) {
            startActivity(new Intent(getContext(), RedPacketActivity.class).putExtra("Coupon", coupon));
        }
    }

    /**
     * Shows the companions of the game category the main screen hands on (an ad or web link's): its
     * god list, under the category's name from the category list.
     */
    public void showCategory(String categoryId) {
        // Opens GodListActivity for the first entry whose id equals categoryId. A failed response,
        // a null list, no match, or a detached fragment all end in the request-error toast.
        // categoryId must be non-null because equals is called on it.
        RequestClient.getAllCategory(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int i) {
                STResponse result = STResponse.init(response);
                List<GameBean> games = result.isSuccess() ? result.getList(GameBean.class) : null;
                for (int g = 0; games != null && g < games.size(); g++) {
                    // If the fragment is detached, a matching entry is skipped, the loop runs to
                    // the end, and the error toast follows.
                    if (categoryId.equals(games.get(g).getCategoryId()) && getActivity() != null) {
                        startActivity(new Intent(getActivity(), GodListActivity.class).putExtra("GameBean", games.get(g)));
                        return;
                    }
                }
                showToast(DemoCache.getContext().getString(R.string.msg_res_error_request));
            }
        });
    }

    /**
     * 跳转特权页面
     */
    private void toTeQuanActivity() {
        startActivity(new Intent(getContext(), WealthPrivilegeActivity.class));
    }

    /**
     * 引导充值弹窗
     */
    private void showGuideRechargeDilog() {
        MDialog dialog = new MDialog(getActivity());
        dialog.setMessage(getString(R.string.msg_code_toast_chongzhi_one_diamond));
        dialog.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton(getString(R.string.msg_code_chongzhi_now), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), DiamondRechargeActivity.class));
                dialog.dismiss();
            }
        });
        dialog.show();

    }

}
