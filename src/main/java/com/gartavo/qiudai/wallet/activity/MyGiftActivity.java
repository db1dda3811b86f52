/*
 * Exchanging takes two requests in order. The button fetches the exchange quote, and only a
 * successful quote opens the dialog, whose exchange button sends the exchange request. When that
 * second request succeeds, the dialog closes, the count shows 0 and RESULT_OK is set. A failed
 * response keeps the screen as it is and toasts the server's message, and a network error toasts a
 * generic text. mExchangeDialog is replaced on every successful quote, and exchange() dismisses
 * whichever one is current.
 */
package com.gartavo.qiudai.wallet.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.wallet.dialog.GiftExchangeDialog;
import com.gartavo.qiudai.wallet.mode.GiftExchangeGoldCoin;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * The gifts the user has received ("giftNumber"), and their exchange for gold coins: the value
 * is shown in GiftExchangeDialog, whose button exchanges them. RESULT_OK tells the wallet to
 * reload.
 */
public class MyGiftActivity extends WalletBaseActivity {

    private TextView mGiftNumber;
    private GiftExchangeDialog mExchangeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_gift);
        QMUIStatusBarHelper.translucent(this);
        initTitle(findView(R.id.topbar), findView(R.id.layout_topbar), getString(R.string.msg_code_my_gift));
        mGiftNumber = findView(R.id.tv_gift_number);
        // The count is shown as passed in; a missing extra leaves the text empty.
        mGiftNumber.setText(getIntent().getStringExtra("giftNumber"));
        findView(R.id.btn_exchange).setOnClickListener(v -> getExchangeValue());
    }

    private void getExchangeValue() {
        RequestClient.getGiftExchangeGoldCoin(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                if (res.isSuccess()) {
                    mExchangeDialog = new GiftExchangeDialog();
                    // The quote is parsed into GiftExchangeGoldCoin, so the dialog can show the
                    // value before the user confirms.
                    mExchangeDialog.setData(res.getObject(GiftExchangeGoldCoin.class));
                    mExchangeDialog.setExchangeOnClickListener(v -> exchange());
                    mExchangeDialog.show(getSupportFragmentManager());
                } else {
                    showToast(res.getMessage());
                }
            }
        });
    }

    private void exchange() {
        RequestClient.giftExchangeGoldCoin(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                if (res.isSuccess()) {
                    showToast(getString(R.string.msg_code_toast_exchange_ok));
                    mExchangeDialog.dismiss();
                    // The count is set to 0 here, not fetched again.
                    mGiftNumber.setText("0");
                    // Only a completed exchange sets RESULT_OK; any other way out leaves the
                    // default RESULT_CANCELED.
                    setResult(RESULT_OK);
                } else {
                    showToast(res.getMessage());
                }
            }
        });
    }
}
