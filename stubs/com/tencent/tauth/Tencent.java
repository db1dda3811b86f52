// Stand-in for the QQ Connect SDK (com.tencent.tauth, com.tencent.connect), which Maven Central does not serve.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.netease.nim.uikit.net.RequestClient;
import com.tencent.connect.auth.QQToken;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * QQ sign-in with this device's QQ account: QQ Connect's stand-in beside the backend stand-in (the base-URL
 * setting) keeps one account per device (its ANDROID_ID) and answers login with its openid and a new access
 * token, {"ret":0,"openid","access_token","expires_in"}, which reaches the listener's onComplete; a refusal
 * reaches onError. The app sets the session from that answer itself.
 */
public class Tencent {
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private final String appId;
    private final QQToken qqToken = new QQToken();
    private String accessToken;
    private String openId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /**
     * No QQ screen is ever started, so a result handed over here can only be a cancel.
     */
    public static void onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        // Always reports a cancel in this stub; the SDK reads the result and calls onComplete or
        // onError.
        listener.onCancel();
    }

    public boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isSessionValid() {
        return accessToken != null && openId != null;
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Posts to the backend in this stub, unlike the SDK, which opens QQ's own sign-in screen.
        OkHttpUtils.post().url(RequestClient.getIp() + "/standin/qq/authorize").addParams("appId", appId)
                .addParams("device", device).build().execute(new QQServiceCallback(listener));
    }

    public void login(Activity activity, String scope, IUiListener listener, boolean qrcode) {
        login(activity, scope, listener);
    }

    public void logout(Context context) {
        accessToken = null;
        openId = null;
        qqToken.setAccessToken(null);
    }

    public String getOpenId() {
        return openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getAppId() {
        return appId;
    }

    public QQToken getQQToken() {
        return qqToken;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        // expiresIn is ignored here, so a session never expires; the SDK keeps it for
        // isSessionValid.
        this.accessToken = accessToken;
        qqToken.setAccessToken(accessToken);
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
