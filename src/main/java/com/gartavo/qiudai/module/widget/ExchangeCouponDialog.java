/*
 * Asks the user for an exchange code and redeems it through RequestClient. Cancel and the close
 * icon just dismiss; confirm runs exchangeCDK, which rejects an empty field with a toast and
 * otherwise sends the code. A successful reply tells coupon lists to refresh through EventBus.
 * When the reply carries a coupon, this dialog is replaced by ExchangeCouponSuccessDialog. A
 * rejected reply shows the server's message in the error text and keeps the dialog open.
 */
package com.gartavo.qiudai.module.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.bean.CouponBean;
import com.gartavo.qiudai.module.event.CouponListRefreshEvent;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ExchangeCouponDialog extends AppCompatDialog {
    private ImageView ivClose;
    private TextView btnCancel;
    private TextView btnConfirm;
    private TextView tvError;
    private EditText etCode;

    public ExchangeCouponDialog(Context context) {
        super(context);
        setDialogTheme();
    }

    /**
     * Called from the constructor because the no-title request must come before setContentView.
     */
    private void setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置背景透明
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon_exchange);

        ivClose = findViewById(R.id.ivClose);
        btnConfirm = findViewById(R.id.btnConfirm);
        btnCancel = findViewById(R.id.btnCancel);
        tvError = findViewById(R.id.tvError);
        etCode = findViewById(R.id.etCode);

        ivClose.setOnClickListener(view -> {
            dismiss();
        });
        btnCancel.setOnClickListener(view -> {
            dismiss();
        });
        btnConfirm.setOnClickListener(view -> {
            exchangeCDK();
        });
    }

    private void exchangeCDK(){
        String code = etCode.getText().toString();
        // Only an empty string is rejected; a code made of spaces is sent as typed.
        if(TextUtils.isEmpty(code)){
            Toast.makeText(getContext(), getContext().getString(R.string.msg_code_enter_cdkey), Toast.LENGTH_SHORT).show();
            return;
        }
        RequestClient.exchangeCDK(code, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // Network failures only show a toast; the dialog stays open so the user can try
                // again.
                Toast.makeText(getContext(), DemoCache.getContext().getString(R.string.msg_code_network_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s, int i) {
                STResponse response = STResponse.init(s);
                if(response.isSuccess()){
                    // The refresh event goes out before the body is parsed, so lists refresh even
                    // when no coupon object comes back.
                    EventBus.getDefault().post(new CouponListRefreshEvent());
                    CouponBean.ListBean listBean = response.getObject(CouponBean.ListBean.class);
                    // With no coupon object, the dialog stays open and shows no further message.
                    if(listBean==null){
                        return;
                    }
                    // The success dialog is shown before this one is dismissed, and both use the
                    // same context.
                    ExchangeCouponSuccessDialog dialog = new ExchangeCouponSuccessDialog(getContext(), listBean);
                    dialog.show();
                    ExchangeCouponDialog.this.dismiss();
                }else{
                    tvError.setText(response.getMessage());
                }
            }
        });
    }
}
