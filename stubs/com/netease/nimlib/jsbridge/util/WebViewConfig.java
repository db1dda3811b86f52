// Stand-in for the NetEase NIM SDK: an in-process client and "server" (see com.netease.nimlib.LocalServer).
package com.netease.nimlib.jsbridge.util;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

/** Settings for a page that talks to the app through a JavaScript bridge. */
public class WebViewConfig {

    /** The bridge needs JavaScript and the pages keep their data in DOM storage. */
    public static void setWebSettings(Context context, WebSettings settings, String dataDir) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    /** Takes away the interfaces that older WebViews add on their own. */
    public static void removeJavascriptInterfaces(WebView webView) {
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
    }

    public static void setWebViewAllowDebug(boolean allow) {
        WebView.setWebContentsDebuggingEnabled(allow);
    }

    public static void setAcceptThirdPartyCookies(WebView webView) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
    }
}
