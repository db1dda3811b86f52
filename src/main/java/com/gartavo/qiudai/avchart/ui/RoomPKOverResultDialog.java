/*
 * Shows the result of a PK between two rooms, always with the viewer's own room on side A. A
 * constructor shows an AlertDialog, and initView binds the layout, wires the close button and
 * starts a 5-second auto-close TimeCount. setData takes the sender/receiver bean and a flag for
 * whether the viewer is the sender, then maps sender or receiver fields to sides A and B and picks
 * a tie, win or fail title. dealPkReq sends a PK handling request for the same bean through
 * RequestClient and dismisses the dialog when the server reports success.
 */
package com.gartavo.qiudai.avchart.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.ReceivePkRequestBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class RoomPKOverResultDialog {
    private Context mContext;
    private AlertDialog mAlertDialog;
    /**
     * Auto-close countdown; set to null by whichever of onFinish or the dismiss listener runs
     * first.
     */
    TimeCount mTimeCount;
    private ImageView ivResult;
    TextView mCancel;
    private RoundedImageView mMyRoomIcon,mOtherRoomIcon;
    private TextView tvValueA,tvValueB;
    private TextView tvNickA,tvNickB;

    /**
     * show() comes before initView so AlertDialog's own content is installed first and then
     * replaced; a failed show is printed and binding continues.
     */
    public RoomPKOverResultDialog(Context context) {
        mContext = context;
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
     * Cancelable is set before show; show is not wrapped here, so a failure skips initView.
     */
    public RoomPKOverResultDialog(Context context, boolean cancelabe) {
        mContext = context;
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            mAlertDialog.setCancelable(cancelabe);
            mAlertDialog.show();
            initView();
        }
    }

    public boolean isShowing(){
        if(mAlertDialog != null)return mAlertDialog.isShowing();
        return false;
    }

    ReceivePkRequestBean mData;
    /**
     * True when the viewer's room sent the PK request, which puts the sender fields on side A.
     */
    boolean isFrom;

    /**
     * Must follow construction because it writes to views bound in initView; a null bean leaves
     * all views untouched.
     */
    public void setData(ReceivePkRequestBean data,boolean isFrom){
        mData = data;
        this.isFrom = isFrom;
        if(mData == null)return;
        mMyRoomIcon.setImageUrl(isFrom?mData.getSendRoomPic():mData.getRecRoomPic());
        mOtherRoomIcon.setImageUrl(isFrom?mData.getRecRoomPic():mData.getSendRoomPic());
        tvNickA.setText( isFrom?mData.getSendRoomName():mData.getRecRoomName());
        tvNickB.setText( isFrom?mData.getRecRoomName():mData.getSendRoomName());
        tvValueA.setText( "本次魅力总值："+ ( isFrom?mData.getSendGlamourAmount():mData.getRecGlamourAmount()));
        tvValueB.setText( "本次魅力总值："+ ( isFrom?mData.getRecGlamourAmount():mData.getSendGlamourAmount()));

        // The title image depends only on the two glamour totals and the viewer's side. Example:
        // send 300, receive 200, isFrom false puts 200 on side A and 300 on side B and shows the
        // fail image, while isFrom true shows the win image.
        if( mData.getRecGlamourAmount() == mData.getSendGlamourAmount())
            ivResult.setImageResource(R.mipmap.title_pj);
        else if(isFrom){
            if(mData.getSendGlamourAmount() >mData.getRecGlamourAmount()){
                ivResult.setImageResource(R.mipmap.tittle_win);
            }else {
                ivResult.setImageResource(R.mipmap.tittle_fail);
            }
        }else {
            if(mData.getSendGlamourAmount() >mData.getRecGlamourAmount()){
                ivResult.setImageResource(R.mipmap.tittle_fail);
            }else {
                ivResult.setImageResource(R.mipmap.tittle_win);
            }
        }
    }

    /**
     * Binds the room icons, names and totals for both sides, wires the close button, and starts a
     * 5000 ms timer ticking every 1000 ms.
     */
    private void initView() {
        Window window = mAlertDialog.getWindow();
        window.setContentView(R.layout.view_room_pk_result_dialog);
        ivResult = (ImageView) window.findViewById(R.id.ivResult);
        mMyRoomIcon = window.findViewById(R.id.myRoomIcon);
        mOtherRoomIcon = window.findViewById(R.id.otherRoomIcon);
        tvNickA = window.findViewById(R.id.tvNickA);
        tvNickB = window.findViewById(R.id.tvNickB);
        tvValueA = window.findViewById(R.id.tvValueA);
        tvValueB = window.findViewById(R.id.tvValueB);

        mCancel = window.findViewById(R.id.btnClose);
        mCancel.setOnClickListener(view -> dismiss());

        mTimeCount = new TimeCount(5000, 1000);
        mTimeCount.start();
        // Dialog holds a single dismiss listener, so a caller's later setOnDismissListener
        // replaces this timer cleanup.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mTimeCount != null) {
                    mTimeCount.cancel();
                    mTimeCount = null;
                }
            }
        });
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mAlertDialog.setOnDismissListener(listener);
    }

    public void setCanceledOnTouchOutside(boolean flag) {
        mAlertDialog.setCanceledOnTouchOutside(flag);
    }

    public void setOnCancelLitener(DialogInterface.OnCancelListener listener) {
        mAlertDialog.setOnCancelListener(listener);
    }

    /**
     * Inner class so the timer can update mCancel and call dismiss() on the enclosing dialog.
     */
    private class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Clearing the field first means the dismiss listener triggered by dismiss() sees null
            // and does not cancel again.
            if (mTimeCount != null) {
                mTimeCount.cancel();
                mTimeCount = null;
            }
            dismiss();
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Whole seconds remaining, truncated, e.g. 2500 ms shows "关闭(2s)".
            mCancel.setText("关闭(" + millisUntilFinished / 1000 + "s)");
        }
    }

    /**
     * Guarded by isShowing, so the button and the timer can both trigger it harmlessly.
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

    /**
     * Needs setData to have supplied a bean; without one nothing is sent. It passes pkTime
     * multiplied by 60 (5 becomes 300), both room ids and the caller's type code.
     */
    private void dealPkReq(int type){
        if(mData == null)return;
        RequestClient.dealPkReq(mData.getPkTime()*60, mData.getRecRoomid(), mData.getSendRoomid(),
                type, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Uses the app-wide context from DemoCache rather than mContext, so the
                        // toast does not depend on the dialog's context.
                        Toast.makeText(DemoCache.getContext() ,DemoCache.getContext().getString(R.string.msg_code_network_error), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Success closes the dialog; a server-side failure keeps it open and shows
                        // the server's message.
                        STResponse stResponse = STResponse.init(response);
                        if(stResponse.isSuccess()){
                            dismiss();
                        }else {
                            Toast.makeText(DemoCache.getContext(), stResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
