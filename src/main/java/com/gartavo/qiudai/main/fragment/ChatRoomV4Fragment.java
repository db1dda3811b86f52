/*
 * Builds the entertainment hall in stages. initView wires the views, and lazyLoad fires four
 * independent requests: banner, ranks, activity icon and room types. Each answer fills its own
 * part of the page whenever it arrives. The room pages exist only after the type dictionary loads,
 * so currentPage may return null before then, and both refresh handlers allow for that. A pull to
 * refresh reloads the banner, the ranks and the visible page, but not the activity icon or the
 * tabs. The loading view starts in initView and is ended by the first room page's load, or at once
 * when there is no such page.
 */
package com.gartavo.qiudai.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.IGetDictFaildCallback;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.activity.H5ActivityActivity;
import com.gartavo.qiudai.avchart.adapter.MyTabFragmentPagerAdapter;
import com.gartavo.qiudai.avchart.helper.GlideImageLoader;
import com.gartavo.qiudai.avchart.model.ActivityBean;
import com.gartavo.qiudai.avchart.model.RoomType;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.gartavo.qiudai.main.activity.RankListActivity;
import com.gartavo.qiudai.main.adapter.ChatRoomListRankAdapter;
import com.gartavo.qiudai.main.helper.OnLoadMoreCompletedListener;
import com.gartavo.qiudai.main.model.RankBannerBean;
import com.gartavo.qiudai.main.model.RankBannerListBean;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.search.SearchActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.view.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 娱乐大厅: the banner of activities, the activity icon, the rank cards (glamour, wealth and luck
 * rankings, and "more"), then one room list per room type behind the followed rooms
 * (LiveChatForTypeFragment pages, the first type opening), with pull to refresh and load more.
 */
