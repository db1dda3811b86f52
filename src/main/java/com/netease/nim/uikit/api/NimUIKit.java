/*
 * Entry points of the kit for the app. login wraps the IM SDK's AuthService login so that on
 * success loginSuccess records the account in NimUIKitImpl, and only then does the app's callback
 * run. Failures and exceptions pass straight through to the app's callback. startP2PSession opens
 * the P2P chat screen with the kit's common session customization. The two observables are created
 * once with the class and shared by every caller.
 */
package com.netease.nim.uikit.api;

import android.app.Activity;

import com.netease.nim.uikit.api.model.contact.ContactChangedObservable;
import com.netease.nim.uikit.api.model.user.UserInfoObservable;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * What the app calls of the kit: signing in to the IM service, opening a P2P chat, and the
 * observers of contact and user-info changes.
 */
public class NimUIKit {

    /**
     * One instance for the process; every caller of the getters below gets this same object.
     */
    private static final ContactChangedObservable contactChangedObservable = new ContactChangedObservable();
    private static final UserInfoObservable userInfoObservable = new UserInfoObservable();

    /**
     * Signs in to the IM service with the account and token the backend handed out. On success
     * the kit starts for that account before the callback hears of it.
     */
    public static AbortableFuture<LoginInfo> login(LoginInfo loginInfo, final RequestCallback<LoginInfo> callback) {
        // The returned future is the SDK's own, so the caller can abort the sign-in through it.
        AbortableFuture<LoginInfo> loginRequest = NIMClient.getService(AuthService.class).login(loginInfo);
        loginRequest.setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // Swapping these two calls would let the app's success handler open kit screens
                // before the account is set.
                loginSuccess(param.getAccount());
                callback.onSuccess(param);
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onException(exception);
            }
        });
        return loginRequest;
    }

    /**
     * Starts the kit for the account now signed in, also after a sign-in from the local cache.
     */
    public static void loginSuccess(String account) {
        NimUIKitImpl.setAccount(account);
    }

    /**
     * Opens the P2P chat with the account, titled with the nickname, for a result under the
     * request code (or without one for 0).
     */
    public static void startP2PSession(Activity context, String account, String nickname, int requestCode) {
        P2PMessageActivity.start(context, account, NimUIKitImpl.getCommonP2PSessionCustomization(), null, nickname, requestCode);
    }

    public static ContactChangedObservable getContactChangedObservable() {
        return contactChangedObservable;
    }

    public static UserInfoObservable getUserInfoObservable() {
        return userInfoObservable;
    }
}
