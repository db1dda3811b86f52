/*
 * Bottom payment dialog for an order. setPayMoney must be called before the first show, because
 * onCreate writes both diamond amounts and decides once whether the diamond button is offered.
 * Every button click dismisses the dialog first and then reports a pay type to the listener. The
 * close icon only dismisses and reports nothing.
 */
package com.gartavo.qiudai.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartavo.qiudai.R;

/**
 * Bottom sheet that asks how to pay for an order: recharge the missing amount by WeChat (type 0)
 * or Alipay (type 1), or pay from the diamond balance (type 2), which is offered only when the
 * balance covers the order.
 */
public class OrderDialog extends Dialog implements View.OnClickListener {

    /**
     * Both values stay 0 if setPayMoney is never called, which makes the diamond button visible.
     */
    private int myDiamond;
    private int needDiamond;
    private PayListener listener;

    public OrderDialog(Context context) {
        super(context, R.style.dialog_default_style);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_pay);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);

        TextView tvNeed = findViewById(R.id.tvNeedDiamond);
        TextView tvMine = findViewById(R.id.tvMyDiamond);
        TextView btnDiamond = findViewById(R.id.btnDiamondPay);
        ImageView ivClose = findViewById(R.id.ivClose);
        tvNeed.setText(String.valueOf(needDiamond));
        tvMine.setText(String.valueOf(myDiamond));
        findViewById(R.id.btnWechatPay).setOnClickListener(this);
        findViewById(R.id.btnAliPay).setOnClickListener(this);
        // Equal amounts count as enough: with 300 owned and 300 needed the button shows, and with
        // 299 owned it is gone and never gets a click listener.
        if (myDiamond >= needDiamond) {
            btnDiamond.setVisibility(View.VISIBLE);
            btnDiamond.setOnClickListener(this);
        } else {
            btnDiamond.setVisibility(View.GONE);
        }
        ivClose.setOnClickListener(v -> dismiss());
    }

    public void setPayMoney(int myDiamond, int needDiamond) {
        this.myDiamond = myDiamond;
        this.needDiamond = needDiamond;
    }

    public void setListener(PayListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the null check, so a tap closes it even when no listener
        // is set.
        dismiss();
        if (listener == null) {
            return;
        }
        // A click from any view other than these three reports nothing.
        switch (v.getId()) {
            case R.id.btnWechatPay:
                listener.pay(0);
                break;
            case R.id.btnAliPay:
                listener.pay(1);
                break;
            case R.id.btnDiamondPay:
                listener.pay(2);
                break;
        }
    }

    public interface PayListener {
        void pay(int type);
    }
}
