/*
 * Routes each settings row to its screen through one click handler that switches on the view id,
 * and performs logout in place. Logout clears the stored credentials, then reopens MainActivity in
 * quit mode, broadcasts a close-live action, ends the NIM session and finishes.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.login.LogoutHelper;
import com.gartavo.qiudai.module.uc.set.PrivilegeSetActivity;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Settings: account and security, message settings, the blacklist, privilege settings, and logout.
 */
public class SettingsActivity extends UI implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        QMUIStatusBarHelper.translucent(this);
        initTopBarHeight();
        QMUITopBar topBar = findView(R.id.topbar);
        topBar.setTitle(R.string.settings);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        findView(R.id.tv_account_settings).setOnClickListener(this);
        findView(R.id.tv_message_settings).setOnClickListener(this);
        findView(R.id.tv_black_list).setOnClickListener(this);
        findView(R.id.tv_privilege_settings).setOnClickListener(this);
        findView(R.id.btn_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any other view id matches no case and does nothing.
        switch (v.getId()) {
            case R.id.tv_account_settings:
                startActivity(new Intent(this, GodAccountSettingsActivity.class));
                break;
            case R.id.tv_message_settings:
                startActivity(new Intent(this, MessageSettingsActivity.class));
                break;
            case R.id.tv_black_list:
                startActivity(new Intent(this, MessageBlackListActivity.class));
                break;
            case R.id.tv_privilege_settings:
                startActivity(new Intent(this, PrivilegeSetActivity.class));
                break;
            case R.id.btn_logout:
                logout();
                break;
        }
    }

    /**
     * Clears the stored user and token and logs out, as the account cancellation does.
     */
    private void logout() {
        // Cleared before MainActivity.logout, because MainActivity's onCreate checks the stored
        // user and sends a missing one to sign-in.
        Preferences.saveUser(null);
        Preferences.saveUserToken("");
        LogoutHelper.logout();
        // quit is true, so MainActivity opens sign-in rather than its tabs even if a user were
        // still stored.
        MainActivity.logout(this, true);
        // Reaches any receiver registered for the "action_close_live" action.
        sendBroadcast(new Intent("action_close_live"));
        // Ends the NIM session through the SDK's AuthService.
        NIMClient.getService(AuthService.class).logout();
        finish();
    }
}
