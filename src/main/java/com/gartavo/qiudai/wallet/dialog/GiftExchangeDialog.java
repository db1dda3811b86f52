/*
 * Bottom sheet that confirms a diamond-to-gold exchange: it shows the two amounts from a
 * GiftExchangeGoldCoin and passes the exchange button click to a listener supplied by the caller.
 * bindView reads the data and the listener once, so setData and setExchangeOnClickListener must be
 * called before the view is bound. Later calls do not change a sheet already on screen.
 */
package com.gartavo.qiudai.wallet.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.wallet.mode.GiftExchangeGoldCoin;

import me.shaohui.bottomdialog.BaseBottomDialog;

/**
 * 钻石兑换金币ConfirmDialog
 */
public class GiftExchangeDialog extends BaseBottomDialog {
    private TextView exchangeBtn;
    private ImageView closeBtn;
    private TextView diamondValueTv;
    private TextView goldCoinValueTv;
    private View.OnClickListener exchangeOnClickListener;
    private GiftExchangeGoldCoin giftExchangeGoldCoin;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_gift_exchange;
    }

    @Override
    public void bindView(View v) {
        diamondValueTv = v.findViewById(R.id.gift_exchange_diamond_value);
        goldCoinValueTv = v.findViewById(R.id.gift_exchange_gold_coin_value);
        exchangeBtn = v.findViewById(R.id.btn_gift_exchange);
        closeBtn = v.findViewById(R.id.btn_close);
        bindCLoseEvent();
        data2Ui(giftExchangeGoldCoin);

    }

    private void bindCLoseEvent()
    {
        // The stored listener is attached as it is; if none was set, the exchange button has no
        // click action.
        exchangeBtn.setOnClickListener(exchangeOnClickListener);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * Only stores the data; it reaches the views when bindView calls data2Ui.
     */
    public void setData(GiftExchangeGoldCoin data) {
        this.giftExchangeGoldCoin = data;
    }

    private void data2Ui(GiftExchangeGoldCoin data)
    {
        if(data==null)
        {
            return;
        }
        // Both amounts are written only when the diamond amount is non-empty and not the literal
        // "0". Otherwise both views keep their layout text, so the gold amount is never shown
        // without the diamond amount.
        if(!TextUtils.isEmpty(data.getGiftDiscountAmount())&&!"0".equals(data.getGiftDiscountAmount())) {
            diamondValueTv.setText(data.getGiftDiscountAmount());
            goldCoinValueTv.setText(data.getGoldDiscountAmount());
        }

    }

    public void setExchangeOnClickListener(View.OnClickListener exchangeOnClickListener) {
        this.exchangeOnClickListener = exchangeOnClickListener;
    }

}
