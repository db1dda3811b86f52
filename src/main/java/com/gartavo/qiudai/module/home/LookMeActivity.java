/*
 * Shows a paged list of records fetched through RequestClient.lookAtMeList, with total and today
 * counts above it, and opens GodInfoActivity for a tapped row. initView sets up the list, its
 * MoreAdapter and the refresh layout, then loads page one. Pull-to-refresh resets pageIndex to 1,
 * load-more increments it, and both then call lookAtMeList. pageIndex is the shared state: its
 * value when the callback runs decides whether a response replaces the rows or is appended, and
 * whether a failure swaps the screen for the empty view.
 */
package com.gartavo.qiudai.module.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.bean.LookAtMeBean;
import com.gartavo.qiudai.module.home.holder.LookAtMeViewHolder;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.view.EmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

//足迹
public class LookMeActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvToday)
    TextView tvToday;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.clTop)
    View clTop;
    @BindView(R.id.emptyView)
    EmptyView emptyView;
    @BindView(R.id.rvData)
    RecyclerView rvData;

    /**
     * Holds the rows as plain data; onItemClick casts each entry back to
     * LookAtMeBean.PageBean.ListBean, so only that type may be loaded into it.
     */
    private MoreAdapter mAdapter;
    /**
     * Page to request next; 1 is the first page, whose response replaces the rows rather than
     * appending to them.
     */
    private int pageIndex = 1;
    @Override
    public void initView() {
        setShowFloatWindow(true);
        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_res_who_look_me_title);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvData.setLayoutManager(linearLayoutManager);
        mAdapter = new MoreAdapter();
        mAdapter.register(LookAtMeViewHolder.class,itemClick,null);
        mAdapter.attachTo(rvData);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request returns; a failed load-more steps it
                // back in onError so the next pull asks for that page again.
                pageIndex++;
                lookAtMeList();
                // Closes the load-more spinner after 500 ms whether or not the request has
                // returned; the spinner does not wait for the callback.
                refreshlayout.finishLoadMore(500);
            }
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                lookAtMeList();
                refreshlayout.finishRefresh(500);
            }
        });
        // Initial load with pageIndex still 1, so the first response clears the adapter before
        // filling it.
        lookAtMeList();
    }
    private MoreClickListener itemClick = new MoreClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // position indexes mAdapter's data directly, so the cast holds only while every loaded
            // item is a ListBean.
            LookAtMeBean.PageBean.ListBean bean = (LookAtMeBean.PageBean.ListBean) mAdapter.getData(position);
            // Passes the record's fromUid as godUid; isEightEnter is always false when opened from
            // this list.
            startActivity(new Intent(LookMeActivity.this, GodInfoActivity.class)
                    .putExtra("godUid",bean.getFromUid())
                    .putExtra("isEightEnter",false));
        }
    };
    private void lookAtMeList(){
        // pageIndex is sent as text, so page 2 goes out as "2". The callback reads pageIndex again
        // when it fires, so it sees any change made by a later refresh or load-more.
        RequestClient.lookAtMeList(pageIndex + "", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                // On later pages a failure only shows the toast and steps pageIndex back, so the
                // rows already loaded stay on screen.
                if (pageIndex == 1) {
                    // A first-page failure hides the header counts and the list, and shows the
                    // empty view in their place.
                    clTop.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.GONE);
                    emptyView.show(DemoCache.getContext().getString(R.string.msg_res_data_empty), null);
                } else {
                    pageIndex--;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // Skips all view updates if the activity was destroyed while the request was
                // pending.
                if (LookMeActivity.this.isDestroyed()) {
                    return;
                }
                STResponse sr = STResponse.init(response);
                if (sr.isSuccess()) {
                    LookAtMeBean bean = sr.getObject(LookAtMeBean.class);
                    // Only a non-empty list updates the counts and the adapter; a null bean, page
                    // or list, or an empty list, goes to the else branch.
                    if (bean != null && bean.getPage() != null && bean.getPage().getList() != null && bean.getPage().getList().size() > 0) {
                        // The label and the count are joined as text, so a totalCount of 12 shows
                        // as the label followed by 12.
                        tvTotal.setText(getString(R.string.msg_res_look_me_t1) + bean.getTotalCount());
                        tvToday.setText(getString(R.string.msg_res_look_me_t2) + bean.getTodayCount());
                        if (pageIndex == 1) {
                            // On page 1 the old rows are cleared first, which makes a refresh
                            // replace the list; later pages skip this and append.
                            mAdapter.removeAllData();
                            if (bean.getPage().getList() == null || bean.getPage().getList().size() == 0) {
                                clTop.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.GONE);
                                emptyView.show(DemoCache.getContext().getString(R.string.msg_res_data_empty), null);
                            } else {
                                emptyView.hide();
                            }
                        }
                        // Appends this page's rows after any rows already shown.
                        mAdapter.loadData(bean.getPage().getList());
                    } else {
                        // An empty later page leaves the rows already shown in place.
                        if (pageIndex == 1) {
                            clTop.setVisibility(View.GONE);
                            refreshLayout.setVisibility(View.GONE);
                            emptyView.show(DemoCache.getContext().getString(R.string.msg_res_data_empty), null);
                        }
                    }
                } else {
                    // Server-side failure: the response message is shown as a toast, and on page 1
                    // the screen falls back to the empty view, as it does on a network error.
                    showToast(sr.getMessage());
                    if (pageIndex == 1) {
                        clTop.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.GONE);
                        emptyView.show(DemoCache.getContext().getString(R.string.msg_res_data_empty), null);
                    }
                }
            }
        });
    }
    @Override
    public void initData() {

    }

    @Override
    public int layoutId() {
        // The layout must contain every view id bound in LookMeActivity_ViewBinding.
        return R.layout.activity_look_me;
    }

    @Override
    public boolean userButterKnife() {
        // Returning true opts this screen into ButterKnife binding, which fills the @BindView
        // fields.
        return true;
    }
}
