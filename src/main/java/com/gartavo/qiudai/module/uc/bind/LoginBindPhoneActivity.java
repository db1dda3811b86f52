/*
 * Drives a form of phone, picture code and SMS code through two requests. The picture is fetched
 * with the current time as its session id, and that same value goes with sendCode and bindPhone so
 * both refer to the picture last shown. A successful sendCode starts a 60-second countdown that
 * also blocks resending, since onClick only sends while the button shows its idle text. A
 * successful bindPhone updates mUserBean and then either completes the pending sign-in or saves
 * the user and closes.
 */
package com.gartavo.qiudai.module.uc.bind;

import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.login.LoginActivity;
import com.gartavo.qiudai.login.LogoutHelper;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.data.ImproveDataUtil;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.widget.ClearableEditTextWithIcon;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 绑定手机号. Binds a phone (picture code and SMS code) to the user of the "mUserBean" extra, or to the
 * signed-in user; "isBindPhone" is the flag bindPhone sends. With "isLogout" the user comes straight
 * from a sign-in that is kept only once the phone is bound: binding saves it and goes on as the
 * sign-in would, leaving signs out of the IM and reopens sign-in.
 */
public class LoginBindPhoneActivity extends BaseActivity implements View.OnClickListener {

    private TextView mBtnSubmit;
    private TextView mSendCode;
    private EditText mValidEdit;
    private EditText mPhone;
    private ClearableEditTextWithIcon mPicCodeEt;
    private MImageView mPicCode;
    private QMUITipDialog mTipDialog;

    private TimeCount mTimeCount;
    private UserBean mUserBean;
    private boolean isLogout;
    /**
     * Passed through to bindPhone unchanged; it is 1 when the extra is absent.
     */
    private int isBindPhone;
    //图片验证码
    private long mPicCodeTime;

