/*
 * Collects payment for leaving a guild, using the GuildApplyQuitBean passed in the "data" extra to
 * show the fees and to supply the application id. The user picks a channel (payType 3, 6 or 99),
 * and pay() asks the server for an order for that channel, then hands it to the Alipay SDK on a
 * worker thread, to WeChat through IWXAPI, or treats the balance payment as done. Alipay results
 * come back through mHandler, and WeChat completion arrives as an ACTION_WX_PAY broadcast. Each
 * success path ends in paySuccess, which posts GuildManagerEvent(2) so the screen that opened this
 * one closes too, and then finishes this screen.
 */
package com.gartavo.qiudai.module.uc.guild;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.model.WechatPayResult;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.event.GuildManagerEvent;
import com.gartavo.qiudai.module.uc.guild.bean.GuildApplyQuitBean;
import com.gartavo.qiudai.wallet.mode.RechargeResult;
import com.gartavo.qiudai.zhifubao.AuthResult;
import com.gartavo.qiudai.zhifubao.PayResult;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 公会设置 - 退出公会（支付金额并提交申请）
 */
public class GuildExitAlwaysActivity extends BaseActivity {
    /**
     * The receiver registered in initView filters on this action and calls paySuccess for any
     * matching broadcast, without reading its extras.
     */
    public static final String ACTION_WX_PAY = "action_wx_pay";

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.tvPrice)
    TextView tvPrice;

    @BindView(R.id.tvServicePrice)
    TextView tvServicePrice;

    @BindView(R.id.tvTotalPrice)
    TextView tvTotalPrice;

    @BindView(R.id.rlAli)
    RelativeLayout rlAli;
    @BindView(R.id.rlWeChat)
    RelativeLayout rlWeChat;
    @BindView(R.id.rlBalance)
    RelativeLayout rlBalance;

    @BindView(R.id.ivAli)
    ImageView ivAli;
    @BindView(R.id.ivWeChat)
    ImageView ivWeChat;
    @BindView(R.id.ivBalance)
    ImageView ivBalance;

    @BindView(R.id.btnPay)
    Button btnPay;

    /**
     * Values for Message.what, so handleMessage can tell which SDK result a message carries.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Starts at 3, so Alipay is the channel used unless another row is tapped before paying.
     */
    private int payType = 3; // 3 支付宝 6微信 99 余额

    private IWXAPI mWXapi;
    private WXPayReciver mWXPayReciver;

    //请求退出公会申请id
    private String applayId;

    /**
     * Built with the no-argument Handler constructor during activity construction, so messages
     * posted from the Alipay worker thread are handled on the main thread, where the Toasts and
     * finish() calls run.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // A status other than "9000" only shows a failure toast, leaving the screen
                    // open so the user can try again.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(getApplicationContext(), DemoCache.getContext().getString(R.string.msg_code_pay_success), Toast.LENGTH_SHORT).show();
                        paySuccess();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(getApplicationContext(), DemoCache.getContext().getString(R.string.msg_code_pay_failed), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(getApplicationContext(), DemoCache.getContext().getString(R.string.msg_code_auth_success) + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(getApplicationContext(), DemoCache.getContext().getString(R.string.msg_code_auth_failed) + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        }
    };

    @Override
    public int layoutId() {
        return R.layout.activity_guild_exit_always;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    @Override
    public void initView() {
        setShowFloatWindow(true);
        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_res_guild_exit_always_title);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        // Each row sets payType and moves the selected icon to itself; the guard skips the icon
        // updates when that channel is already selected.
        rlAli.setOnClickListener(v -> {
            if (payType != 3) {
                payType = 3;
                ivAli.setImageResource(R.mipmap.btn_choice_s);
                ivWeChat.setImageResource(R.mipmap.btn_choice_n);
                ivBalance.setImageResource(R.mipmap.btn_choice_n);
            }
        });

        rlWeChat.setOnClickListener(v -> {
            if (payType != 6) {
                payType = 6;
                ivAli.setImageResource(R.mipmap.btn_choice_n);
                ivWeChat.setImageResource(R.mipmap.btn_choice_s);
                ivBalance.setImageResource(R.mipmap.btn_choice_n);
            }
        });

        rlBalance.setOnClickListener(v -> {
            if (payType != 99) {
                payType = 99;
                ivAli.setImageResource(R.mipmap.btn_choice_n);
                ivWeChat.setImageResource(R.mipmap.btn_choice_n);
                ivBalance.setImageResource(R.mipmap.btn_choice_s);
            }
        });

        btnPay.setOnClickListener(v -> pay());

        mWXapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mWXPayReciver = new WXPayReciver();
        // NOT_EXPORTED keeps the pay broadcast inside the app (before Android 13 through the app's
        // own permission).
        ContextCompat.registerReceiver(this, mWXPayReciver, new IntentFilter(ACTION_WX_PAY), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        // Clearing the field after unregistering means the receiver is unregistered at most once,
        // even if onDestroy runs again.
        if (mWXPayReciver != null) {
            unregisterReceiver(mWXPayReciver);
            mWXPayReciver = null;
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        // GuildExitActivity supplies this extra; if it is missing, data is null and the first
        // getter throws.
        GuildApplyQuitBean data = getIntent().getParcelableExtra("data");
        tvName.setText(data.getSociatyName());
        // The three amounts are shown as given, with "元" appended, and the total comes from
        // applayPrice, not from adding procedureFee and serviceFee here.
        tvPrice.setText(data.getProcedureFee() + "元");
        tvServicePrice.setText(data.getServiceFee() + "元");
        tvTotalPrice.setText(data.getApplayPrice() + "元");
        applayId = data.getApplayId();
    }

    private void pay() {
        // payType is captured when the request is sent, so the reply is handled for the channel
        // that was requested.
        final int type = payType;
        // The channel code goes as a string, for example 6 becomes "6", together with the
        // application id from initData.
        RequestClient.guildPay(type + "", applayId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse result = STResponse.init(response);
                if (result.isSuccess()) {
                    RechargeResult data = result.getObject(RechargeResult.class);
                    // Any channel other than 3 or 6, which here is only 99, is treated as paid as
                    // soon as the server reports success.
                    if (type == 3) {
                        toPay(data.getPayCode());
                    } else if (type == 6) {
                        toWechatPay(data.getPayRes());
                    } else {
                        paySuccess();
                    }
                } else {
                    showToast(result.getMessage());
                }
            }
        });
    }


    private boolean checkAppInstall(boolean isWechat) {
        if (isWechat) {
            return mWXapi.isWXAppInstalled();
        } else {
            return Tools.checkAliPayInstalled(this);
        }
    }

    private void toPay(String orderString) {
        // Without Alipay installed, a toast is shown and no worker thread is started.
        if (!Tools.checkAliPayInstalled(this)) {
            Toast.makeText(getApplicationContext(), getString(R.string.msg_code_noinstall_alipay), Toast.LENGTH_SHORT).show();
            return;
        }
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, so it runs on its own thread and sends
                // the result map back to mHandler tagged with SDK_PAY_FLAG.
                PayTask alipay = new PayTask(GuildExitAlwaysActivity.this);
                Map<String, String> result = alipay.payV2(orderString, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void toWechatPay(WechatPayResult payResult) {
        // A null order ends the flow with no message, so the screen stays open.
        if (payResult == null) {
            return;
        }
        PayReq request = new PayReq();
        request.appId = payResult.getAppid();
        request.partnerId = payResult.getPartnerid();
        request.prepayId = payResult.getPrepayid();
        request.packageValue = payResult.getPackageExt();
        request.nonceStr = payResult.getNonceStr();
        request.timeStamp = payResult.getTimeStamp();
        request.sign = payResult.getSign();
        // sendReq only launches WeChat; completion reaches this screen later through the
        // ACTION_WX_PAY broadcast, not from this call.
        mWXapi.sendReq(request);
    }

    public class WXPayReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            paySuccess();
        }
    }

    private void paySuccess() {
        // Posting type 2 also reaches GuildExitActivity.onGuildEvent, so both screens close
        // together.
        EventBus.getDefault().post(new GuildManagerEvent(2));
        finish();
    }
}
