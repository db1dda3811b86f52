/*
 * Bottom sheet that lists a room's PK results page by page. bindView wires the views and fetches
 * the first page at once; after that, only load-more triggers further pages, because
 * pull-to-refresh is switched off. Each successful reply advances currentPage. That field decides
 * both the next page to request and whether the rows replace or extend the adapter's list.
 */
package com.gartavo.qiudai.avchart.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.adapter.PKRankListAdapter;
import com.gartavo.qiudai.avchart.model.PKResultListBean;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zhy.http.okhttp.callback.StringCallback;

import me.shaohui.bottomdialog.BaseBottomDialog;

import okhttp3.Call;

public class RoomPkResultDialog extends BaseBottomDialog {

    private RecyclerView mRecycleView;
    private PKRankListAdapter mAdapter;
    private SmartRefreshLayout mSmartRefresh;
    private String roomId;
    /**
     * 1-based page to request next. It only advances after a 200 reply, so a page that failed is
     * requested again on the next load-more.
     */
    private int currentPage = 1;
    private final int SIZE = 10;

    /**
     * Must be set before the view is bound, because bindView sends the first request with this id
     * straight away.
     */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_bottom_rank_result;
    }

    @Override
    public void bindView(View v) {
        findViewById(v);
        mAdapter = new PKRankListAdapter(mRecycleView);
        mRecycleView.setAdapter(mAdapter);

        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mSmartRefresh.setEnableRefresh(false);
        // Load-more asks for currentPage, which the previous successful reply has already
        // advanced.
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestServer(currentPage);
            }
        });
        requestServer(currentPage);
    }

    /**
     * Each request carries the stored user's access token and the page size of 10.
     */
    private void requestServer(int page) {
        UserBean user = Preferences.getUser();
        RequestClient.queryPKList(roomId, page, SIZE, user.getAccessToken(),
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        mSmartRefresh.finishLoadMore();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse stResponse = STResponse.init(response);
                        // A non-200 code changes nothing except stopping the load-more spinner.
                        if (200 == stResponse.getCode()) {
                            PKResultListBean result = stResponse.getObject(PKResultListBean.class);
                            // The first page replaces the adapter's list. Later pages are appended
                            // and stop the load-more spinner, which the first page never started.
                            if (currentPage == 1) {
                                mAdapter.setNewData(result.getRoomPkListData().getRecords());
                            } else {
                                mAdapter.addData(result.getRoomPkListData().getRecords());
                                mSmartRefresh.finishLoadMore();
                            }
                            // With 2 pages: page 1 makes currentPage 2, which is not past 2; page
                            // 2 makes it 3, so load-more is turned off and the list ends.
                            currentPage++;
                            if (currentPage > result.getRoomPkListData().getPages()) {
                                mSmartRefresh.setEnableLoadMore(false);
                            }
                        } else {
                            mSmartRefresh.finishLoadMore();
                        }
                    }
                }
        );
    }

    private void findViewById(View view) {
        ImageView pkBack = view.findViewById(R.id.pk_back);
        mRecycleView = view.findViewById(R.id.rv_pk);
        mSmartRefresh = view.findViewById(R.id.smart_refresh);
        pkBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

}
