/*
 * Signs the user in with phone and password in two stages. First RequestClient.loginByPwd checks
 * them with the server; on success the returned UserBean goes to ThirdLoginUtil for the IM
 * sign-in. One loading dialog covers both stages, and each branch either dismisses it or hands it
 * to the IM listener. The phone of the last successful server sign-in is kept in Preferences and
 * filled in next time. This screen calls finish in two places: when the user switches to code
 * login, and when the IM sign-in reaches initNotificationConfig.
 */
package com.gartavo.qiudai.module.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.login.LoginActivity;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.gartavo.qiudai.module.utils.OneKeyLogin;
import com.gartavo.qiudai.module.utils.third.ThirdLoginUtil;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * @description 描述:账号密码登录. Phone and password sign in to the server, then ThirdLoginUtil signs in to
 * the IM. Opened from the one-key page (start(true, ...), which shows the close button that goes back
 * there) or from LoginActivity, which the code login link opens again.
 */
public class LoginByPwdActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key for the flag passed to start; a missing extra reads as false.
     */
    private static final String ONE_KEY_JUMP = "ONE_KEY_JUMP";

    private EditText mAccountEt;
    private EditText mPwdEt;
    /**
     * Built once in initView and shared by the server request and the IM sign-in listener.
     */
    private QMUITipDialog tipDialog;

    /**
     * Adds NEW_TASK so a non-activity context can start this screen.
     */
    public static void start(boolean isJump, Context context) {
        Intent intent = new Intent(context, LoginByPwdActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ONE_KEY_JUMP, isJump);
        context.startActivity(intent);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_login_by_pwd;
    }

    @Override
    public void initView() {
        setShowFloatWindow(false);
        View ivClose = findView(R.id.ivClose);
        // INVISIBLE keeps the close button's space, so the header lays out the same with or
        // without it.
        ivClose.setVisibility(getIntent().getBooleanExtra(ONE_KEY_JUMP, false) ? View.VISIBLE : View.INVISIBLE);
        ivClose.setOnClickListener(this);
        mAccountEt = findView(R.id.edit_login_account);
        mPwdEt = findView(R.id.edit_login_password);
        // Prefills the phone saved after the last successful server sign-in.
        mAccountEt.setText(Preferences.getString(Preferences.KEY_USER_PHONE));
        findView(R.id.btn_login).setOnClickListener(this);
        findView(R.id.tvCodeLogin).setOnClickListener(this);
        tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.msg_code_loading))
                .create();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                login();
                break;
            case R.id.tvCodeLogin:
                // This screen is finished after code login opens, so back does not return to it.
                LoginActivity.start(this);
                finish();
                break;
            case R.id.ivClose:
                // Only asks OneKeyLogin to open its page; this screen is not finished here.
                OneKeyLogin.getInstance().openLogin(this);
                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure, each with its own toast: phone
     * format, then exactly 11 characters, then a non-empty password. Only after all three pass is
     * the request sent.
     */
    private void login() {
        final String phone = mAccountEt.getText().toString().trim();
        // Unlike the phone, the password is not trimmed, so leading or trailing spaces count as
        // part of it.
        final String pwd = mPwdEt.getText().toString();
        if (!Tools.isMobileNO(phone)) {
            showToast(getString(R.string.msg_code_phone_number_valid_c));
            return;
        }
        if (phone.length() != 11) {
            showToast(getString(R.string.msg_code_phone_number_valid_a));
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showToast(getString(R.string.msg_res_account_password_empty_hint));
            return;
        }
        // Shown before the request; each branch below either dismisses it or hands it on to the IM
        // stage.
        tipDialog.show();
        RequestClient.loginByPwd(phone, pwd, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                tipDialog.dismiss();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                // STResponse.init parses the raw body, and isSuccess chooses between the IM stage
                // and an error toast.
                STResponse res = STResponse.init(response);
                if (res.isSuccess()) {
                    // Saved before the IM stage, so the number is filled in next time even if the
                    // IM sign-in fails.
                    Preferences.saveString(Preferences.KEY_USER_PHONE, phone);
                    loginIM(res.getObject(UserBean.class));
                } else {
                    tipDialog.dismiss();
                    showToast(TextUtils.isEmpty(res.getMessage()) ? getString(R.string.msg_code_login_faild) : res.getMessage());
                }
            }
        });
    }

    /**
     * Runs the IM sign-in with the server's user. The subclass hooks initNotificationConfig to
     * close this screen, and the listener maps loading changes onto the shared dialog.
     */
    private void loginIM(UserBean userBean) {
        ThirdLoginUtil loginUtil = new ThirdLoginUtil(this) {
            @Override
            protected void initNotificationConfig() {
                super.initNotificationConfig();
                // Runs only once the IM sign-in succeeded and the next screen is open.
                LoginByPwdActivity.this.finish();
            }
        };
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
}
