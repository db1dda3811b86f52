/*
 * Shows a god's received gifts in a four-column grid inside a refresh layout, all built in code.
 * The first gifts come from newInstance's arguments. After that the host owns the paging: pulls
 * only call GiftRefreshListener, and the host answers with setData and then finishRefesh. mGifts
 * is the one list that the adapter reads, so every change goes through it, followed by a notify.
 */
package com.gartavo.qiudai.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.mode.GodGiftPoolBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The gift-wall tab of a god's profile: the gifts received, four to a row, with pull to refresh
 * and load more; the host fetches the pages and hands them back through setData.
 */
public class GodReceiveGiftsFragment extends TFragment {

    private static final String ARG_PARAM1 = "param1";

    /**
     * Seeded in onCreate and changed only by setData. GiftAdapter reads it directly.
     */
    private List<GodGiftPoolBean.UserGiftPoolDetailVo> mGifts = new ArrayList<>();
    private GiftRefreshListener mListener;
    private SmartRefreshLayout mRefreshLayout;
    private GiftAdapter mAdapter;

    public GodReceiveGiftsFragment() {
    }

    public static GodReceiveGiftsFragment newInstance(GodGiftPoolBean bean) {
        GodReceiveGiftsFragment fragment = new GodReceiveGiftsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, bean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            GodGiftPoolBean bean = (GodGiftPoolBean) getArguments().getSerializable(ARG_PARAM1);
            if (bean != null && bean.getUserGiftPoolDetailVoList() != null) {
                // A missing pool or a missing list leaves the grid empty.
                mGifts.addAll(bean.getUserGiftPoolDetailVoList());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        mRefreshLayout = new SmartRefreshLayout(context);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        mAdapter = new GiftAdapter();
        recyclerView.setAdapter(mAdapter);
        mRefreshLayout.addView(recyclerView, new SmartRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With no listener nothing is fetched, and the spinner waits for finishRefesh.
                if (mListener != null) {
                    mListener.refresh();
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (mListener != null) {
                    mListener.loadmore();
                }
            }
        });
        return mRefreshLayout;
    }

    public void setGiftRefreshListener(GiftRefreshListener listener) {
        this.mListener = listener;
    }

    /**
     * Page 1 replaces the gifts shown, later pages add to them.
     */
    public void setData(int page, List<GodGiftPoolBean.UserGiftPoolDetailVo> gifts) {
        // Example: setData(1, list) shows only that page; setData(2, more) appends to what is
        // shown. A null list on page 1 empties the grid.
        if (page == 1) {
            mGifts.clear();
        }
        if (gifts != null) {
            mGifts.addAll(gifts);
        }
        // Before onCreateView the adapter does not exist yet. The gifts are still kept and appear
        // once the view is built.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Closes both spinners, so the host can call it after any answer, whether a refresh or a
     * load-more.
     */
    public void finishRefesh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    public interface GiftRefreshListener {
        void refresh();

        void loadmore();
    }

    private class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each cell is built in code: a vertical column holding the icon, the name and the
            // count, in that order.
            LinearLayout cell = new LinearLayout(parent.getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(cell);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            GodGiftPoolBean.UserGiftPoolDetailVo gift = mGifts.get(position);
            holder.icon.setImageUrl(gift.getGiftIcon());
            holder.name.setText(gift.getGiftName());
            // Example: a count of 3 shows as "x3".
            holder.count.setText("x" + gift.getGiftNum());
        }

        @Override
        public int getItemCount() {
            return mGifts.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            MImageView icon;
            TextView name;
            TextView count;

            ViewHolder(LinearLayout cell) {
                super(cell);
                icon = new MImageView(cell.getContext());
                // Icons are 50 dp square, converted to pixels.
                int size = ScreenUtil.dip2px(50);
                cell.addView(icon, new LinearLayout.LayoutParams(size, size));
                name = new TextView(cell.getContext());
                cell.addView(name);
                count = new TextView(cell.getContext());
                cell.addView(count);
            }
        }
    }
}
