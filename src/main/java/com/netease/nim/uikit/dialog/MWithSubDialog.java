/*
 * Wraps an AlertDialog that shows a title, a main message, a secondary message, a positive and a
 * negative button and a divider line between the buttons. Each constructor creates and immediately
 * shows the dialog, and only then sets the window's content view and looks up the views.
 * Construction therefore already displays the dialog, and the setters change a dialog that is
 * visible. Passing true to the three-argument setPositiveButton hides the negative button and the
 * divider to give a single-button layout. Button listeners are the only click handling, so they
 * must call dismiss() to close the dialog.
 */
package com.netease.nim.uikit.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.netease.nim.uikit.R;

public class MWithSubDialog {
    private AlertDialog mAlertDialog;
    private TextView mTitle;
    private TextView mMessage;
    private TextView mSubMessage;
    private Button mPositiveButton;
    private Button mNegativeButton;
    private View mLine;

    public MWithSubDialog(Context context) {

        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(context,R.style.DialogTheme).create();
            try {
                // A failed show() is only printed, and initView still sets the content on the
                // unshown dialog; the constructor taking a cancelable flag calls show() without
                // this guard.
                mAlertDialog.show();
            }catch (Exception e){
                e.printStackTrace();
            }
            initView();
        }
    }

    public MWithSubDialog(Context context, boolean bd) {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(context,R.style.DialogTheme).create();
            // Cancelability is set before show(), so the back key setting is in place from the
            // first frame.
            mAlertDialog.setCancelable(bd);
            mAlertDialog.show();
            initView();
        }
    }

    private void initView(){
        Window window = mAlertDialog.getWindow();
        // The content view is set after show(), so the view lookups below are valid only from this
        // point on; every setter depends on it.
        window.setContentView(R.layout.view_stnts_dialog_with_sub);
        mTitle = window.findViewById(R.id.tv_dialog_title);
        mMessage = window.findViewById(R.id.tv_dialog_info);
        mSubMessage = window.findViewById(R.id.tv_sub_info);
        mPositiveButton = window.findViewById(R.id.btn_ok);
        mNegativeButton = window.findViewById(R.id.btn_cancel);
        mLine = window.findViewById(R.id.view_btn_line);
    }

    public void setMaxLine(int maxLine){
        mMessage.setMaxLines(maxLine);
        // Long messages are cut to maxLine lines and end with an ellipsis.
        mMessage.setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener){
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

    public void setMessage(String message) {
        mMessage.setText(message);
        // Only this String overload hides the message when it is null or empty, and it never makes
        // it visible again. setMessage(CharSequence) and setSubMessage leave visibility unchanged,
        // so an empty sub-message keeps whatever space the layout gives it.
        if (message == null || message.length() == 0) {
            mMessage.setVisibility(View.GONE);
        }
    }

    public void setSubMessage(String subMessage) {
        mSubMessage.setText(subMessage);
    }

    public void setMessage(CharSequence message) {
        mMessage.setText(message);
    }

    public void setMessageGravity(int gravity){
        mMessage.setGravity(gravity);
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

    public void setNegativeButton(String text, View.OnClickListener listener) {
        mNegativeButton.setText(text);
        mNegativeButton.setOnClickListener(listener);
    }
    public void setNegativeButton(CharSequence text, View.OnClickListener listener) {
        mNegativeButton.setText(text);
        mNegativeButton.setOnClickListener(listener);
    }

    public void setPositiveButton(String text, View.OnClickListener listener,boolean isSinglePositive) {
        mPositiveButton.setText(text);
        mPositiveButton.setOnClickListener(listener);
        if (isSinglePositive){
            // Hiding the divider together with the negative button leaves the positive button
            // alone with no stray separator beside it.
            mNegativeButton.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        }
    }

    public void setPositiveButton(CharSequence text, View.OnClickListener listener,boolean isSinglePositive) {
        mPositiveButton.setText(text);
        mPositiveButton.setOnClickListener(listener);
        if (isSinglePositive){
            mNegativeButton.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        }
    }

    public void dismiss() {
        // Dismisses only while the dialog is showing, so repeated calls do nothing.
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
}
