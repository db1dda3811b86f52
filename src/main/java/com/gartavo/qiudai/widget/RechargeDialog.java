/*
 * Bottom recharge dialog. setPayMoney and setListener return the dialog so they can be chained
 * before show, and onCreate writes the amount after a yuan sign once, when the dialog is first
 * created. Either pay button goes through choose, which dismisses and then reports the index; the
 * close icon only dismisses.
 */
package com.gartavo.qiudai.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.gartavo.qiudai.R;

/**
 * Bottom sheet showing the amount to recharge and the two ways to pay it: index 0 is WeChat,
 * index 1 Alipay.
 */
public class RechargeDialog extends Dialog {

    private String payMoney;
    private OnPayWayListener listener;

    public RechargeDialog(Context context) {
        super(context, R.style.dialog_default_style);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_recharge);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);

        TextView tvPayMoney = findViewById(R.id.tvPayMoney);
        // payMoney is read only here, so a change after the first show does not reach the label.
        tvPayMoney.setText("￥" + payMoney);
        findViewById(R.id.btnWechatPay).setOnClickListener(v -> choose(0));
        findViewById(R.id.btnAliPay).setOnClickListener(v -> choose(1));
        findViewById(R.id.ivClose).setOnClickListener(v -> dismiss());
    }

    private void choose(int index) {
        // The dialog is dismissed even when no listener is set.
        dismiss();
        if (listener != null) {
            listener.onPayWay(index);
        }
    }

    public RechargeDialog setPayMoney(String payMoney) {
        this.payMoney = payMoney;
        return this;
    }

    public RechargeDialog setListener(OnPayWayListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnPayWayListener {
        void onPayWay(int index);
    }
}
