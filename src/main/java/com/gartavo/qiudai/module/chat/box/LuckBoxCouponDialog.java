/*
 * Shows a bottom sheet that lists coupons with a single-choice mark, and reports the pick through
 * CouponCallBack. The constructor sets up the window, onCreate inflates the layout and wires the
 * three buttons, and the inner adapter tracks the choice in the dialog's checkedIndex field. Both
 * open paths dismiss the dialog before calling back, and setCallBack must be called before a
 * button is tapped, or the choice is dropped.
 */
package com.gartavo.qiudai.module.chat.box;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.bean.BoxCouponBean;
import com.gartavo.qiudai.module.extend.NumberUtils;

import java.util.List;

/**
 * Lets the user pick one of the coupons that fit the box about to be opened, or open without one;
 * the choice (null for none) goes to the callback and the dialog closes.
 */
public class LuckBoxCouponDialog extends Dialog {

    private List<BoxCouponBean> coupons;
    private CouponCallBack callBack;
    /**
     * The first coupon starts out chosen.
     */
    private int checkedIndex = 0;

    public LuckBoxCouponDialog(Context context, List<BoxCouponBean> coupons) {
        super(context, R.style.dialog_default_style);
        // Asks for no title before any content is set, because requestWindowFeature has to run
        // before setContentView in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A fully transparent background lets the layout's own shape show, while FLAG_DIM_BEHIND
        // still darkens the screen under the dialog.
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        this.coupons = coupons;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_luck_box_coupon);
        // Pinned to the bottom at full width, with its height fitting the content, so it sits
        // along the bottom edge.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);

        RecyclerView rvCoupon = findViewById(R.id.rvCoupon);
        rvCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCoupon.setAdapter(new CouponAdapter());

        findViewById(R.id.ivClose).setOnClickListener(v -> dismiss());
        findViewById(R.id.btnNoCoupon).setOnClickListener(v -> open(null));
        // Reads checkedIndex at tap time, so it sends whichever coupon the list last marked.
        findViewById(R.id.btnOpen).setOnClickListener(v -> open(coupons.get(checkedIndex)));
    }

    private void open(BoxCouponBean couponBean) {
        // Dismisses first and then calls back, so the callback runs once the dialog is already
        // closing.
        dismiss();
        if (callBack != null) {
            callBack.open(couponBean);
        }
    }

    public void setCallBack(CouponCallBack callBack) {
        this.callBack = callBack;
    }

    public interface CouponCallBack {
        void open(BoxCouponBean couponBean);
    }

    private class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_luck_box_coupon, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            BoxCouponBean coupon = coupons.get(position);
            holder.tvDiscount.setText("-" + NumberUtils.cutZero(coupon.getDiscountSub() + ""));
            holder.tvOpenType.setText("x" + coupon.getOpenType());
            // Exactly one row, the one at checkedIndex, shows the on mark.
            holder.ivCheck.setImageResource(position == checkedIndex ? R.mipmap.icon_coupon_pitch_on : R.mipmap.icon_coupon_pitch_not);
            holder.itemView.setOnClickListener(v -> {
                // Uses getAdapterPosition rather than the captured position, which can be stale
                // after rows are rebound; notifyDataSetChanged then redraws every row, so the old
                // mark clears and the new one shows.
                checkedIndex = holder.getAdapterPosition();
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            // A null list yields no rows instead of throwing.
            return coupons == null ? 0 : coupons.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvDiscount;
            TextView tvOpenType;
            ImageView ivCheck;

            ViewHolder(View view) {
                super(view);
                tvDiscount = view.findViewById(R.id.tvDiscount);
                tvOpenType = view.findViewById(R.id.tvOpenType);
                ivCheck = view.findViewById(R.id.ivCheck);
            }
        }
    }
}
