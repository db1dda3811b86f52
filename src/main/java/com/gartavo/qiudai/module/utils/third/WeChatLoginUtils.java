/*
 * Starts a WeChat authorization request and receives its result as an in-app broadcast. The
 * constructor registers the app with the WeChat SDK and registers a receiver. login checks that
 * WeChat is installed, shows loading and sends the auth request. The receiver passes the returned
 * openid, unionid and access token to the inherited thirdLogin, or hides loading when no openid
 * arrives. onLoginDone unregisters the receiver before the parent's completion step.
 */
package com.gartavo.qiudai.module.utils.third;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.DemoCache;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatLoginUtils extends ThirdLoginUtil{

    private IWXAPI mWXapi;
    private final String mWXAppid = "YOUR_WECHAT_APP_ID";
    private final String ACTION_WEIXIN_LOGIN = "action_weixin_login";


    public WeChatLoginUtils() {
        super(DemoCache.getContext());
        mWXapi  = WXAPIFactory.createWXAPI(mContext, mWXAppid, true);
        mWXapi.registerApp(mWXAppid);

        mWeiXinLoginBroadcast = new WeiXinLoginBroadcast();
        // The receiver stays registered from construction until onLoginDone; RECEIVER_NOT_EXPORTED
        // limits delivery to broadcasts sent from inside this app.
        ContextCompat.registerReceiver(mContext, mWeiXinLoginBroadcast, new IntentFilter(ACTION_WEIXIN_LOGIN), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void login() {
        // This returns before showLoading, so this path needs no hideLoading.
        if(!mWXapi.isWXAppInstalled()){
            Toast.makeText(mContext, mContext.getString(R.string.msg_code_noinstall_wx), Toast.LENGTH_SHORT).show();
            return;
        }
        if(listener != null ){
            listener.showLoading();
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "carjob_wx_login";
        mWXapi.sendReq(req);
    }

    private WeiXinLoginBroadcast mWeiXinLoginBroadcast;

    private class WeiXinLoginBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent or a missing openid is treated as no result and only clears the
            // loading state.
            if(intent != null && intent.getStringExtra("openid")!= null){
                Log.e("ZZYY", "微信登录返回");
                String openId = intent.getStringExtra("openid");
                String unionId = intent.getStringExtra("unionid");
                String accessToken = intent.getStringExtra("access_token");
                thirdLogin(openId, unionId, 2, accessToken, null);
            }else {
                if(WeChatLoginUtils.this.listener != null ){
                    WeChatLoginUtils.this.listener.hideLoading();
                }
            }
        }
    }

    @Override
    protected void onLoginDone() {
        // This runs before the parent's step so that no later broadcast reaches a finished login;
        // a second call would throw, because unregisterReceiver rejects a receiver that is no
        // longer registered.
        mContext.unregisterReceiver(mWeiXinLoginBroadcast);

        super.onLoginDone();
    }
}
