/*
 * Bottom sheet for sending gold coins to another user: it shows the balance, takes an amount and a
 * target, and reports both to an exchangeListener once the checks pass. setData must run before
 * the view is bound, because bindView, the text watcher and the give-all button all read
 * myGoldCoin. While the user types, the amount is capped at the balance and a preview of rate ×
 * amount / 100 is shown, using a rate fetched from the server at bind time. The dialog itself only
 * validates and reports.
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
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import me.shaohui.bottomdialog.BaseBottomDialog;

import okhttp3.Call;

/**
 * 送礼金币dialog
 */
public class GiveGoldDialog extends BaseBottomDialog {
    private TextView exchangeBtn;
    private ImageView closeBtn;
    private TextView totalGoldCoinValueTv;
    private EditText goldCoinValueTv;

    private EditText giveTargetUid;
    private TextView tvGiveAll;
    /**
     * Balance in gold coins, set through setData.
     */
    private int myGoldCoin;
    private exchangeListener mListener;
    /**
     * Rate from getGoldRate. It stays 0 until a successful reply, so until then the preview reads
     * 0.
     */
    private int mRate;
    private TextView tvCount;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_give_gold;
    }

    @Override
    public void bindView(View v) {
        totalGoldCoinValueTv = v.findViewById(R.id.total_gold_coin_value);
        goldCoinValueTv =  v.findViewById(R.id.change_gold_coin_value);
        giveTargetUid =  v.findViewById(R.id.giveTargetUid);
        exchangeBtn = v.findViewById(R.id.submit);
        closeBtn = v.findViewById(R.id.btn_close);
        tvGiveAll = v.findViewById(R.id.tvGiveAll);
        tvCount = v.findViewById(R.id.tvCount);
        bindEvent();
        data2Ui(myGoldCoin);
        // The rate request starts after the listeners are in place. Its reply arrives
        // asynchronously and only shows up in the preview on the next text change.
        getGoldRate();
    }

    private void bindEvent() {
        exchangeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    String moneyStr = goldCoinValueTv.getText().toString().trim();
                    int moneyInt = 0;
                    // Empty input becomes 0, which the next check rejects.
                    if (TextUtils.isEmpty(moneyStr))
                    {
                        moneyInt = 0;
                    }else{
                        moneyInt = Integer.valueOf(moneyStr);
                    }
                    // Only positive multiples of 100 pass. 300 is sent, while 0, 50 and 250 (250 %
                    // 100 = 50) show the rule toast.
                    if (moneyInt < 100 || moneyInt % 100 != 0) {
                        showToast(getString(R.string.msg_code_coin_role_a));
                        return;
                    }
                    String code = giveTargetUid.getText().toString().trim();
                    // The target is only checked for being non-blank and is passed on as the
                    // trimmed text.
                    if (TextUtils.isEmpty(code)) {
                        showToast(getString(R.string.msg_code_please_enter_given_target));
                        return;
                    }
                    mListener.exchange(moneyInt,code);
                }
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        goldCoinValueTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                System.out.println(s);
                // Empty text compares as the full balance so it never triggers the over-balance
                // reset. A number beyond the int range counts as over the balance.
                int compare;
                try {
                    compare = TextUtils.isEmpty(s.toString()) ? myGoldCoin : Integer.valueOf(s.toString());
                } catch (NumberFormatException e) {
                    compare = Integer.MAX_VALUE;
                }
                // Input over the balance is replaced by the balance. For example, with a balance
                // of 1500, typing 2000 gives "1500". setText fires this watcher again, but that
                // pass compares 1500 with 1500 and stops, so there is no further recursion.
                if (compare > myGoldCoin) {
                    ToastUtils.showMomentToast(getActivity(), getContext(), getString(R.string.msg_code_coin_role_c));
                    goldCoinValueTv.setText("" + myGoldCoin);

                }
                // The field is read again so the preview reflects the capped value. The product is
                // computed in long before dividing: a rate of 80 with 300 coins gives 80*300/100 =
                // 240, and integer division drops any fraction. Empty text fails to parse and
                // shows "0".
                String num = goldCoinValueTv.getText().toString();
                try {
                    tvCount.setText(""+mRate*Long.parseLong(num)/100);
                }catch (Exception e){
                    tvCount.setText("0");
                }


            }
        });
        tvGiveAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills in the largest multiple of 100 within the balance, so 1550 becomes 1500. A
                // balance of 100 or less leaves the field untouched. The filled value then passes
                // through the watcher above.
                if (myGoldCoin > 100) {
                    goldCoinValueTv.setText("" + (myGoldCoin-myGoldCoin%100));
                }
            }
        });
    }


    public void setData(int data) {
        this.myGoldCoin = data;
    }

    /**
     * Prints "0" for a zero or negative balance.
     */
    private void data2Ui(int data) {
        if (data > 0) {
            totalGoldCoinValueTv.setText("" + data);
        } else {
            totalGoldCoinValueTv.setText("0");
        }
    }
    /**
     * Network errors are ignored, and a rate that is not an integer is printed and dropped. In
     * both cases mRate keeps its previous value.
     */
    private void getGoldRate() {
        RequestClient.getGoldRate(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    String rate = stResponse.getData();
                    if (!TextUtils.isEmpty(rate)) {
                        try {
                            mRate = Integer.parseInt(rate);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        });
    }

    public void setExchangeOnClickListener(exchangeListener listener) {
        this.mListener = listener;
    }

    /**
     * Called only when the amount is a positive multiple of 100 and the target is non-blank.
     */
    public interface exchangeListener {
        public void exchange(int money,String code);
    }

    /**
     * Toasts through the context held by DemoCache rather than the dialog's own.
     */
    private void showToast(String msg) {
        Toast.makeText(DemoCache.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
