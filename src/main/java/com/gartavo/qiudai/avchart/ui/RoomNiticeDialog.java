/*
 * Wraps an AlertDialog in a reusable notice/confirm box with a title, a message, positive and
 * negative buttons and a divider line. The constructor shows the dialog and then binds views from
 * view_stnts_dialog. Each setter writes straight to one bound view or to the dialog, so setters
 * work only after construction. The three-argument setPositiveButton overloads turn it into a
 * single-button notice by hiding the negative button and the divider.
 */
package com.gartavo.qiudai.avchart.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.gartavo.qiudai.R;

public class RoomNiticeDialog {
    private AlertDialog mAlertDialog;
    private TextView mTitle;
    private TextView mMessage;
    private Button mPositiveButton;
    private Button mNegativeButton;
    private View mLine;

    /**
     * Shows before binding so the custom content is not replaced by AlertDialog's own layout when
     * it first appears; a failed show is only printed.
     */
    public RoomNiticeDialog(Context context) {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            try {
                mAlertDialog.show();
            }catch (Exception e){
                e.printStackTrace();
            }
            initView();
        }
    }

    /**
     * Applies cancelable before show; an exception from show here propagates and initView never
     * runs.
     */
    public RoomNiticeDialog(Context context, boolean cancelabe) {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            mAlertDialog.setCancelable(cancelabe);
            mAlertDialog.show();
            initView();
        }
    }

    private void initView() {
            Window window = mAlertDialog.getWindow();
            window.setContentView(R.layout.view_stnts_dialog);
            mTitle = (TextView) window.findViewById(R.id.tv_dialog_title);
            mMessage = (TextView) window.findViewById(R.id.tv_dialog_info);
            mPositiveButton = (Button) window.findViewById(R.id.btn_ok);
            mNegativeButton = (Button) window.findViewById(R.id.btn_cancel);
            mLine = window.findViewById(R.id.view_btn_line);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener){
        mAlertDialog.setOnDismissListener(listener);
    }

    public void setCanceledOnTouchOutside(boolean flag){
        mAlertDialog.setCanceledOnTouchOutside(flag);
    }

    public void setOnCancelLitener(DialogInterface.OnCancelListener listener){
        mAlertDialog.setOnCancelListener(listener);
    }

    /**
     * Also forces the title visible, so a title can be revealed after construction.
     */
    public void setTitle(String title) {
        mTitle.setText((title));
        mTitle.setVisibility(View.VISIBLE);
    }

    public void setTitle(CharSequence title) {
        mTitle.setText((title));
        mTitle.setVisibility(View.VISIBLE);
    }

    /**
     * A null or empty String hides the message view; a later non-empty call sets the text but does
     * not make the view visible again.
     */
    public void setMessage(String message) {
        mMessage.setText((message));
        if(message == null || message.length() == 0){
            mMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike the String overload, this leaves visibility unchanged, so an empty message keeps its
     * space.
     */
    public void setMessage(CharSequence message) {
        mMessage.setText((message));
    }

    public void setMessageGravity(int gravity){
        mMessage.setGravity(gravity);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        mPositiveButton.setText(text);
        mPositiveButton.setOnClickListener(listener);
    }

    /**
     * Takes a color value, not a resource id, and replaces the button's whole background.
     */
    public void setPositiveButtonBackagroud(int color){
        mPositiveButton.setBackgroundColor(color);
    }

    public void setPositiveButtonTextColor(int color){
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



    /**
     * isHide=true hides the negative button and the divider together, leaving one full-width
     * action; false leaves both as they are.
     */
    public void setPositiveButton(String text, View.OnClickListener listener,boolean isHide) {
        mPositiveButton.setText(text);
        mPositiveButton.setOnClickListener(listener);
        if(isHide){
            mNegativeButton.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        }
    }

    public void setPositiveButton(CharSequence text, View.OnClickListener listener,boolean isHide) {
        mPositiveButton.setText(text);
        mPositiveButton.setOnClickListener(listener);
        if(isHide){
            mNegativeButton.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        }
    }

    /**
     * Safe to call repeatedly; only a showing dialog is dismissed.
     */
    public void dismiss() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    public void show(){
        if(mAlertDialog != null)mAlertDialog.show();
    }

    //设置dialog类型
    public void setDialogType(int type){
        // Passes the type straight to the dialog's Window; does nothing when no dialog exists.
        if(mAlertDialog != null)mAlertDialog.getWindow().setType(type);
    }
}
