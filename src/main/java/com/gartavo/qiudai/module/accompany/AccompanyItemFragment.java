/*
 * Shows one category's paged list of accompany entries with pull-to-refresh and load-more.
 * initView reads the category from the arguments and wires the adapter and the refresh listener.
 * lazyLoad, refresh, load-more and matching filter events all end in getRecommend, which requests
 * the page held in pageIndex with the current rank type and level. On success, page 1 replaces the
 * adapter contents and later pages are appended. Clicks on an item either enter its room or open a
 * detail screen.
 */
package com.gartavo.qiudai.module.accompany;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.activity.GodQualificationDetailActivity;
import com.gartavo.qiudai.module.accompany.holder.AccompanyItemViewHolder;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.bean.HomeCategoryBean;
import com.gartavo.qiudai.module.event.AccompanyFilterEvent;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.ChatRoomEnterUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccompanyItemFragment extends BaseFragment {
    @BindView(R.id.rvAccompany)
    RecyclerView rvAccompany;
    @BindView(R.id.srlAccompany)
    SmartRefreshLayout srlAccompany;
    @BindView(R.id.clEmpty)
    View clEmpty;

    private MoreAdapter mAdapter;
    /**
     * Both category fields stay at their defaults when the fragment has no arguments, and
     * onFilterEvent compares against them.
     */
    private String categoryId = "";

    private int categoryType = 0;
    /**
     * One-based page number shared by the refresh listener, the response callback and the filter
     * handler.
     */
    private int pageIndex = 1;
    private final int pageSize = 15;
    /**
     * Rank type and level sent with every request; filter events replace them, and an empty level
     * means no level filter.
     */
    private String mRankType = "all";
    private String mLevel = "";

    /**
     * The values travel in the arguments bundle, so they are still there when the fragment is
     * recreated, and initView reads them back.
     */
    public static AccompanyItemFragment newInstance(String categoryId, int categoryType) {
        AccompanyItemFragment fragment = new AccompanyItemFragment();
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        args.putInt("categoryType", categoryType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_module_accompany_item;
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
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvAccompany.setLayoutManager(layoutManager);
        mAdapter = new MoreAdapter();
        mAdapter.register(AccompanyItemViewHolder.class, itemClick, null);
        mAdapter.attachTo(rvAccompany);

        // The arguments are read before any request, because lazyLoad and the listeners send
        // categoryId and categoryType.
        if (getArguments() != null) {
            categoryId = getArguments().getString("categoryId", "");
            categoryType = getArguments().getInt("categoryType", 0);
        }


        srlAccompany.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The spinner is closed after 500 ms whatever the request does; the list updates
                // later, in onResponse.
                srlAccompany.finishLoadMore(500);
                // The index is raised before the request and rolled back on a network error, so the
                // next pull asks for the same page again.
                pageIndex++;
                getRecommend();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                srlAccompany.finishRefresh(500);
                // Going back to page 1 makes onResponse clear the adapter before it loads the new
                // rows.
                pageIndex = 1;
                getRecommend();
            }
        });
    }

    @Override
    public void lazyLoad() {
        getRecommend();
    }


    /**
     * The city code comes from the saved user when one exists, otherwise from the cached location,
     * and stays empty when neither has one.
     */
    private void getRecommend() {
        UserBean bean = Preferences.getUser();
        String cityCode = "";
        if (bean != null) {
            cityCode = bean.getCityCode();
        } else {
            if (!TextUtils.isEmpty(DemoCache.getLocationBean().getCityCode())) {
                cityCode = DemoCache.getLocationBean().getCityCode();
            }
        }
        // A level equal to the localized "all categories" title is sent as an empty string, which
        // lifts the level filter.
        if (!TextUtils.isEmpty(mLevel) && mLevel.equals(getString(R.string.msg_title_all_category))) {
            mLevel = "";
        }
        RequestClient.getNewRecommendById(this.pageIndex, this.pageSize, categoryId, mRankType, mLevel == null ? "" : mLevel, cityCode, categoryType, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The index never goes below 1, so a failed refresh stays on page 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse data = STResponse.init(response);
                if (data.isSuccess()) {
                    List<HomeCategoryBean> list = data.getList(HomeCategoryBean.class);
                    if (pageIndex == 1) {
                        mAdapter.removeAllData();
                    }
                    // The empty view shows when the list is null, when page 1 is empty, or when a
                    // later page is empty and nothing is loaded. For example, if page 3 returns 0
                    // rows while 30 are shown, the rows stay and the empty view is hidden.
                    if (list == null || (pageIndex == 1 && list.size() == 0)
                            || (list.size() == 0 && mAdapter.getList().size() == 0)) {
                        clEmpty.setVisibility(View.VISIBLE);
                    } else {
                        clEmpty.setVisibility(View.GONE);
                        // For the "city" rank type, each item is flagged before it reaches the
                        // adapter.
                        if ("city".equals(mRankType)) {
                            //附近的搜索
                            for (int i = 0; i < list.size(); i++) {
                                list.get(i).setMyCity(true);
                            }
                        }
                        mAdapter.loadData(list);
                    }
                } else {
                    showToast(""+ data.getMessage());
                }
            }


        });
    }

    /**
     * Only the fragment whose categoryId and categoryType both match the event reacts. It restarts
     * at page 1 with the event's level and rank type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilterEvent(AccompanyFilterEvent event) {
        if (categoryId.equals(event.getCategoryId()) && categoryType == event.getCategoryType()) {
            pageIndex = 1;
            mLevel = event.getLevel();
            mRankType = event.getRankName();
            getRecommend();
        }
    }

    /**
     * The position indexes the adapter's list, and the id of the clicked child view picks the
     * action. Room entry is skipped when there is no room id, and ids other than the two handled
     * here do nothing.
     */
    private MoreClickListener itemClick = new MoreClickListener() {
        @Override
        public void onItemClick(View view, int postion) {
            HomeCategoryBean bean = (HomeCategoryBean) mAdapter.getList().get(postion);
            if (bean == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.clRoomLayer:
                    if (!TextUtils.isEmpty(bean.getRoomid())) {
                        ChatRoomEnterUtils.getInstance().enterRoomByGame(getContext(), bean.getRoomid());
                    }
                    break;
                case R.id.clAccompanyItem:
                    startActivity(
                            new Intent(getContext(), GodQualificationDetailActivity.class)
                                    .putExtra("uid", bean.getUid())
                                    .putExtra("categoryId", categoryId)
                                    .putExtra("isEightEnter",false)
                    );
                    break;
            }
        }
    };
}
