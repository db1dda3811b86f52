/*
 * Resets an account password in one step. The user enters a phone number, or gets it prefilled and
 * locked from the "phone" extra, then asks for an SMS code, types the code and the new password
 * twice, and taps btnNext. getCode validates the number and calls RequestClient.sendOtherCode; on
 * status 200 it disables btnCode while the shared TimeCount counts down on its label. btnNext runs
 * nextStep, which checks the phone and the code, then setPassword, which checks the password
 * rules, sends the code and password through RequestClient.resetPassword, and closes the screen on
 * success. The timer is created in initView and cancelled in onDestroy.
 */
package com.gartavo.qiudai.module.login;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.widget.FlowStepViewHorizontal;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * @description 描述:忘记密码
 */
public class ResetPwdActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Each bound field is assigned by the ResetPwdActivity_ViewBinding constructor, which looks
     * the view up by this id and casts it to the field type.
     */
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.flowview2)
    FlowStepViewHorizontal mFlowview2;
    @BindView(R.id.edit_login_account)
    AppCompatEditText loginAccountEdit;
    @BindView(R.id.edit_login_pic_code)
    AppCompatEditText mPicCodeEt;
    @BindView(R.id.edit_login_code)
    AppCompatEditText mCodeEt;
    @BindView(R.id.picCode)
    MImageView mPicCode;
    @BindView(R.id.btnCode)
    Button btnCode;
    @BindView(R.id.llCheck)
    LinearLayout llCheck;
    @BindView(R.id.llSet)
    LinearLayout llSet;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.ivLook)
    ImageView ivLook;
    @BindView(R.id.ivLook2)
    ImageView ivLook2;
    @BindView(R.id.edit_login_password)
    AppCompatEditText mPwdEt;
    @BindView(R.id.edit_login_password2)
    AppCompatEditText mPwdEt2;
    @BindView(R.id.rlPicCode)
    RelativeLayout rlPicCode;
    @BindView(R.id.linePicCode)
    View linePicCode;

    /**
     * True while mPwdEt masks its text. It starts masked and flips on each ivLook tap;
     * isPwdHidden2 does the same for mPwdEt2 and ivLook2.
     */
    private boolean isPwdHidden = true;
    private boolean isPwdHidden2 = true;

    /**
     * Shared by getCode, which starts it only after a successful send, and onDestroy, which
     * cancels it and sets it to null.
     */
    private TimeCount mTimeCount;
    /**
     * Used as the sessionId query value of the picture-code URL. It is refreshed on every
     * getPicCode call, so each image request carries a new id.
     */
    private long mPicCodeTime;

    @Override
    public void initView() {
        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_res_account_password_change);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        mFlowview2.setProgress(1, 2, new String[]{
                getString(R.string.msg_res_third_account_check),
                getString(R.string.msg_res_third_account_password_reset)
        }, null);

        // 60000 ms in total with 1000 ms ticks, so btnCode stays locked for about a minute after a
        // code is sent.
        mTimeCount = new TimeCount(60000, 1000);

        btnCode.setOnClickListener(this);
        btnNext.setOnClickListener(this);
        ivLook.setOnClickListener(this);
        ivLook2.setOnClickListener(this);

        // The picture-code row and its divider are hidden, and the check and set sections are
        // shown together, so one tap on btnNext both validates the code and submits the new
        // password.
        rlPicCode.setVisibility(View.GONE);
        linePicCode.setVisibility(View.GONE);
        btnNext.setText(getString(R.string.msg_res_account_done));
        llCheck.setVisibility(View.VISIBLE);
        llSet.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // A passed-in number is shown but cannot be edited or focused by touch, so the code
        // request and the reset both use that number.
        if (getIntent().hasExtra("phone")) {
            String phone = getIntent().getStringExtra("phone");
            loginAccountEdit.setText(phone);
            loginAccountEdit.setEnabled(false);
            loginAccountEdit.setFocusableInTouchMode(false);
        }
    }

    /**
     * Loads a fresh picture code into mPicCode, with a default image as placeholder. It also
     * registers the image as a click target, so a tap on it routes back here and reloads the image
     * with a new timestamp.
     */
    private void getPicCode() {
        mPicCodeTime = System.currentTimeMillis();
        String url = RequestClient.getIp() + "/web/api/user/verification?sessionId=" + mPicCodeTime + "&width=120&height=40";
        MLog.e("chaisheng", url);
        mPicCode.setImageUrl(url, R.mipmap.login_pic_code_def);
        mPicCode.setOnClickListener(this);
    }

    /**
     * Stops at the first failing phone check and shows that check's message. Otherwise it requests
     * a code, and the callback decides whether the countdown starts.
     */
    private void getCode() {
        final String phone = loginAccountEdit.getText().toString();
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

        RequestClient.sendOtherCode(phone, 2, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                MLog.e("获取验证码：" + response);
                STResponse stResponse = STResponse.init(response);
                // Only status 200 locks btnCode. The button stays disabled until
                // TimeCount.onFinish re-enables it, which blocks repeat sends during the
                // countdown.
                if (stResponse.getCode() == 200) {
                    btnCode.setEnabled(false);
                    btnCode.setBackgroundResource(R.drawable.btn_login_selector);
                    // onDestroy nulls mTimeCount, so a response that arrives after the screen is
                    // gone skips the timer.
                    if (mTimeCount != null) {
                        mTimeCount.start();
                    }
                    showToast(getString(R.string.msg_res_account_phone_code_success));
                } else {
                    // Shows the server's message, or a generic failure text when that message is
                    // empty.
                    showToast(TextUtils.isEmpty(stResponse.getMessage()) ? getString(R.string.msg_code_get_code_failed) : stResponse.getMessage());
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // All clickable views share this listener and are told apart by their view id.
        switch (view.getId()) {
            case R.id.btnCode:
                //验证码
                getCode();
                break;
            case R.id.picCode:
                //图形验证码
                getPicCode();
                break;
            case R.id.btnNext:
                String btnTxt = btnNext.getText().toString();
                nextStep();
                break;
            case R.id.ivLook:
                // HideReturnsTransformationMethod shows the text in plain form. The icon is
                // swapped to match, and the flag is flipped afterwards so the next tap reverses
                // the change.
                if (isPwdHidden) {//隐藏密码
                    mPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivLook.setImageResource(R.mipmap.icon_login_pwd_hide);
                } else {
                    mPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivLook.setImageResource(R.mipmap.icon_login_pwd_show);
                }
                isPwdHidden = !isPwdHidden;
                mPwdEt.postInvalidate();
                //切换后将EditText光标置于末尾
                Editable pwdText = mPwdEt.getText();
                if (pwdText instanceof Spannable) {
                    Selection.setSelection((Spannable) pwdText, pwdText.length());
                }
                break;
            case R.id.ivLook2:
                if (isPwdHidden2) {//隐藏密码
                    mPwdEt2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivLook2.setImageResource(R.mipmap.icon_login_pwd_hide);
                } else {
                    mPwdEt2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivLook2.setImageResource(R.mipmap.icon_login_pwd_show);
                }
                isPwdHidden2 = !isPwdHidden2;
                mPwdEt2.postInvalidate();
                //切换后将EditText光标置于末尾
                Editable pwdText2 = mPwdEt2.getText();
                if (pwdText2 instanceof Spannable) {
                    Selection.setSelection((Spannable) pwdText2, pwdText2.length());
                }
                break;
        }

    }

    /**
     * The phone is trimmed before it is checked. The code is only required to be non-blank after
     * trimming, and whether it is correct is left to the server.
     */
    private void nextStep() {
        String phone = loginAccountEdit.getText().toString().trim();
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
        if (TextUtils.isEmpty(mCodeEt.getText().toString().trim())) {
            showToast(getString(R.string.msg_res_code_input_hint));
            return;
        }
        setPassword();
    }

    /**
     * Rules in order: the password is non-empty and 6 to 20 characters long, holds at least one
     * digit and one letter, and the second entry is non-empty and equal to it. For example,
     * "abc123" passes, while "123456" fails the letter check.
     */
    private void setPassword() {
        final String code = mCodeEt.getText().toString();
        final String pwd = mPwdEt.getText().toString();
        final String pwd2 = mPwdEt2.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            showToast(getString(R.string.msg_res_account_password_empty_hint));
            return;
        }
        if (pwd.length() < 6 || pwd.length() > 20) {
            showToast(getString(R.string.msg_res_login_password_length_err));
            return;
        }

        boolean bHasNumber = false;
        boolean bHasLetters = false;

        // Character.isLetter also accepts non-Latin letters, so a password such as a Chinese
        // character plus digits counts as having a letter.
        for (int i = 0; i < pwd.length(); i++) {
            if (Character.isDigit(pwd.charAt(i))) {
                bHasNumber = true;
            }
            if (Character.isLetter(pwd.charAt(i))) {
                bHasLetters = true;
            }
        }

        // A missing digit or letter reuses the length error message, so the user sees the same
        // text for both rule failures.
        if (!bHasNumber || !bHasLetters) {
            showToast(getString(R.string.msg_res_login_password_length_err));
            return;
        }

        if (TextUtils.isEmpty(pwd2)) {
            showToast(getString(R.string.msg_res_account_password_empty_hint2));
            return;
        }
        if (!pwd.equals(pwd2)) {
            showToast(getString(R.string.msg_res_account_password_empty_hint3));
            return;
        }
        // On success a toast is shown and the screen closes. On failure the server's message is
        // shown as it is and the screen stays open.
        RequestClient.resetPassword(code, pwd, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    showToast(getString(R.string.msg_res_account_password_empty_hint4));
                    finish();
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.activity_password_set_change;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }

    /**
     * Cancelling the timer stops onTick and onFinish from writing to btnCode after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
    }

    /* 计时器内部类 */
    private class TimeCount extends CountDownTimer {
        /**
         * Takes the total duration first, then the tick interval, both in milliseconds.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//  参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//  计时完毕时触发
            btnCode.setEnabled(true);
            btnCode.setBackgroundResource(R.drawable.btn_login_selector);
            btnCode.setText(getString(R.string.msg_res_code_reget));
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Whole seconds left, rounded down, followed by the resend suffix. For example, 45300
            // ms left gives 45 plus the suffix.
            btnCode.setText((millisUntilFinished / 1000) + getString(R.string.msg_code_after_second_resend));
        }
    }
}
