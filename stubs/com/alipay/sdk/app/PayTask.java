// Stand-in for the Alipay pay SDK's PayTask (com.alipay.sdk.app, served as com.alipay.sdk:alipaysdk-android), whose
// payV2 reaches Alipay's own hosts even under a test.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Payments through Alipay answer unpaid here: payV2 opens no Alipay page, reaches no host and returns at once with a
 * status other than "9000", the one status the callers take as paid.
 */
public class PayTask {
    private static final String STATUS_UNPAID = "4000";

    /**
     * Ignores the activity, which the SDK's PayTask opens its pay page from.
     */
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_UNPAID);
        result.put("result", "");
        return result;
    }
}
