/*
 * Converts gold coins into diamonds at one diamond per coin. The balance arrives in the
 * "gold_coin_number" intent extra. Each edit of the amount field is clamped to that balance and
 * copied into the diamond count. Submitting reads the diamond count, accepts only positive
 * multiples of 100, shows a loading dialog and sends the conversion request. On success it returns
 * RESULT_OK to the caller and finishes.
 */
package com.gartavo.qiudai.wallet.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.stnts.analytics.android.sdk.StntsDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 金币兑换钻石页面
 */

public class GoldCoinToDiamondActivity extends WalletBaseActivity implements View.OnClickListener {
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.layout_topbar)
    LinearLayout mTopBarLayout;
    @BindView(R.id.my_gold_coin_number)
    TextView myGoldCoinNumber;
    @BindView(R.id.change_gold_coin_value)
    EditText changeGoldCoinNumber;
    @BindView(R.id.change_diamond_number)
    TextView changeDiamondNumber;
    @BindView(R.id.exchange_all)
    TextView exchangeAllTv;
    @BindView(R.id.submit)
    TextView submitBtn;
    /**
     * The balance from the intent, 0 when the extra is absent; the input watcher clamps every
     * amount to it.
     */
    int myGoldCoin;
    private QMUITipDialog mTipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_coin_diamond);
        QMUIStatusBarHelper.translucent(this);
        // Must run after setContentView so the @BindView fields can be resolved.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        initTitle(mTopBar, mTopBarLayout, getString(R.string.msg_code_exchange_diamond));
        myGoldCoin = getIntent().getIntExtra("gold_coin_number", 0);
        myGoldCoinNumber.setText(myGoldCoin + "");
        initProgressDialog();
        bindEvent();
    }

    private void initProgressDialog() {
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();
    }

    private void bindEvent() {
        submitBtn.setOnClickListener(this);
        exchangeAllTv.setOnClickListener(this);
        changeGoldCoinNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                System.out.println(s);
                int value;
                if (TextUtils.isEmpty(s.toString())) {
                    value = 0;
                } else {
                    // The input is parsed as a plain int; text that does not parse, such as a
                    // number beyond the int range, is treated as exceeding the balance.
                    try {
                        value = Integer.valueOf(s.toString());
                    } catch (NumberFormatException e) {
                        value = Integer.MAX_VALUE;
                    }
                }
                // An amount above the balance resets the field to the balance: with a balance of
                // 500 and input 800, both fields show 500. setText re-enters this watcher, but the
                // new value no longer exceeds the balance, so the loop stops there.
                if (value > myGoldCoin) {
                    ToastUtils.showMomentToast(GoldCoinToDiamondActivity.this,
                            getApplicationContext(), getString(R.string.msg_code_coin_role_b));
                    changeGoldCoinNumber.setText(myGoldCoin + "");
                    value = myGoldCoin;
                }
                // The diamond count always equals the coin amount, which is why the submit path
                // can read it.
                changeDiamondNumber.setText(value + "");
            }
        });
    }

    /**
     * value is the diamond count text, which the watcher keeps between 0 and the balance.
     */
    private void submitExchange(String value) {
        int num;
        if (TextUtils.isEmpty(value)) {
            num = 0;
        } else {
            num = Integer.valueOf(value);
        }
        // Only positive multiples of 100 pass: 300 is sent, while 250 or 0 show the rule message
        // instead.
        if (num >= 100 && num % 100 == 0) {
            UserBean bean = Preferences.getUser();
            mTipDialog.show();
            RequestClient.goldConvertDiamond(bean.getUid(), "", value, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    mTipDialog.dismiss();
                    showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                }

                @Override
                public void onResponse(String response, int id) {
                    STResponse res = STResponse.init(response);
                    if (res.isSuccess()) {
                        showToast(getString(R.string.msg_code_exchange_success));
                        // Records an analytics event with the amount and the user's uid.
                        StntsDataAPI.sharedInstance().onEvent(GoldCoinToDiamondActivity.this, null,
                                "钱包", "", "金币转化钻石-成功", "amount=" + value + "&uid=" + bean.getUid());
                        // Reports success to the caller through the result code before closing.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        showToast(res.getMessage());
                    }
                    // The dialog is dismissed after both success and failure.
                    mTipDialog.dismiss();
                }
            });
        } else {
            showToast(getString(R.string.msg_code_coin_role_a));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exchange_all:
                // setText triggers the watcher, which copies the full balance into the diamond
                // count.
                changeGoldCoinNumber.setText("" + myGoldCoin);
                break;
            case R.id.submit:
                // Submits the diamond count rather than the input text; the two match once the
                // watcher has run.
                String value = changeDiamondNumber.getText().toString();
                submitExchange(value);
                break;
        }
    }
}
