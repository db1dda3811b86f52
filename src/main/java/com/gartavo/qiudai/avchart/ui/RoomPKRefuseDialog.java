/*
 * Wraps an AlertDialog that is shown as soon as it is built, with the PK wait-dialog layout as its
 * content and one OK button that dismisses it. The other methods pass listeners and flags through
 * to the wrapped dialog, or guard show and dismiss against a null dialog or one not showing.
 */
package com.gartavo.qiudai.avchart.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.gartavo.qiudai.R;

public class RoomPKRefuseDialog {

    private Context mContext;
    private AlertDialog mAlertDialog;
    TextView btnOk;

    /**
     * mAlertDialog is always null in a new instance, so the block always runs. The dialog is shown
     * before initView because AlertDialog sets up its own content on first show, which would
     * replace a content view set earlier. A failing show is only logged, and initView still runs.
     */
    public RoomPKRefuseDialog(Context context) {
        this.mContext = context;
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(mContext, R.style.DialogTheme).create();
            try {
                mAlertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            initView();
        }
    }

    /**
     * Like the one-argument constructor, but cancelable is applied before showing and a failing
     * show is not caught.
     */
    public RoomPKRefuseDialog(Context context, boolean cancelable) {
        this.mContext = context;
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(mContext, R.style.DialogTheme).create();
            mAlertDialog.setCancelable(cancelable);
            mAlertDialog.show();
            initView();
        }
    }

    private void initView() {
        Window window = mAlertDialog.getWindow();
        window.setContentView(R.layout.view_room_pk_wait_dialog);
        // The wait dialog's layout: a refusal is only acknowledged, so its Cancel isn't shown.
        window.findViewById(R.id.btnCancel).setVisibility(View.GONE);
        btnOk = window.findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mAlertDialog.setOnDismissListener(listener);
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mAlertDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public void setOnCancelLitener(DialogInterface.OnCancelListener listener) {
        mAlertDialog.setOnCancelListener(listener);
    }

    /**
     * Only a showing dialog is dismissed, so a second call, or one made after the dialog has
     * closed, has no effect.
     */
    public void dismiss() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    public void show() {
        if (mAlertDialog != null) {
            mAlertDialog.show();
        }
    }


}
