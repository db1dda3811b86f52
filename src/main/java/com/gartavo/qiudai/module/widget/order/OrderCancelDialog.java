/*
 * Bottom-anchored, full-width dialog for cancelling an order with one of six reasons. The
 * constructor applies window styling and stores the order and god ids. onCreate inflates the
 * layout, maps the radio selection to cancelReason and starts getCount to fill tvCount from the
 * server. Confirm sends modifyOrder with status value 15 and the current reason. On a 200 reply it
 * toasts, dismisses and calls the DialogDismissRefresh callback; otherwise it shows the server's
 * message.
 */
package com.gartavo.qiudai.module.widget.order;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.OrderDetailBean;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.MLog;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class OrderCancelDialog extends AppCompatDialog {

    private TextView tvCount, btnCancel, btnConfirm;
    private RadioGroup rgCancel;

    /**
     * Reason code sent on confirm; stays "1" if the user never changes the radio selection.
     */
    private String cancelReason = "1";
    private String orderId = "";
    private String godId = "";

    public OrderCancelDialog(@NonNull Context context, String orderId, String godId) {
        super(context);
        // Runs in the constructor because requestWindowFeature must be called before
        // setContentView adds content in onCreate.
        setDialogTheme();
        this.orderId = orderId;
        this.godId = godId;
    }

    //设置弹框样式
    private void setDialogTheme() {
        requestWindowFeature(1);//不显示头部
        getWindow().setBackgroundDrawable(new ColorDrawable(0));//透明
        getWindow().addFlags(2);//设置dimamount是否生效
    }

    private DialogDismissRefresh callBack;

    /**
     * Returns this for chaining; the callback is only invoked after a successful cancel.
     */
    public OrderCancelDialog setCallBack(DialogDismissRefresh callBack) {
        this.callBack = callBack;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_cancel);
        getWindow().setGravity(Gravity.BOTTOM);//设置dialog位置
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        tvCount = (TextView) findViewById(R.id.tvCount);

        rgCancel = (RadioGroup) findViewById(R.id.rgCancel);
        rgCancel.setOnCheckedChangeListener((group, checkedId) -> {
            // Radio ids map one to one onto codes "1" to "6"; any other id leaves the previous
            // reason in place.
            switch (checkedId) {
                case R.id.rb_01:
                    cancelReason = "1";
                    break;
                case R.id.rb_02:
                    cancelReason = "2";
                    break;
                case R.id.rb_03:
                    cancelReason = "3";
                    break;
                case R.id.rb_04:
                    cancelReason = "4";
                    break;
                case R.id.rb_05:
                    cancelReason = "5";
                    break;
                case R.id.rb_06:
                    cancelReason = "6";
                    break;
            }
        });

        btnCancel = (TextView) findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(v -> dismiss());
        btnConfirm = (TextView) findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(v -> cancelOrder());

        // Started after tvCount is bound, since the response handler writes into it.
        getCount();
    }

    /**
     * Fetches the order summary for godId and the signed-in user's uid, in that argument order.
     * With no user or an empty uid no request is made, and network errors are ignored, so tvCount
     * keeps its layout text.
     */
    private void getCount() {
        UserBean user = Preferences.getUser();
        if (user != null && !TextUtils.isEmpty(user.getUid())) {
            RequestClient.getMessageOrder(godId, user.getUid(), new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    STResponse result = STResponse.init(response);
                    MLog.e("title order:" + response);
                    if (result.getCode() == 200) {
                        OrderDetailBean detailBean = result.getObject(OrderDetailBean.class);
                        if (detailBean != null && !TextUtils.isEmpty(detailBean.getOrderId())) {
                            //取消率
                            int cancelCount = detailBean.getPlayCancelCount();
                            int currentCount = detailBean.getPlayCurrentCount();
                            // Builds text_a + cancel count + text_b + current count + "/" + cancel
                            // count + ")"; with 3 cancels and 1 current, the numeric parts read 3,
                            // then 1/3).
                            tvCount.setText(DemoCache.getContext().getString(R.string.msg_code_order_text_a) + cancelCount + DemoCache.getContext().getString(R.string.msg_code_order_text_b) + currentCount + "/" + cancelCount + ")");
                        }
                    }
                }
            });
        }
    }

    /**
     * Status 15 and cancelReason go to modifyOrder; a network error only toasts and leaves the
     * dialog open for another try.
     */
    private void cancelOrder() {
        RequestClient.modifyOrder(orderId, 15, cancelReason, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getContext(),
                        DemoCache.getContext().getString(R.string.msg_code_network_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse result = STResponse.init(response);
                if (result.getCode() == 200) {
                    Toast.makeText(getContext(),
                            DemoCache.getContext().getString(R.string.msg_code_order_cancel), Toast.LENGTH_SHORT).show();
                    dismiss();
                    if (callBack != null) {
                        callBack.refresh();
                    }
                } else {
                    Toast.makeText(getContext(),
                            result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


}
