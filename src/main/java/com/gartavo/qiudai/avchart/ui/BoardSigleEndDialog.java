package com.gartavo.qiudai.avchart.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.avchart.model.BoardNineToFourDataBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

public class BoardSigleEndDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private int resourceId;

    private ImageView iv_board_snot;
    private TextView tv_i_know,tv_count_down;
    private TextView tv_sigle_answer,tv_draw_name,tv_right_count;
    private RoundedImageView iv_draw_head;
    private BoardNineToFourDataBean mData;
    private String mRoomId;
    TimeCount mTimeCount;
    ViewInitedListenr mListener;

    public void setViewInitedListener(ViewInitedListenr listener){
        this.mListener = listener;
    }

    public BoardSigleEndDialog(Context context, int res, int defstyle) {
        super(context, defstyle);
        this.context = context;
        // -1 means no layout yet; the shorter constructors pass -1 and then assign the default
        // layout.
        if (-1 != res) {
            this.setContentView(res);
            this.resourceId = res;
        }
    }

    public BoardSigleEndDialog(Context context, int defstyle) {
        this(context, -1, defstyle);
        this.context = context;
        resourceId = R.layout.dialog_board_sigle_end_view;
    }

    public BoardSigleEndDialog(Context context) {
        this(context, R.style.dialog_default_style);
        this.context = context;
        resourceId = R.layout.dialog_board_sigle_end_view;
    }

    /**
     * Returns null until onCreate has found the view.
     */
    public ImageView getImageView(){
        return iv_board_snot;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(resourceId);
        try {
            ViewGroup vg = (ViewGroup) this.findViewById(R.id.easy_alert_dialog_layout);
            tv_sigle_answer = this.findViewById(R.id.tv_sigle_answer);
            iv_draw_head = this.findViewById(R.id.iv_draw_head);
            tv_draw_name = this.findViewById(R.id.tv_draw_name);
            iv_board_snot = this.findViewById(R.id.iv_board_snot);
            tv_right_count = this.findViewById(R.id.tv_right_count);
            tv_count_down = this.findViewById(R.id.tv_count_down);
            tv_i_know = this.findViewById(R.id.tv_i_know);
            // The callback gets the image view before any data is filled in.
            if (mListener != null){
                mListener.inited(iv_board_snot);
            }
            if (mData != null){
                // 10000 ms total with a tick every 1000 ms drives the seconds shown in
                // tv_count_down.
                mTimeCount = new TimeCount(10000, 1000);
                mTimeCount.start();
                tv_sigle_answer.setText(getContext().getString(R.string.msg_code_chat_board_answer) + mData.getAnswer());
                // The member key is StaticData.getIMHead() followed by the drawer's uid. If that
                // member is not cached, the avatar, name and result text keep their layout
                // defaults.
                ChatRoomMember chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(mRoomId, StaticData.getIMHead() + mData.getUid());
                if (chatRoomMember != null) {
                    iv_draw_head.setImageUrl(chatRoomMember.getAvatar());
                    tv_draw_name.setText(chatRoomMember.getNick());
                    tv_right_count.setText(mData.getResult());
                }
            }
            tv_i_know.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling stops the timer so onFinish will not try to dismiss a second
                    // time.
                    if (mTimeCount != null){
                        mTimeCount.cancel();
                        mTimeCount = null;
                    }
                    dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setData(BoardNineToFourDataBean bean, String roomid){
        this.mData = bean;
        this.mRoomId = roomid;
    }

    @Override
    public void onClick(View v) {

    }

    private void showToast(String msg) {
        Toast.makeText(DemoCache.getContext(), msg, Toast.LENGTH_SHORT).show();

    }

    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//millisInFuture倒计的时间长度，单位毫秒，countDownInterval表示时间间隔，单位毫秒
        }

        @Override
        public void onFinish() {
           //计时完毕时触发
           if (mTimeCount != null){
               mTimeCount.cancel();
               mTimeCount = null;
           }
           // Casts the constructor's context to Activity, so the dialog is expected to be built
           // with an Activity. It dismisses only while that Activity is still alive.
           if (getContext() != null && !((Activity)context).isDestroyed()) {
               dismiss();
           }
        }

        @Override
        public void onTick(long millisUntilFinished) {
          //计时过程显示
            tv_count_down.setText(millisUntilFinished / 1000 + "秒后将自动关闭");
        }
    }





    public interface OnConfirmButtonClick{
        void masterChooseMicIndexOk(int index);
    }

    /**
     * Receives the dialog's image view from onCreate so the caller can load content into it.
     */
    public interface ViewInitedListenr{
        void inited(ImageView imageView);
    }

}
