/*
 * Shows a paged wallet history with pull-to-refresh and load-more, driven by SmartRefreshLayout
 * and requested through RequestClient.getMyWallet. onCreateView binds the views, onViewCreated
 * wires the refresh and load-more callbacks, and onActivityCreated reads the stored user, attaches
 * the adapter, shows the empty view and calls getData. Refresh and load-more set isRefreshing or
 * isLoadMoring before calling getData. The response callback reads these flags to choose the page,
 * decide whether rows replace or extend the adapter, and pick which spinner to stop, then clears
 * both. getData and initAdapter have empty bodies here.
 */
package com.gartavo.qiudai.wallet.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.wallet.adapter.WalletDetailAdapter;
import com.gartavo.qiudai.wallet.mode.WalletGoldDiamond;
import com.gartavo.qiudai.wallet.mode.WalletItem;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.mode.WalletStatus;
import com.netease.nim.uikit.mode.WalletType;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class WalletDetailFragment extends Fragment {
    @BindView(R.id.lv_wallet_list)
    ListView mListView;
    WalletDetailAdapter mAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Last page shown. A load-more requests page + 1 and only moves this forward when that page
     * returns rows.
     */
    int page = 1;
    int pageSize = 10;
    UserBean mUserBean = null;
    /**
     * Both flags are cleared when a response or an error arrives.
     */
    protected boolean isLoadMoring = false;
    protected boolean isRefreshing = false;

    @BindView(R.id.empty_view)
    EmptyView mEmptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.i("66666","onCreateView"+String.valueOf(this.getClass()));
        View rootView = inflater.inflate(R.layout.fragment_diamond_detail, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }



    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        Log.i("66666","onViewCreated"+String.valueOf(this.getClass()));
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();

            }
        });

    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        page = 1;
        Log.i("66666","onActivityCreated"+String.valueOf(this.getClass()));
        mUserBean = Preferences.getUser();
        initAdapter();
        mListView.setAdapter(mAdapter);
        // The empty view is shown while the first request is in flight and is hidden by data2Ui
        // once rows arrive.
        mEmptyView.show(true);
        getData();
    }

    @Override
    public void onDestroy() {
        // Clearing the adapter lets late network callbacks reach data2Ui without touching the
        // list, since data2Ui skips the adapter when it is null.
        mAdapter = null;
        super.onDestroy();
    }

    /**
     * Empty here. onActivityCreated, loadMoreData and refreshData all call it, so nothing is
     * requested unless a subclass overrides it.
     */
    public void getData() {


    }

    public void getDataFormWeb(WalletType type, WalletStatus status) {
        // With no stored user, nothing is requested.
        if (mUserBean == null) {
            return;
        }
        // For example, with page at 2 a load-more requests page 3, while a refresh has already
        // reset page to 1 and so requests page 1.
        int setPage = isLoadMoring ? page + 1 : page;
        RequestClient.getMyWallet(mUserBean.getUid(), mUserBean.getAccessToken(), type, status, setPage, pageSize, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure, both spinners stop at once and the network-error text fills the list
                // area, whichever mode was active.
                showError();
                isLoadMoring = false;
                isRefreshing = false;
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);

                if (stResponse.isSuccess()) {
                    WalletItem data = stResponse.getObject(WalletItem.class);
                    data.setWalletType(WalletType.DIAMOND);
                    List<WalletGoldDiamond> list = data.getWithdrawDetailList();
                    // page advances only on non-empty load-more results, so an empty next page can
                    // be retried with the same number.
                    if (list != null && list.size() > 0) {
                        if (isLoadMoring) {
                            page = setPage;
                        }
                        data2Ui(list);
                    } else {
                        // An empty load-more keeps the rows already shown and just hides the empty
                        // view. An empty first load or refresh shows the empty-data message
                        // instead.
                        if(isLoadMoring) {
                            mEmptyView.hide();
                        }else {
                            showError(DemoCache.getContext().getString(R.string.msg_code_empty_data));
                        }
                    }

                } else {
                    showError(stResponse.getMessage());
                }
                // On success, the active spinner stops after a 1000 ms delay. Refresh takes
                // precedence if both flags are set.
                if (isRefreshing) {
                    smartRefreshLayout.finishRefresh(1000);
                } else if (isLoadMoring) {
                    smartRefreshLayout.finishLoadMore(1000);
                }

                // The flags are cleared last because data2Ui, called above, still needs them to
                // choose between replacing and appending.
                isLoadMoring = false;
                isRefreshing = false;
            }
        });
    }

    /**
     * Builds two fixed sample rows and feeds them through data2Ui, so they are appended or replace
     * the list according to the current flags.
     */
    protected void getTestData() {
        List<WalletGoldDiamond> list = new ArrayList<>();
        WalletGoldDiamond data = new WalletGoldDiamond();
        data.setStatus(1);
        data.setRemark(getString(R.string.msg_code_exchange_diamond_text));
        data.setCreateTime("1545199203000");
        data.setGoldAmount("10000");
        list.add(data);
        WalletGoldDiamond da = new WalletGoldDiamond();
        da.setStatus(2);
        da.setRemark(getString(R.string.msg_code_send_gift_text));
        da.setCreateTime("1545199203000");
        da.setGoldAmount("10000009");
        list.add(da);
        data2Ui(list);
    }

    protected void loadMoreData() {
        isLoadMoring = true;
        getData();
    }

    protected void refreshData() {
        isRefreshing = true;
        // Resetting page before getData makes getDataFormWeb request page 1, and makes data2Ui
        // replace the rows rather than append.
        page = 1;
        getData();
    }

    protected void initAdapter() {

    }

    protected void data2Ui(List<WalletGoldDiamond> list) {
        if (mAdapter != null) {
            // A refresh replaces the adapter's rows. Load-more and the first load both append, so
            // the first load relies on the adapter starting empty.
            if (isRefreshing) {
                mAdapter.refreshData(list);
            } else if (isLoadMoring) {
                mAdapter.addData(list);
            } else {
                mAdapter.addData(list);
            }
            mAdapter.notifyDataSetChanged();
        }
        // The empty view is hidden even when the adapter is null.
        mEmptyView.hide();
    }


    public void showError() {
        mEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_network_error), null);
    }

    public void showError(String msg) {
        mEmptyView.show(msg, null);
    }
}
