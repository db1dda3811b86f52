/*
 * Receives callbacks from the WeChat SDK. onCreate and onNewIntent pass the launching intent to
 * IWXAPI.handleIntent, which calls onReq or onResp, and the activity finishes when the intent is
 * not one it handles. The code from a successful SendAuth answer is exchanged with an HTTP GET for
 * account data, and sendLogin broadcasts the outcome to this app's own package and finishes. Each
 * branch of onResp ends in a call to sendLogin, so a sign-in attempt that reaches onResp is
 * answered by one broadcast.
 */
package com.gartavo.qiudai.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gartavo.qiudai.login.LoginActivity;
import com.netease.nim.uikit.net.RequestClient;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;

/**
 * The screen WeChat answers the app's requests to. For a sign-in (SendAuth) answer it gets the account's
 * openid, unionid and token for the answer's code from WeChat's sign-in service, and sends them in the
 * LoginActivity.ACTION_WEIXIN_LOGIN broadcast; a cancel, refusal or failure sends that broadcast without an
 * openid. It shows nothing and closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /** WeChat's sign-in service: the backend setting's host here, where its stand-in answers. */
    private static String accessTokenUrl() {
        return RequestClient.getIp() + "/standin/wechat/access_token";
    }

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id has to match the one the sign-in request was sent with; true asks the SDK to
        // check the signature of the calling app.
        api = WXAPIFactory.createWXAPI(this, LoginActivity.mWXAppid, true);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent lets later getIntent calls see the new answer rather than the one that started
        // the activity.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests coming from WeChat are not handled; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Answers of any other type, and any error code other than OK (such as a cancel or a
        // refusal), become a broadcast with no account data.
        if (!(resp instanceof SendAuth.Resp) || resp.errCode != BaseResp.ErrCode.ERR_OK) {
            sendLogin(null);
            return;
        }
        // The authorization code is sent with the app id and grant_type to get the account's ids
        // and token. The activity stays open until one of the callbacks below calls sendLogin.
        OkHttpUtils.get().url(accessTokenUrl()).addParams("appid", LoginActivity.mWXAppid)
                .addParams("code", ((SendAuth.Resp) resp).code).addParams("grant_type", "authorization_code").build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        sendLogin(null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // Any JSON object counts as an answer. A body without openid still
                            // gives an intent whose openid extra is null, because optString with a
                            // null fallback returns null for a missing key.
                            sendLogin(new JSONObject(response));
                        } catch (JSONException e) {
                            sendLogin(null);
                        }
                    }
                });
    }

    private void sendLogin(JSONObject account) {
        // setPackage limits delivery to receivers in this app.
        Intent intent = new Intent(LoginActivity.ACTION_WEIXIN_LOGIN).setPackage(getPackageName());
        if (account != null) {
            intent.putExtra("openid", account.optString("openid", null)).putExtra("unionid", account.optString("unionid", null))
                    .putExtra("access_token", account.optString("access_token", null));
        }
        sendBroadcast(intent);
        finish();
    }
}
