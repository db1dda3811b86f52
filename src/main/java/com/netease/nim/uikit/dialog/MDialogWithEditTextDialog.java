/*
 * Shows an AlertDialog with a title, a close icon, a text field and a single confirm button, and
 * reads back the text the user typed. Each constructor shows the dialog before initView sets the
 * window's content view and looks up the views, so creating the object already puts it on screen,
 * and the view setters are valid only after construction. initView also clears the flags that
 * block keyboard focus and asks for the soft input to be visible, and showKeyboard explicitly
 * focuses the field and asks the input method to open. The close icon dismisses the dialog, while
 * the confirm button does only what its listener does.
 */
package com.netease.nim.uikit.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.R;

public class MDialogWithEditTextDialog {
    private AlertDialog mAlertDialog;
    private TextView mTitle;
    private TextView mPositiveButton;
    private ImageView mClose;
    private EditText editText;

    public MDialogWithEditTextDialog(Context context) {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            try {
                // If show() fails, the exception is printed and initView still runs on the unshown
                // dialog. The two-argument constructor does not catch this.
                mAlertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            initView();
        }
    }

    public MDialogWithEditTextDialog(Context context, boolean bd) {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            mAlertDialog.setCancelable(bd);
            mAlertDialog.show();
            initView();
        }
    }

    private void initView() {
        Window window = mAlertDialog.getWindow();
        window.setContentView(R.layout.view_stnts_dialog_with_edittext);
        mTitle = window.findViewById(R.id.title);
        mClose = window.findViewById(R.id.ivClose);
        editText = window.findViewById(R.id.editText);
        mPositiveButton = window.findViewById(R.id.btn_ok);
        // These flags keep an input method from attaching to the window, so both are cleared to
        // let the EditText receive keyboard input.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        //设置显示键盘
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void showKeyboard(){
        if (editText != null) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            //显示输入法键盘
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // Flags 0 means a plain, non-forced show request; it can only open if the field
            // actually gained focus above.
            imm.showSoftInput(editText, 0);
        }
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mAlertDialog.setOnDismissListener(listener);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        mAlertDialog.setCanceledOnTouchOutside(cancel);
    }

    public void setOnCancelLitener(DialogInterface.OnCancelListener listener) {
        mAlertDialog.setOnCancelListener(listener);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);
    }


    public void setPositiveButton(String text, View.OnClickListener listener) {
        mPositiveButton.setText(text);
        mPositiveButton.setOnClickListener(listener);
    }

    public void setPositiveButtonBackagroud(int color) {
        mPositiveButton.setBackgroundColor(color);
    }

    public void setPositiveButtonTextColor(int color) {
        mPositiveButton.setTextColor(color);
    }

    public void setPositiveButton(CharSequence text, View.OnClickListener listener) {
        mPositiveButton.setText(text);
        mPositiveButton.setOnClickListener(listener);
    }


    public void setPositiveButton(String text, View.OnClickListener listener, boolean isSinglePositive) {
        mPositiveButton.setText(text);
        mPositiveButton.setOnClickListener(listener);
    }

    public void setPositiveButton(CharSequence text, View.OnClickListener listener, boolean isSinglePositive) {
        mPositiveButton.setText(text);
        mPositiveButton.setOnClickListener(listener);
    }

    public void dismiss() {
        if (mAlertDialog != null && mAlertDialog.isShowing())
            mAlertDialog.dismiss();
    }

    public void show() {
        if (mAlertDialog != null)
            mAlertDialog.show();
    }

    public void setDialogType(int type) {
        if (mAlertDialog != null) {
            mAlertDialog.getWindow().setType(type);
        }
    }

    public void setCancelable(boolean flag) {
        if (mAlertDialog != null) {
            mAlertDialog.setCancelable(flag);
        }
    }

    public boolean isShowing() {
        if (mAlertDialog != null) {
            return mAlertDialog.isShowing();
        }
        return false;
    }

    public String getEditTextString() {
        // Returns the text exactly as typed, untrimmed, and an empty string when nothing was
        // entered.
        return editText.getText().toString();
    }
}
