/*
 * A mic seat view whose subclass supplies the layout, finds its views and answers the abstract
 * getters. setData keeps the seat's member and index, looks up the seat's countdown end in the
 * timers list and restarts mCountDownTick, a Runnable posted on this view that reschedules itself
 * once per second until time is up or the seat empties. Because the constructor calls initView
 * before any subclass field initializers run, a subclass field that initView assigns must not also
 * have an initializer, or that initializer would overwrite it.
 */
package com.gartavo.qiudai.avchart.ui;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.gartavo.qiudai.avchart.model.MicTimerCountDownInfoBean;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.List;

/**
 * One mic seat of a voice room. The base inflates the subclass's layout and calls initView, where
 * the subclass finds the shared views below; it keeps the seat's member, index and state.
 */
public abstract class MicItemBaseView extends RelativeLayout {
    protected RoundedImageView mUserIcon;
    protected TextView mNickName;
    protected View mMicLayout;
    protected LottieAnimationView mLottieAnimationView;
    protected ImageView mMicEnbaleView;
    protected MImageView mMagic;
    protected View mMagicLayout;
    protected View mCountDownLayout;
    protected TextView mCountDownTv;
    protected OnClickListener mListener;

    protected ChatRoomMember mChatRoomMember;
    protected int mIndex;
    protected boolean isOnMic;
    protected boolean mEnable = true;
    /** When the seat's countdown runs out, on the elapsed-time clock; 0 for none. */
    private long mCountDownEnd;
    /** Shows the seconds left of the seat's countdown each second while someone sits there; hides it at 0. */
    private final Runnable mCountDownTick = new Runnable() {
        @Override
        public void run() {
            long left = mCountDownEnd - SystemClock.elapsedRealtime();
            // When no timer was found, mCountDownEnd is 0, so left is negative and the layout
            // hides at once. Returning without posting ends the chain, and an empty seat stops it
            // as well.
            if (left <= 0 || mChatRoomMember == null) {
                mCountDownLayout.setVisibility(GONE);
                return;
            }
            // Integer division after adding 999 rounds up: 4001 ms left shows 5s, exactly 4000
            // shows 4s and 1 ms shows 1s, so the label never reads 0s while time remains.
            mCountDownTv.setText((left + 999) / 1000 + "s");
            mCountDownLayout.setVisibility(VISIBLE);
            // Waits just until the shown second would change, between 1 and 1000 ms. With 4001 ms
            // left it waits 1 ms; with 4000 left it waits 1000 ms and then reads 3s.
            postDelayed(this, (left - 1) % 1000 + 1);
        }
    };

    public MicItemBaseView(Context context) {
        this(context, null);
    }

    public MicItemBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MicItemBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating into this with the default attach adds the layout's views as children before
        // initView looks them up.
        LayoutInflater.from(context).inflate(getLayoutResId(), this);
        initView();
    }

    abstract int getLayoutResId();

    abstract void initView();

    public abstract boolean isOnMic();

    public abstract boolean isEnable();

    public abstract boolean isMine();

    public abstract int getIndex();

    public abstract ChatRoomMember getChatRoomMember();

    public abstract void setEnable(int index, boolean enable);

    /**
     * Puts a member on the seat and keeps member and index. The timers list holds the seats'
     * countdowns: the seat shows the seconds left of its own, counting down.
     */
    public void setData(ChatRoomMember chatRoomMember, int index, List<MicTimerCountDownInfoBean> timers) {
        mChatRoomMember = chatRoomMember;
        mIndex = index;
        // The reset ensures that a seat with no matching timer shows no countdown, rather than the
        // previous member's countdown.
        mCountDownEnd = 0;
        for (int i = 0; timers != null && i < timers.size(); i++) {
            // If several entries share this index, the last one in the list wins.
            if (timers.get(i).getIndex() == index) {
                mCountDownEnd = timers.get(i).getEndTime();
            }
        }
        // A pending tick is dropped before one runs now, so repeated setData calls never leave two
        // chains ticking on the same seat.
        removeCallbacks(mCountDownTick);
        mCountDownTick.run();
    }

    /**
     * Stops and hides the speaking animation.
     */
    public void stopAnim() {
        // The null check lets a subclass's initView leave this view unset.
        if (mLottieAnimationView != null) {
            mLottieAnimationView.cancelAnimation();
            mLottieAnimationView.setVisibility(GONE);
        }
    }
}
