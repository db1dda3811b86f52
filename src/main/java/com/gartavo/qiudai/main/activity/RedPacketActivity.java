package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.os.Bundle;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.coupon.MyCouponActivity;
import com.netease.nim.uikit.common.activity.UI;

/**
 * Red packet: tells the user of the red packet ("Coupon") the backend has handed out; it is already
 * among the user's coupons, which the button opens.
 */
public class RedPacketActivity extends UI {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packet);
        findView(R.id.btn_look).setOnClickListener(v -> {
            startActivity(new Intent(this, MyCouponActivity.class));
            finish();
        });
        findView(R.id.iv_close).setOnClickListener(v -> finish());
    }
}
