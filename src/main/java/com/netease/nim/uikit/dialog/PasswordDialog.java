/*
 * Builds a rounded card in code, with a prompt above a password box, and acts each time the box
 * holds exactly four characters. In set mode the first entry is kept and the prompt changes. The
 * second entry is then compared with it, and a match is sent with status 1. Otherwise one entry is
 * sent at once with status 2. The request goes through RequestClient, and only a success reply
 * records the state in DemoCache and closes the dialog.
 */
package com.netease.nim.uikit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.view.PasswordEditText;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * The four-digit password of youth mode. Opening youth mode (setMode) takes a new password twice
 * and turns the mode on (status 1); otherwise the password must be given to turn it off (status
 * 2). The backend keeps the password and the mode; the dialog closes once it has taken the change.
 */
public class PasswordDialog extends Dialog {

    /**
     * The watcher acts only when the length equals this exactly, so emptying the box (length 0)
     * never starts a check.
     */
    private static final int PASSWORD_LENGTH = 4;

    /**
     * Fixed at construction; onPassword reads it to decide whether an entry starts the two-step
     * set or is sent at once with status 2.
     */
    private final boolean setMode;
    private final TextView promptView;
    private final PasswordEditText passwordEditText;
    /** In set mode, the password given the first time; null before. */
    private String firstPassword;

    public PasswordDialog(Context context, boolean setMode) {
        super(context, R.style.DialogTheme);
        this.setMode = setMode;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = ScreenUtil.dip2px(20);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xffffffff);
        background.setCornerRadius(ScreenUtil.dip2px(10));
        root.setBackground(background);

        promptView = new TextView(context);
        promptView.setTextColor(0xff333333);
        promptView.setTextSize(16);
        promptView.setText(R.string.msg_res_account_password_empty_hint);
        root.addView(promptView);

        passwordEditText = new PasswordEditText(context);
        passwordEditText.setGravity(Gravity.CENTER);
        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box with setText("") calls this again with length 0, which fails
                // the test, so the resets in onPassword and save do not loop. Example: typing 1,
                // 2, 3, 4 calls onPassword once, with "1234".
                if (s.length() == PASSWORD_LENGTH) {
                    onPassword(s.toString());
                }
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.dip2px(160), ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = ScreenUtil.dip2px(16);
        root.addView(passwordEditText, params);

        setContentView(root, new ViewGroup.LayoutParams(ScreenUtil.dip2px(280), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void onPassword(String password) {
        if (setMode) {
            // Example: "1234" then "1234" saves with status 1. "1234" then "5678" drops the first
            // entry, shows the mismatch toast and asks for a new password from the start.
            if (firstPassword == null) {
                firstPassword = password;
                promptView.setText(R.string.msg_res_account_password_empty_hint2);
                passwordEditText.setText("");
            } else if (firstPassword.equals(password)) {
                save(password, 1);
            } else {
                // A second entry that differs starts over.
                firstPassword = null;
                Toast.makeText(getContext(), R.string.msg_res_account_password_empty_hint3, Toast.LENGTH_SHORT).show();
                promptView.setText(R.string.msg_res_account_password_empty_hint);
                passwordEditText.setText("");
            }
        } else {
            save(password, 2);
        }
    }

    private void save(String password, int status) {
        RequestClient.setYouthModel(password, status, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getContext(), R.string.msg_code_network_error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                if (res.isSuccess()) {
                    // Marks that a youth password exists whichever status was sent, then stores
                    // the status itself.
                    DemoCache.setIsSetYouth(1);
                    DemoCache.setYouthStatus(status);
                    dismiss();
                } else {
                    Toast.makeText(getContext(), res.getMessage(), Toast.LENGTH_SHORT).show();
                    // Emptying the box lets a new four-character entry fire again. In set mode
                    // firstPassword is kept here, so the next entry is compared with the first
                    // one.
                    passwordEditText.setText("");
                }
            }
        });
    }
}
