/*
 * Starts a QQ login with no layout of its own. It shows the one-key-login loading indicator and
 * arms a 15-second timeout that finishes the activity. QQLoginUtils drives the flow through a
 * listener that toggles the indicator and finishes on done. onActivityResult passes the results of
 * two request codes to Tencent.onActivityResultData with that utility's listener, then cancels the
 * timeout. onDestroy also cancels it.
 */
package com.gartavo.qiudai.module.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.gartavo.qiudai.module.utils.third.QQLoginUtils;
import com.gartavo.qiudai.module.utils.third.ThirdLoginUtil;
import com.tencent.tauth.Tencent;

/**
 * @description 描述: 第三方登录
 */
public class ThirdLoginActivity extends Activity {
    private QQLoginUtils qqLoginUtils;
    private Handler handler = new Handler();

    /**
     * Shared by postDelayed and removeCallbacks; the same instance is needed for the removal to
     * match.
     */
    private Runnable runnable = this::finish;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OneKeyLoginManager.getInstance().setLoadingVisibility(true);
        // Arms the 15000 ms timeout before login starts, so the activity closes even if no result
        // ever arrives.
        handler.postDelayed(runnable, 15 * 1000);
        qqLoginUtils = new QQLoginUtils(this);
        qqLoginUtils.setListener(new ThirdLoginUtil.ThirdLoginListener() {
            @Override
            public void showLoading() {
                OneKeyLoginManager.getInstance().setLoadingVisibility(true);
            }

            @Override
            public void hideLoading() {
                OneKeyLoginManager.getInstance().setLoadingVisibility(false);
            }

            @Override
            public void done() {
                // Closes this screen and hides the shared indicator once the login flow reports
                // that it is done.
                finish();
                OneKeyLoginManager.getInstance().setLoadingVisibility(false);
            }
        });
        qqLoginUtils.login();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //qq登录
        if (requestCode == 11101 || requestCode == 10102) {
            OneKeyLoginManager.getInstance().setLoadingVisibility(false);
            if (qqLoginUtils != null) {
                Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginUtils.getLoginListener());
            }
            // The timeout is cancelled only for these two request codes; any other result leaves
            // it pending.
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the pending finish so it does not run against a destroyed activity.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }
}
