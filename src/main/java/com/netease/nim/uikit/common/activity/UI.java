/*
 * Base activity that fetches the stored user again from the backend each time it is created and
 * acts on the answer. A 200 updates the shared youth-mode values in DemoCache and reaches the
 * getTokenData hook. A 401 opens the session-ended dialog, which clears the sign-in and restarts
 * at the sign-in screen. Subclasses override getTokenData, displayHomeAsUpEnabled and
 * switchLiveRoom and call the remaining helpers. DemoCache holds state shared across screens, such
 * as the token-block flag that allows only one session-ended dialog.
 */
package com.netease.nim.uikit.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * The base of the app's screens. On creation it fetches the signed-in user afresh from the
 * backend (getToken) and hands it to getTokenData; it also gives the screens a main-thread
 * handler, toasts, the keyboard, the top bar under a translucent status bar, the switch to
 * another live room, and the tip for a session the backend has ended.
 */
public abstract class UI extends AppCompatActivity {

    /**
     * Loaded by name in showUserDisableTips; if the class cannot be found, the dialog only
     * finishes this screen.
     */
    private static final String LOGIN_ACTIVITY = "com.gartavo.qiudai.login.LoginActivity";

    /**
     * Made on first use by getHandler and reused afterwards.
     */
    private Handler handler;

    /**
     * Whether this screen may show the floating bar of a running call or room.
     */
    private boolean showFloatWindow = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called on every creation, including re-creation after a configuration change, so each
        // creation sends a new request.
        getToken();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // onPostCreate runs after the subclass's onCreate, so an action bar set there with
        // setSupportActionBar is already present.
        super.onPostCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(displayHomeAsUpEnabled());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's back arrow arrives as android.R.id.home and acts like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Whether an action bar, where a screen has one, shows the back arrow.
     */
    protected boolean displayHomeAsUpEnabled() {
        return true;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int resId) {
        // The cast is unchecked, so asking for the wrong view type throws a ClassCastException
        // where the result is assigned.
        return (T) findViewById(resId);
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public Handler getHandler() {
        if (handler == null) {
            // Bound to the main looper, so posted work runs on the UI thread no matter which
            // thread posts it.
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public void setShowFloatWindow(boolean showFloatWindow) {
        this.showFloatWindow = showFloatWindow;
    }

    /**
     * Moves the top bar (R.id.topbar) below the status bar, which the translucent screens draw
     * under.
     */
    public void initTopBarHeight() {
        View topBar = findViewById(R.id.topbar);
        if (topBar != null && topBar.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) topBar.getLayoutParams();
            // The margin is replaced, not added to, so calling this again keeps it at one
            // status-bar height.
            params.topMargin = QMUIStatusBarHelper.getStatusbarHeight(this);
            topBar.setLayoutParams(params);
        }
    }

    /**
     * Dark status-bar icons, for a screen whose top is white.
     */
    public void setLightModeWhite() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    public void showKeyboard(boolean isShow) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // The focused view is the target when the keyboard is shown and the source of the window
        // token when it is hidden; with no focus, the keyboard is toggled on and hiding is
        // skipped.
        View focus = getCurrentFocus();
        if (isShow) {
            if (focus == null) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            } else {
                imm.showSoftInput(focus, 0);
            }
        } else if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Fetches the signed-in user from the backend and hands it to getTokenData; the youth-mode
     * states are taken over as the sign-in takes them. Nothing happens when no one is signed in.
     */
    public void getToken() {
        UserBean user = Preferences.getUser();
        if (user == null) {
            return;
        }
        RequestClient.getToken(user.getUid(), user.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request is only logged, and getTokenData is not called.
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                // Codes other than 200 and 401 are ignored.
                if (res.getCode() == 200) {
                    UserBean tokenUser = res.getObject(UserBean.class);
                    if (tokenUser != null) {
                        DemoCache.setYouthStatus(tokenUser.getYouthStatus());
                        DemoCache.setIsSetYouth(tokenUser.getIsSetYouth());
                        DemoCache.setSysYouth(tokenUser.getSysYouth());
                        // As on sign-in, a daily flag of 1 is kept for the day.
                        if (DemoCache.getIsDayYouthOpen() != 1) {
                            DemoCache.setIsDayYouthOpen(tokenUser.getIsDayYouthOpen());
                        }
                    }
                    // Called even when the body holds no user, so an override may receive null.
                    getTokenData(tokenUser);
                } else if (res.getCode() == 401) {
                    showUserDisableTips();
                }
            }
        });
    }

    /**
     * The user getToken fetched; screens that need it override this.
     */
    public void getTokenData(UserBean user) {
    }

    /**
     * Tells the user, once, that the backend ended the session (code 401); on OK the local sign-in
     * is cleared and the sign-in screen opens in place of the app's screens.
     */
    public void showUserDisableTips() {
        if (isFinishing() || DemoCache.isTokenBlock()) {
            return;
        }
        // Set before the dialog shows, so a 401 on another screen in the meantime stops at the
        // check above.
        DemoCache.setTokenBlock(true);
        EasyAlertDialogHelper.showOneButtonDiolag(this, getString(R.string.kickout_notify), "",
                getString(R.string.ok), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The stored user and token and the IM account are cleared, and the live
                        // room is told to close, before the sign-in screen starts.
                        Preferences.saveUser(null);
                        Preferences.saveUserToken("");
                        DemoCache.setAccount(null);
                        NIMClient.getService(AuthService.class).logout();
                        sendBroadcast(new Intent("action_close_live"));
                        try {
                            // NEW_TASK together with CLEAR_TASK ends the screens of the existing
                            // task, so the sign-in screen becomes the only one.
                            startActivity(new Intent(UI.this, Class.forName(LOGIN_ACTIVITY))
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                        // Finishes this screen even when the sign-in class was not found.
                        finish();
                    }
                });
    }

    /**
     * Asks, with the given text, whether to leave the live room the user is in; OK switches rooms.
     */
    public void logoutChatRoom(int strResId) {
        EasyAlertDialogHelper.createOkCancelDiolag(this, null, getString(strResId), getString(R.string.confirm),
                getString(R.string.cancel), true, new EasyAlertDialogHelper.OnDialogActionListener() {
                    @Override
                    public void doCancelAction() {
                    }

                    @Override
                    public void doOkAction() {
                        // Cancel does nothing; only OK reaches switchLiveRoom, which subclasses
                        // may override.
                        switchLiveRoom();
                    }
                }).show();
    }

    /**
     * Asks the live room screen, by broadcast, to close; screens that know the room to go to next
     * override this and send its id along.
     */
    public void switchLiveRoom() {
        sendBroadcast(new Intent("action_close_live"));
    }

    public void doFinish() {
        finish();
    }
}