    @Override
    public int layoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView() {
        setShowFloatWindow(false);
        isLogout = getIntent().getBooleanExtra("isLogout", false);
        isBindPhone = getIntent().getIntExtra("isBindPhone", 1);
        // A user passed in takes precedence over the stored one, and bindPhone does nothing when
        // neither exists.
        mUserBean = (UserBean) getIntent().getSerializableExtra("mUserBean");
        if (mUserBean == null) {
            mUserBean = Preferences.getUser();
        }

        initTopBarHeight();
        QMUITopBar topBar = findView(R.id.topbar);
        topBar.setTitle(R.string.msg_code_title_bindphone);
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackPressed());
        findView(R.id.flowview).setVisibility(View.GONE);
        mBtnSubmit = findView(R.id.btn_submit);
        mSendCode = findView(R.id.tv_send_yzm);
        mValidEdit = findView(R.id.et_code);
        mPhone = findView(R.id.et_phone);
        mPicCodeEt = findView(R.id.edit_login_pic_code);
        mPicCode = findView(R.id.picCode);
        mBtnSubmit.setText(R.string.ok);
        mSendCode.setText(R.string.send_yzm);
        mBtnSubmit.setOnClickListener(this);
        mSendCode.setOnClickListener(this);
        mPicCodeEt.setDeleteImage(R.mipmap.icon_home_msg_close_n);
        // The picture code field accepts at most six characters.
        mPicCodeEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.msg_code_loading))
                .create();
        // Sixty seconds, ticking once a second; it is built once and started again after each
        // successful send.
        mTimeCount = new TimeCount(60000, 1000);
    }

    @Override
    public void initData() {
        getPicCode();
    }

    private void getPicCode() {
        // Tapping the picture calls this again, so a new timestamp replaces the old one and later
        // requests carry the new value.
        mPicCodeTime = System.currentTimeMillis();
        String url = RequestClient.getIp() + "/web/api/user/verification?sessionId=" + mPicCodeTime + "&width=120&height=40";
        mPicCode.setImageUrl(url, R.mipmap.login_pic_code_def);
        mPicCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                bindPhone();
                break;
            case R.id.tv_send_yzm:
                // The label doubles as state: during the countdown it shows the seconds instead,
                // and taps are ignored until onFinish restores it.
                if (mSendCode.getText().toString().equals(getString(R.string.send_yzm))) {
                    getCode();
                }
                break;
            case R.id.picCode:
                getPicCode();
                break;
        }
    }

    //检测form表单
    private boolean validForm() {
        String phone = mPhone.getText().toString();
        // A number failing isMobileNO gets one message, and one passing it but not 11 digits long
        // gets another. The SMS code is checked only in bindPhone, so getCode needs just the phone
        // and picture code.
        if (!Tools.isMobileNO(phone)) {
            showToast(getString(R.string.msg_code_phone_number_valid_c));
            return false;
        }
        if (phone.length() != 11) {
            showToast(getString(R.string.msg_code_phone_number_valid_a));
            return false;
        }
        if (TextUtils.isEmpty(mPicCodeEt.getText().toString())) {
            showToast(getString(R.string.msg_code_please_enter_imgcode));
            return false;
        }
        return true;
    }

    //获取验证码
    private void getCode() {
        // Stops before any request when the form is invalid; each check shows its own toast.
        if (!validForm()) return;
        RequestClient.sendCode(mPhone.getText().toString(), 2, "" + mPicCodeTime, mPicCodeEt.getText().toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                MLog.e("获取验证码：" + response);
                STResponse resp = STResponse.init(response);
                // Success is judged by code 200, and the countdown starts only then, so a failed
                // send leaves the button ready.
                if (resp.getCode() == 200) {
                    showToast(getString(R.string.msg_code_get_code_ok));
                    if (mTimeCount != null) {
                        mTimeCount.start();
                    }
                } else {
                    // Falls back to a generic failure text when the server gives no message.
                    showToast(TextUtils.isEmpty(resp.getMessage()) ? getString(R.string.msg_code_get_code_failed) : resp.getMessage());
                }
            }
        });
    }

    //绑定手机号
    private void bindPhone() {
        if (mUserBean == null) {
            return;
        }
        if (!validForm()) return;
        final String phone = mPhone.getText().toString();
        String code = mValidEdit.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showToast(getString(R.string.login_hint_yzm));
            return;
        }
        // Shown for the length of the request; onAfter dismisses it.
        mTipDialog.show();
        RequestClient.bindPhone(mUserBean.getUid(), mUserBean.getAccessToken(), phone, code, isBindPhone,
                "" + mPicCodeTime, mPicCodeEt.getText().toString(), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error shows a toast, and the form and countdown stay as they
                        // were.
                        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse resp = STResponse.init(response);
                        // Code 200 is the only success. Any other code shows the server's message
                        // and leaves the form as it is.
                        if (resp.getCode() == 200) {
                            showToast(getString(R.string.msg_code_bind_phone_ok));
                            onPhoneBound(phone);
                        } else {
                            showToast(resp.getMessage());
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        mTipDialog.dismiss();
                    }
                });
    }

    private void onPhoneBound(String phone) {
        // The phone fields are set on the in-memory user before either branch saves it, so the
        // saved copy already shows the phone as bound.
        mUserBean.setPhone(phone);
        mUserBean.setBindPhone(phone);
        mUserBean.setIsBindPhone(1);
        if (isLogout) {
            // What the sign-in keeps once the IM sign-in succeeded for a user with a bound phone.
            DemoCache.setAccount(mUserBean.getImUsername());
            Preferences.saveUserAccount(mUserBean.getImUsername());
            Preferences.saveUserToken(mUserBean.getImpassword());
            Preferences.saveUser(mUserBean);
            // The next step is left to ImproveDataUtil, and this page does not finish itself here.
            ImproveDataUtil.getInstance().jumpImproveData(this);
        } else {
            Preferences.saveUser(mUserBean);
            // For a user already signed in, saving and closing is all that is needed.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The sign-out and LoginActivity.start run before super closes this page.
        if (isLogout) {
            NIMClient.getService(AuthService.class).logout();
            LogoutHelper.logout();
            LoginActivity.start(this);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise keep writing to mSendCode after the page is
        // gone.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
    }

    /*定义一个倒计时的内部类*/
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restoring the idle text is what re-enables sending in onClick.
            mSendCode.setText(getString(R.string.send_yzm));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left, rounded down: 42,300 ms remaining shows 42 followed by the
            // resend text.
            mSendCode.setText(millisUntilFinished / 1000 + getString(R.string.msg_code_after_second_resend));
        }
    }
}
