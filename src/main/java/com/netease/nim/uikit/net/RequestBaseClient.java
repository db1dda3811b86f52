/*
 * Starts OkHttpUtils GET and POST requests that share the same credentials and client parameters.
 * post and get read the saved user from Preferences on each call and put its uid and access token
 * in headers. They also add channel, source, register, version and company params; callers then
 * add their own params and execute the request. The two appendDevInfo helpers add device fields to
 * a builder that was already started, for callers that need them.
 */
package com.netease.nim.uikit.net;

import android.text.TextUtils;

import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.update.utils.AppUpdateUtils;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.util.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

public class RequestBaseClient {

    /**
     * Read once, when the class is first loaded, using the context from DemoCache, so that context
     * must exist before any request is built; every request then reuses this value.
     */
    static String version = AppUpdateUtils.getVersionName(DemoCache.getContext());

    // Builds a POST request carrying the current user's credentials and the common client parameters.
    protected static PostFormBuilder post(String url) {
        UserBean bean = Preferences.getUser();
        // With no saved user, or an empty uid, the header is sent as an empty string rather than
        // being left out.
        String uid = "";
        if (bean != null && !TextUtils.isEmpty(bean.getUid())) {
            uid = bean.getUid();
        }
        String token = "";
        if (bean != null && !TextUtils.isEmpty(bean.getAccessToken())) {
            token = bean.getAccessToken();
        }
        return OkHttpUtils.post()
                .url(url)
                .addHeader("authorization", token)
                .addHeader("uid",uid)
                .addParams("channelId", StaticData.APP_CHANNEL_ID)
                .addParams("source", "2")
                .addParams("register", "" + StaticData.REGISTER)
                .addParams("version", version)
                .addParams("companyCode","PP_001");
    }

    // Builds a GET request carrying the current user's credentials and the common client parameters.
    protected static GetBuilder get(String url) {

        UserBean bean = Preferences.getUser();
        String uid = "";
        if (bean != null && !TextUtils.isEmpty(bean.getUid())) {
            uid = bean.getUid();
        }
        String token = "";
        if (bean != null && !TextUtils.isEmpty(bean.getAccessToken())) {
            token = bean.getAccessToken();
        }
        return OkHttpUtils.get()
                .url(url)
                .addHeader("authorization", token)
                .addHeader("uid",uid)
                .addParams("channelId", StaticData.APP_CHANNEL_ID)
                .addParams("source", "2")
                .addParams("register", "" + StaticData.REGISTER)
                .addParams("version", version)
                .addParams("companyCode","PP_001")
                ;
    }

    /**
     * Returns the builder chain, so it can wrap get(url) and still be followed by more params.
     */
    protected static GetBuilder appendDevInfoGetBuilder(GetBuilder builder) {
        return builder.addParams("osType", "3")
                .addParams("osVer", Utils.getPhoneOSVesion())
                .addParams("devId", Utils.getDevId())
                .addParams("devUuid", Utils.getDevUuid());
    }

    protected static PostFormBuilder appendDevInfoPostBuilder(PostFormBuilder builder) {
        return builder.addParams("osType", "3")
                .addParams("osVer", Utils.getPhoneOSVesion())
                .addParams("devId", Utils.getDevId())
                .addParams("devUuid", Utils.getDevUuid())
                ;
    }
}
