/*
 * Lists recommended players in a vertical, paged RecyclerView with pull-to-refresh and load-more.
 * onCreate binds the views and init wires the adapter and the refresh listeners. Then the first
 * page is requested, and every later request also goes through getEightRecommend using the shared
 * mPage counter. Refresh resets mPage to 1, load-more advances it, and a failed load-more moves it
 * back. The empty view shows the loading state for the first page and also holds the network-error
 * and no-data messages.
 */
package com.gartavo.qiudai.main.activity;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.adapter.GodEightAreaAdapter;
import com.gartavo.qiudai.main.model.RecommendPlayer;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.view.decoration.SpacesItemDecoration;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class GodVedioAreaListActivity extends UI implements View.OnClickListener {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.lv_god_list)
    RecyclerView mGodListView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    /**
     * Filled through setData with each page. Its item count, read before a page is applied,
     * decides whether a later page has anything to append to.
     */
    private GodEightAreaAdapter mAdapter;
    /**
     * Page number of the request in flight or the last one loaded, starting at 1. mSize is the
     * page length sent with it.
     */
    private int mPage = 1;
    private int mSize = 10;
    @BindView(2131296937)
    QMUIEmptyView mEmptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_god_eight_area_list);
        QMUIStatusBarHelper.translucent(this);
        // Fills the @BindView fields. It must run before init, which uses the top bar, the list
        // and the refresh layout.
        ButterKnife.bind(this);
        init();
        getEightRecommend();
    }

    private void init() {
        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_code_title_face_area);
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mGodListView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GodEightAreaAdapter(GodVedioAreaListActivity.this, new ArrayList<RecommendPlayer>(), false);
        mGodListView.addItemDecoration(new SpacesItemDecoration(0, Tools.dip2px(GodVedioAreaListActivity.this, 15), getResources().getColor(R.color.color_e7e6ec)));
        mGodListView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // A pull-down always reloads from the first page, which the adapter then receives
                // as page 1 in setData.
                mPage = 1;
                getEightRecommend();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request and is rolled back on failure, so a
                // failed load-more asks for that page again next time.
                mPage = mPage + 1;
                getEightRecommend();
            }
        });
    }

    private void finishRefresh() {
        // Both indicators are ended with a 1000 ms delay, because the same request path serves
        // refresh and load-more and either one may be running.
        mRefreshLayout.finishRefresh(1000);
        mRefreshLayout.finishLoadMore(1000);
    }

    private void getEightRecommend() {
        // The loading state appears only for a first-page load that is not a pull-to-refresh, such
        // as the initial load from onCreate. During a pull-down or a load-more the refresh layout
        // already shows progress, so the empty view is hidden.
        if (mPage == 1 && !mRefreshLayout.getState().equals(RefreshState.Refreshing)) {
            mEmptyView.show(true);
        } else {
            mEmptyView.hide();
        }
        RequestClient.videoRecommend(mPage, mSize, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On the first page there is nothing to show, so the error message takes the list
                // area. On a later page the page number is rolled back, so the next load-more
                // retries it.
                if (mPage == 1) {
                    mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_network_error), null);
                } else {
                    mPage = mPage - 1;
                }
                finishRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                // Stops the indicators and hides the empty view before parsing. A response that is
                // not a success therefore leaves the list as it was, with no message.
                finishRefresh();
                mEmptyView.hide();
                STResponse result = STResponse.init(response);
                if (result.isSuccess()) {
                    List<RecommendPlayer> list = result.getList(RecommendPlayer.class);
                    int dataSize = mAdapter.getItemCount();
                    // Example: page 1 with 0 items falls to the empty-data message below. Page 3
                    // with 0 items, while the adapter holds 20 rows, goes to setData with the
                    // empty list. A null list always shows the empty-data message.
                    if (list != null && (list.size() != 0 || mPage != 1)) {
                        // A later page that arrives while the adapter holds no rows shows the
                        // empty-data message instead of appending.
                        if (mPage > 1 && dataSize == 0) {
                            mEmptyView.show(getString(R.string.msg_code_empty_data), null);
                        } else {
                            mEmptyView.hide();
                            mAdapter.setData(list, mPage);
                        }
                    } else {
                        mEmptyView.show(getString(R.string.msg_code_empty_data), null);
                    }
                }

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Gives every item a top offset of 15dp, converted to pixels for each item, and draws nothing
     * beyond the default.
     */
    class MyItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.onDraw(c, parent, state);
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.set(0, Tools.dip2px(GodVedioAreaListActivity.this.getBaseContext(), 15), 0, 0);
        }
    }

}
