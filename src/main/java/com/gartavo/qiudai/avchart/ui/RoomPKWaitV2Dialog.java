/*
 * Shows a PK challenge dialog that opens on construction and closes itself after a 30-second
 * countdown. setData picks the side: the sender gets only a waiting note naming the receiving
 * room, while the receiver sees the sending room's name plus accept and refuse buttons. An answer
 * goes to the server through RequestClient.dealPkReq, and a successful reply closes the dialog.
 * The close icon, the end of the countdown and a successful answer all end in dismiss(), whose
 * listener stops the timer.
 */
package com.gartavo.qiudai.avchart.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.ReceivePkRequestBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class RoomPKWaitV2Dialog {

    private Context mContext;
    private AlertDialog mAlertDialog;

    private TextView mTvCount;
    /**
     * Created and started by initView; nulled after cancel, so the dismiss listener and onFinish
     * never cancel it twice.
     */
    TimeCount mTimeCount;
    ReceivePkRequestBean mData;
    /**
     * True on the side that sent the challenge; set by setData and used there to pick the button
     * visibility, the tip text and the room name shown.
     */
    boolean isFrom;
    TextView mCancel, mOk;
    LinearLayout mButtonLayout;
    private TextView info;
    private ImageView ivClose;

    TextView tips2;

    /**
     * A failure in show() is only logged here; initView still runs and reads this dialog's window.
     */
    public RoomPKWaitV2Dialog(Context context) {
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
     * Sets cancelability before show(), and an exception from show() propagates, so initView is
     * skipped in that case.
     */
    public RoomPKWaitV2Dialog(Context context, boolean flag) {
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
     * Relies on views from initView, so it only works after construction. Null data still switches
     * the tip and buttons, but leaves the info text as it is.
     */
    public void setData(ReceivePkRequestBean data, boolean isFrom) {
        mData = data;
        this.isFrom = isFrom;

        tips2.setText(isFrom ?
                "30s\u5BF9\u65B9\u4E0D\u63A5\u53D7\u6311\u6218\u4F1A\u81EA\u52A8\u53D6\u6D88\u54E6"
                : "30s\u4E0D\u63A5\u53D7\u6311\u6218\u4F1A\u81EA\u52A8\u53D6\u6D88\u54E6");
        mButtonLayout.setVisibility(isFrom ? View.GONE : View.VISIBLE);
        if (mData == null) {
            return;
        }
        // The sender sees the receiving room's name and the receiver sees the sending room's name,
        // each placed into a string resource and rendered as HTML.
        info.setText(Html.fromHtml(isFrom ?
                DemoCache.getContext().getString(R.string.msg_code_outer_pk_req, mData.getRecRoomName())
                : DemoCache.getContext().getString(R.string.msg_code_outer_pk_req_rec, mData.getSendRoomName()))
        );
    }

    private void initView() {
        Window window = mAlertDialog.getWindow();
        // The content is set on the window after show(), so the lookups below search this layout.
        window.setContentView(R.layout.view_room_pk_wait_dialog_v2);
        mTvCount = window.findViewById(R.id.tv_pc_count);
        info = window.findViewById(R.id.info);
        tips2 = window.findViewById(R.id.tips2);
        ivClose = window.findViewById(R.id.ivClose);
        mButtonLayout = window.findViewById(R.id.buttonLayout);
        mOk = window.findViewById(R.id.btnOk);
        mCancel = window.findViewById(R.id.btnCancel);
        // Accept posts 1 and refuse posts 0. Both do nothing until setData has given non-null
        // data.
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
        // Closing does not send any answer to the server; it only dismisses, which also stops the
        // countdown.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 30 000 ms with one tick per 1 000 ms; ticks show elapsed seconds.
        mTimeCount = new TimeCount(30 * 1000, 1000);
        mTimeCount.start();
        // Stops the countdown on any dismissal. Calling the public setOnDismissListener replaces
        // this listener, and only onFinish then stops the timer.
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
     * Shows the same dialog again without restarting the countdown, because the timer is null
     * after any dismissal.
     */
    public void show() {
        if (mAlertDialog != null) {
            mAlertDialog.show();
        }
    }

    /**
     * Passes getPkTime() unchanged, with both room ids and the answer. Success dismisses the
     * dialog; a server error or a network failure shows a toast and leaves the dialog open with
     * the countdown still running.
     */
    private void dealPkReq(int res) {
        if (mData == null) return;
        RequestClient.dealPkReq(
                mData.getPkTime(),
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
            // With 12 000 ms left this shows (30 000 - 12 000) / 1 000 = "18s"; integer division
            // drops partial seconds.
            long residue = 1000 * 30 - millisUntilFinished;
            mTvCount.setText(residue / 1000 + "s");
        }
    }
}
