/*
 * Shows one paged list of coupons for the type given in its arguments. Pages come from
 * RequestClient.couponList and go into a MoreAdapter bound to the RecyclerView. pageIndex is
 * shared by pull-to-refresh, load-more, lazyLoad and CouponListRefreshEvent, and every one of
 * these paths ends in getCoupon, which records the page it asks for. A page 1 response replaces
 * the rows and switches between the list and the empty view, while later pages are appended.
 * Tapping a coupon's status button posts a MainTabEvent and closes the host activity.
 */
package com.gartavo.qiudai.module.coupon;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.base.BaseFragment;
import com.gartavo.qiudai.module.bean.CouponBean;
import com.gartavo.qiudai.module.event.CouponListRefreshEvent;
import com.gartavo.qiudai.module.event.MainTabEvent;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.werb.library.MoreAdapter;
import com.werb.library.action.MoreClickListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Objects;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 红包
 */
public class CouponFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rvCoupon)
    RecyclerView rvCoupon;
    @BindView(R.id.emptyView)
    EmptyView emptyView;

    /**
     * Created in initView, and both the click listener and the response handler read and write
     * rows through it, so initView must run before any load.
     */
    private MoreAdapter mAdapter;

    /**
     * 1-based page number of the latest request; every refresh path resets it to 1.
     */
    private int pageIndex = 1;

    /**
     * Sent unchanged as the type parameter of the coupon list request; stays "0" when no argument
     * was given.
     */
    private String type = "0";

    /**
     * The type goes into the arguments Bundle so the fragment can be recreated with it, and
     * initView reads it back from there.
     */
    public static CouponFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        CouponFragment couponFragment = new CouponFragment();
        couponFragment.setArguments(bundle);
        return couponFragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_coupon;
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
        if (getArguments() != null) {
            type = getArguments().getString("type", "0");
        }
        //使用库一：创建RecyclerView的管理者
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        //使用库二：传递管理者，管理RecyclerView
        rvCoupon.setLayoutManager(linearLayoutManager);
        //使用库三：创建适配器
        mAdapter = new MoreAdapter();
        // Clicks on CouponViewHolder rows are routed to itemClick.
        mAdapter.register(CouponViewHolder.class, itemClick, null);
        //使用库四：绑定适配器
        mAdapter.attachTo(rvCoupon);

        // Pull-to-refresh restarts at page 1; finishRefresh(500) ends the refresh indicator after
        // 500 ms without waiting for the response.
        mRefreshLayout.setOnRefreshListener((RefreshLayout refreshlayout) -> {
            pageIndex = 1;
            getCoupon();
            mRefreshLayout.finishRefresh(500);
        });
        // Load-more moves to the next page, and its results are added after the existing rows.
        // pageIndex goes up before the request and is rolled back if the request fails on the
        // network.
        mRefreshLayout.setOnLoadMoreListener((RefreshLayout refreshLayout) -> {
            // The load-more indicator is closed before the request starts.
            mRefreshLayout.finishLoadMore(500);
            pageIndex++;
            getCoupon();
        });

    }

    @Override
    public void lazyLoad() {
        // The first load uses the current pageIndex, which is 1 on a fresh fragment.
        getCoupon();
    }

    /**
     * Only the btnStatus button does anything, and only for a coupon whose useStatus is 0. A
     * category 1 coupon posts tab 1 and any other category posts tab 2, then the host activity
     * closes so that tab can be shown.
     */
    private MoreClickListener itemClick = new MoreClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            switch (view.getId()) {
                case R.id.btnStatus:
                    // The cast relies on every row being a CouponBean.ListBean, since only those
                    // lists are passed to loadData.
                    CouponBean.ListBean intercourseBean = (CouponBean.ListBean) mAdapter.getData(position);
                    if (intercourseBean.getUseStatus() == 0) {
                        if (intercourseBean.getCategoryType() == 1) {
                            EventBus.getDefault().post(new MainTabEvent(1, ""));
                            Objects.requireNonNull(getActivity()).finish();
                        } else {
                            EventBus.getDefault().post(new MainTabEvent(2, ""));
                            Objects.requireNonNull(getActivity()).finish();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Loads one page of coupons of this fragment's type. The handler uses the page that was
     * requested, not pageIndex when the response arrives.
     */
    private void getCoupon() {
        final int page = pageIndex;
        RequestClient.couponList(type, page + "", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // A failure on page 1 replaces the list with the network error text; on a later
                // page the rows already shown stay.
                if (page == 1) {
                    rvCoupon.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setTitleText(DemoCache.getContext().getString(R.string.msg_code_network_error));
                } else if (page == pageIndex) {
                    pageIndex--;
                }
            }

            @Override
            public void onResponse(String s, int i) {
                // Drops stale pages: after load-more asks for page 2, a pull-to-refresh sets
                // pageIndex back to 1, so the page 2 reply (2 > 1) is ignored and cannot append to
                // the fresh list.
                if (page > pageIndex) {
                    return;
                }
                STResponse response = STResponse.init(s);
                if (response.isSuccess()) {
                    CouponBean couponBean = response.getObject(CouponBean.class);
                    if (couponBean != null) {
                        List<CouponBean.ListBean> records = couponBean.getList();
                        // Only the first page decides visibility; an empty later page adds nothing
                        // and leaves the list as it is.
                        if (page == 1) {
                            if (records == null || records.size() == 0) {
                                rvCoupon.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                                emptyView.setTitleText(DemoCache.getContext().getString(R.string.msg_code_empty_coupon));
                            } else {
                                rvCoupon.setVisibility(View.VISIBLE);
                                emptyView.setVisibility(View.GONE);
                            }
                        }

                        // Clearing happens before loadData so that page 1 replaces the rows rather
                        // than extending them.
                        if (page == 1) {
                            mAdapter.removeAllData();
                        }

                        if (records != null) {
                            mAdapter.loadData(records);
                        }

                    } else {
                        // A missing body or an unsuccessful reply shows the empty coupon text,
                        // whatever page was requested.
                        rvCoupon.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                        emptyView.setTitleText(DemoCache.getContext().getString(R.string.msg_code_empty_coupon));
                    }
                } else {
                    rvCoupon.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setTitleText(DemoCache.getContext().getString(R.string.msg_code_empty_coupon));
                }
            }
        });
    }

    /**
     * Runs on the main thread because it touches views; it acts like a pull-to-refresh, including
     * the 500 ms indicator finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(CouponListRefreshEvent event) {
        pageIndex = 1;
        getCoupon();
        mRefreshLayout.finishRefresh(500);
    }
}
