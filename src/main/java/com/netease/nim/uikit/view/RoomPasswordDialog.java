/*
 * Bottom-sheet dialog that collects a four-character room password. Each edit is copied into a
 * field, and once the text is exactly four characters long the keyboard is hidden, the listener
 * gets the password and the dialog closes. The listener is attached through the chainable
 * setListener and may be absent.
 */
package com.netease.nim.uikit.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.netease.nim.uikit.R;

public class RoomPasswordDialog extends BaseBottomSheetDialog {
    private PasswordEditText etPwd;
    private Button btnEnter;

    private String password;
    private ResultListener listener;

    public RoomPasswordDialog(Context context) {
        super(context);
    }

    @Override
    public int layoutId() {
        return R.layout.dialog_room_password;
    }

    @Override
    public void initView() {
        etPwd = findViewById(R.id.etPwd);
        btnEnter = findViewById(R.id.btnEnter);
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs on every edit; any length other than four, including deleting back to
                // empty, only updates the field and leaves the dialog open.
                password = s.toString();
                if (!TextUtils.isEmpty(password) && password.length() == 4) {
                    hideKeyboard(etPwd);
                    if (listener != null && !TextUtils.isEmpty(password)) {
                        listener.result(password);
                    }
                    // Dismissal happens whether or not a listener is set, so without one the
                    // entered password goes nowhere.
                    dismiss();
                }
            }
        });
    }

    /**
     * A null view is ignored; otherwise the soft keyboard is hidden for the window the view
     * belongs to.
     */
    private void hideKeyboard(View v) {
        if (v == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    public RoomPasswordDialog setListener(ResultListener listener) {
        this.listener = listener;
        return this;
    }

    public interface ResultListener {
        void result(String password);
    }
}
