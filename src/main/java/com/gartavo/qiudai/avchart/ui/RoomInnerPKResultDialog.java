/*
 * Shows the end-of-PK result for the two teams inside one room, and closes itself after five
 * seconds. Each constructor creates and shows an AlertDialog, then initView swaps in the custom
 * layout, binds the views and starts a TimeCount countdown. setData then compares the two teams'
 * glamour totals and either shows a tie or fills up to four member cards for the winning team. The
 * countdown label, the close button and the dismiss listener all end at dismiss(). A null-check on
 * mTimeCount keeps the timer from being cancelled twice.
 */
package com.gartavo.qiudai.avchart.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.RoomPkBean;
import com.gartavo.qiudai.avchart.model.RoomPkMemberBean;
import com.gartavo.qiudai.avchart.model.RoomPkTeamBean;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;

import java.util.Map;

public class RoomInnerPKResultDialog {
    private Context mContext;
    private AlertDialog mAlertDialog;
    /**
     * Countdown that auto-closes the dialog; whichever of onFinish or the dismiss listener runs
     * first cancels it and sets it to null.
     */
    TimeCount mTimeCount;
    private ImageView ivResult;
    private  TextView winRate01, winRate02,winRate03, winRate04;
    TextView mCancel;
    private LinearLayout layout01,layout02,layout03,layout04;
    private TextView winNum01 ,winNum02,winNum03,winNum04;
    private RoundedImageView avatar01 ,avatar02,avatar03,avatar04;
    private TextView nick01 ,nick02,nick03,nick04;
    private TextView tvTie;
    private String mRoomId;

    /**
     * show() runs before initView because AlertDialog installs its own content when it is first
     * shown, which would overwrite an earlier setContentView; if show throws, the error is printed
     * and the views are still bound.
     */
    public RoomInnerPKResultDialog(Context context) {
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
     * The cancelable flag is set before show; here show is not wrapped, so an exception from it
     * skips initView and leaves the views unbound.
     */
    public RoomInnerPKResultDialog(Context context, boolean cancelabe) {
        mContext = context;
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            mAlertDialog.setCancelable(cancelabe);
            mAlertDialog.show();
            initView();
        }
    }

    /**
     * Reports false when no dialog exists rather than throwing.
     */
    public boolean isShowing(){
        if(mAlertDialog != null)return mAlertDialog.isShowing();
        return false;
    }

    RoomPkBean mData;

    /**
     * Needs the views bound by initView, so call it only after construction. A null bean is
     * treated as an abnormal exit: the tie label gets an explanation text and the tie title image
     * is shown.
     */
    public void setData(RoomPkBean data , String roomId){
        mData = data;
        mRoomId = roomId;
        if(data == null){
            tvTie.setVisibility(View.VISIBLE);
            tvTie.setText("本场PK异常退出，判断为平局");
            ivResult.setImageResource(R.mipmap.title_pj);
            return;
        }
        // Teams are looked up under the string keys "0" and "1"; a missing team counts as 0
        // glamour, so a lone team with 0 still ties.
        Map<String,RoomPkTeamBean> teamData = data.getRoomTeamData();
        RoomPkTeamBean bean1 = teamData.get("0");
        RoomPkTeamBean bean2 = teamData.get("1");
        int count1 = 0 , count2 = 0;
        if(bean1 != null) count1 = bean1.getGlamourAmount();
        if(bean2 != null) count2 = bean2.getGlamourAmount();
        // Equal totals mean a tie, and no member cards are filled, e.g. 120 vs 120; with 150 vs
        // 120, team "0" wins and its members are listed.
        if(count1 == count2){
            tvTie.setVisibility(View.VISIBLE);
            ivResult.setImageResource(R.mipmap.title_pj);
        }else {
            ivResult.setImageResource(R.mipmap.tittle_win);
            Map<Integer,RoomPkMemberBean> members = null;
            if(count1>count2){
                members = bean1.getMemberDetail();
            }else {
                members = bean2.getMemberDetail();
            }
            // i counts only the entries actually displayed, because null entries or entries with a
            // null key or value are skipped before i++. Entries beyond the fourth increment i but
            // match no slot, so at most four cards appear, in the map's iteration order.
            int i = 0;
            for(Map.Entry<Integer,RoomPkMemberBean> revenue : members.entrySet()) {
                if(revenue == null || revenue.getKey() == null|| revenue.getValue() == null)continue;
                if (i == 0) {
                    // 0 is View.VISIBLE, which reveals the card for this slot.
                    setViewVisibility(0,layout01);
                    avatar01.setImageUrl(revenue.getValue().getAvatar());
                    nick01.setText(revenue.getValue().getNickname());
                    winNum01.setText("PK胜场：" + revenue.getValue().getWinNums());
                    winRate01.setText("PK胜率：" + revenue.getValue().getWinRate());
                } else if (i == 1) {
                    setViewVisibility(0,layout02);
                    avatar02.setImageUrl(revenue.getValue().getAvatar());
                    nick02.setText(revenue.getValue().getNickname());
                    winNum02.setText("PK胜场：" + revenue.getValue().getWinNums());
                    winRate02.setText("PK胜率：" + revenue.getValue().getWinRate());
                } else if (i == 2) {
                    setViewVisibility(0,layout03);
                    avatar03.setImageUrl(revenue.getValue().getAvatar());
                    nick03.setText(revenue.getValue().getNickname());
                    winNum03.setText("PK胜场：" + revenue.getValue().getWinNums());
                    winRate03.setText("PK胜率：" + revenue.getValue().getWinRate());
                }else if(i==3){
                    setViewVisibility(0,layout04);
                    avatar04.setImageUrl(revenue.getValue().getAvatar());
                    nick04.setText(revenue.getValue().getNickname());
                    winNum04.setText("PK胜场：" + revenue.getValue().getWinNums());
                    winRate04.setText("PK胜率：" + revenue.getValue().getWinRate());
                }
                i++;
            }
        }
    }

