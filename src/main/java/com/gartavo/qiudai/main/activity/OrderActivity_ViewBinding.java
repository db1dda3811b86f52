/*
 * Fills twenty-three view fields of OrderActivity from its layout by id, and nulls them in unbind.
 * The one-argument constructor searches the window's decor view, so the layout must already be
 * set. Each field must be at least package-visible in OrderActivity, because this class assigns it
 * directly.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class OrderActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; its null value afterwards marks the bindings as cleared.
     */
    private OrderActivity target;

    /**
     * Binds against the activity's own window, so it belongs after setContentView.
     */
    public OrderActivity_ViewBinding(OrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any root view that contains all twenty-three ids can serve as source.
     */
    public OrderActivity_ViewBinding(OrderActivity target, View source) {
        this.target = target;

        // A view missing from the layout, or of a class other than the one named here, makes this
        // lookup throw, and the message names the field.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
        target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mUserIcon'", RoundedImageView.class);
        target.mNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mNickName'", TextView.class);
        target.mChooseGameLayout = Utils.findRequiredViewAsType(source, R.id.layout_game, "field 'mChooseGameLayout'", RelativeLayout.class);
        // In this activity mGame is a TextView, bound to tv_game.
        target.mGame = Utils.findRequiredViewAsType(source, R.id.tv_game, "field 'mGame'", TextView.class);
        target.mMinBtn = Utils.findRequiredViewAsType(source, R.id.iv_minus, "field 'mMinBtn'", ImageView.class);
        target.mAddBtn = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mAddBtn'", ImageView.class);
        target.mTopPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_top, "field 'mTopPrice'", TextView.class);
        target.mUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'mUnit'", TextView.class);
        target.mOrderCountTv = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mOrderCountTv'", TextView.class);
        target.mSubmitOrderBtn = Utils.findRequiredViewAsType(source, R.id.btn_submit_order, "field 'mSubmitOrderBtn'", Button.class);
        target.mCouponTv = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'mCouponTv'", TextView.class);
        target.mRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mRemark'", TextView.class);
        target.mActualAmount = Utils.findRequiredViewAsType(source, R.id.tv_actual_amount, "field 'mActualAmount'", TextView.class);
        target.mOrderingLayout = Utils.findRequiredViewAsType(source, R.id.layout_ordering, "field 'mOrderingLayout'", RelativeLayout.class);
        target.mClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mClose'", ImageView.class);
        target.ivFullSend = Utils.findRequiredViewAsType(source, R.id.iv_full_send, "field 'ivFullSend'", ImageView.class);
        target.mCouponLayout = Utils.findRequiredViewAsType(source, R.id.layout_coupon, "field 'mCouponLayout'", RelativeLayout.class);
        target.mTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTotalPrice'", TextView.class);
        target.mTotalDiamond = Utils.findRequiredViewAsType(source, R.id.tv_total_diamond, "field 'mTotalDiamond'", TextView.class);
        target.mDiscountDiamond = Utils.findRequiredViewAsType(source, R.id.tv_discount_diamond, "field 'mDiscountDiamond'", TextView.class);
        target.mDisbursementsDiamond = Utils.findRequiredViewAsType(source, R.id.tv_disbursements_diamond, "field 'mDisbursementsDiamond'", TextView.class);
        target.mDiscountDiamondLayout = Utils.findRequiredViewAsType(source, R.id.layout_discount_diamond, "field 'mDiscountDiamondLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mUserIcon = null;
        target.mNickName = null;
        target.mChooseGameLayout = null;
        target.mGame = null;
        target.mMinBtn = null;
        target.mAddBtn = null;
        target.mTopPrice = null;
        target.mUnit = null;
        target.mOrderCountTv = null;
        target.mSubmitOrderBtn = null;
        target.mCouponTv = null;
        target.mRemark = null;
        target.mActualAmount = null;
        target.mOrderingLayout = null;
        target.mClose = null;
        target.ivFullSend = null;
        target.mCouponLayout = null;
        target.mTotalPrice = null;
        target.mTotalDiamond = null;
        target.mDiscountDiamond = null;
        target.mDisbursementsDiamond = null;
        target.mDiscountDiamondLayout = null;
    }
}
