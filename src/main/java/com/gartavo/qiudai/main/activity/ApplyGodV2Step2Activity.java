/*
 * Runs the phone-binding step of the apply-god flow: the user enters a phone number, an image
 * captcha and an SMS code, and a successful bind opens ApplyGodV2Step3Activity. The captcha image
 * is fetched by URL with a timestamp as its session id. That same timestamp, kept in mPicCodeTime,
 * is sent with both the SMS request and the bind request, tying the typed captcha to the image
 * shown. A sixty-second TimeCount rewrites the send label, and onClick only sends a code while
 * that label reads its original text, which blocks resends during the countdown.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.model.UserInfoV2Detail;
import com.netease.nim.uikit.DemoCache;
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

public class ApplyGodV2Step2Activity extends ApplyGodV2BaseActivity implements View.OnClickListener {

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
    @BindView(R.id.layout_navigation)
    LinearLayout mNavigation;
    @BindView(R.id.flowview)
    FlowViewHorizontal mFlowview;
    @BindView(R.id.layout_logo)
    RelativeLayout mLogoLayout;
    @BindView(R.id.edit_login_pic_code)
    ClearableEditTextWithIcon mPicCodeEt;
    @BindView(R.id.picCode)
    MImageView mPicCode;

    /**
     * Loading dialog shown for the duration of each network call and dismissed in onAfter.
     */
    private QMUITipDialog mTipDialog;
    /**
     * Current user read from Preferences in init. Its uid and access token go with the bind
     * request, and bindPhone does nothing while it is null.
     */
    private UserBean mUserBean;
    private TimeCount mTimeCount;
    /**
     * Millisecond timestamp used as the captcha session id. It is replaced each time the image
     * reloads, so only the captcha from the newest image belongs to it.
     */
    private long mPicCodeTime;
    /**
     * Optional detail from the "data" extra; it prefills the phone field and is passed unchanged
     * to step 3, possibly as null.
     */
    private UserInfoV2Detail mReviewingDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.activity_apply_god_setup_2);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);
        setNavigation(2, mNavigation, mFlowview);
        mBtnSubmit.setText(getString(R.string.next_step));
        init();
    }

    private void init() {
        initTopBarHeight();
        mTopBar.setTitle(getString(R.string.msg_code_title_bindphone));
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
                .create();
        mUserBean = Preferences.getUser();
        mBtnSubmit.setOnClickListener(this);
        mSendCode.setOnClickListener(this);
        mLogoLayout.setVisibility(View.GONE);
        mTimeCount = new TimeCount(60000, 1000);//构造CountDownTimer对象
        mPicCodeEt.setDeleteImage(R.mipmap.icon_home_msg_close_n);
        // Captcha input accepts at most six characters.
        mPicCodeEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        mReviewingDetail = (UserInfoV2Detail) getIntent().getSerializableExtra("data");
        if (mReviewingDetail != null && !TextUtils.isEmpty(mReviewingDetail.getPhone())) {
            mPhone.setText(mReviewingDetail.getPhone());
        }
        // The captcha image is loaded as the screen opens, so a code can be entered right away.
        getPicCode();
    }

    private void getPicCode() {
        mPicCodeTime = System.currentTimeMillis();
        // For example, a timestamp of 1000 gives
        // /web/api/user/verification?sessionId=1000&width=120&height=40 appended to
        // RequestClient.getIp().
        String urlString = RequestClient.getIp() + "/web/api/user/verification?sessionId=" + mPicCodeTime + "&width=120&height=40";
        MLog.e("devlog", urlString);
        mPicCode.setImageUrl(urlString, R.mipmap.login_pic_code_def);
        // Tapping the image calls this method again, fetching a new image under a new session id.
        mPicCode.setOnClickListener(this);
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        String phone = mPhone.getText().toString();
        // The phone is checked with Tools.isMobileNO first, then for emptiness and an exact length
        // of 11, and a captcha must be typed. The first failed check shows its toast, and no
        // request is sent.
        if (!Tools.isMobileNO(phone)) {
            showToast(getString(R.string.msg_code_phone_number_valid_c));
            return;
        } else if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.msg_code_phone_number_valid_b));
            return;
        } else if (phone.length() != 11) {
            showToast(getString(R.string.msg_code_phone_number_valid_a));
            return;
        } else if (TextUtils.isEmpty(mPicCodeEt.getText().toString())) {
            showToast(getString(R.string.msg_code_please_enter_imgcode));
            return;
        }
        mTipDialog.show();
        // Sends the phone, the request type 2, the captcha session id as a string and the typed
        // captcha.
        RequestClient.sendCode(phone, 2, "" + mPicCodeTime, mPicCodeEt.getText().toString(), new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                MLog.e("获取验证码：" + response);
                STResponse init = STResponse.init(response);
                // Only code 200 starts the countdown. Any other code shows the server message, or
                // a generic failure text when that message is empty.
                if (init.getCode() == 200) {
                    showToast(getString(R.string.msg_code_get_code_ok));
                    if (mTimeCount != null) {
                        mTimeCount.start();
                    }
                } else {
                    showToast(TextUtils.isEmpty(init.getMessage()) ? getString(R.string.msg_code_get_code_failed) : init.getMessage());
                }
            }

            @Override
            public void onAfter(int id) {
                // onAfter runs after success and error alike, so the dialog is dismissed here
                // once, and only while the activity is not destroyed.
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
        switch (v.getId()) {
            case R.id.picCode:
                getPicCode();
                break;
            case R.id.btn_submit:
                bindPhone();
                break;
            case R.id.tv_send_yzm:
                // The SMS code is requested only while the label equals the send_yzm text. During
                // the countdown onTick has replaced that text, so taps are ignored until onFinish
                // restores it.
                if (mSendCode.getText().toString().equals(getResources().getString(R.string.send_yzm))) {
                    getCode();
                }
                break;
        }
    }

    private void bindPhone() {
        // Without a logged-in user there is nothing to bind, so the tap is ignored without a
        // message.
        if (mUserBean == null) {
            return;
        }

        String phone = mPhone.getText().toString();
        if (!Tools.isMobileNO(phone)) {
            showToast(getString(R.string.msg_code_phone_number_valid_c));
            return;
        } else if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.msg_code_phone_number_valid_b));
            return;
        } else if (phone.length() != 11) {
            showToast(getString(R.string.msg_code_phone_number_valid_a));
            return;
        }

        if (TextUtils.isEmpty(mValidEdit.getText().toString())) {
            showToast(getString(R.string.msg_code_empty_code));
            return;
        } else if (TextUtils.isEmpty(mPicCodeEt.getText().toString())) {
            showToast(getString(R.string.msg_code_please_enter_imgcode));
            return;
        }
        mTipDialog.show();
        // Besides the phone and SMS code, the fixed value 0, the captcha session id and the typed
        // captcha go with the request.
        RequestClient.bindPhone(mUserBean.getUid(), mUserBean.getAccessToken(), mPhone.getText().toString(), mValidEdit.getText().toString(), 0,
                mPicCodeTime + "", mPicCodeEt.getText().toString(), new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse init = STResponse.init(response);
                        // On success step 3 opens on top of this screen, which stays on the back
                        // stack. Other codes show the server message.
                        if (init.getCode() == 200) {
                            startActivity(new Intent(ApplyGodV2Step2Activity.this, ApplyGodV2Step3Activity.class).putExtra("data", mReviewingDetail));
                        } else {
                            showToast(init.getMessage());
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        // As in the send-code callback, the dialog is not dismissed once the
                        // activity is destroyed.
                        if (!isDestroyed()) {
                            mTipDialog.dismiss();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops further onTick and onFinish calls from writing to the send
        // label after the activity is destroyed.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mSendCode.setText(getString(R.string.send_yzm));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division gives whole seconds: 59500 ms left shows 59 followed by the resend
            // text.
            mSendCode.setText(millisUntilFinished / 1000 + getString(R.string.msg_code_after_second_resend));
        }
    }
}
