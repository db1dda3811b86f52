/*
 * Shows a modal notice in the live room that the user's level is too low, with their role name, a
 * close icon and a button that opens the wealth-privilege screen. Each constructor creates and
 * shows the AlertDialog, then initView puts the layout into its window and wires both clicks to
 * onClick. The other methods forward to that dialog, so they need a constructor that actually
 * built it.
 */
package com.gartavo.qiudai.avchart.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.activity.LivePlayerBaseActivity;
import com.gartavo.qiudai.module.uc.privilege.WealthPrivilegeActivity;
import com.netease.nim.uikit.DemoCache;

public class LabaLevelNotEnoughDialog implements View.OnClickListener {
    private AlertDialog mAlertDialog;
    private Context mContext;
    ImageView close;
    private Button mBtnKnowMore;
    private TextView myRole;
    public LabaLevelNotEnoughDialog(Context context) {
        mContext = context;
        // A new instance always has a null dialog here, so this branch always runs.
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            try {
                // Shown before initView because an AlertDialog builds its own content on first
                // show, which would replace a layout set earlier.
                mAlertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            initView();
        }
    }

    public LabaLevelNotEnoughDialog(Context context, boolean cancelable) {
        mContext = context;
        // The context must be a LiveActivity. If it is null or finishing, no dialog is built and
        // mAlertDialog stays null; dismiss, show and setDialogType check for that, but setData and
        // the listener setters do not.
        if (mAlertDialog == null && context != null && !((LiveActivity) context).isFinishing()) {
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            mAlertDialog.setCancelable(cancelable);
            mAlertDialog.show();
            initView();
        }
    }

    /**
     * 初始化View
     */
    private void initView() {
        Window window = mAlertDialog.getWindow();
        window.setContentView(R.layout.view_laba_level_not_enough);
        close = window.findViewById(R.id.iv_close);
        close.setOnClickListener(this);
        myRole = window.findViewById(R.id.tv_my_role);
        mBtnKnowMore = window.findViewById(R.id.btn_know_wealth_tq);
        mBtnKnowMore.setOnClickListener(this);
    }

    /**
     * Needs initView to have run, since myRole is only found there.
     */
    public void setData(String rolename){
        myRole.setText(rolename);
    }
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        mAlertDialog.setOnDismissListener(onDismissListener);
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mAlertDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public void setOnCancelLitener(DialogInterface.OnCancelListener onCancelLitener) {
        mAlertDialog.setOnCancelListener(onCancelLitener);
    }

    public void dismiss() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }



    public void show() {
        // Same guard as the two-argument constructor, so the context must again be a LiveActivity.
        if (mAlertDialog != null && mContext!=null && !((LiveActivity)mContext).isFinishing()) {
            mAlertDialog.show();
        }
    }

    public void setDialogType(int type) {
        if (mAlertDialog != null) {
            mAlertDialog.getWindow().setType(type);
        }
    }
    /**
     * Looks up a mipmap resource by name in the app package; getIdentifier returns 0 when no such
     * resource exists.
     */
    public int getDrawableId(String name) {
        return mContext.getResources().getIdentifier(name, "mipmap", DemoCache.getContext().getPackageName());
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_know_wealth_tq:
                // Starts the privilege screen for a result with request code 1, so the context
                // must be a LivePlayerBaseActivity; the dialog is then closed.
                Intent privilegeIntent = new Intent(mContext, WealthPrivilegeActivity.class);
                ((LivePlayerBaseActivity)mContext).startActivityForResult(privilegeIntent, 1);
                dismiss();
                break;

        }

    }
    public interface OnNewUserRewardDialogClickListener {}
}
