/*
 * Drives one-key phone-number sign-in, from opening the authorization page through the server
 * login to the IM login. A lazily created singleton prefetches phone info once. openLogin installs
 * the theme from OnKeyLoginConfig and opens the page, and a result code of 1000 yields a token
 * that onKeyLogin exchanges with the server for a UserBean. That bean is kept in mUserBean and
 * handed to ThirdLoginUtil, and onSTLoginComplete, getIMAccount and loginIM read and update the
 * same field. loginIM's callbacks save the account and close the page.
 */
package com.gartavo.qiudai.module.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LoginActivity;
import com.gartavo.qiudai.mode.IMLoginBean;
import com.gartavo.qiudai.module.bean.SanYanBean;
import com.gartavo.qiudai.module.constant.SignType;
import com.gartavo.qiudai.module.data.ImproveDataUtil;
import com.gartavo.qiudai.module.utils.third.ThirdLoginUtil;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.config.preference.UserPreferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.stnts.analytics.android.sdk.StntsDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class OneKeyLogin {
    /**
     * The volatile field makes an instance written inside the lock visible to threads that read it
     * outside the lock, which the double-checked getInstance depends on.
     */
    private static volatile OneKeyLogin singletonMode;

    private OneKeyLogin() {
        // The phone info prefetch runs in the constructor, so it happens only on the first
        // getInstance; its result is only logged.
        OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
            @Override
            public void getPhoneInfoStatus(int code, String result) {
                Log.e("VVV", "预取号code="+code + "result="+result);
            }
        });
    }

    public static OneKeyLogin getInstance() {
        // The second null check, inside the lock, stops two threads that both passed the first
        // check from each creating an instance.
        if (singletonMode == null) {
            synchronized (OneKeyLogin.class) {
                if (singletonMode == null) {
                    singletonMode = new OneKeyLogin();
                }
            }
        }
        return singletonMode;
    }

    public void openLogin(Context context) {
        // Defaults isOpenLogin to true, so LoginActivity opens when the authorization page fails
        // to open.
        openLogin(context, true);
    }

    public void openLogin(Context context, boolean isOpenLogin) {
        // The theme has to be set before openLoginAuth. Because getCJSConfig builds new views each
        // time, every open gets its own custom views and listeners.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(OnKeyLoginConfig.getCJSConfig(context));
        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int i, String s) {
                // Code 1000 finishes the calling activity. Any other code falls back to
                // LoginActivity only when isOpenLogin is true; otherwise the caller stays as it
                // is.
                if (i == 1000) {
                    Log.e("VVV", "日志:code="+i + "result="+s);
                    if(context instanceof Activity){
                        ((Activity)context).finish();
                    }
                } else {
                    if (isOpenLogin) {
                        LoginActivity.start(context);
                        if(context instanceof Activity){
                            ((Activity)context).finish();
                        }
                    }
                }
            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                if (code == 1000) {
                    TypeToken<SanYanBean> typeToken = new TypeToken<SanYanBean>() {
                    };
                    // Only the token field of the parsed SanYanBean is used.
                    SanYanBean sanYanBean = new Gson().fromJson(result, typeToken.getType());
                    String token = sanYanBean.getToken();
                    onKeyLogin(context, token);
                } else if (code != 1011) {
                    Toast.makeText(context, context.getString(R.string.msg_code_onekey_login_failed), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Set from the server response in onKeyLogin and read by the later steps. Because the
     * singleton is reused, the field keeps the previous login's bean until a new response replaces
     * it.
     */
    private UserBean mUserBean;

    private void onKeyLogin(Context context, String token) {
        // Exchanges the SDK token with the server. Both failure paths hide the SDK loading
        // indicator before showing a toast.
        RequestClient.onKeyLogin(token, "", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                Toast.makeText(context, DemoCache.getContext().getString(R.string.msg_code_network_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    // The bean is stored in mUserBean before loginSuccess runs, so the IM steps
                    // can reach it through the field.
                    mUserBean = stResponse.getObject(UserBean.class);
                    loginSuccess(context, mUserBean);
                    StntsDataAPI.sharedInstance().onEvent((Activity) context, null, "用户登陆注册", "click", "点击一键登陆", "一键登陆的界面");
                } else {
                    OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                    Toast.makeText(context, stResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void loginSuccess(Context context, UserBean userBean) {
        ThirdLoginUtil thirdLoginUtil = new ThirdLoginUtil(context);
        thirdLoginUtil.oneKeyLogin(userBean);
    }

    private AbortableFuture<LoginInfo> loginRequest;

    /**
     * Saves the uid and tells analytics who is signed in. It then logs into IM with the bean's
     * stored credentials, or first fetches them when the IM username is empty. isNew decides
     * between a register event and a login event.
     */
    private void onSTLoginComplete(Context context) {

        Preferences.saveString("qiudai_daidai_number", mUserBean.getUid());
        StntsDataAPI.sharedInstance().login(mUserBean.getUid());
        if (TextUtils.isEmpty(mUserBean.getImUsername())) {
            getIMAccount(context, mUserBean.getUid(), mUserBean.getAccessToken());
        } else {
            loginIM(context, mUserBean.getImUsername(), mUserBean.getImpassword());
        }
        if (mUserBean.isNew()) {
            MobclickAgentUtils.registerEvent(mUserBean.getUid(), SignType.ONE_KEY);
        } else {
            MobclickAgentUtils.loginEvent(mUserBean.getUid(), SignType.ONE_KEY);
        }
        DemoCache.setTokenBlock(false);
    }

    private void getIMAccount(Context context, String uid, String accessToken) {
        RequestClient.getIMAccount(uid, accessToken, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(context, DemoCache.getContext().getString(R.string.msg_code_network_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                // Only a code 200 reply with a non-empty username goes on to the IM login; any
                // other reply ends without a message, and only a network error shows a toast.
                if (stResponse.getCode() == 200) {
                    IMLoginBean imLoginBean = stResponse.getObject(IMLoginBean.class);
                    if (imLoginBean != null && !TextUtils.isEmpty(imLoginBean.getUsername())) {
                        loginIM(context, imLoginBean.getUsername(), imLoginBean.getPassword());
                        // The fetched credentials are also copied into mUserBean, which is the
                        // bean that loginIM's success callback saves.
                        mUserBean.setImUsername(imLoginBean.getUsername());
                        mUserBean.setImpassword(imLoginBean.getPassword());
                        mUserBean.setImNickname(imLoginBean.getNickname());
                    }
                }
            }
        });
    }

    /**
     * IM登录
     */
    private void loginIM(Context context, String username, String password) {
        // 登录
        loginRequest = NimUIKit.login(new LoginInfo(username, password), new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // onLoginDone first clears the pending request and hides the dialog and the
                // loading indicator. Then the account, credentials and user are saved,
                // notifications are configured and the improve-data step starts, and the
                // authorization page is closed last.
                onLoginDone();
                DemoCache.setAccount(username);
                saveLoginInfo(username, password);
                Preferences.saveUser(mUserBean);
                // 初始化消息提醒配置
                initNotificationConfig();
                ImproveDataUtil.getInstance().jumpImproveData(context);
                OneKeyLoginManager.getInstance().finishAuthActivity();
            }

            @Override
            public void onFailed(int code) {
                onLoginDone();
                // Codes 302 and 404 share one generic message; any other code is appended to the
                // text, so 500 gives the failure text followed by 500.
                if (code == 302 || code == 404) {
                    Toast.makeText(context, R.string.login_failed, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, context.getString(R.string.msg_code_login_failed_withmh) + code, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onException(Throwable exception) {
                Toast.makeText(context, R.string.login_exception, Toast.LENGTH_LONG).show();
                // Exceptions also end in onLoginDone, so all three callbacks leave the dialog and
                // the loading indicator hidden.
                onLoginDone();
            }
        });
    }

    /**
     * 初始化消息提醒
     */
    private void initNotificationConfig() {
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
        // 加载状态栏配置
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        // With no saved status-bar config, the default from DemoCache is used and saved, so later
        // logins read it from preferences.
        if (statusBarNotificationConfig == null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        // 更新配置
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }

    /**
     * 登录结束后
     */
    private void onLoginDone() {
        // Clears the handle to the finished login request.
        loginRequest = null;
        if (mUserBean != null) {
            TextUtils.isEmpty(mUserBean.getAvatar());
        }
        // Hides both the progress dialog and the SDK loading view, covering whichever of the two a
        // path showed.
        DialogMaker.dismissProgressDialog();
        OneKeyLoginManager.getInstance().setLoadingVisibility(false);
    }

    private void saveLoginInfo(final String account, final String token) {
        // loginIM passes the IM password as the token parameter, so that password is what gets
        // saved as the user token.
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }
}
