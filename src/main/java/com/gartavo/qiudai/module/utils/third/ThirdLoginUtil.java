/*
 * This is the shared back half of third-party, password and one-key logins: it turns credentials
 * into an app user and then logs into NIM instant messaging. thirdLogin posts provider credentials
 * to the server. On code 200 with a uid, it fills ImproveDataUtil and the DemoCache youth
 * settings, the same steps loginByPwd and oneKeyLogin perform with a ready UserBean. All three
 * then call onSTLoginComplete, which logs into IM directly or first fetches an IM account. loginIM
 * routes the user onward after IM login succeeds. mUserBean is the shared state every step reads,
 * and listener receives loading and completion events.
 */
package com.gartavo.qiudai.module.utils.third;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.mode.IMLoginBean;
import com.gartavo.qiudai.module.constant.SignType;
import com.gartavo.qiudai.module.data.ImproveDataUtil;
import com.gartavo.qiudai.module.login.ThirdLoginActivity;
import com.gartavo.qiudai.module.uc.bind.LoginBindPhoneActivity;
import com.gartavo.qiudai.module.utils.MobclickAgentUtils;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.config.preference.UserPreferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.MLog;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.stnts.analytics.android.sdk.StntsDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ThirdLoginUtil {

    protected Context mContext;
    /**
     * Holds the pending NIM login so it stays reachable while in flight; onLoginDone sets it back
     * to null.
     */
    protected AbortableFuture<LoginInfo> loginRequest;
    /**
     * Set by each entry point and read by every later step. getIMAccount also writes the fetched
     * IM credentials into it.
     */
    protected UserBean mUserBean;
    /**
     * Optional; every call site null-checks it.
     */
    protected ThirdLoginListener listener;

    public ThirdLoginUtil(Context context){
        mContext = context;
    }

    /**
     * showLoading is called at the start, hideLoading on failures before IM login, and done when
     * IM login ends or the QQ SDK reports an error or cancel.
     */
    public interface ThirdLoginListener{
        void showLoading();
        void hideLoading();
        void done();
    }

    /**
     * The network callback runs later, so openType is captured here. A non-200 code, or a 200
     * without a uid, hides loading and shows a toast instead of continuing.
     */
    protected void thirdLogin(String openId, String uniId, int openType, String accessToken, String appId){
        MLog.e("openId:" + openId + " uniId:" + uniId);

        RequestClient.thridLogin(openId, uniId, openType, accessToken, appId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if(listener != null ){
                    listener.hideLoading();
                }
                Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(R.string.msg_code_network_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);

                MLog.e("第三方登录" + stResponse.getCode());
                if(stResponse.getCode() == 200){
                    // Type 4 (QQ) sets REGISTER to 2 and type 2 (WeChat) sets it to 1; any other
                    // type leaves it unchanged.
                    if(openType == 4){
                        StaticData.REGISTER = 2;
                    }
                    if(openType == 2){
                        StaticData.REGISTER = 1;
                    }
                    mUserBean = stResponse.getObject(UserBean.class);
                    // A 200 response with no user or an empty uid still counts as a failed login.
                    if(mUserBean == null || TextUtils.isEmpty(mUserBean.getUid())){
                        if(listener != null ){
                            listener.hideLoading();
                        }
                        Toast.makeText(DemoCache.getContext(),DemoCache.getContext().getString(R.string.msg_code_login_faild), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ImproveDataUtil.getInstance().setData(mUserBean.getUid(), mUserBean.getAccessToken(),mUserBean.isNew());
                    DemoCache.setYouthStatus(mUserBean.getYouthStatus());
                    DemoCache.setIsSetYouth(mUserBean.getIsSetYouth());
                    DemoCache.setSysYouth(mUserBean.getSysYouth());
                    // Once the daily youth flag is 1 locally, the server value no longer
                    // overwrites it.
                    if(DemoCache.getIsDayYouthOpen() != 1){
                        DemoCache.setIsDayYouthOpen(mUserBean.getIsDayYouthOpen());
                    }
                    // Every open type other than 4 is reported as SignType.WE_CHAT.
                    onSTLoginComplete(openType == 4? SignType.QQ: SignType.WE_CHAT);

                }else{
                    if(listener != null ){
                        listener.hideLoading();
                    }
                    // The server's message is preferred; the generic login-failed string is used
                    // only when it is empty.
                    String msg = TextUtils.isEmpty(stResponse.getMessage())? DemoCache.getContext().getString(R.string.msg_code_login_faild): stResponse.getMessage();
                    Toast.makeText(DemoCache.getContext(), msg,Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Runs the thirdLogin success path without a network call. It needs a bean with a non-empty
     * uid, sets REGISTER to 3 and reports SignType.PASSWORD.
     */
    public void loginByPwd(UserBean userBean){
        mUserBean = userBean;
        if(mUserBean != null && !TextUtils.isEmpty(mUserBean.getUid()) ){
            if(listener != null ){
                listener.showLoading();
            }
            StaticData.REGISTER = 3;
            ImproveDataUtil.getInstance().setData(mUserBean.getUid(), mUserBean.getAccessToken(),mUserBean.isNew());
            DemoCache.setYouthStatus(mUserBean.getYouthStatus());
            DemoCache.setIsSetYouth(mUserBean.getIsSetYouth());
            DemoCache.setSysYouth(mUserBean.getSysYouth());
            if(DemoCache.getIsDayYouthOpen() != 1){
                DemoCache.setIsDayYouthOpen(mUserBean.getIsDayYouthOpen());
            }
            onSTLoginComplete(SignType.PASSWORD);

        }else{
            Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(R.string.msg_code_login_faild), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Identical to loginByPwd except that it reports SignType.ONE_KEY.
     */
    public void oneKeyLogin(UserBean userBean){
        mUserBean = userBean;
        if(mUserBean != null && !TextUtils.isEmpty(mUserBean.getUid()) ){
            if(listener != null ){
                listener.showLoading();
            }
            StaticData.REGISTER = 3;
            ImproveDataUtil.getInstance().setData(mUserBean.getUid(), mUserBean.getAccessToken(),mUserBean.isNew());
            DemoCache.setYouthStatus(mUserBean.getYouthStatus());
            DemoCache.setIsSetYouth(mUserBean.getIsSetYouth());
            DemoCache.setSysYouth(mUserBean.getSysYouth());
            if(DemoCache.getIsDayYouthOpen() != 1){
                DemoCache.setIsDayYouthOpen(mUserBean.getIsDayYouthOpen());
            }
            onSTLoginComplete(SignType.ONE_KEY);

        }else{
            Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(R.string.msg_code_login_faild), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Assumes mUserBean is non-null; every caller has already checked its uid.
     */
    protected void onSTLoginComplete(SignType signType){
        Preferences.saveString("qiudai_daidai_number", mUserBean.getUid());
        StntsDataAPI.sharedInstance().login(mUserBean.getUid());
        if(TextUtils.isEmpty(mUserBean.getImUsername())){
            // Without a stored IM username, the IM account is fetched first, and getIMAccount
            // calls loginIM itself on success.
            getIMAccount(mUserBean.getUid(), mUserBean.getAccessToken());
        }else{
            loginIM(mUserBean.getImUsername(), mUserBean.getImpassword());
        }
        // isNew picks between the register and login analytics events, tagged with the sign-in
        // type.
        if(mUserBean.isNew()){
            MobclickAgentUtils.registerEvent(mUserBean.getUid(), signType);
        }else{
            MobclickAgentUtils.loginEvent(mUserBean.getUid(), signType);
        }
        DemoCache.setTokenBlock(false);
    }

    /**
     * Only a 200 response with a non-empty IM username continues to loginIM. Every other outcome,
     * including a 200 with no account, falls through to the login-failed toast.
     */
    protected void getIMAccount(String userId, String token){
        RequestClient.getIMAccount(userId, token, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if(listener != null ){
                    listener.hideLoading();
                }
                Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(R.string.msg_code_network_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if(stResponse.getCode() == 200){
                    IMLoginBean imLoginBean = stResponse.getObject(IMLoginBean.class);
                    if(imLoginBean != null && !TextUtils.isEmpty(imLoginBean.getUsername())){
                        loginIM(imLoginBean.getUsername(), imLoginBean.getPassword());
                        mUserBean.setImUsername(imLoginBean.getUsername());
                        mUserBean.setImpassword(imLoginBean.getPassword());
                        mUserBean.setImNickname(imLoginBean.getNickname());
                        return;
                    }
                }
                if(listener != null ){
                    listener.hideLoading();
                }
                Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(R.string.msg_code_login_faild), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * All three outcomes call onLoginDone, which finishes ThirdLoginActivity and notifies done
     * whether or not IM login worked.
     */
    protected void loginIM(final String userName, final String password){

        LoginInfo info = new LoginInfo(userName, password);
        loginRequest = NimUIKit.login(info, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                onLoginDone();

                // With a bound phone, the IM account is saved (the IM password goes in as the
                // token) along with the user, and the flow goes to the data-improvement step.
                // Otherwise the phone-binding screen opens with the user bean.
                if(mUserBean.getBindPhone() != null && !TextUtils.isEmpty(mUserBean.getBindPhone())){
                    DemoCache.setAccount(userName);
                    saveLoginInfo(userName,password);
                    Preferences.saveUser(mUserBean);
                    ImproveDataUtil.getInstance().jumpImproveData(mContext);
                }else{
                    Intent intent = new Intent(mContext, LoginBindPhoneActivity.class);
                    intent.putExtra("isBindPhone", mUserBean.getIsBindPhone());
                    intent.putExtra("isLogout", true);
                    intent.putExtra("mUserBean",  mUserBean);
                    // Needed because mContext may not be an Activity, for example the DemoCache
                    // context WeChat login uses; Android requires a new task to start an activity
                    // from such a context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);

                }

                // Runs on every IM login success, whichever sign-in type led here.
                OneKeyLoginManager.getInstance().finishAuthActivity();

                initNotificationConfig();
            }

            @Override
            public void onFailed(int code) {
                onLoginDone();
                // Codes 302 and 404 get the generic failure string; any other code is shown as a
                // number.
                if (code == 302 || code == 404) {
                    Toast.makeText(mContext, R.string.login_failed, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "登录失败: " + code, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onException(Throwable exception) {
                Toast.makeText(mContext, R.string.login_exception, Toast.LENGTH_LONG).show();
                onLoginDone();
            }
        });
    }

    /**
     * loginIM passes the IM password as token, so that is what gets stored as the user token.
     */
    protected void saveLoginInfo(final String account, final String token) {
        Preferences.saveUserAccount(account);
        Preferences.saveUserToken(token);
    }

    /**
     * If no status bar config was saved yet, the DemoCache default is stored, so later launches
     * read the saved one.
     */
    protected void initNotificationConfig() {
        NIMClient.toggleNotification(UserPreferences.getNotificationToggle());
        StatusBarNotificationConfig statusBarNotificationConfig = UserPreferences.getStatusConfig();
        if (statusBarNotificationConfig ==  null) {
            statusBarNotificationConfig = DemoCache.getNotificationConfig();
            UserPreferences.setStatusConfig(statusBarNotificationConfig);
        }
        NIMClient.updateStatusBarNotificationConfig(statusBarNotificationConfig);
    }

    /**
     * Finishes the context only when it is ThirdLoginActivity. Subclasses override this to add
     * cleanup and must call super.
     */
    protected void onLoginDone() {
        if(mContext instanceof ThirdLoginActivity){
            ((Activity)mContext).finish();
        }
        if(listener != null ){
            listener.done();
        }
        loginRequest = null;
        boolean canCustom = true;
        if(mUserBean != null){
            if(TextUtils.isEmpty(mUserBean.getAvatar())){
                canCustom = false;
            }
        }
        DialogMaker.dismissProgressDialog();
    }

    /**
     * Must be set before login starts for showLoading to fire on that attempt.
     */
    public void setListener(ThirdLoginListener listener) {
        this.listener = listener;
    }
}
