/*
 * Sets a password for the current account without any code. The user types it twice, can toggle
 * each field between masked and plain text, and taps btnConfirm. setPassword checks the same rules
 * as the reset screen and sends only the password through RequestClient.setPassword. It shows a
 * toast and closes the screen on success, or shows the server's message on failure. The close icon
 * finishes the screen without saving.
 */
package com.gartavo.qiudai.module.login;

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

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * @description 描述:设置密码
 */
public class SetPwdActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ivClose)
    ImageView ivClose;
    @BindView(R.id.ivLook)
    ImageView ivLook;
    @BindView(R.id.ivLook2)
    ImageView ivLook2;
    @BindView(R.id.edit_login_password)
    AppCompatEditText mPwdEt;
    @BindView(R.id.edit_login_password2)
    AppCompatEditText mPwdEt2;
    @BindView(R.id.btnConfirm)
    Button btnConfirm;
    @BindView(R.id.llSet)
    LinearLayout llSet;

    /**
     * Both fields start masked. Each flag flips on every tap of its eye icon and picks which
     * transformation the next tap applies.
     */
    private boolean isPwdHidden = true;
    private boolean isPwdHidden2 = true;

    /**
     * llSet is made visible here, so the entry section appears only after the views are bound.
     */
    @Override
    public void initView() {
        llSet.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener(v -> finish());
        btnConfirm.setOnClickListener(this);
        ivLook.setOnClickListener(this);
        ivLook2.setOnClickListener(this);
    }

    /**
     * The screen needs no extras or preloaded data.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm:
                setPassword();
                break;
            case R.id.ivLook:
                // The icon is swapped to match the new mode before the flag is flipped, so the
                // icon and the masking stay in step.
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
     * Stops at the first failed rule. The password must be 6 to 20 characters with at least one
     * digit and one letter, and the second entry must be non-empty and equal to the first. For
     * example, "pass12" passes, while "password" fails for lack of a digit.
     */
    private void setPassword() {
        final String pwd = mPwdEt.getText().toString();
        final String pwd2 = mPwdEt2.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            showToast(getString(R.string.msg_res_account_password_empty_hint));
            return;
        }
        // Length is counted in Java chars, so the 6 and 20 limits apply to UTF-16 units.
        if (pwd.length() < 6 || pwd.length() > 20) {
            showToast(getString(R.string.msg_res_login_password_length_err));
            return;
        }

        boolean bHasNumber = false;
        boolean bHasLetters = false;

        // Scans the whole string instead of stopping early; a single digit and a single letter
        // anywhere are enough.
        for (int i = 0; i < pwd.length(); i++) {
            if (Character.isDigit(pwd.charAt(i))) {
                bHasNumber = true;
            }
            if (Character.isLetter(pwd.charAt(i))) {
                bHasLetters = true;
            }
        }

        // The missing-character case reuses the length error text.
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
        // The request carries only the new password, with no code or phone number.
        RequestClient.setPassword(pwd, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                // Only isSuccess() closes the screen; otherwise the server's message is shown and
                // the user can try again.
                if (stResponse.isSuccess()) {
                    showToast(getString(R.string.msg_res_account_password_set_success));
                    finish();
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.activity_password_set;
    }

    @Override
    public boolean userButterKnife() {
        return true;
    }
}
