/*
 * Shows a room-versus-room PK challenge dialog that opens as soon as it is constructed and starts
 * a 30-second countdown at that moment. setData decides which side the dialog serves: the sender
 * sees only the waiting tips, while the receiver gets accept and refuse buttons whose answer goes
 * to the server through RequestClient.dealPkReq. The dialog closes on a successful server reply or
 * when the countdown ends. The dismiss listener installed in initView stops the timer on any
 * dismissal.
 */
package com.gartavo.qiudai.avchart.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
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

public class RoomPKWaitDialog {

    private Context mContext;
    private AlertDialog mAlertDialog;

    private TextView mTvCount;
    /**
     * Started by initView in either constructor; set back to null once cancelled, so the dismiss
     * listener and onFinish never cancel it twice.
     */
    TimeCount mTimeCount;
    ReceivePkRequestBean mData;
    /**
     * True when this side sent the challenge; set by setData, it decides which room picture goes
     * in which slot and whether the buttons are visible.
     */
    boolean isFrom;
    TextView mCancel, mOk;
    LinearLayout mButtonLayout;

    private RoundedImageView mMyRoomIcon, mOtherRoomIcon;

    TextView tips, tips2;

    /**
     * The call to show is wrapped so that a failure there is only logged; initView still runs
     * afterwards and reads this dialog's window.
     */
    public RoomPKWaitDialog(Context context) {
        mContext = context;
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            try {
                mAlertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            initView();
        }
    }

    /**
     * Sets cancelability before showing, but lets an exception from show() propagate, so in that
     * case initView is never reached.
     */
    public RoomPKWaitDialog(Context context, boolean flag) {
        mContext = context;
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            mAlertDialog.setCancelable(flag);
            mAlertDialog.show();
            initView();
        }
    }

    public boolean isShowing() {
        return mAlertDialog != null && mAlertDialog.isShowing();
    }

    /**
     * Needs the views found by initView, so it only works after construction. With null data the
     * tips and buttons are still switched, but the room pictures are left untouched.
     */
    public void setData(ReceivePkRequestBean data, boolean isFrom) {
        mData = data;
        this.isFrom = isFrom;
        tips.setVisibility(isFrom ? View.VISIBLE : View.GONE);
        tips2.setText(isFrom ?
                "30s\u5BF9\u65B9\u4E0D\u63A5\u53D7\u6311\u6218\u4F1A\u81EA\u52A8\u53D6\u6D88\u54E6"
                : "30s\u4E0D\u63A5\u53D7\u6311\u6218\u4F1A\u81EA\u52A8\u53D6\u6D88\u54E6");
        mButtonLayout.setVisibility(isFrom ? View.GONE : View.VISIBLE);
        if (mData == null) {
            return;
        }
        // The own-room slot gets the sender's picture when isFrom is true and the receiver's
        // picture otherwise; the other slot gets the opposite one.
        mMyRoomIcon.setImageUrl(isFrom ? data.getSendRoomPic() : data.getRecRoomPic());
        mOtherRoomIcon.setImageUrl(isFrom ? data.getRecRoomPic() : data.getSendRoomPic());
    }

    private void initView() {
        Window window = mAlertDialog.getWindow();
        // The content view is set on the window after show(), so every findViewById below looks
        // inside this layout.
        window.setContentView(R.layout.view_room_pk_wait_dialog);
        mMyRoomIcon = window.findViewById(R.id.myRoomIcon);
        mOtherRoomIcon = window.findViewById(R.id.otherRoomIcon);
        mTvCount = window.findViewById(R.id.tv_pc_count);
        tips = window.findViewById(R.id.tips);
        tips2 = window.findViewById(R.id.tips2);
        mButtonLayout = window.findViewById(R.id.buttonLayout);
        mOk = window.findViewById(R.id.btnOk);
        mCancel = window.findViewById(R.id.btnCancel);
        // Accept sends 1 and refuse sends 0. Both go through dealPkReq, which does nothing until
        // setData has supplied non-null data.
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealPkReq(1);
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealPkReq(0);
            }
        });
        // 30 000 ms in total with a tick each 1 000 ms; onTick shows elapsed seconds rather than
        // remaining ones.
        mTimeCount = new TimeCount(30 * 1000, 1000);
        mTimeCount.start();
        // Any dismissal stops the countdown. A caller of the public setOnDismissListener replaces
        // this listener, and from then on only onFinish stops the timer.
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

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        mAlertDialog.setOnDismissListener(onDismissListener);
    }

    public void setCanceledOnTouchOutside(boolean flag) {
        mAlertDialog.setCanceledOnTouchOutside(flag);
    }

    public void setOnCancelLitener(DialogInterface.OnCancelListener onCancelListener) {
        mAlertDialog.setOnCancelListener(onCancelListener);
    }

    public void dismiss() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    /**
     * Re-shows the same dialog. After a dismissal the timer is already null, so the countdown does
     * not restart.
     */
    public void show() {
        if (mAlertDialog != null) {
            mAlertDialog.show();
        }
    }

    /**
     * Sends getPkTime() multiplied by 60 (5 becomes 300), both room ids and the answer. Success
     * closes the dialog; a server error or a network failure only shows a toast, and the dialog
     * and countdown keep running.
     */
    private void dealPkReq(int res) {
        if (mData == null) return;
        RequestClient.dealPkReq(
                mData.getPkTime() * 60,
                mData.getRecRoomid(),
                mData.getSendRoomid(),
                res,
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(DemoCache.getContext(), DemoCache.getContext().getString(R.string.msg_code_network_error), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse stResponse = STResponse.init(response);
                        if (stResponse.isSuccess()) {
                            dismiss();
                        } else {
                            Toast.makeText(DemoCache.getContext(), stResponse.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        );
    }

    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            if (mTimeCount != null) {
                mTimeCount.cancel();
                mTimeCount = null;
            }
            dismiss();
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Elapsed time: with 27 000 ms left, 30 000 - 27 000 = 3 000, shown as "3s". A tick
            // right after start, with nearly 30 000 ms left, shows "0s".
            long residue = 1000 * 30 - millisUntilFinished;
            mTvCount.setText(residue / 1000 + "s");
        }
    }
}
