/*
 * Runs QQ sign-in through the Tencent SDK and passes the resulting openid, unionid and access
 * token to the shared backend login in ThirdLoginUtil. login() does one of two things. If there is
 * no valid session, it starts SDK authorization and the result arrives through loginListener. If
 * the session is already valid, it goes straight to the profile and unionid requests.
 * loginListener writes the returned token and openid onto mTencent first, because both later
 * requests read the session from it. getLoginListener exposes that same listener so the caller can
 * route SDK activity results to it.
 */
package com.gartavo.qiudai.module.utils.third;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MUtil;
import com.netease.nim.uikit.config.preference.Preferences;
import com.tencent.connect.UnionInfo;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class QQLoginUtils extends ThirdLoginUtil {

    /**
     * Bound to the app id and the constructor's context; after initOpenidAndToken it also holds
     * the session token and openid that every later request reads.
     */
    private Tencent mTencent;
    private final String mQQAppid = "YOUR_QQ_APP_ID";
    /**
     * Replaced on each updateUserInfo call; only the latest profile request keeps a reference
     * here.
     */
    private UserInfo mInfo;



    /**
     * Static, so every instance shares one value. login() resets it to false after each SDK login
     * call, and the cancel path clears it too.
     */
    private static boolean isServerSideLogin = false;

    /**
     * mContext must be an Activity for login() to do anything, because the SDK login call needs
     * one.
     */
    public QQLoginUtils(Context context) {
        super(context);
        mTencent = Tencent.createInstance(mQQAppid, context);
    }

    /**
     * Returns silently for a non-Activity context. When QQ is missing it shows the toast before
     * showLoading, so no spinner is left running.
     */
    public void login() {
        if (!(mContext instanceof Activity)) {
            return;
        }
        if(!mTencent.isQQInstalled(mContext)){
            Toast.makeText(mContext, mContext.getString(R.string.msg_code_noinstall_qq), Toast.LENGTH_SHORT).show();
            return;
        }
        if(listener != null ){
            listener.showLoading();
        }
        // The scope "all" is passed to the SDK. The outcome comes back only through loginListener,
        // not from this call.
        if (!mTencent.isSessionValid()) {
            mTencent.login((Activity) mContext, "all", loginListener,true);
            isServerSideLogin = false;
            Log.d("SDKQQAgentPref", "FirstLaunch_SDK:" + SystemClock.elapsedRealtime());
        } else {
            if (isServerSideLogin) { // Server-Side 模式的登陆, 先退出，再重新登陆
                mTencent.logout(mContext);
                mTencent.login((Activity) mContext, "all", loginListener);
                isServerSideLogin = false;
                Log.d("SDKQQAgentPref", "FirstLaunch_SDK:" + SystemClock.elapsedRealtime());
                // Returns here so the profile and unionid requests wait for the new login's
                // callback instead of using the session that was just logged out.
                return;
            }
            // Reuses the stored session. Only getUnionId leads on to the backend login;
            // updateUserInfo just caches the avatar.
            updateUserInfo();
            getUnionId();
        }
    }

    public IUiListener getLoginListener() {
        return loginListener;
    }

    /**
     * BaseUiListener has already rejected null or empty responses before doComplete runs.
     */
    private IUiListener loginListener = new BaseUiListener() {
        @Override
        protected void doComplete(JSONObject values) {
            Log.d("SDKQQAgentPref", "AuthorSwitch_SDK:" + SystemClock.elapsedRealtime());
            // Must come first: updateUserInfo and getUnionId both check isSessionValid and build
            // their request from getQQToken.
            initOpenidAndToken(values);
            updateUserInfo();
            getUnionId();

        }
    };

    /**
     * Every failure path (error, cancel, null response, missing unionid, no session) hides the
     * loading indicator. Only a successful parse reaches thirdLogin.
     */
    private void getUnionId(){
        if (mTencent != null && mTencent.isSessionValid()) {
            IUiListener listener = new IUiListener() {

                @Override
                public void onError(UiError e) {
                    Toast.makeText(mContext,"onError", Toast.LENGTH_LONG).show();
                    if(QQLoginUtils.this.listener != null ){
                        QQLoginUtils.this.listener.hideLoading();
                    }
                }
                @Override
                public void onComplete(Object response) {
                    if(null == response){
                        Toast.makeText(mContext,"no unionid",
                                Toast.LENGTH_LONG).show();
                        if(QQLoginUtils.this.listener != null ){
                            QQLoginUtils.this.listener.hideLoading();
                        }
                        return;
                    }
                    // getString throws JSONException when "unionid" is absent; the catch below
                    // turns that into the same "no unionid" failure.
                    JSONObject jsonObject = (JSONObject) response;
                    try {
                        String unionid = jsonObject.getString("unionid");
                        // Open type 4 is the value ThirdLoginUtil maps to SignType.QQ and
                        // StaticData.REGISTER = 2. The app id comes from the Tencent instance.
                        thirdLogin(mTencent.getOpenId(),unionid,4,mTencent.getAccessToken(),mTencent.getAppId());
                    }
                    catch(Exception e) {
                        Toast.makeText(mContext,"no unionid",
                                Toast.LENGTH_LONG).show();
                        if(QQLoginUtils.this.listener != null ){
                            QQLoginUtils.this.listener.hideLoading();
                        }
                    }
                }
                @Override
                public void onCancel() {
                    Toast.makeText(mContext,"onCancel", Toast.LENGTH_LONG).show();
                    if(QQLoginUtils.this.listener != null ){
                        QQLoginUtils.this.listener.hideLoading();
                    }
                }
            };
            UnionInfo unionInfo = new UnionInfo(mContext, mTencent.getQQToken());
            unionInfo.getUnionId(listener);
            
        } else {
            // Reached when no token was stored, for example when initOpenidAndToken skipped an
            // empty field.
            Toast.makeText(mContext,"please login frist!",
                    Toast.LENGTH_LONG).show();
            if(listener != null ){
                listener.hideLoading();
            }
        }

    }

    /**
     * onComplete forwards only non-null, non-empty JSON objects to doComplete; otherwise it shows
     * a failure dialog. The default doComplete does nothing, so subclasses add the real handling.
     */
    private class BaseUiListener  implements IUiListener{

        @Override
        public void onComplete(Object response) {
            if (null == response) {
                MUtil.showResultDialog(mContext, "返回为空", "登录失败");
                return;
            }
            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                MUtil.showResultDialog(mContext, "返回为空", "登录失败");
                return;
            }
            doComplete((JSONObject)response);
        }

        protected void doComplete(JSONObject values) {

        }

        @Override
        public void onError(UiError e) {
            // The cast holds for listeners reached through login(), which returns early unless
            // mContext is an Activity.
            MUtil.toastMessage((Activity)mContext, "onError: " + e.errorDetail);
            MUtil.dismissDialog();
            if(listener != null ){
                listener.done();
            }

        }

        @Override
        public void onCancel() {
            // Cancelling notifies done and clears the server-side flag, so the next login() starts
            // a fresh authorization.
            MUtil.dismissDialog();
            if(listener != null ){
                listener.done();
            }
            if (isServerSideLogin) {
                isServerSideLogin = false;
            }
        }
    }

    /**
     * 将登录成功后返回的access_token、expires_in和openid设置到Tencent实例
     */
    private void initOpenidAndToken(JSONObject values) {
        // A missing key throws inside getString and is swallowed, leaving mTencent unchanged. The
        // values are applied only when all three are non-empty.
        try {
            String token = values.getString("access_token");
            String expires = values.getString("expires_in");
            String openId = values.getString("openid");
            //设置access_token、expires_in和openid
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(expires)
                    && !TextUtils.isEmpty(openId)){
                mTencent.setAccessToken(token, expires);
                mTencent.setOpenId(openId);
            }
        } catch(Exception e) {
        }
    }

    /**
     * The profile response is first posted to mHandler as what 0. A background thread then
     * downloads the avatar, keeping the network call off the main thread, and posts the bitmap as
     * what 1. The avatar URL is also saved under "userIcon".
     */
    private void updateUserInfo() {
        if (mTencent != null && mTencent.isSessionValid()) {
            IUiListener listener = new IUiListener() {

                @Override
                public void onError(UiError e) {

                }
                @Override
                public void onComplete(final Object response) {
                    Message msg = new Message();
                    msg.obj = response;
                    msg.what = 0;
                    mHandler.sendMessage(msg);
                    new Thread() {
                        @Override
                        public void run() {
                            JSONObject json = (JSONObject) response;
                            // The check is on "figureurl", but the URL read is "figureurl_qq_2".
                            // If that key is missing, the JSONException leaves bitmap null and the
                            // what 1 message still carries null.
                            if (json.has("figureurl")) {
                                Bitmap bitmap = null;
                                try {
                                    Preferences.saveString("userIcon",json.getString("figureurl_qq_2"));
                                    bitmap = MUtil.getbitmap(json.getString("figureurl_qq_2"));
                                } catch (JSONException e) {

                                }
                                Message msg = new Message();
                                msg.obj = bitmap;
                                msg.what = 1;
                                mHandler.sendMessage(msg);
                            }
                        }

                    }.start();
                }
                @Override
                public void onCancel() {
                }
            };
            mInfo = new UserInfo(mContext, mTencent.getQQToken());
            mInfo.getUserInfo(listener);
        }
    }

    /**
     * Built with the no-argument Handler constructor, so it binds to the looper of the thread that
     * creates this object. what 0 carries the profile JSON and what 1 a possibly null bitmap.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                JSONObject response = (JSONObject) msg.obj;
                response.has("nickname");
            } else if (msg.what == 1) {
                Bitmap bitmap = (Bitmap) msg.obj;
            }
        }
    };




}
