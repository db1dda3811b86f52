/*
 * Shows a list of OrderCoupon records as RecyclerView rows inflated from item_order_coupon. Each
 * row shows limit text, the discount amount, the goods it applies to, the expiry, a background
 * picked by use status and a selection icon. onCreateViewHolder inflates a row, and its ViewHolder
 * caches the child views. onBindViewHolder then fills those views from the coupon at that
 * position. Tapping a row reports the coupon through OnAdapterClickListener, but only for an
 * unselected coupon whose use status is 0. The adapter never changes selection itself, so the
 * caller must update the coupons and refresh with setData before the icon changes.
 */
package com.gartavo.qiudai.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.model.OrderCoupon;
import com.gartavo.qiudai.module.extend.NumberUtils;

import java.util.List;

public class OrderCouponAdapter extends RecyclerView.Adapter<OrderCouponAdapter.ViewHolder> {
    /**
     * Backing rows, read by position. It may be null, which getItemCount treats as empty, and
     * setData replaces the reference without copying.
     */
    private List<OrderCoupon> mList;
    private Context mContext;
    /**
     * Receives taps on eligible coupons. It is public, so it can be assigned directly as well as
     * through setOnItemClickListener, and null means taps are ignored.
     */
    public OnAdapterClickListener listener;


    /**
     * The adapter never sets the selected flag, so the icon changes only after the coupon is
     * updated and the adapter is refreshed.
     */
    public interface OnAdapterClickListener {
        void selected(OrderCoupon orderCoupon);
    }

    public OrderCouponAdapter(Context context, List<OrderCoupon> list) {
        this.mContext = context;
        this.mList = list;

    }

