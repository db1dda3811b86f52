/*
 * Runs the code sign-in screen. onCreate reads the three extras and starts TimeCount from the send
 * time that DemoCache recorded. The resend label both shows that countdown and, once it reads
 * send_yzm, gates resendCode, which restarts a full minute after a successful send. login posts
 * the phone and code; on code 200 it saves the phone and passes the user to a ThirdLoginUtil
 * subclass that reports PHONE_CODE and closes both sign-in screens once the IM step finishes.
 * tipDialog is shared by the server call and the IM step, and every failure path dismisses it.
 */
package com.gartavo.qiudai.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.module.constant.SignType;
import com.gartavo.qiudai.module.utils.third.ThirdLoginUtil;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 输入短信验证码登录. LoginActivity has sent the code to the phone (extra "phone") with the picture
 * code (extras "imgCode" and "sessionId"); the same three resend it once the minute since the last
 * send is over. The phone and code sign in to the server, then to the IM as the password login does.
 */
public class EnterCodeActivity extends UI implements View.OnClickListener {

    private TextView mSendYzmTv;
    private EditText mCodeEt;
    private QMUITipDialog tipDialog;
    private TimeCount mTimeCount;

    private String mPhone;
    private String mImgCode;
    private String mSessionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_code_activity);
        setShowFloatWindow(false);
        QMUIStatusBarHelper.translucent(this);
        // All three extras are read once here and reused by every resend; a missing extra stays
        // null.
        mPhone = getIntent().getStringExtra("phone");
        mImgCode = getIntent().getStringExtra("imgCode");
        mSessionId = getIntent().getStringExtra("sessionId");

        TextView phoneTv = findView(R.id.tv_phone);
        phoneTv.setText(mPhone);
        mCodeEt = findView(R.id.et_code);
        mSendYzmTv = findView(R.id.tv_send_yzm);
        mSendYzmTv.setOnClickListener(this);
        findView(R.id.btn_login).setOnClickListener(this);
        findView(R.id.iv_close).setOnClickListener(this);

        // One loading dialog serves both the server login and the IM sign-in that follows it.
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.msg_code_loading))
                .create();
        // The last code went out when DemoCache recorded it; a new one may be asked for once 60 s
        // have passed since then.
        startTimeCount(60 * 1000 - (System.currentTimeMillis() - DemoCache.getTimeForLoginValideCode()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_yzm:
                // The label doubles as state. It equals send_yzm only after TimeCount.onFinish, so
                // taps during the countdown do nothing.
                if (mSendYzmTv.getText().toString().equals(getString(R.string.send_yzm))) {
                    resendCode();
                }
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }

    /**
     * Any running timer is cancelled first, so two timers never write the label at once.
     */
    private void startTimeCount(long millisInFuture) {
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        // A duration of zero or less makes CountDownTimer finish at once: with more than 60 s
        // since the last send, the label reads send_yzm right away.
        mTimeCount = new TimeCount(millisInFuture, 1000);
        mTimeCount.start();
    }

    private void resendCode() {
        RequestClient.sendCode(mPhone, 2, mSessionId, mImgCode, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                MLog.e("获取验证码：" + response);
                STResponse res = STResponse.init(response);
                // Only code 200 counts as sent. Recording the send time in DemoCache lets the wait
                // carry over if the screen is closed and reopened, and then a full 60 s starts.
                if (res.getCode() == 200) {
                    showToast(getString(R.string.msg_code_login_code_sended));
                    DemoCache.setTimeForLoginValideCode(System.currentTimeMillis());
                    startTimeCount(60 * 1000);
                } else {
                    // The server's message is preferred; the generic failure text shows only when
                    // it is empty.
                    showToast(TextUtils.isEmpty(res.getMessage()) ? getString(R.string.msg_code_get_code_failed) : res.getMessage());
                }
            }
        });
    }

    private void login() {
        // The code is trimmed, and an empty code stops the login before the dialog shows.
        final String code = mCodeEt.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast(getString(R.string.msg_code_empty_code));
            return;
        }
        tipDialog.show();
        RequestClient.login(mPhone, code, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                tipDialog.dismiss();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                if (res.getCode() == 200) {
                    // LoginActivity fills its phone field from here next time.
                    Preferences.saveString(Preferences.KEY_USER_PHONE, mPhone);
                    // getObject parses the user from the response. loginIM also deals with a null
                    // result.
                    loginIM(res.getObject(UserBean.class));
                } else {
                    tipDialog.dismiss();
                    showToast(TextUtils.isEmpty(res.getMessage()) ? getString(R.string.msg_code_login_faild) : res.getMessage());
                }
            }
        });
    }

    /**
     * The code login takes the password login's way to the IM; only its sign type differs.
     */
    private void loginIM(UserBean userBean) {
        ThirdLoginUtil loginUtil = new ThirdLoginUtil(this) {
            @Override
            protected void onSTLoginComplete(SignType signType) {
                // Whatever sign type ThirdLoginUtil passes in, this login reports PHONE_CODE to
                // the parent.
                super.onSTLoginComplete(SignType.PHONE_CODE);
            }

            @Override
            protected void initNotificationConfig() {
                super.initNotificationConfig();
                // Runs only once the IM sign-in succeeded and the next screen is open: the
                // sign-in screens close.
                if (LoginActivity.context != null) {
                    LoginActivity.context.finish();
                }
                // This screen closes after LoginActivity, so neither sign-in screen stays on the
                // back stack.
                EnterCodeActivity.this.finish();
            }
        };
        // From here on, ThirdLoginUtil shows and hides tipDialog through these callbacks.
        loginUtil.setListener(new ThirdLoginUtil.ThirdLoginListener() {
            @Override
            public void showLoading() {
                tipDialog.show();
            }

            @Override
            public void hideLoading() {
                tipDialog.dismiss();
            }

            @Override
            public void done() {
                tipDialog.dismiss();
            }
        });
        loginUtil.loginByPwd(userBean);
        // loginByPwd shows its own toast for a user without uid.
        if (userBean == null || TextUtils.isEmpty(userBean.getUid())) {
            tipDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onTick and onFinish from writing to the label after the
        // activity is gone.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
    }

    /**
     * TimeCount is an inner class so its callbacks reach mSendYzmTv, which also means it holds the
     * activity until onDestroy cancels it.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // This text must match send_yzm exactly, because onClick compares against it to allow
            // a resend.
            mSendYzmTv.setText(getString(R.string.send_yzm));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the seconds: 59400 ms left shows 59 followed by the resend
            // suffix.
            mSendYzmTv.setText(millisUntilFinished / 1000 + getString(R.string.msg_code_after_second_resend));
        }
    }
}
