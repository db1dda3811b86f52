/*
 * Bottom dialog where the user enters how many gold coins to exchange. setData gives the balance
 * and must come before the views are bound, because bindView shows it then. A text watcher caps
 * the typed amount at the balance and mirrors it into the count label. The "all" button fills in
 * the largest multiple of 100, and the exchange button checks the amount before handing it to the
 * listener. The dialog stays open after an exchange unless the listener closes it.
 */
package com.gartavo.qiudai.wallet.dialog;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gartavo.qiudai.R;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.netease.nim.uikit.DemoCache;

import me.shaohui.bottomdialog.BaseBottomDialog;

/**
 * 金币兑换钻石dialog: the amount of gold to exchange, shown 1:1 as diamonds; the exchange
 * listener gets the amount and opens the confirmation.
 */
public class GoldExchangeDiamondDialog extends BaseBottomDialog {
    private TextView exchangeBtn;
    private ImageView closeBtn;
    private TextView totalGoldCoinValueTv;
    private EditText goldCoinValueTv;
    private TextView tvExchangeAll;
    private TextView tvCount;
    /**
     * The gold balance from setData; it is 0 until set, and the watcher compares every typed value
     * against it.
     */
    private int myGoldCoin;
    private exchangeListener mListener;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_gold_exchange_diamond;
    }

    @Override
    public void bindView(View v) {
        totalGoldCoinValueTv = v.findViewById(R.id.total_gold_coin_value);
        goldCoinValueTv = v.findViewById(R.id.change_gold_coin_value);
        exchangeBtn = v.findViewById(R.id.submit);
        closeBtn = v.findViewById(R.id.btn_close);
        tvExchangeAll = v.findViewById(R.id.tvExchangeAll);
        tvCount = v.findViewById(R.id.tvCount);
        // A negative balance is shown as 0.
        totalGoldCoinValueTv.setText("" + Math.max(myGoldCoin, 0));
        bindEvent();
    }

    private void bindEvent() {
        exchangeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String moneyStr = goldCoinValueTv.getText().toString().trim();
                int moneyInt = TextUtils.isEmpty(moneyStr) ? 0 : Integer.valueOf(moneyStr);
                // Same rule as the exchange screen: a positive multiple of 100.
                if (moneyInt < 100 || moneyInt % 100 != 0) {
                    // For example, 250 fails because 250 % 100 is 50, and an empty field, read as
                    // 0, fails the lower bound. 300 is passed on to the listener.
                    showToast(getString(R.string.msg_code_coin_role_a));
                    return;
                }
                if (mListener != null) {
                    mListener.exchange(moneyInt);
                }
            }
        });
        closeBtn.setOnClickListener(v -> dismiss());
        goldCoinValueTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // A number beyond the int range counts as over the balance.
                int value;
                try {
                    value = TextUtils.isEmpty(s.toString()) ? 0 : Integer.valueOf(s.toString());
                } catch (NumberFormatException e) {
                    value = Integer.MAX_VALUE;
                }
                // With a balance of 500 and 800 typed, the toast shows and the text becomes 500;
                // the rerun that follows then sets the count to 500.
                if (value > myGoldCoin) {
                    ToastUtils.showMomentToast(getActivity(), getContext(), getString(R.string.msg_code_coin_role_b));
                    // The capped text fires this watcher once more, within the balance.
                    goldCoinValueTv.setText("" + myGoldCoin);
                    return;
                }
                // The count label follows every accepted value, including values that are not
                // multiples of 100; the rule of 100 is applied only on submit.
                tvCount.setText("" + value);
            }
        });
        // With 1250 coins this writes 1200, which passes the submit check; with fewer than 100
        // coins it writes 0, which does not. The watcher then updates the count.
        tvExchangeAll.setOnClickListener(v -> {
            // The whole balance, rounded down to a multiple of 100.
            goldCoinValueTv.setText("" + (myGoldCoin - myGoldCoin % 100));
        });
    }

    /**
     * Call this before the dialog is shown: bindView reads the balance once for the total label,
     * and the watcher reads it on every edit.
     */
    public void setData(int data) {
        this.myGoldCoin = data;
    }

    public void setExchangeOnClickListener(exchangeListener listener) {
        this.mListener = listener;
    }

    public interface exchangeListener {
        public void exchange(int coin);
    }

    /**
     * This toast uses DemoCache's context, while the over-balance message goes through ToastUtils
     * with the activity.
     */
    private void showToast(String msg) {
        Toast.makeText(DemoCache.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
