/*
 * Bottom-anchored, full-width dialog for refusing an order with one of six reasons. onCreate binds
 * the tip and count views, maps the radio selection to refuseReason and calls getCount. getCount
 * asks the server for the summary between the signed-in user and otherId, then fills the count
 * line and the new-user tip. Confirm sends modifyOrder with status value 16. A 200 reply toasts,
 * dismisses, calls the DialogDismissRefresh callback and records an analytics click event through
 * StntsDataAPI; other codes show the server's message.
 */
package com.gartavo.qiudai.module.widget.order;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import com.stnts.analytics.android.sdk.StntsDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class OrderRefuseDialog extends AppCompatDialog {

    private TextView tvTip, tvCount, btnCancel, btnConfirm;
    private RadioGroup rgReason;

    /**
     * Code sent on confirm; remains "1" unless the radio group reports another known id.
     */
    private String refuseReason = "1";
    private String orderId = "";
    private String otherId = "";

    public OrderRefuseDialog(@NonNull Context context, String orderId, String otherId) {
        super(context);
        // Called in the constructor because window features must be requested before onCreate sets
        // the content view.
        setDialogTheme();
        this.orderId = orderId;
        this.otherId = otherId;
    }

    //设置弹框样式
    private void setDialogTheme() {
        requestWindowFeature(1);//不显示头部
        getWindow().setBackgroundDrawable(new ColorDrawable(0));//透明
        getWindow().addFlags(2);//设置dimamount是否生效
    }

    private DialogDismissRefresh callBack;

    /**
     * Chainable setter; the callback fires only after a successful refusal.
     */
    public OrderRefuseDialog setCallBack(DialogDismissRefresh callBack) {
        this.callBack = callBack;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_refuse);
        getWindow().setGravity(Gravity.BOTTOM);//设置dialog位置
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        tvTip = (TextView) findViewById(R.id.tvTip);
        tvCount = (TextView) findViewById(R.id.tvCount);

        rgReason = (RadioGroup) findViewById(R.id.rgReason);
        rgReason.setOnCheckedChangeListener((group, checkedId) -> {
            // rb_01 to rb_06 become "1" to "6"; other ids leave refuseReason unchanged.
            switch (checkedId) {
                case R.id.rb_01:
                    refuseReason = "1";
                    break;
                case R.id.rb_02:
                    refuseReason = "2";
                    break;
                case R.id.rb_03:
                    refuseReason = "3";
                    break;
                case R.id.rb_04:
                    refuseReason = "4";
                    break;
                case R.id.rb_05:
                    refuseReason = "5";
                    break;
                case R.id.rb_06:
                    refuseReason = "6";
                    break;
            }
        });

        btnCancel = (TextView) findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(v -> dismiss());
        btnConfirm = (TextView) findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(v -> refuseOrder());

        // Runs last, so tvCount and tvTip are already bound when the reply arrives.
        getCount();
    }

    /**
     * Passes the user's uid first and otherId second to getMessageOrder, the reverse of the cancel
     * dialog. No request is made without a user or uid, and errors are ignored, leaving tvCount
     * and tvTip as inflated.
     */
    private void getCount() {
        UserBean user = Preferences.getUser();
        if (user != null && !TextUtils.isEmpty(user.getUid())) {
            RequestClient.getMessageOrder(user.getUid(), otherId, new StringCallback() {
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
                            int cancelCount = detailBean.getGadCancelCount();
                            int currentCount = detailBean.getGadCurrentCount();
                            tvCount.setText(getContext().getString(R.string.msg_code_order_text_a) + cancelCount +
                                    DemoCache.getContext().getString(R.string.msg_order_text_c) + currentCount + "/" + cancelCount + ")");
                            // The tip is shown only for a new user and is otherwise removed from
                            // layout with GONE.
                            tvTip.setVisibility(detailBean.isNewUser() ? View.VISIBLE : View.GONE);
                        }
                    }
                }
            });
        }
    }

    private void refuseOrder() {
        // Status 16 with the chosen reason; a network error toasts and leaves the dialog open.
        RequestClient.modifyOrder(orderId, 16, refuseReason, new StringCallback() {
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
                            DemoCache.getContext().getString(R.string.msg_code_order_refused), Toast.LENGTH_SHORT).show();
                    dismiss();
                    if (callBack != null) {
                        callBack.refresh();
                    }
                    // The event is recorded only after a 200 reply, once the callback has run, and
                    // is attributed to the current top activity.
                    StntsDataAPI.sharedInstance().onEvent(DemoCache.getTopActivity(),null,
                            "陪玩订单","click","陪玩订单拒绝的单数","");
                } else {
                    Toast.makeText(getContext(),
                            result.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
