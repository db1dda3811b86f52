/*
 * Builds and shows a gift result dialog as soon as it is constructed, fills it from a
 * NationalDayGiftBean, and closes it by itself about two seconds later. Each constructor creates
 * the AlertDialog and shows it, and only after that calls initView to set the layout and find the
 * views. setData writes into those views and posts a delayed message to the handler, which closes
 * the dialog. The other public methods pass listeners and show or dismiss calls straight to the
 * same AlertDialog.
 */
package com.gartavo.qiudai.avchart.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.activity.LivePlayerBaseActivity;
import com.gartavo.qiudai.avchart.model.NationalDayGiftBean;
import com.netease.nim.uikit.common.ui.widget.MImageView;

public class OpenBoxGetGiftForNationalDayDialog {
    private AlertDialog mAlertDialog;
    private TextView mGiftNameTv;
    private MImageView mGiftIconIv;
    private TextView mGiftNum;
    private TextView mDiamondNum;
    private LinearLayout mGiftLayout;
    private LinearLayout mDiamondLayout;
    private ImageView mGiftType;
    private TextView mTtitle;

    private Context mContext;

    /**
     * Shows the dialog at once. If show throws, the exception is printed and swallowed, and
     * initView still runs afterwards.
     */
    public OpenBoxGetGiftForNationalDayDialog(Context mContext) {
        this.mContext = mContext;
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(mContext,R.style.DialogTheme).create();
            try {
                mAlertDialog.show();
            }catch (Exception e){
                e.printStackTrace();
            }
            initView();
        }
    }

    /**
     * Works like the one-argument constructor but sets cancelability before showing. Here an
     * exception from show is not caught, so initView is skipped and the exception reaches the
     * caller.
     */
    public OpenBoxGetGiftForNationalDayDialog(Context mContext, boolean IsCanCancel) {
        this.mContext = mContext;
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(mContext,R.style.DialogTheme).create();
            mAlertDialog.setCancelable(IsCanCancel);
            mAlertDialog.show();
            initView();
        }
    }

    /**
     * Receives the delayed message posted by setData and closes the dialog only while it is still
     * showing and the activity is not destroyed. The context given to the constructor must be a
     * LivePlayerBaseActivity, because it is cast to that type here.
     */
    private Handler handler  =  new  Handler(){
        @Override
        public  void  handleMessage(Message msg) {
            if (mAlertDialog != null && mAlertDialog.isShowing() && mContext != null && !((LivePlayerBaseActivity) mContext).isDestroyed()) {
                mAlertDialog.dismiss();
            }
        }
    };

    /**
     * Must run before setData, which writes to these view fields without checking them for null.
     */
    private void initView() {
        Window window = mAlertDialog.getWindow();
        window.setContentView(R.layout.view_get_gift_open_box_for_national_day_dialog);
        mGiftNameTv = (TextView) window.findViewById(R.id.tv_gift_name);
        mGiftIconIv = (MImageView) window.findViewById(R.id.iv_gift);
        mGiftNum = (TextView) window.findViewById(R.id.tv_gift_num);
        mDiamondNum = (TextView) window.findViewById(R.id.tv_diamond_num);
        mGiftLayout = (LinearLayout) window.findViewById(R.id.layout_gift);
        mDiamondLayout = (LinearLayout) window.findViewById(R.id.layout_diamond);
        mGiftType = window.findViewById(R.id.iv_gift_type);
        mTtitle = window.findViewById(R.id.tv_title);
    }

    /**
     * A section becomes visible only when its info is present. For example, diamond info with 50
     * shows the give-prefix string, then 50, then the diamond unit string.
     */
    public void setData(NationalDayGiftBean data){
        if (data != null){
            if (data.getDiamondInfo() != null){
                mDiamondLayout.setVisibility(View.VISIBLE);
                mDiamondNum.setText(mContext.getString(R.string.msg_code_give_mh) + data.getDiamondInfo().getDiamondNum() + mContext.getString(R.string.msg_code_diamond));
            }
            if (data.getGiftInfo() != null){
                mGiftLayout.setVisibility(View.VISIBLE);
                mGiftNum.setText(mContext.getString(R.string.msg_code_give_mh) + data.getGiftInfo().getGiftNum() + mContext.getString(R.string.msg_code_wallet_unit_ge));
                mGiftIconIv.setImageUrl(data.getGiftInfo().getGiftIcon());
                mGiftNameTv.setText(data.getGiftInfo().getGiftName());
                mGiftType.setVisibility(data.getGiftInfo().isSyn() ? View.VISIBLE: View.GONE);
            }
            mTtitle.setText(data.getTitle());
        }
        // The auto-dismiss is scheduled even when data is null, so the dialog closes about 2000 ms
        // after every setData call.
        handler.sendEmptyMessageDelayed(0,2000);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        mAlertDialog.setOnDismissListener(onDismissListener);
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mAlertDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public void setOnCancelLitener(DialogInterface.OnCancelListener cancelLitener) {
        mAlertDialog.setOnCancelListener(cancelLitener);
    }

    /**
     * The isShowing check means a call after the auto-dismiss does nothing.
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
