// Stand-in for the QQ Connect SDK (com.tencent.tauth, com.tencent.connect), which Maven Central does not serve.
package com.tencent.connect.auth;

/**
 * The session that requests are made with: its access token.
 */
public class QQToken {
    /**
     * Only the access token is kept here; the SDK's token also keeps the openid.
     */
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
