/*
 * Shows a grid of gifts from a GiftListBean: each cell gets a name, a picture, a price label and
 * several badges, and a tap is passed to a listener. The constructor takes the bean's gift list by
 * reference. setData refills that list in place, replaces the coupon data and redraws. Each bind
 * first picks the picture and price from giftType and bagType. It then sets badge visibility from
 * the gift's flags, the user's wealth level cached in DemoCache, and the coupon map keyed by gift
 * id as a string.
 */
package com.gartavo.qiudai.avchart.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.GiftBean;
import com.gartavo.qiudai.avchart.model.GiftCounpBean;
import com.gartavo.qiudai.avchart.model.GiftListBean;
import com.gartavo.qiudai.main.helper.WealthTitleHelper;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class GiftGridViewAdapter extends RecyclerView.Adapter<GiftGridViewAdapter.ViewHolder> {

    private OnGiftGridViewItemClick mClickListener;

    /**
     * Gifts shown by the grid; after the constructor this is the bean's own list object, and
     * setData later clears and refills it in place.
     */
    private List<GiftBean> mGifts;

    private GiftListBean mData;

    /**
     * Coupon data whose gift coupon map, keyed by gift id as a string, decides the coupon badge;
     * null hides every coupon badge.
     */
    private GiftCounpBean mCounpons;

    /**
     * A null bean leaves mGifts null, so getItemCount reports 0 until setData supplies a list.
     */
    public GiftGridViewAdapter(Context context, GiftListBean datas,GiftCounpBean counpons) {
        this.mData = datas;
        if (mData != null) {
            mGifts = datas.getGiftWebVoList();
        }
        mCounpons = counpons;
    }

    /**
     * A null bean or null list is ignored, keeping the current gifts and coupons. mData is not
     * replaced here, so the backpack check and click callbacks keep the bean given to the
     * constructor.
     */
    public void setData(GiftListBean data,GiftCounpBean counpons) {
        if (data != null && data.getGiftWebVoList() != null) {
            // Copied before clearing: mGifts can be the very list this bean returns, and clearing
            // it first would empty the source before addAll runs.
            List<GiftBean> list = new ArrayList<>(data.getGiftWebVoList());
            if (mGifts == null) {
                mGifts = new ArrayList<>();
            }
            mGifts.clear();
            mGifts.addAll(list);
            mCounpons = counpons;
            notifyDataSetChanged();
        }
    }

    public void setOnGiftGridViewItemClick(OnGiftGridViewItemClick onItemClick) {
        this.mClickListener = onItemClick;
    }

    @NonNull
    @Override
    public GiftGridViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.view_live_gift_item_v2, parent, false);
        return new GiftGridViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        if (mGifts == null || mGifts.size() == 0) {
            return;
        }
        GiftBean gift = mGifts.get(position);
        if (gift == null) {
            return;
        }

        holder.tv.setText(gift.getGiftName());
        // giftType above 0 takes the box path, where the price first gets the many-gift label.
        // bagType 1 then overrides both image and price. Otherwise types 1 to 3 use briefPic with
        // a per-type fallback icon, type 4 uses a fixed icon, and higher types set no image in
        // this branch.
        if (gift.getGiftType() > 0) {
            holder.price.setText(DemoCache.getContext().getString(R.string.msg_code_chat_many_gift));
            if (gift.getBagType() == 1) {
                if (TextUtils.isEmpty(gift.getLuxuryPic())) {
                    holder.iv.setImageResource(R.mipmap.nim_avatar_default);
                } else {
                    holder.iv.setImageUrl(gift.getLuxuryPic());
                }
                // For example, onceDiamond 0 shows the free label, while 30 shows "30" followed by
                // the diamond label.
                holder.price.setText(gift.getOnceDiamond() == 0 ? DemoCache.getContext().getString(R.string.msg_code_free) : gift.getOnceDiamond() + DemoCache.getContext().getString(R.string.msg_code_diamond));
            }else if (gift.getGiftType() == 1) {
                if (!TextUtils.isEmpty(gift.getBriefPic())) {
                    holder.iv.setImageUrl(gift.getBriefPic());
                } else {
                    holder.iv.setImageResource(R.mipmap.icon_jinxiangzi);
                }
            }else if(gift.getGiftType() == 2){
                if (!TextUtils.isEmpty(gift.getBriefPic())) {
                    holder.iv.setImageUrl(gift.getBriefPic());
                } else {
                    holder.iv.setImageResource(R.mipmap.icon_yinxiangzi);
                }
            }else if(gift.getGiftType() == 3){
                if (!TextUtils.isEmpty(gift.getBriefPic())) {
                    holder.iv.setImageUrl(gift.getBriefPic());
                } else {
                    holder.iv.setImageResource(R.mipmap.icon_tongxiangzi);
                }
            }else if(gift.getGiftType() == 4){
                holder.iv.setImageResource(R.drawable.icon_lots);
            }
        } else {
            // Plain gifts (giftType 0 or below) take their picture from giftIcon and their price
            // from diamondAmount, which shows the free label when it is 0.
            holder.iv.setImageUrl(gift.getGiftIcon());
            holder.price.setText(gift.getDiamondAmount() == 0 ? DemoCache.getContext().getString(R.string.msg_code_free) : gift.getDiamondAmount() + DemoCache.getContext().getString(R.string.msg_code_diamond));
        }
        // Every badge below is set in both branches because holders are recycled and would
        // otherwise keep the previous gift's state.
        if (gift.isChecked()) {
            holder.layout_gift.setBackgroundResource(R.mipmap.bg_gift_checked_outline);
        } else {
            holder.layout_gift.setBackgroundResource(0);

        }
        // Same condition as the bagType 1 branch above, so the bottle badge appears exactly when
        // the luxury picture path was taken.
        if(gift.getGiftType() > 0 && gift.getBagType() == 1){
            holder.iv_bottle_zy.setVisibility(View.VISIBLE);
        }else {
            holder.iv_bottle_zy.setVisibility(View.GONE);
        }
        // The count text is always written, but it is only visible when the amount is above 0.
        holder.count.setText(gift.getGiftAmount() + "");
        if(gift.getGiftAmount()>0){
            holder.count.setVisibility(View.VISIBLE);
        }else {
            holder.count.setVisibility(View.GONE);
        }

        if (gift.getBroadStatus() == 1) {
            holder.quanpin.setVisibility(View.VISIBLE);
        } else {
            holder.quanpin.setVisibility(View.GONE);
        }
        // Null or empty becomes "0" so the parse in the multiplier step gets a number; any other
        // non-numeric text makes Double.parseDouble throw NumberFormatException.
        String wealthAdditional = gift.getWealthAdditional();
        if (wealthAdditional == null || TextUtils.isEmpty(wealthAdditional)) {
            wealthAdditional = "0";
        }
        if (gift.getIfWeekStar() == 1) {
            holder.weekstar.setVisibility(View.VISIBLE);
        } else {
            holder.weekstar.setVisibility(View.GONE);
        }



        // The backpack tab hides the coupon badge. Other tabs show it when the coupon map has the
        // gift id as a string key; for example, id 12 looks up "12".
        if (mData != null && mData.getGiftTypeId() == StaticData.GIFT_BACKPAKE ) {
            holder.coupon.setVisibility(View.GONE);
        }else {
            if (mCounpons != null && mCounpons.getGiftCouponMap() != null && mCounpons.getGiftCouponMap().containsKey("" + gift.getGiftId())) {
                holder.coupon.setVisibility(View.VISIBLE);
            } else {
                holder.coupon.setVisibility(View.GONE);
            }
        }

        // The lock shows when the cached user wealth level is below the gift's; for example, user
        // 3 against gift 5 shows it, and equal levels unlock.
        if (DemoCache.getWealthLevel() >= gift.getWealthLevel()) {
            holder.ivLock.setVisibility(View.GONE);
        } else {
            holder.ivLock.setVisibility(View.VISIBLE);
        }

        // Only a multiplier above 1 is shown: "1.5" shows the prefix plus the value trimmed by
        // Utils.subZeroAndDot, while "1" or "0" hides the label and clears its text and
        // background.
        if (Double.parseDouble(wealthAdditional) > 1.0) {
            holder.tvMultiple.setVisibility(View.VISIBLE);
            holder.tvMultiple.setText(DemoCache.getContext().getString(R.string.msg_code_chat_gift_text_a) +  Utils.subZeroAndDot(gift.getWealthAdditional()));

            holder.tvMultiple.setBackgroundResource(R.mipmap.icon_gift_tequan_bg);
        } else {
            holder.tvMultiple.setVisibility(View.GONE);
            holder.tvMultiple.setText("");
            holder.tvMultiple.setBackgroundResource(0);
        }

        // A gift wealth level above 0 shows the title that WealthTitleHelper gives for that level.
        if (gift.getWealthLevel() > 0) {
            holder.juewei.setVisibility(View.VISIBLE);
            holder.juewei.setText(WealthTitleHelper.getCurrentTitle(gift.getWealthLevel()));
        } else {
            holder.juewei.setVisibility(View.GONE);
        }

        // The callback receives mData and the position bound here, not the GiftBean itself.
        holder.layout_gift.setOnClickListener(view -> {
            if (mClickListener != null) {
                mClickListener.giftClick(mData, position);
            }
        });
    }

    public interface OnGiftGridViewItemClick {
        void giftClick(GiftListBean data, int position);
    }

    /**
     * Looks up each child view once per item inflated from view_live_gift_item_v2, so binding does
     * no further lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv;
        MImageView iv;
        TextView price;
        ImageView quanpin;
        ImageView weekstar;
        ImageView coupon;
        TextView juewei;
        RelativeLayout layout_gift;
        TextView count;
        TextView tvMultiple;
        ImageView ivLock;
        ImageView iv_bottle_zy;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.findViewById(R.id.gift_name);
            tv = itemView.findViewById(R.id.gift_name);
            iv = itemView.findViewById(R.id.gift_image);
            price = itemView.findViewById(R.id.gift_number);
            quanpin = itemView.findViewById(R.id.iv_gift_type);
            weekstar = itemView.findViewById(R.id.iv_gift_week_star);
            coupon = itemView.findViewById(R.id.iv_gift_coupon);
            juewei = itemView.findViewById(R.id.tv_juewei);
            layout_gift = itemView.findViewById(R.id.layout_gift);
            count = itemView.findViewById(R.id.tv_gift_count);
            tvMultiple = itemView.findViewById(R.id.tvMultiple);
            ivLock = itemView.findViewById(R.id.iv_lock_gift);
            iv_bottle_zy = itemView.findViewById(R.id.iv_bottle_zy);
        }
    }



    /**
     * Pulses the image: X and Y scale together from 1.2 to 0.8, each repeating twice, which gives
     * three runs of 1000 ms that finish at 0.8.
     */
    private void startAnim(MImageView imageView) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imageView, "scaleX", 1.2f, 0.8f);
        objectAnimator.setRepeatCount(2);
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(imageView, "scaleY", 1.2f, 0.8f);
        objectAnimator1.setRepeatCount(2);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(objectAnimator).with(objectAnimator1);
        animatorSet.setDuration(1000);
        animatorSet.start();
    }

    /**
     * Cancels and detaches any view Animation attached through setAnimation, then clears whatever
     * animation remains on the view.
     */
    private void stopAnim(MImageView imageView) {
        if (imageView.getAnimation() != null) {
            imageView.getAnimation().cancel();
            imageView.setAnimation(null);
        }
        imageView.clearAnimation();
    }

    @Override
    public int getItemCount() {
        return mGifts == null ? 0 : mGifts.size();
    }
}
