// Stand-in for the Stnts analytics SDK (com.stnts.analytics.android.sdk), a vendor library that Maven Central does not serve.
package com.stnts.analytics.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Analytics events go nowhere here: every call is accepted and dropped.
 */
public class StntsDataAPI {
    private static final StntsDataAPI INSTANCE = new StntsDataAPI();

    private StntsDataAPI() {
    }

    public static StntsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public void onEvent(Activity activity, View view, String category, String action, String label, String value) {
    }

    public void onEvent(Context context, String category, String action, String label, String value) {
    }

    public void onEvent(Context context, String category, String action, String label) {
    }

    public void login(String uid) {
    }
}