public class ChatRoomV4Fragment extends BaseFragment implements OnBannerListener {
    @BindView(R.id.iv_banner)
    Banner mBannerImage;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.layout_indicator)
    RelativeLayout mIndicatiorLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.iv_activity)
    ImageView mActivityBtn;
    @BindView(R.id.rank_list)
    RecyclerView mRankList;
    @BindView(R.id.loadingView)
    LoadingView mLoadingView;

    /**
     * Read once in initView. When it is null, the banner, rank and icon requests never go out.
     */
    private UserBean mUserBean;
    /**
     * Replaced on every banner answer and possibly set to null. The banner's positions index into
     * this list.
     */
    private List<ActivityBean> mActivitys = new ArrayList<>();
    /**
     * Empty until the room types load. After that it holds the followed page at 0, then one page
     * per remaining type.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ChatRoomListRankAdapter mRankAdapter;
    /**
     * The rank cards: the glamour, wealth and luck rankings, then "more".
     */
    private final List<RankBannerListBean> mBoards = new ArrayList<>();

    public static ChatRoomV4Fragment newInstance() {
        Bundle bundle = new Bundle();
        ChatRoomV4Fragment fragment = new ChatRoomV4Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_live_v4;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        mUserBean = Preferences.getUser();
        ivSearch.setOnClickListener(view -> startActivity(new Intent(getContext(), SearchActivity.class)));
        // One empty board per card. The rank answers later fill slots 0 to 2 by index, and slot 3
        // is never given data.
        for (int i = 0; i < 4; i++) {
            mBoards.add(new RankBannerListBean());
        }
        mRankAdapter = new ChatRoomListRankAdapter(getContext(), new ArrayList<>());
        mRankAdapter.setOnItemClickListener(new ChatRoomListRankAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                startActivity(new Intent(getContext(), RankListActivity.class).putExtra("index", position));
            }

            @Override
            public void onClickAvatar(String uid) {
                if (!TextUtils.isEmpty(uid)) {
                    startActivity(new Intent(getContext(), GodInfoActivity.class).putExtra("godUid", uid));
                }
            }
        });
        // The span count equals the number of boards (4), so all the cards sit in a single row.
        mRankList.setLayoutManager(new GridLayoutManager(getContext(), mBoards.size()));
        mRankList.setAdapter(mRankAdapter);
        // Ended by page 1's first success or error, or by initRoomLayout when no type page exists.
        mLoadingView.start();
        // The refresh spinner closes after 500 ms whether or not the requests it started have
        // answered.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getBanner();
            getRanks();
            LiveChatForTypeFragment fragment = currentPage();
            if (fragment != null) {
                fragment.refresh();
            }
            mRefreshLayout.finishRefresh(500);
        });
        // With no pages yet nothing can load, so the spinner is closed here; otherwise the page's
        // listener closes it through compelted.
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            LiveChatForTypeFragment fragment = currentPage();
            if (fragment != null) {
                fragment.loadMore();
            } else {
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void lazyLoad() {
        // The four requests are independent and may answer in any order.
        getBanner();
        getRanks();
        getActivityIcon();
        getRoomType();
    }

    private LiveChatForTypeFragment currentPage() {
        // Null until initRoomLayout runs. The cast holds because every page is built by newPage.
        return fragments.isEmpty() ? null : (LiveChatForTypeFragment) fragments.get(viewPager.getCurrentItem());
    }

    /**
     * 获取语聊类型
     */
    private void getRoomType() {
        Tools.getLiveDicts(new IGetDictFaildCallback() {
            @Override
            public void onSuccess(HashMap<Integer, RoomType> dicts, List<RoomType> types) {
                // The gang-up modes have their own pages under Team up.
                types.removeIf(type -> Arrays.binarySearch(GameGangUpRoomFragment.MODES, type.getId()) >= 0);
                initRoomLayout(dicts, types);
            }

            @Override
            public void onFaided() {
                // The retry restarts the spinner and asks for the dictionary again. It can repeat
                // without limit.
                mLoadingView.finished(DemoCache.getContext().getString(R.string.msg_code_network_error), true, () -> {
                    mLoadingView.start();
                    getRoomType();
                });
            }
        });
    }

    /**
     * Page 0 holds the followed rooms; page i + 1 the rooms of types.get(i). Page 1, shown first,
     * ends the loading view.
     */
    private void initRoomLayout(HashMap<Integer, RoomType> dicts, List<RoomType> types) {
        // One title more than the types, because slot 0 is the followed page.
        String[] titles = new String[types.size() + 1];
        titles[0] = getString(R.string.msg_code_title_message_attention);
        fragments.clear();
        // The followed page gets ctype 0 and index 0.
        fragments.add(newPage(0, dicts, 0));
        for (int i = 0; i < types.size(); i++) {
            titles[i + 1] = types.get(i).getText();
            fragments.add(newPage(types.get(i).getId(), dicts, i + 1));
        }
        // Keeping every page offscreen means switching tabs never destroys a page and its list.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new MyTabFragmentPagerAdapter(getChildFragmentManager(), fragments, titles));
        mTabLayout.setupWithViewPager(viewPager);
        mIndicatiorLayout.setVisibility(View.VISIBLE);
        // Example: with three types there are four pages, and the pager opens at 1, the first
        // type. With no types only the followed page exists, no page 1 will ever report, so the
        // loading view is ended here.
        if (fragments.size() > 1) {
            viewPager.setCurrentItem(1);
        } else {
            mLoadingView.finished("", false, null);
        }
    }

    private LiveChatForTypeFragment newPage(int roomCtype, HashMap<Integer, RoomType> dicts, int index) {
        LiveChatForTypeFragment fragment = new LiveChatForTypeFragment();
        fragment.setData(roomCtype, dicts, index, null);
        fragment.setLoadMoreCompeletdListener(new OnLoadMoreCompletedListener() {
            @Override
            public void success() {
                // Any page's successful load ends the loading view, not only page 1's.
                mLoadingView.finished("", false, null);
            }

            @Override
            public void error() {
                // The other pages show their own failures in their lists.
                if (index == 1) {
                    mLoadingView.finished(DemoCache.getContext().getString(R.string.msg_code_network_error), true, () -> fragment.refresh());
                }
            }

            @Override
            public void compelted() {
                // All pages share the one refresh layout, so whichever page finishes ends its
                // load-more spinner.
                mRefreshLayout.finishLoadMore();
            }
        });
        return fragment;
    }

    private void getBanner() {
        if (null == mUserBean) {
            return;
        }
        // Config place 2 holds the banner activities; getActivityIcon asks for place 3.
        RequestClient.getHomeConfig(mUserBean.getUid(), mUserBean.getAccessToken(), 2, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse st = STResponse.init(response);
                if (st.isSuccess()) {
                    mActivitys = st.getList(ActivityBean.class);
                    List<Object> bannerImgs = new ArrayList<>();
                    // An empty or missing list hides the banner. The banner is still restarted
                    // with an empty image list.
                    if (mActivitys != null && mActivitys.size() > 0) {
                        for (ActivityBean activity : mActivitys) {
                            bannerImgs.add(activity.getPic());
                        }
                        mBannerImage.setVisibility(View.VISIBLE);
                    } else {
                        mBannerImage.setVisibility(View.GONE);
                    }
                    // The banner calls back OnBannerClick with the position of the tapped image,
                    // which matches the order of mActivitys.
                    mBannerImage.setImages(bannerImgs)
                            .setImageLoader(new GlideImageLoader())
                            .setIndicatorGravity(BannerConfig.CENTER)
                            .setOnBannerListener(ChatRoomV4Fragment.this)
                            .start();
                } else {
                    showToast(st.getMessage());
                }
            }
        });
    }

    private void getRanks() {
        if (null == mUserBean) {
            return;
        }
        // Each callback carries the board slot it fills and the JSON key of the weekly list. Luck
        // passes null because its answer is the list itself.
        RequestClient.getGlamourRankMessage(mUserBean.getUid(), mUserBean.getAccessToken(), new RankCallback(0, "glamourWeeekList"));
        RequestClient.getWealthRankMessage(mUserBean.getUid(), mUserBean.getAccessToken(), new RankCallback(1, "wealthWeeekList"));
        RequestClient.getLuckRankMessage(mUserBean.getUid(), mUserBean.getAccessToken(), new RankCallback(2, null));
    }

    /**
     * Fills one rank card with the users of a ranking: a list under key in the answer, or the
     * answer itself when key is null.
     */
    private class RankCallback extends StringCallback {
        private final int index;
        private final String key;

        RankCallback(int index, String key) {
            this.index = index;
            this.key = key;
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            e.printStackTrace();
        }

        @Override
        public void onResponse(String response, int id) {
            STResponse st = STResponse.init(response);
            // Example: for wealth, key is "wealthWeeekList", so the answer is read as an object
            // and its array under that key becomes users. For luck, key is null and the answer is
            // read as a list directly. A missing object or array gives null users.
            JSONObject data = key == null ? null : st.getObject(JSONObject.class);
            List<JSONObject> users = key == null ? st.getList(JSONObject.class)
                    : data == null || data.getJSONArray(key) == null ? null : data.getJSONArray(key).toJavaList(JSONObject.class);
            // Stops on a failed answer, a missing list, or a view that has already been unbound.
            if (!st.isSuccess() || users == null || mRankList == null) {
                return;
            }
            List<RankBannerBean> datas = new ArrayList<>();
            for (JSONObject user : users) {
                RankBannerBean bean = new RankBannerBean();
                // Only uid, nickname and avatar are taken from each user.
                bean.setUid(user.getString("uid"));
                bean.setNick(user.getString("nickname"));
                bean.setUserIcon1(user.getString("avatar"));
                datas.add(bean);
            }
            // Each answer fills only its own slot, so the order of arrival does not matter.
            mBoards.get(index).setDatas(datas);
            mRankList.setVisibility(View.VISIBLE);
            // Each answer hands the adapter a new list holding all four boards, so every ranking
            // received so far stays shown.
            mRankAdapter.setData(new ArrayList<>(mBoards));
        }
    }

    /**
     * The activity of the rooms tab (place 3), shown as an icon that opens it.
     */
    private void getActivityIcon() {
        if (null == mUserBean) {
            return;
        }
        RequestClient.getHomeConfig(mUserBean.getUid(), mUserBean.getAccessToken(), 3, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse st = STResponse.init(response);
                List<ActivityBean> activities = st.isSuccess() ? st.getList(ActivityBean.class) : null;
                // Without activities, or with the view gone, the icon stays as the layout set it.
                if (activities == null || activities.isEmpty() || mActivityBtn == null) {
                    return;
                }
                // Only the first activity is used.
                ActivityBean activity = activities.get(0);
                mActivityBtn.setVisibility(View.VISIBLE);
                Glide.with(mActivityBtn).load(StaticData.formatImageUrl(activity.getPic())).into(mActivityBtn);
                mActivityBtn.setOnClickListener(v -> startActivity(new Intent(getActivity(), H5ActivityActivity.class).putExtra("activity", activity)));
            }
        });
    }

    @Override
    public void OnBannerClick(int position) {//Banner点击事件
        // Nothing opens for a missing list, a position past its end, or an activity without a URL.
        if (mActivitys == null || position >= mActivitys.size() || TextUtils.isEmpty(mActivitys.get(position).getUrl())) {
            return;
        }
        startActivity(new Intent(getActivity(), H5ActivityActivity.class).putExtra("activity", mActivitys.get(position)));
    }
}
