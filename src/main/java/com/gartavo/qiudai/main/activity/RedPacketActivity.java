/*
 * Shows the coupon passed as the serializable "Coupon" extra and offers two exits: the look button
 * opens MyCouponActivity and closes this screen, and the close icon just closes it.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.main.model.Coupon;
import com.gartavo.qiudai.module.coupon.MyCouponActivity;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.util.Utils;

/**
 * Red packet: tells the user of the red packet ("Coupon") the backend has handed out, its name and
 * amount; it is already among the user's coupons, which the button opens.
 */
public class RedPacketActivity extends UI {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packet);
        Coupon coupon = (Coupon) getIntent().getSerializableExtra("Coupon");
        // With no coupon extra, the name and amount views keep their layout text.
        if (coupon != null) {
            ((TextView) findView(R.id.tvCouponName)).setText(coupon.getName());
            ((TextView) findView(R.id.tvCouponAmount)).setText("￥" + Utils.subZeroAndDot(String.valueOf(coupon.getDiscountSub())));
        }
        findView(R.id.btn_look).setOnClickListener(v -> {
            startActivity(new Intent(this, MyCouponActivity.class));
            // Finished so that going back from the coupon list does not return to this screen.
            finish();
        });
        findView(R.id.iv_close).setOnClickListener(v -> finish());
    }
}
