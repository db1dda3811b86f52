// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk), a vendor library that Maven Central does not serve.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.netease.nim.uikit.net.RequestClient;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * One-key login as a carrier does it: the number is the line number of this device's SIM (TelephonyManager's),
 * and the one-time token for it comes from the carrier's stand-in beside the backend stand-in (the base-URL
 * setting), as the JSON {"token": ...}. Without a number (none on the SIM, or no right to read it) the calls
 * answer with a failure code, so the app takes its own fallback, the code login. The authorization page is
 * AuthPageActivity; its login button asks for the token.
 */
public class OneKeyLoginManager {
    /** The callers take 1000 as success; every other code is a failure. */
    private static final int CODE_OK = 1000;
    private static final int CODE_FAILED = 1001;
    private static final String MSG_FAILED = "one-key login is not available: no SIM line number";

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    ShanYanUIConfig config;
    String number;
    AuthPageActivity page;
    private OneKeyLoginListener loginListener;

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * The answer comes at once, on the calling thread and before this returns, taken from the SIM;
     * the SDK asks the carrier's network and answers later.
     */
    public void getPhoneInfo(GetPhoneInfoListener listener) {
        String line = lineNumber();
        listener.getPhoneInfoStatus(line == null ? CODE_FAILED : CODE_OK, line == null ? MSG_FAILED : mask(line));
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
        this.config = config;
    }

    /**
     * Opens the page for this SIM's number; the login listener hears the outcome of its login button.
     */
    public void openLoginAuth(boolean isFinish, OpenLoginAuthListener openLoginAuthListener,
                              OneKeyLoginListener oneKeyLoginListener) {
        // isFinish is ignored, so the page stays until finishAuthActivity; the SDK closes the page
        // by itself after the login button when isFinish is true.
        number = lineNumber();
        if (number == null) {
            openLoginAuthListener.getOpenLoginAuthStatus(CODE_FAILED, MSG_FAILED);
            return;
        }
        loginListener = oneKeyLoginListener;
        Context context = application();
        context.startActivity(new Intent(context, AuthPageActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        openLoginAuthListener.getOpenLoginAuthStatus(CODE_OK, "the authorization page is open");
    }

    /** The page's login button: the carrier's token for the number goes to the login listener. */
    void login() {
        setLoadingVisibility(true);
        OkHttpUtils.post().url(RequestClient.getIp() + "/standin/shanyan/token").addParams("phone", number).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        setLoadingVisibility(false);
                        report(CODE_FAILED, "the carrier gave no token: " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        report(CODE_OK, response);
                    }
                });
    }

    private void report(int code, String result) {
        if (loginListener != null) {
            loginListener.getOneKeyLoginStatus(code, result);
        }
    }

    public void setLoadingVisibility(boolean visible) {
        if (page != null) {
            page.setLoading(visible);
        }
    }

    public void finishAuthActivity() {
        if (page != null) {
            page.finish();
        }
    }

    public void removeAllListener() {
        loginListener = null;
    }

    static String mask(String line) {
        return line.length() < 8 ? line : line.substring(0, line.length() - 8) + "****" + line.substring(line.length() - 4);
    }

    /** The SIM's line number, or null when there is none or it may not be read. */
    private static String lineNumber() {
        try {
            String line = ((TelephonyManager) application().getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
            return TextUtils.isEmpty(line) ? null : line;
        } catch (SecurityException e) {
            return null;
        }
    }

    /** The SDK is handed no context by the app's calls; it finds the running application. */
    private static Context application() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
