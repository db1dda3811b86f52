// Stand-in for the Alipay identity-verification SDK (com.alipay.mobile.android.verify.sdk), a vendor library that Maven Central does not serve.
package com.alipay.mobile.android.verify.sdk;

import android.app.Activity;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Verification through Alipay is refused here: no Alipay page opens, and the callback hears at once that the
 * verification failed. The app then asks its own backend for the result.
 */
public class VerifyService {
    /** The callers take "9000" as done; on "4000" they ask the backend for the result at once. */
    private static final String STATUS_FAILED = "4000";

    public String getBizCode(Context context) {
        return "";
    }

    public void startService(Activity activity, JSONObject params, ICallback callback) {
        Map<String, String> response = new HashMap<>();
        response.put("resultStatus", STATUS_FAILED);
        callback.onResponse(response);
    }
}