    public void setOnItemClickListener(OnAdapterClickListener listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView attaches the row itself while the parent's layout
        // params still apply.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_coupon, parent, false);
        final ViewHolder holder = new ViewHolder(inflate);

        return holder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        OrderCoupon orderCoupon = mList.get(position);
        // A null entry skips binding entirely, so a recycled holder keeps the previous coupon's
        // texts, images and click handler.
        if (orderCoupon==null){
            return;
        }

        // The coupon type picks the limit line, and for type 2 the discount type changes the
        // wording. Example: coupon type 2, discount type 2, limit 100 gives msg_code_coupon_d +
        // "100" + msg_code_coupon_e. Other discount types fall back to the b/c wording that type 3
        // uses.
        switch (orderCoupon.getCouponType()){
            case 1:
                holder.tvLimit.setText(mContext.getString(R.string.msg_code_coupon_a));
                break;
            case 2:
                if (orderCoupon.getDiscountType()==1){
                    holder.tvLimit.setText(mContext.getString(R.string.msg_code_coupon_b)
                            +orderCoupon.getDiscountLimit()+mContext.getString(R.string.msg_code_coupon_c));
                }else if (orderCoupon.getDiscountType()==2){
                    holder.tvLimit.setText(mContext.getString(R.string.msg_code_coupon_d)
                            +orderCoupon.getDiscountLimit()+mContext.getString(R.string.msg_code_coupon_e));
                }else {
                    holder.tvLimit.setText(mContext.getString(R.string.msg_code_coupon_b)
                            +orderCoupon.getDiscountLimit()+mContext.getString(R.string.msg_code_coupon_c));

                }
                break;
            case 3:
                holder.tvLimit.setText(mContext.getString(R.string.msg_code_coupon_b)
                        +orderCoupon.getDiscountLimit()+mContext.getString(R.string.msg_code_coupon_c));
                break;
            default:
                // Clearing in the default branch matters because holders are reused, and otherwise
                // the previous row's text would stay.
                holder.tvLimit.setText("");
                break;
        }

        // Type 1 puts a small currency sign before a large amount, and type 3 puts a large amount
        // before the msg_code_coupon_h suffix. Type 2 packs limit and amount into tvContent1
        // alone. Sizes are in sp, the TextView default unit.
        switch (orderCoupon.getDiscountType()){

            case 1:
                holder.tvContent1.setTextSize(17);
                holder.tvContent2.setTextSize(27);
                holder.tvContent1.setText("￥");
                // discountSub becomes a string through concatenation before NumberUtils.cutZero
                // formats it.
                holder.tvContent2.setText(NumberUtils.cutZero(orderCoupon.getDiscountSub()+""));
                break;
            case 2:
                holder.tvContent1.setTextSize(23);
                holder.tvContent1.setText(mContext.getString(R.string.msg_code_coupon_f)+
                        orderCoupon.getDiscountLimit()+mContext.getString(R.string.msg_code_coupon_g)+
                        NumberUtils.cutZero(orderCoupon.getDiscountSub()+""));
                // tvContent2 is emptied, but its text size stays whatever the holder's earlier row
                // set.
                holder.tvContent2.setText("");
                break;
            case 3:
                holder.tvContent1.setTextSize(27);
                holder.tvContent2.setTextSize(17);
                holder.tvContent1.setText(NumberUtils.cutZero(orderCoupon.getDiscountSub()+""));
                holder.tvContent2.setText(mContext.getString(R.string.msg_code_coupon_h));
                break;
            default:
                holder.tvContent1.setText("");
                holder.tvContent2.setText("");
                break;
        }

        // A named good takes priority. Only without one does categoryType pick the text: 1 and 0
        // have their own strings, and any other value uses the fun-order string.
        if (!TextUtils.isEmpty(orderCoupon.getGoodName())){
            holder.tvGoodsType.setText(mContext.getString(R.string.msg_code_coupon_i)
                    +orderCoupon.getGoodName()+mContext.getString(R.string.order));
        }else{
            String s1;
            if (orderCoupon.getCategoryType()==1){
                s1=mContext.getString(R.string.msg_code_text_game_order);
            }else if (orderCoupon.getCategoryType()==0){
                s1=mContext.getString(R.string.msg_code_text_all_type_order);
            }else{
                s1=mContext.getString(R.string.msg_code_text_fun_order);
            }
            holder.tvGoodsType.setText(s1);
        }

        // Type 1 uses a fixed string. Types 2 and 3 append endTime, formatted as yyyy-MM-dd
        // HH:mm:ss through Tools.fomatDate.
        switch (orderCoupon.getTimeType()){
            case 1:
                holder.tvEndTime.setText(mContext.getString(R.string.msg_code_coupon_m));
                break;
            case 2:
            case 3:
                holder.tvEndTime.setText(mContext.getString(R.string.msg_code_coupon_n)
                        +Tools.fomatDate(orderCoupon.getEndTime(), "yyyy-MM-dd HH:mm:ss"));
                break;
        }

        // Use status -1 and 1 each have a fixed background. Status 0 picks one of three images by
        // discount type and falls back to the first.
        if (orderCoupon.getUseStatus() == -1) {
            holder.ivBg.setImageResource(R.mipmap.btn_coupon_overdue);
        }else if (orderCoupon.getUseStatus() == 0){
            if(orderCoupon.getDiscountType()==1 ){
                holder.ivBg.setImageResource(R.mipmap.bg_coupon_item_01);
            }else if ( orderCoupon.getDiscountType()==2){
                holder.ivBg.setImageResource(R.mipmap.bg_coupon_item_02);
            }else if( orderCoupon.getDiscountType()==3){
                holder.ivBg.setImageResource(R.mipmap.bg_coupon_item_03);
            }else{
                holder.ivBg.setImageResource(R.mipmap.bg_coupon_item_01);
            }

        }else if (orderCoupon.getUseStatus() == 1) {
            holder.ivBg.setImageResource(R.mipmap.bg_coupon_item_04);
        }

        holder.tvName.setText(orderCoupon.getName());
        // The icon shows isSelected only as of this bind, so a new state appears only after the
        // row is bound again.
        holder.btnStatus.setImageResource(orderCoupon.isSelected()?
                R.mipmap.icon_coupon_pitch_on: R.mipmap.icon_coupon_pitch_not);

        // The lambda captures the coupon bound now, and each full bind of this holder replaces the
        // handler.
        holder.layout.setOnClickListener(v->{
             // Taps on an already selected coupon, or on one whose use status is not 0, are
             // dropped before they reach the listener.
             if (orderCoupon.isSelected()||orderCoupon.getUseStatus() != 0){
                return;
             }
            if (listener != null) {

                listener.selected(orderCoupon);
            }

        });

    }

    /**
     * Swaps in a new list reference, null allowed, and redraws every row because no finer change
     * notification is sent.
     */
    public void setData(List<OrderCoupon> mList) {
        this.mList = mList;
        this.notifyDataSetChanged();
    }


    /**
     * Looks up the row's child views once per inflated row, so binding repeats no findViewById
     * calls.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivBg;
        TextView tvContent1;
        TextView tvContent2;
        TextView tvLimit;
        TextView tvName;
        TextView tvGoodsType;
        TextView tvEndTime;
        ImageView btnStatus;
        ConstraintLayout layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ivBg = itemView.findViewById(R.id.iv_bg);
            tvContent1 = itemView.findViewById(R.id.tv_content1);
            tvContent2 = itemView.findViewById(R.id.tv_content2);
            tvLimit = itemView.findViewById(R.id.tv_limit);
            tvName = itemView.findViewById(R.id.tv_name);
            tvGoodsType = itemView.findViewById(R.id.tv_goods_type);
            tvEndTime = itemView.findViewById(R.id.tv_end_time);
            btnStatus = itemView.findViewById(R.id.btn_status);
            // The row's root container, which onBindViewHolder uses as the click target.
            layout = itemView.findViewById(R.id.layout);

        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, since the constructor and setData both accept null
        // unchecked.
        return mList == null ? 0 : mList.size();
    }
}
