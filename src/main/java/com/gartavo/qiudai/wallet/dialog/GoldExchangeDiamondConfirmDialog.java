/*
 * Bottom sheet confirming that a set amount of gold coins will be exchanged for diamonds. It shows
 * the amount, formatted by NumberUtils.formatTosepara with a coin suffix, and passes the whole
 * amount to an exchangeListener when the button is pressed. setData must be called before the view
 * is bound, because data2Ui formats myGoldCoin once during bindView. The close button only
 * dismisses.
 */
package com.gartavo.qiudai.wallet.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.NumberUtils;
import com.netease.nim.uikit.DemoCache;

import me.shaohui.bottomdialog.BaseBottomDialog;

/**
 * 金币兑换钻石ConfirmDialog
 */
public class GoldExchangeDiamondConfirmDialog extends BaseBottomDialog {
    private TextView exchangeBtn;
    private ImageView closeBtn;
    private TextView goldCoinValueTv;
    private int myGoldCoin;
    private exchangeListener mListener;
    private ImageView mTopBg;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_gold_exchange_diamond_confirm;
    }

    @Override
    public void bindView(View v) {
        goldCoinValueTv =  v.findViewById(R.id.change_gold_coin_value);
        exchangeBtn = v.findViewById(R.id.submit);
        closeBtn = v.findViewById(R.id.btn_close);
        mTopBg = v.findViewById(R.id.iv_bg);
        data2Ui();
        exchangeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, or an amount of zero or less, the button does nothing, so no
                // exchange is reported for an empty balance.
                if (mListener != null && myGoldCoin>0) {
                    mListener.exchange(myGoldCoin);
                }
            }
        });
    }


    public void setData(int data) {
        this.myGoldCoin = data;
    }

    private void data2Ui() {
        // The top background image is drawn at 21% opacity.
        mTopBg.setAlpha(0.21f);
        goldCoinValueTv.setText(NumberUtils.formatTosepara(myGoldCoin)+getString(R.string.msg_code_coin));
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public void setExchangeOnClickListener(exchangeListener listener) {
        this.mListener = listener;
    }

    public interface exchangeListener {
        /**
         * receive is the full amount given to setData; the dialog offers no way to change it.
         */
        public void exchange(int receive);
    }

    private void showToast(String msg) {
        Toast.makeText(DemoCache.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
