/*
 * Shows one room's operation log as a paged list with pull-to-refresh and load-more. initData
 * reads the room id and loads page 1. The refresh listener resets page to 1, and the load-more
 * listener advances it. getRecords sends that page number to queryRoomOperateLog. Its callback
 * clears the adapter for page 1 and appends for later pages, then shows or hides the empty view.
 */
package com.gartavo.qiudai.module.uc.room;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.bean.RoomRecordBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.view.EmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.werb.library.MoreAdapter;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class RoomManagerRecordActivity extends BaseActivity {


    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rvRecord)
    RecyclerView rvRecord;
    @BindView(R.id.emptyView)
    EmptyView mEmptyView;
    /**
     * One-based page shared by both listeners and the callback; the callback reads it when the
     * response arrives, not when the request was sent.
     */
    private int page = 1;
    private String roomId = "";

    @Override
    public int layoutId() {
        return R.layout.activity_room_manager_record;
    }

    @Override
    public void initView() {
        setShowFloatWindow(true);
        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_code_title_operate_history);
        mTopBar.addLeftBackImageButton()
                .setOnClickListener(v -> finish());
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getRecords();
            // The spinner is closed after a fixed 500 ms, whether or not the request has finished.
            mRefreshLayout.finishRefresh(500);
        });
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page advances before the request and is rolled back on a network error, so a
            // failed load-more asks for that page again on the next try.
            page++;
            getRecords();
            mRefreshLayout.finishLoadMore(500);
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvRecord.setLayoutManager(layoutManager);
        chatRoomAdapter = new MoreAdapter();
        chatRoomAdapter.register(RoomManagerRecordViewHolder.class, null, null);
        chatRoomAdapter.attachTo(rvRecord);
    }

    private MoreAdapter chatRoomAdapter;
    @Override
    public void initData() {
        // Null when the intent carries no "roomId" extra; the value is passed to the request as
        // is.
        roomId = getIntent().getStringExtra("roomId");
        mEmptyView.show(true);
        getRecords();
    }

    private void getRecords() {
        RequestClient.queryRoomOperateLog(roomId, page+"", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The view binding's unbind nulls this field, so a response that arrives after the
                // views are released stops here.
                if (mEmptyView == null) return;
                mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_network_error), null);
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    RoomRecordBean roomRecordBean = stResponse.getObject(RoomRecordBean.class);
                    if (mEmptyView == null) return;
                    // Page 1 replaces the old rows instead of appending, so a refresh never shows
                    // duplicates.
                    if (page == 1 ) {
                        chatRoomAdapter.removeAllData();
                    }
                    // Page 1 shows the list only if it has at least one row, and otherwise shows
                    // the empty message; a later page keeps the list shown whenever rows are
                    // already loaded. For example, an empty page 3 after 20 loaded rows still
                    // hides the empty view and appends nothing.
                    if ((page == 1 && roomRecordBean != null && roomRecordBean.getList() != null && roomRecordBean.getList().size() > 0) ||
                            (page>1 && chatRoomAdapter.getItemCount() > 0 )) {
                            mEmptyView.hide();
                            if (roomRecordBean != null && roomRecordBean.getList() != null) {
                                chatRoomAdapter.loadData(roomRecordBean.getList());
                            }
                    } else {
                        mEmptyView.show(getString(R.string.msg_code_empty_data), null);
                    }

                } else {
                    // When the server reports failure, only its message is shown and the list
                    // stays as it was.
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

}