    private void setViewVisibility(int visibility ,View view){
        view.setVisibility(visibility);

    }

    /**
     * Binds every view from the v2 result layout, wires the close button to dismiss(), and starts
     * the 5-second timer.
     */
    private void initView() {
        Window window = mAlertDialog.getWindow();
        window.setContentView(R.layout.view_room_inner_pk_result_dialog_v2);
        ivResult = (ImageView) window.findViewById(R.id.ivResult);
        mCancel = window.findViewById(R.id.btnClose);
        mCancel.setOnClickListener(view -> dismiss());

        avatar01 = window.findViewById(R.id.avatar01);
        avatar02 = window.findViewById(R.id.avatar02);
        avatar03 = window.findViewById(R.id.avatar03);
        avatar04 = window.findViewById(R.id.avatar04);
        nick01 = window.findViewById(R.id.nick01);
        nick02 = window.findViewById(R.id.nick02);
        nick03 = window.findViewById(R.id.nick03);
        nick04 = window.findViewById(R.id.nick04);
        winNum01 = window.findViewById(R.id.winNum01);
        winNum02 = window.findViewById(R.id.winNum02);
        winNum03 = window.findViewById(R.id.winNum03);
        winNum04 = window.findViewById(R.id.winNum04);
        winRate01 = window.findViewById(R.id.winRate01);
        winRate02 = window.findViewById(R.id.winRate02);
        winRate03 = window.findViewById(R.id.winRate03);
        winRate04 = window.findViewById(R.id.winRate04);
        layout01 = window.findViewById(R.id.layout01);
        layout02 = window.findViewById(R.id.layout02);
        layout03 = window.findViewById(R.id.layout03);
        layout04 = window.findViewById(R.id.layout04);
        tvTie = window.findViewById(R.id.tvTie);

        // 5000 ms total with a 1000 ms tick gives about five label updates before onFinish closes
        // the dialog.
        mTimeCount = new TimeCount(5000, 1000);
        mTimeCount.start();
        // Dialog keeps one dismiss listener, so a later call to setOnDismissListener replaces this
        // one; the timer is then stopped only by onFinish.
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
     * Inner class so it can reach mTimeCount, mCancel and dismiss() of the enclosing dialog.
     */
    private class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Clearing the field before dismiss() lets the dismiss listener find null and skip a
            // second cancel.
            if (mTimeCount != null) {
                mTimeCount.cancel();
                mTimeCount = null;
            }
            dismiss();
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Integer division truncates, e.g. 3999 ms left shows "关闭(3s)".
            mCancel.setText("关闭(" + millisUntilFinished / 1000 + "s)");
        }
    }

    /**
     * Guarded by isShowing, so the close button and the timer can both call it without dismissing
     * twice.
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
