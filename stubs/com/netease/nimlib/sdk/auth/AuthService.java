// Stand-in for the NetEase NIM SDK: an in-process client and "server" (see com.netease.nimlib.LocalServer).
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.LocalFuture;
import com.netease.nimlib.LocalServer;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.MsgService;

public class AuthService {

    /**
     * Any non-empty account and token (those the app's backend hands out) sign in; what came to
     * the account while it was away then reaches the message observers.
     */
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || isEmpty(info.getAccount()) || isEmpty(info.getToken())) {
            return LocalFuture.failure(LocalServer.BAD_LOGIN);
        }
        LocalServer.setAccount(info.getAccount());
        NIMClient.getService(AuthServiceObserver.class).report(StatusCode.LOGINED);
        NIMClient.getService(MsgService.class).deliverWaiting(info.getAccount());
        // A sign-in to the IM's servers takes a round trip; the app's backend requests sent before
        // it are answered first.
        return LocalFuture.success(info).after(1000);
    }

    public void logout() {
        if (LocalServer.account() == null) {
            return;
        }
        LocalServer.setAccount(null);
        NIMClient.getService(AuthServiceObserver.class).report(StatusCode.UNLOGIN);
    }

    /** No local cache of an account is kept here, so there is none to open. */
    public boolean openLocalCache(String account) {
        return false;
    }

    /** No other client signs in here, so none has kicked this one out. */
    public int getKickedClientType() {
        return 0;
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
