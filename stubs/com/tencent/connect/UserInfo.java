// Stand-in for the QQ Connect SDK (com.tencent.tauth, com.tencent.connect), which Maven Central does not serve.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * QQ Connect's stand-in keeps no QQ profiles (nickname, picture), so the request is refused through the
 * listener.
 */
public class UserInfo {

    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        // Always refuses in this stub; the SDK fetches the profile.
        listener.onError(new UiError("no QQ profile here"));
    }
}
