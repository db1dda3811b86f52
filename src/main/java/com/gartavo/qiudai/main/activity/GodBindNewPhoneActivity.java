/*
 * Second step of changing the phone number: the user enters a new number, an image captcha and an
 * SMS code, and the activity binds that number to the logged-in account. init wires the views,
 * loads the current user from Preferences and fetches the first captcha image. The timestamp used
 * as that image's session id is kept in mPicCodeTime and sent with every later request. The send
 * button calls getCode, which on success starts the 60-second TimeCount that relabels the button
 * and blocks resending. The submit button calls bindPhone, which on success opens
 * ChangePhoneCompeledActivity and closes this screen.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.widget.ClearableEditTextWithIcon;
import com.netease.nim.uikit.common.ui.widget.FlowViewHorizontal;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 功能：更换手机号第二步，绑定新手机号
 */
public class GodBindNewPhoneActivity extends UI implements View.OnClickListener {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.btn_submit)
    TextView mBtnSubmit;
    @BindView(R.id.tv_send_yzm)
    TextView mSendCode;
    @BindView(R.id.et_code)
    EditText mValidEdit;
    @BindView(R.id.et_phone)
    EditText mPhone;
    @BindView(R.id.flowview)
    FlowViewHorizontal mFlowview;
    @BindView(R.id.edit_login_pic_code)
    ClearableEditTextWithIcon mPicCodeEt;
    @BindView(R.id.picCode)
    MImageView mPicCode;
    QMUITipDialog mTipDialog;

    /**
     * Field initializers run before the activity has a context of its own, so the three step
     * titles are read through DemoCache's context instead of getString.
     */
    private String[] titles = {DemoCache.getContext().getString(R.string.msg_code_valid_user_text),
            DemoCache.getContext().getString(R.string.msg_code_bind_new_phone), DemoCache.getContext().getString(R.string.done)};

    /**
     * Built in init and started only after a send succeeds. onDestroy cancels it and sets it to
     * null, so no later tick or start touches the views.
     */
    private TimeCount mTimeCount;
    /**
     * Loaded once in init; when it is null, bindPhone returns without any message.
     */
    private UserBean mUserBean;
    //图片验证码
    private long mPicCodeTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // the window's decor view. init must follow bind because it uses those fields.
        setContentView(R.layout.activity_bind_new_phone);
        QMUIStatusBarHelper.translucent(this); // 沉浸式状态栏
        ButterKnife.bind(this);
        init();
    }
    private void init() {
        initTopBarHeight();
        mTopBar.setTitle(getString(R.string.msg_code_bind_new_phone));
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();
        mUserBean = Preferences.getUser();
        mPicCodeEt.setDeleteImage(R.mipmap.icon_home_msg_close_n);
        // Caps the image code input at 6 characters.
        mPicCodeEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        mBtnSubmit.setOnClickListener(this);
        mSendCode.setOnClickListener(this);
        // 设置验证进度
        mFlowview.setProgress(2);
        // The flow view is set to progress 2 with the same three titles GodBindPhoneActivity
        // shows, so both screens read as one process.
        mFlowview.setTitles(titles);

        // 60000 ms in 1000 ms steps: onTick runs about once a second for one minute, then onFinish
        // restores the send label.
        mTimeCount = new TimeCount(60000, 1000);
        getPicCode();
    }

    private void getPicCode() {
        // Each time an image is loaded, a new millisecond timestamp becomes the captcha session
        // id. sendCode and bindPhone send this same value with the typed code, so the code has to
        // match the latest image shown.
        mPicCodeTime = System.currentTimeMillis();
        String url = RequestClient.getIp() + "/web/api/user/verification?sessionId=" + mPicCodeTime + "&width=120&height=40";
        MLog.e("devuser", url);
        mPicCode.setImageUrl(url, R.mipmap.login_pic_code_def);
        // Tapping the image goes through onClick back here, which replaces the session id and
        // reloads the image.
        mPicCode.setOnClickListener(this);
    }

    //获取验证码
    private void getCode() {
        // Checks run in this order and stop at the first failure, each with its own toast: phone
        // format, empty, length 11, then empty image code. The SMS code field is not needed yet.
        String phone = mPhone.getText().toString();
        if (!Tools.isMobileNO(phone)) {
            showToast(getString(R.string.msg_code_phone_number_valid_c));
            return;
        }

        // 双重校验
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.msg_code_phone_number_valid_b));
            return;
        }
        if (phone.length() != 11) {
            showToast(getString(R.string.msg_code_phone_number_valid_a));
            return;
        }
        if (TextUtils.isEmpty(mPicCodeEt.getText().toString())) {
            showToast(getString(R.string.msg_code_please_enter_imgcode));
            return;
        }
        mTipDialog.show();
        // The session id is sent as a string built from the timestamp, together with the typed
        // image code.
        RequestClient.sendCode(phone, 2, "" + mPicCodeTime, mPicCodeEt.getText().toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                MLog.e("获取验证码：" + response);
                STResponse resp = STResponse.init(response);
                if (resp.getCode() == 200) {
                    // 提示用户验证码已经发送成功， 请注意查收
                    showToast(getString(R.string.msg_code_get_code_ok));
                    // 60 秒 倒计时开始
                    if (mTimeCount != null) {
                        // Starting the timer changes the button text, and that is what keeps
                        // onClick from calling getCode again until onFinish.
                        mTimeCount.start();
                    }
                } else {
                    // Falls back to a local failure text when the server gives no message.
                    showToast(TextUtils.isEmpty(resp.getMessage()) ? getString(R.string.msg_code_get_code_failed) : resp.getMessage());
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // onAfter runs once the request has ended. The check keeps it from dismissing the
                // dialog of an activity that is already destroyed.
                if (!isDestroyed()) {
                    mTipDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        switch (viewId) {
            case R.id.btn_submit:
                bindPhone();
                break;
            case R.id.tv_send_yzm:
                // The send label marks the idle state. While TimeCount shows, for example, 42 plus
                // the resend suffix, the text differs and taps are ignored.
                if (mSendCode.getText().toString().equals(getResources().getString(R.string.send_yzm)))
                    getCode();
                break;
            case R.id.picCode:
                getPicCode();
                break;
        }
    }

    //更换手机 绑定新手机号
    private void bindPhone() {
        if (mUserBean == null) {
            return;
        }
        String phone = mPhone.getText().toString();
        // Same phone and image code checks as getCode, plus a check that the SMS code is not
        // empty.
        if (!Tools.isMobileNO(phone)) {
            showToast(getString(R.string.msg_code_phone_number_valid_c));
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.msg_code_phone_number_valid_b));
            return;
        }
        if (phone.length() != 11) {
            showToast(getString(R.string.msg_code_phone_number_valid_a));
            return;
        }
        if (TextUtils.isEmpty(mValidEdit.getText().toString())) {
            showToast(getString(R.string.msg_code_empty_code));
            return;
        }
        if (TextUtils.isEmpty(mPicCodeEt.getText().toString())) {
            showToast(getString(R.string.msg_code_please_enter_imgcode));
            return;
        }
        mTipDialog.show();
        // Sends the stored user's uid and access token with the new phone, the SMS code, the
        // current captcha session id and the image code.
        RequestClient.bindPhone(mUserBean.getUid(), mUserBean.getAccessToken(),
                mPhone.getText().toString(), mValidEdit.getText().toString(), 1, "" + mPicCodeTime, mPicCodeEt.getText().toString(), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only prints the stack trace; the loading dialog is
                        // closed in onAfter.
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse resp = STResponse.init(response);
                        if (resp.getCode() == 200) {
                            // On success the completion screen opens, and finish removes this one
                            // from the back stack.
                            startActivity(new Intent(GodBindNewPhoneActivity.this,
                                    ChangePhoneCompeledActivity.class));
                            finish();
                        } else {
                            showToast(resp.getMessage());
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        if (!isDestroyed()) {
                            mTipDialog.dismiss();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to mSendCode after destruction. The null
        // also makes a late response skip start.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
    }

    /*定义一个倒计时的内部类*/
    class TimeCount extends CountDownTimer {
        /**
         * Counts down from millisInFuture, calling onTick every countDownInterval; init passes
         * 60000 and 1000.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            mSendCode.setText(getString(R.string.send_yzm));
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division drops the fraction: with 42500 ms left, the button shows 42
            // followed by the resend suffix.
            mSendCode.setText(millisUntilFinished / 1000 + getString(R.string.msg_code_after_second_resend));
        }
    }
}
