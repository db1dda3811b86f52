/*
 * Shows a notice text in a custom AlertDialog window. Each constructor creates the dialog, shows
 * it at once and then builds the content with initView. setData writes the notice text and calls
 * show() again. The close icon dismisses the dialog. In the one-argument constructor, an exception
 * from show() is caught and printed, and setup still continues.
 */
package com.gartavo.qiudai.avchart.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartavo.qiudai.R;

public class NoticeDialog {
    private AlertDialog mAlertDialog;
    private TextView mNoticeTextView;
    private ImageView mCloseImage;

    public NoticeDialog(final Context context) {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            try{
                mAlertDialog.show();
            }catch (Exception e){
                e.printStackTrace();
            }
            initView();
        }
    }

    public NoticeDialog(final Context context,boolean cancelable) {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            mAlertDialog.setCancelable(cancelable);
            mAlertDialog.show();
            initView();
        }
    }


    /**
     * The content view is set on the window after show(). findViewById on the window then resolves
     * the notice text view and the close icon.
     */
    private void initView() {
        Window window = mAlertDialog.getWindow();
        window.setContentView(R.layout.view_notice_dialog);
        mNoticeTextView = window.findViewById(R.id.tv_notice);
        mCloseImage = window.findViewById(R.id.iv_close);
        mCloseImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
    }

    /**
     * Needs a constructor to have run initView first. Calling it after a dismiss shows the same
     * dialog again with the new text.
     */
    public void setData(String notice){
        mNoticeTextView.setText(notice);
        mAlertDialog.show();
    }
}
