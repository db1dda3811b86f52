/*
 * Shows a four-column grid of gifts and passes item clicks to an outer OnGiftClickListener. The
 * grid's adapter is built once in onCreateView from the gift list and coupons held at that moment,
 * so setGiftList has to be called before the view is created. Later coupon updates go through
 * forceRefresh, which reaches the adapter only after the view exists. refresh only redraws the
 * adapter's current data.
 */
package com.gartavo.qiudai.avchart.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.adapter.GiftGridViewAdapter;
import com.gartavo.qiudai.avchart.model.GiftCounpBean;
import com.gartavo.qiudai.avchart.model.GiftListBean;
import com.netease.nim.uikit.util.MyGridLayoutManager;
import com.netease.nim.uikit.view.decoration.SpacesItemDecoration;

public class GridGiftV2Fragment extends Fragment {

    private RecyclerView mGridView;
    GiftGridViewAdapter mGgiftGridViewAdapter;
    private GiftListBean mGift;
    private GiftCounpBean mCoupons;
    private OnGiftClickListener listener;

    public void setOnGiftClickListener(OnGiftClickListener listener) {
        this.listener = listener;
    }

    public interface OnGiftClickListener {
        void click(GiftListBean gift, int isSel);
    }

    public GridGiftV2Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gift_v2, container, false);
        initGiftView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * A null gift list is ignored as a whole, so coupons passed with it are dropped and both
     * fields keep their old values.
     */
    public void setGiftList(GiftListBean mGift,GiftCounpBean mCoupons) {
        if (mGift == null) {
            return;
        }
        this.mGift = mGift;
        this.mCoupons=mCoupons;
    }

    private void initGiftView(View view) {
        mGridView = view.findViewById(R.id.giftGridView);
        MyGridLayoutManager manager = new MyGridLayoutManager(getContext(), 4);
        mGridView.addItemDecoration(new SpacesItemDecoration(10, 15));
        mGridView.setLayoutManager(manager);

        // The adapter gets the fields as they stand now; if setGiftList has not been called yet,
        // both are null.
        mGgiftGridViewAdapter = new GiftGridViewAdapter(getContext(),mGift,mCoupons);
        // The adapter's position value is handed on as the listener's isSel argument, and clicks
        // are dropped while no listener is set.
        mGgiftGridViewAdapter.setOnGiftGridViewItemClick((GiftListBean giftListBean, int position) -> {
            if (listener != null) {
                listener.click(giftListBean, position);
            }
        });

      mGridView.setAdapter(mGgiftGridViewAdapter);
    }

    /**
     * Before onCreateView the adapter is null, so the call does nothing and the new coupons are
     * not stored either.
     */
    public void forceRefresh(GiftCounpBean mCoupons) {
        if (mGgiftGridViewAdapter != null) {
            this.mCoupons=mCoupons;
            mGgiftGridViewAdapter.setData(mGift,mCoupons);
        }
    }

    /**
     * Redraws from the adapter's current data without handing it new lists.
     */
    public void refresh() {
        if (mGgiftGridViewAdapter != null) {
            mGgiftGridViewAdapter.notifyDataSetChanged();
        }
    }

}
