/*
 * Shows a paged, pull-to-refresh list of orders for the saved user. init wires the list, adapter,
 * empty view and refresh layout, then loads page 1. A refresh resets to page 1, load more moves to
 * the next page, and an OrderListRefreshEvent from the event bus also reloads page 1. Every load
 * goes through getDashenOrder, whose callback picks between the empty view and handing the page to
 * the adapter, and then ends the refresh or load-more animation.
 */
package com.gartavo.qiudai.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.adapter.OrderAdapter;
import com.gartavo.qiudai.main.model.OrderBean;
import com.gartavo.qiudai.module.event.OrderListRefreshEvent;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.MLog;
import com.netease.nim.uikit.view.EmptyView;
import com.netease.nim.uikit.view.decoration.SpacesItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 大神接单页面
 */

public class GodOrderFragment extends TFragment {

    EmptyView mGodEmptyView;

    private RecyclerView mOrderListView;
    private OrderAdapter mGodOrderAdapter;
    private RefreshLayout mRefreshLayout;

    private UserBean mUserBean;

    /**
     * Current page, starting at 1; mSize is the page size sent with each request.
     */
    private int mPage = 1;
    private int mSize = 10;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_order_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // This registration is matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        init();
    }

    private void init() {
        mUserBean = Preferences.getUser();
        // Views are looked up from onViewCreated, so getView is non-null here.
        mGodEmptyView = getView().findViewById(R.id.listEmptyView);

        mOrderListView = getView().findViewById(R.id.lv_order_list);
        mOrderListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Puts a 10dp gap between rows, converted to pixels.
        mOrderListView.addItemDecoration(new SpacesItemDecoration(0, Tools.dip2px(getContext(), 10), getResources().getColor(R.color.color_tf5f5f5)));
        // The adapter starts with an empty list and is given the saved user.
        mGodOrderAdapter = new OrderAdapter(getContext(), new ArrayList<>(), Preferences.getUser());
        mOrderListView.setAdapter(mGodOrderAdapter);
        mGodEmptyView.show(true);
        mRefreshLayout = getView().findViewById(R.id.refreshLayout);

        // The first load asks for page 1 before the refresh listener is set.
        getDashenOrder();

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; a load more that fails on the network
                // lowers it again, so the next attempt asks for the same page.
                mPage++;
                getDashenOrder();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPage = 1;
                getDashenOrder();
            }
        });
    }


    public void getDashenOrder() {

        // Without a saved user nothing is requested, so the refresh animation is not ended here.
        if (mUserBean == null) {
            return;
        }

        // isGod comes from the arguments and is true when there are no arguments or the key is
        // absent.
        RequestClient.getDashenOrder(getArguments() == null || getArguments().getBoolean("isGod", true), mUserBean.getUid(),
                mUserBean.getAccessToken(),
                mPage,
                mSize,
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // On page 1 there is nothing to keep, so the error shows in the empty
                        // view; on later pages the rows already listed stay on screen.
                        if (mPage == 1) {
                            if (mGodEmptyView != null) {
                                mGodEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_network_error), null);
                            }
                        } else {
                            mPage--;
                        }
                        finishRefesh();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse stResponse = STResponse.init(response);
                        // The animation is ended before the answer is parsed, whether a refresh or
                        // a load more started it.
                        finishRefesh();
                        if (stResponse.getCode() == 200) {
                            List<OrderBean> rooms = stResponse.getList(OrderBean.class);
                            // size is the adapter's item count before this page is added.
                            int size = mGodOrderAdapter.getItemCount();
                            MLog.e("size:" + size);
                            // A null list shows the empty message on any page; an empty list does
                            // so only on page 1.
                            if (rooms == null || (rooms.size() == 0 && mPage == 1 && mGodEmptyView != null)) {
                                if (mGodEmptyView != null) {
                                    mGodEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_empty_order), null);
                                }
                                return;
                            }
                            // Example: page 2 returns an empty list while the adapter holds 10
                            // items. Neither check matches, so the empty view is hidden and the
                            // empty page goes to the adapter.
                            if (mPage > 1 && size == 0 && mGodEmptyView != null) {
                                mGodEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_empty_order), null);
                                return;
                            }
                            if (mGodEmptyView != null) {
                                mGodEmptyView.hide();
                            }
                            mGodOrderAdapter.setData(rooms, mPage);
                        } else {
                            int code = stResponse.getCode();
                            // A code other than 200 shows the network message only on page 1, and
                            // mPage is not lowered here as it is in onError.
                            if (mPage == 1 && mGodEmptyView != null) {
                                mGodEmptyView.show(DemoCache.getContext().getString(R.string.msg_code_network_error), null);
                            }
                        }
                    }
                });
    }

    /**
     * 刷新完成
     */
    private void finishRefesh() {
        if (mRefreshLayout != null) {
            // Both animations are ended with a 1000 ms delay, whichever one is running.
            mRefreshLayout.finishRefresh(1000);
            mRefreshLayout.finishLoadMore(1000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(OrderListRefreshEvent event) {
        mPage = 1;
        getDashenOrder();
    }
}
