// Stand-in for the QQ Connect SDK (com.tencent.tauth, com.tencent.connect), which Maven Central does not serve.
package com.tencent.connect;

import android.content.Context;

import com.netease.nim.uikit.net.RequestClient;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.QQServiceCallback;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * The unionid of the session's QQ account, from QQ Connect's stand-in beside the backend stand-in (the
 * base-URL setting): {"unionid": ...} reaches onComplete, a refused token onError.
 */
public class UnionInfo {

    private final QQToken token;

    public UnionInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUnionId(IUiListener listener) {
        // Asks the app's backend in this stub, unlike the SDK, which asks QQ's own servers.
        OkHttpUtils.get().url(RequestClient.getIp() + "/standin/qq/unionid").addParams("access_token", token.getAccessToken())
                .build().execute(new QQServiceCallback(listener));
    }
}
