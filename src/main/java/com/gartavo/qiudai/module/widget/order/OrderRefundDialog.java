/*
 * Bottom-anchored, full-width dialog that submits an order status change with status value 6 and a
 * reason code chosen from six radio options. It shares the cancel dialog's window setup and reason
 * mapping but fetches no counts on open. A 200 reply toasts success, dismisses and calls the
 * DialogDismissRefresh callback. Any other code shows a generic failure string rather than the
 * server message.
 */
package com.gartavo.qiudai.module.widget.order;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class OrderRefundDialog extends AppCompatDialog {

    private TextView btnCancel, btnConfirm;
    private RadioGroup rgReason;

    /**
     * Code sent by refuseOrder; "1" until a different radio button is checked.
     */
    private String refuseReason = "1";
    private String orderId = "";
    private String godId = "";

    public OrderRefundDialog(@NonNull Context context, String orderId, String godId) {
        super(context);
        // Must run before onCreate's setContentView, since window features cannot be requested
        // once content exists.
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
     * Chainable setter; callBack is invoked only on a 200 reply.
     */
    public OrderRefundDialog setCallBack(DialogDismissRefresh callBack) {
        this.callBack = callBack;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_refund);
        getWindow().setGravity(Gravity.BOTTOM);//设置dialog位置
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);

        rgReason = (RadioGroup) findViewById(R.id.rgReason);
        rgReason.setOnCheckedChangeListener((group, checkedId) -> {
            // Ids rb_01 to rb_06 map to "1" to "6"; unmatched ids keep the last code.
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

    }

    /**
     * Sends orderId, status 6 and refuseReason. Network errors toast and keep the dialog open, so
     * confirm can be pressed again.
     */
    private void refuseOrder() {
        RequestClient.modifyOrder(orderId, 6, refuseReason, new StringCallback() {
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
                            DemoCache.getContext().getString(R.string.msg_code_operate_success), Toast.LENGTH_SHORT).show();
                    dismiss();
                    if (callBack != null) {
                        callBack.refresh();
                    }
                } else {
                    // Non-200 replies use a fixed failure string, so the server's own message is
                    // not shown here.
                    Toast.makeText(getContext(),
                            DemoCache.getContext().getString(R.string.msg_code_operate_failed), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
