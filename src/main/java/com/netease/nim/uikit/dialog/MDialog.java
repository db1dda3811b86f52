/*
 * Wraps an AlertDialog built from a custom layout with a title, a message, a positive and a
 * negative button and a divider line between the buttons. The constructor inflates the layout and
 * creates the dialog without showing it, so every setter can be called before show(). Button
 * clicks go only to the listeners passed in, and nothing here closes the dialog on a click, so
 * those listeners must call dismiss() themselves. Passing true to the three-argument
 * setPositiveButton hides the negative button and the divider to give a single-button layout.
 */
package com.netease.nim.uikit.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.netease.nim.uikit.R;

public class MDialog {
    private AlertDialog mAlertDialog;
    private TextView mTitle;
    private TextView mMessage;
    private Button mPositiveButton;
    private Button mNegativeButton;
    private View mLine;

    public MDialog(Context context) {
        // mAlertDialog is always null inside the constructor, so this block runs on every
        // construction.
        if (mAlertDialog == null) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.DialogTheme);
            View contentzView = LayoutInflater.from(context).inflate(R.layout.view_stnts_dialog, null);
            mTitle = contentzView.findViewById(R.id.tv_dialog_title);
            mMessage = contentzView.findViewById(R.id.tv_dialog_info);
            mPositiveButton = contentzView.findViewById(R.id.btn_ok);
            mNegativeButton = contentzView.findViewById(R.id.btn_cancel);
            mLine = contentzView.findViewById(R.id.view_btn_line);
            mAlertDialog = alertDialogBuilder.setView(contentzView).create();
        }
    }

    public void setMaxLine(int maxLine){
        mMessage.setMaxLines(maxLine);
        mMessage.setEllipsize(TextUtils.TruncateAt.END);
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
        // The title is made visible whatever its initial visibility in the layout, so it appears
        // only once a title has been set.
        mTitle.setVisibility(View.VISIBLE);
    }

    public void setTitle(CharSequence title) {
        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);
    }

    public void setMessage(String message) {
        mMessage.setText(message);
        // Only the String overload hides the message when it is null or empty, and it never sets
        // it back to visible, so a later non-empty message on the same instance stays hidden. The
        // CharSequence overload below leaves visibility unchanged.
        if (message == null || message.length() == 0) {
            mMessage.setVisibility(View.GONE);
        }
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
            // Changes the window type of the existing dialog window.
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
