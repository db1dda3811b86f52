// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk), a vendor library that Maven Central does not serve.
package com.chuanglan.shanyan_sdk;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

/**
 * One-key login through the carrier is not available here. Fetching the phone number and opening the
 * authorization page both answer with a failure code, so the app takes its own fallback, the code login. No
 * authorization page is ever shown, so the calls that change or close it do nothing.
 */
public class OneKeyLoginManager {
    /** The callers take 1000 as success; every other code is a failure. */
    private static final int CODE_FAILED = 1001;
    private static final String MSG_FAILED = "one-key login is not available";

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        listener.getPhoneInfoStatus(CODE_FAILED, MSG_FAILED);
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
    }

    /**
     * The page does not open, so only the open listener hears back; the login listener would report the
     * outcome of a page that never showed.
     */
    public void openLoginAuth(boolean isFinish, OpenLoginAuthListener openLoginAuthListener,
                              OneKeyLoginListener oneKeyLoginListener) {
        openLoginAuthListener.getOpenLoginAuthStatus(CODE_FAILED, MSG_FAILED);
    }

    public void setLoadingVisibility(boolean visible) {
    }

    public void finishAuthActivity() {
    }

    public void removeAllListener() {
    }
}
