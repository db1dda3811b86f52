/*
 * A dialog anchored to the bottom of the screen that lets the user pick one of four refusal
 * reasons and submit it for one order through RequestClient.modifyOrder. The radio listener keeps
 * refuseReason in step with the checked button. Confirm sends the request. A response with code
 * 200 closes the dialog and then fires the optional refresh callback. A network error or any other
 * code only shows a toast and leaves the dialog open, so the user can try again.
 */
package com.gartavo.qiudai.module.widget.order;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class OrderRefuseOfRefundDialog extends AppCompatDialog {

    private RadioGroup rgReason;
    private TextView btnConfirm,btnCancel;

    /**
     * Starts as "1" so that confirming without touching the radio group still sends a reason. The
     * listener below overwrites it with "1" to "4".
     */
    private String refuseReason="1";
    private String orderId="",godId="";

    public OrderRefuseOfRefundDialog(Context context,String orderId,String godId) {
        super(context);
        // Called from the constructor because requestWindowFeature only takes effect before
        // content is set, and content is set later in onCreate.
        setDialogTheme();
        this.orderId=orderId;
        this.godId=godId;
    }

    private DialogDismissRefresh callBack;

    /**
     * Returns this so it can be chained, e.g. new OrderRefuseOfRefundDialog(ctx, id,
     * god).setCallBack(cb).show(). The callback may stay null.
     */
    public OrderRefuseOfRefundDialog setCallBack(DialogDismissRefresh callBack){
        this.callBack=callBack;
        return this;
    }

    private void setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_refuse_of_refund);

        // Bottom gravity plus a MATCH_PARENT width makes the window a full-width sheet whose
        // height follows the layout.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);

        setCanceledOnTouchOutside(true);

        rgReason=(RadioGroup)findViewById(R.id.rgReason);
        rgReason.setOnCheckedChangeListener((radioGroup, i) -> {
            // A checked id outside these four leaves the previous reason unchanged.
            switch (i){
                case R.id.rb_01:refuseReason="1";break;
                case R.id.rb_02:refuseReason="2";break;
                case R.id.rb_03:refuseReason="3";break;
                case R.id.rb_04:refuseReason="4";break;
            }
        });

        btnCancel=(TextView)findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(view -> dismiss());
        btnConfirm=(TextView)findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(view -> refuseOrder());
    }

    private void refuseOrder(){

        // Integer.parseInt("8") yields the int 8, which is passed as the operation code together
        // with the order id and the chosen reason.
        RequestClient.modifyOrder(orderId, Integer.parseInt("8"), refuseReason, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getContext(), DemoCache.getContext().getString(R.string.msg_code_network_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse=STResponse.init(response);
                // Only code 200 counts as success. dismiss runs before refresh, so the caller
                // reloads after the dialog is gone.
                if (stResponse.getCode()==200){

                    Toast.makeText(getContext(), DemoCache.getContext().getString(R.string.msg_code_operate_success), Toast.LENGTH_SHORT).show();
                    dismiss();

                    if (callBack!=null){
                        callBack.refresh();
                    }
                }else {
                    Toast.makeText(getContext(), DemoCache.getContext().getString(R.string.msg_code_operate_failed), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
