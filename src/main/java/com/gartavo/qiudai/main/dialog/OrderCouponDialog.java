/*
 * Loads the coupons that fit an order and lets one be chosen. setData must come before the sheet
 * is shown, because bindView at once sends count, total, category and state from those fields to
 * getCouponV2. On a successful reply the coupon passed in is matched by id and replaced with the
 * list's own instance, so the tap listener and confirm work on list objects. The tap listener
 * keeps exactly one coupon selected, and confirm closes the sheet before handing the choice to the
 * listener.
 */
package com.gartavo.qiudai.main.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.adapter.OrderCouponAdapter;
import com.gartavo.qiudai.main.model.OrderCoupon;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

import okhttp3.Call;

/**
 * Bottom sheet with the coupons usable on an order of count items worth totalAmount. One coupon
 * can be picked; confirm hands it (or null, from "not use") to the listener and closes.
 */
public class OrderCouponDialog extends BaseBottomDialog {

    private int mCount;
    private String mTotalAmount;
    private String mCategoryId;
    /**
     * The coupon passed in, then the one tapped; confirm sends this.
     */
    private OrderCoupon mCoupon;
    private int mCouponState;
    private OnClickListener mListener;

    private OrderCouponAdapter mAdapter;
    private List<OrderCoupon> mList;
    private TextView tvEmpty;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_order_coupon;
    }

    @Override
    public void bindView(View v) {
        RecyclerView rvCoupon = v.findViewById(R.id.rvCoupon);
        tvEmpty = v.findViewById(R.id.tvEmpty);
        rvCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no data; getCoupon supplies the list.
        mAdapter = new OrderCouponAdapter(getContext(), null);
        mAdapter.setOnItemClickListener(orderCoupon -> {
            // Single choice: the tapped coupon replaces the one chosen before.
            for (OrderCoupon coupon : mList) {
                coupon.setSelected(coupon == orderCoupon);
            }
            mCoupon = orderCoupon;
            // The same list is handed back so the adapter redraws the new selection marks.
            mAdapter.setData(mList);
        });
        rvCoupon.setAdapter(mAdapter);

        v.findViewById(R.id.btn_close).setOnClickListener(view -> dismiss());
        v.findViewById(R.id.btnNoUse).setOnClickListener(view -> confirm(null));
        v.findViewById(R.id.btnConfirm).setOnClickListener(view -> confirm(mCoupon));
        getCoupon();
    }

    private void confirm(OrderCoupon coupon) {
        // The sheet closes first, then the listener gets the coupon; with no listener the choice
        // is dropped.
        dismiss();
        if (mListener != null) {
            mListener.confirm(coupon);
        }
    }

    /**
     * couponState is the order's state (1 plain, 2 from the eight-yuan area, 3 buy-two-get-one)
     * and goes to the server as the flag of the coupon query.
     */
    private void getCoupon() {
        RequestClient.getCouponV2(mCount, mTotalAmount, mCategoryId, mCouponState, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                tvEmpty.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                // Views are touched only while the fragment is still added, since the reply
                // arrives asynchronously and may come after the sheet has closed.
                if (!isAdded()) {
                    return;
                }
                // Any code other than 200 leaves mList as it was (null on the first load), so the
                // empty view shows.
                if (stResponse.getCode() == 200) {
                    mList = stResponse.getList(OrderCoupon.class);
                }
                if (mList == null || mList.size() == 0) {
                    tvEmpty.setVisibility(View.VISIBLE);
                    return;
                }
                tvEmpty.setVisibility(View.GONE);
                // The coupon already on the order shows as chosen.
                for (OrderCoupon coupon : mList) {
                    // Ids are compared with equals. If nothing matches, mCoupon stays the object
                    // from setData and confirm returns it unchanged.
                    if (mCoupon != null && mCoupon.getId() != null && mCoupon.getId().equals(coupon.getId())) {
                        coupon.setSelected(true);
                        mCoupon = coupon;
                    }
                }
                mAdapter.setData(mList);
            }
        });
    }

    public void setData(int count, String totalAmount, String categoryId, OrderCoupon coupon, int couponState) {
        this.mCount = count;
        this.mTotalAmount = totalAmount;
        this.mCategoryId = categoryId;
        this.mCoupon = coupon;
        this.mCouponState = couponState;
    }

    public void setListener(OnClickListener listener) {
        this.mListener = listener;
    }

    public interface OnClickListener {
        void confirm(OrderCoupon coupon);
    }
}
