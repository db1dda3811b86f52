// Stand-in for the QQ Connect SDK (com.tencent.tauth, com.tencent.connect), which Maven Central does not serve.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * No QQ session is ever signed in here, so the request is refused through the listener.
 */
public class UserInfo {

    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        listener.onError(new UiError("QQ sign-in is not available"));
    }
}
