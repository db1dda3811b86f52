/*
 * Renders a room PK score panel: a RelativeLayout that inflates its layout into itself, binds its
 * child views and is driven by updatePKView with a mode, the viewer's team key and a RoomPkBean.
 * updatePKView stores the mode and bean for the collapse toggle set up in initView, sets the
 * status label and countdown visibility, and restarts the timer through updateLeftTime. It then
 * splits the bean's team map into the viewer's side (A) and the other side (B) to fill the
 * top-three avatars and scores and to size team A's progress bar. The TimeCount timer writes the
 * remaining time into countDown on each tick and clears mTimeCount when it finishes.
 */
package com.gartavo.qiudai.avchart.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.DensityUtils;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.helper.ChatRoomMould;
import com.gartavo.qiudai.avchart.model.RoomPkBean;
import com.gartavo.qiudai.avchart.model.RoomPkMemberBean;
import com.gartavo.qiudai.avchart.model.RoomPkTeamBean;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomPKPanelView extends RelativeLayout {

    @BindView(R.id.panelTv)
    TextView panelTv;

    @BindView(R.id.countDown)
    TextView countDown;

    @BindView(R.id.panelArrow)
    ImageView panelArrow;

    @BindView(R.id.btnPanelLayout)
    LinearLayout btnPanelLayout;

    @BindView(R.id.tvTeamA)
    TextView tvTeamA;

    @BindView(R.id.tvTeamB)
    TextView tvTeamB;

    /**
     * Avatar slots run opposite to their suffix: slot 03 shows the first entry of a team's list,
     * 02 the second and 01 the third, and each aValueNN or bValueNN text view pairs with the slot
     * of the same suffix.
     */
    @BindView(R.id.userTeamA01)
    RoundedImageView userTeamA01;

    @BindView(R.id.userTeamA02)
    RoundedImageView userTeamA02;

    @BindView(R.id.userTeamA03)
    RoundedImageView userTeamA03;

    @BindView(R.id.userTeamB01)
    RoundedImageView userTeamB01;

    @BindView(R.id.userTeamB02)
    RoundedImageView userTeamB02;

    @BindView(R.id.userTeamB03)
    RoundedImageView userTeamB03;

    /**
     * Team A's bar; updatePKView sets its pixel width in proportion to team A's share of both
     * teams' combined points.
     */
    @BindView(R.id.teamAPro)
    ImageView teamAPro;

    @BindView(R.id.teamBPro)
    ImageView teamBPro;

    @BindView(R.id.ivVs)
    ImageView ivVs;

    @BindView(R.id.pkPanel)
    ConstraintLayout pkPanel;

    @BindView(R.id.teamAValue)
    TextView teamAValue;

    @BindView(R.id.teamBValue)
    TextView teamBValue;

    @BindView(R.id.aValue01)
    TextView aValue01;

    @BindView(R.id.aValue02)
    TextView aValue02;

    @BindView(R.id.aValue03)
    TextView aValue03;

    @BindView(R.id.bValue01)
    TextView bValue01;

    @BindView(R.id.bValue02)
    TextView bValue02;

    @BindView(R.id.bValue03)
    TextView bValue03;

    /**
     * Made visible only in PK_INNER mode before a PK exists, meaning pkStatus 0 with id 0.
     */
    @BindView(R.id.tvPreStart)
    TextView tvPreStart;

    /**
     * The countdown currently running, or null; updateLeftTime cancels it before starting a new
     * one, and TimeCount.onFinish sets it back to null.
     */
    TimeCount mTimeCount;
    /**
     * Set by every updatePKView call; the header click handler reads mode and bean to choose which
     * view to toggle, and a bean that is still null counts as a PK not yet started.
     */
    int mMode;
    RoomPkBean mRoomPkBean;

    public RoomPKPanelView(Context context) {
        this(context, null);
    }

    public RoomPKPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomPKPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_live_pk_panel, this);
        ButterKnife.bind(this, view);
        initView();
    }

    /**
     * Tapping the header toggles the panel body. In PK_INNER mode before a PK exists it toggles
     * the pre-start hint and keeps the score panel hidden; otherwise it hides the hint and toggles
     * the score panel. The arrow image is picked after the visibility change, so bg_state_arrow_s
     * marks the expanded state and bg_state_arrow the collapsed one.
     */
    private void initView(){
        btnPanelLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mMode == ChatRoomMould.PK_INNER.getValue() && (mRoomPkBean == null || (mRoomPkBean.getPkStatus() == 0 && mRoomPkBean.getId() == 0))){
                    tvPreStart.setVisibility(tvPreStart.getVisibility() != View.GONE?View.GONE:View.VISIBLE);
                    pkPanel.setVisibility(View.GONE);
                    panelArrow.setImageResource(tvPreStart.getVisibility() != View.VISIBLE?R.mipmap.bg_state_arrow:R.mipmap.bg_state_arrow_s);
                }else{
                    tvPreStart.setVisibility(View.GONE);
                    pkPanel.setVisibility(pkPanel.getVisibility() == View.VISIBLE?View.GONE:View.VISIBLE);
                    panelArrow.setImageResource(pkPanel.getVisibility() != View.VISIBLE?R.mipmap.bg_state_arrow:R.mipmap.bg_state_arrow_s);
                }
            }
        });
    }

    /**
     * Resets the header to "准备中" and hides the hint and countdown; the score panel, avatars, bar
     * and any running timer are left as they are.
     */
    public void setDefault(){
        panelTv.setText("准备中");
        tvPreStart.setVisibility(View.GONE);
        countDown.setVisibility(View.GONE);
    }

    /**
     * roomPkBean must not be null, since it is read without a check. In PK_INNER mode the label
     * follows pkStatus: 1 is a running PK, status 0 with id 0 is the pre-start state that also
     * shows the hint and the expanded arrow, and anything else counts as ended; the team labels
     * are fixed.
     */
    public void updatePKView(int mode, String currentTagId, RoomPkBean roomPkBean){
        mMode = mode;
        mRoomPkBean = roomPkBean;
        if(mode == ChatRoomMould.PK_INNER.getValue()){
            countDown.setVisibility(roomPkBean.getPkStatus() == 1?View.VISIBLE:View.GONE);
            if (roomPkBean.getPkStatus() == 1) {
                panelTv.setText("PK中");
                tvPreStart.setVisibility(View.GONE);
            }else{
                if(roomPkBean.getPkStatus() == 0 && roomPkBean.getId() == 0){
                    panelTv.setText("准备中");
                    tvPreStart.setVisibility(View.VISIBLE);
                    panelArrow.setImageResource(R.mipmap.bg_state_arrow_s);
                }else{
                    panelTv.setText("已结束");
                    tvPreStart.setVisibility(View.GONE);
                }
            }
            tvTeamA.setText("红队");
            tvTeamB.setText("蓝队");

        } else {
            // Outside PK_INNER the pre-start hint is always hidden, and only a running PK changes
            // the label, so for other statuses panelTv keeps whatever text it had.
            tvPreStart.setVisibility(View.GONE);
            if (roomPkBean.getPkStatus() == 1) {
                countDown.setVisibility(View.VISIBLE);
                panelTv.setText("PK中");
            } else {
               countDown.setVisibility(View.GONE);
            }
        }
        // Called for every status, so a future endTime starts the timer even while countDown stays
        // hidden.
        updateLeftTime(roomPkBean);
        HashMap<String, RoomPkTeamBean> roomTeamData = roomPkBean.getRoomTeamData();

        // Returning here leaves avatars, scores and the bar exactly as the previous update set
        // them.
        if(roomTeamData == null || roomTeamData.size() == 0) return;

        // Full bar width is the screen width minus 24dp; for example, if dip2px gives 72px for
        // 24dp on a 1080px screen, totalWidth is 1008.
        int totalWidth = DensityUtils.getScreenW(getContext()) - DensityUtils.dip2px(getContext(), 24);
        // Starting from empty lists means a side absent from the map still resets its three slots
        // to defaults in updateTop3User.
        List<RoomPkMemberBean> userA = new ArrayList<>();
        List<RoomPkMemberBean> userB = new ArrayList<>();
        long aPoints = 0;
        long bPoints = 0;
        // The entry keyed by currentTagId becomes side A and every other entry side B; with more
        // than two teams, B ends up as whichever non-matching entry the HashMap visits last. A
        // null currentTagId skips every entry, so both sides stay empty with zero points.
        for(Map.Entry<String, RoomPkTeamBean> entry : roomTeamData.entrySet()){
            if(entry.getKey() == null || entry.getValue() == null || currentTagId == null) continue;
            if(entry.getKey().equals(currentTagId)){
                aPoints = entry.getValue().getGlamourAmount();
                userA = entry.getValue().getSendDetail();
                // Only PK_OUTER takes team names from the data; PK_INNER keeps the fixed labels
                // set above.
                if(mode == ChatRoomMould.PK_OUTER.getValue()) tvTeamA.setText(entry.getValue().getName());
            }else{
                bPoints = entry.getValue().getGlamourAmount();
                userB = entry.getValue().getSendDetail();
                if(mode == ChatRoomMould.PK_OUTER.getValue()) tvTeamB.setText(entry.getValue().getName());
            }
        }
        updateTop3User(userA, userB);

        long totalPoints = aPoints + bPoints;
        teamAValue.setText(aPoints + "");
        teamBValue.setText(bPoints + "");
        ConstraintLayout.LayoutParams proALp = (ConstraintLayout.LayoutParams)teamAPro.getLayoutParams();
        // With no points on either side the division below would be by zero, so it returns first;
        // a width of 0 in ConstraintLayout.LayoutParams means MATCH_CONSTRAINT, leaving the bar's
        // size to its constraints.
        if(aPoints == 0 && bPoints == 0) {
            proALp.width = 0;
            proALp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            teamAPro.setLayoutParams(proALp);
            return;
        }
        // The product is computed as a long before the cast; e.g. totalWidth 1008, aPoints 300 and
        // bPoints 700 give 1008 * 300 / 1000 = 302 (302.4 truncated).
        int pp = (int) (totalWidth * aPoints / totalPoints);
        MLog.e("RoomPKPanel", pp + "");
        //宽度算出为0时至少设为1px
        pp = pp==0? 1:pp;
        // Bumping 0 up matters because a stored 0 would be read as MATCH_CONSTRAINT and size the
        // bar by its constraints instead of leaving it almost empty.
        proALp.width = pp;
        proALp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        teamAPro.setLayoutParams(proALp);
    }

    /**
     * Fills three slots per side from the first three list entries: an entry with an empty avatar
     * gets the default circle image, a missing or null entry gets the panel's default avatar with
     * "0", and a null list resets all three slots of that side. Each score passes through
     * Tools.formatThousand.
     */
    private void updateTop3User(List<RoomPkMemberBean> userA, List<RoomPkMemberBean> userB){
        if(userA != null ){
            if(userA.size() > 0 && userA.get(0) != null){
                if (TextUtils.isEmpty(userA.get(0).getAvatar())) {
                    userTeamA03.setImageResource(R.mipmap.nim_avatar_default_circle);
                } else {
                    userTeamA03.setImageUrl(userA.get(0).getAvatar());
                }
                // The handler reads the captured list when tapped and casts the view's context to
                // Activity, so the panel must live in an Activity; it opens GodInfoActivity for
                // result with request code 1, passing the uid as the "godUid" string extra.
                userTeamA03.setOnClickListener(v->{
                    Activity activity = (Activity) getContext();
                    Intent intent = new Intent(getContext(), GodInfoActivity.class);
                    intent.putExtra("godUid", "" + userA.get(0).getUid());
                    activity.startActivityForResult(intent, 1);
                });
                aValue03.setText(""+ Tools.formatThousand(userA.get(0).getGlamourAmount()));
            }else{
                userTeamA03.setImageResource(R.mipmap.icon_pk_panel_def_avatar);
                aValue03.setText("0");
            }

            if(userA.size() > 1 && userA.get(1) != null){
                if (TextUtils.isEmpty(userA.get(1).getAvatar())) {
                    userTeamA02.setImageResource(R.mipmap.nim_avatar_default_circle);
                } else {
                    userTeamA02.setImageUrl(userA.get(1).getAvatar());
                }
                userTeamA02.setOnClickListener(v->{
                    Activity activity = (Activity) getContext();
                    Intent intent = new Intent(getContext(), GodInfoActivity.class);
                    intent.putExtra("godUid", "" + userA.get(1).getUid());
                    activity.startActivityForResult(intent, 1);
                });
                aValue02.setText(""+ Tools.formatThousand(userA.get(1).getGlamourAmount()));
            }else{
                userTeamA02.setImageResource(R.mipmap.icon_pk_panel_def_avatar);
                aValue02.setText("0");
            }

            if(userA.size() > 2 && userA.get(2) != null){
                if (TextUtils.isEmpty(userA.get(2).getAvatar())) {
                    userTeamA01.setImageResource(R.mipmap.nim_avatar_default_circle);
                } else {
                    userTeamA01.setImageUrl(userA.get(2).getAvatar());
                }
                userTeamA01.setOnClickListener(v->{
                    Activity activity = (Activity) getContext();
                    Intent intent = new Intent(getContext(), GodInfoActivity.class);
                    intent.putExtra("godUid", "" + userA.get(2).getUid());
                    activity.startActivityForResult(intent, 1);
                });
                aValue01.setText(""+ Tools.formatThousand(userA.get(2).getGlamourAmount()));
            }else{
                userTeamA01.setImageResource(R.mipmap.icon_pk_panel_def_avatar);
                aValue01.setText("0");
            }
        }else{
            userTeamA03.setImageResource(R.mipmap.icon_pk_panel_def_avatar);
            aValue03.setText("0");
            userTeamA02.setImageResource(R.mipmap.icon_pk_panel_def_avatar);
            aValue02.setText("0");
            userTeamA01.setImageResource(R.mipmap.icon_pk_panel_def_avatar);
            aValue01.setText("0");
        }

        // Side B mirrors side A slot for slot, with the same defaults and click handling.
        if(userB != null){
            if(userB.size() > 0 && userB.get(0) != null){
                if (TextUtils.isEmpty(userB.get(0).getAvatar())) {
                    userTeamB03.setImageResource(R.mipmap.nim_avatar_default_circle);
                } else {
                    userTeamB03.setImageUrl(userB.get(0).getAvatar());
                }
                userTeamB03.setOnClickListener(v->{
                    Activity activity = (Activity) getContext();
                    Intent intent = new Intent(getContext(), GodInfoActivity.class);
                    intent.putExtra("godUid", "" + userB.get(0).getUid());
                    activity.startActivityForResult(intent, 1);
                });
                bValue03.setText(""+ Tools.formatThousand(userB.get(0).getGlamourAmount()));
            }else{
                userTeamB03.setImageResource(R.mipmap.icon_pk_panel_def_avatar);
                bValue03.setText("0");
            }

            if(userB.size() > 1 && userB.get(1) != null){
                if (TextUtils.isEmpty(userB.get(1).getAvatar())) {
                    userTeamB02.setImageResource(R.mipmap.nim_avatar_default_circle);
                } else {
                    userTeamB02.setImageUrl(userB.get(1).getAvatar());
                }
                userTeamB02.setOnClickListener(v->{
                    Activity activity = (Activity) getContext();
                    Intent intent = new Intent(getContext(), GodInfoActivity.class);
                    intent.putExtra("godUid", "" + userB.get(1).getUid());
                    activity.startActivityForResult(intent, 1);
                });
                bValue02.setText(""+ Tools.formatThousand(userB.get(1).getGlamourAmount()));
            }else{
                userTeamB02.setImageResource(R.mipmap.icon_pk_panel_def_avatar);
                bValue02.setText("0");
            }

            if(userB.size() > 2 && userB.get(2) != null){
                if (TextUtils.isEmpty(userB.get(2).getAvatar())) {
                    userTeamB01.setImageResource(R.mipmap.nim_avatar_default_circle);
                } else {
                    userTeamB01.setImageUrl(userB.get(2).getAvatar());
                }
                userTeamB01.setOnClickListener(v->{
                    Activity activity = (Activity) getContext();
                    Intent intent = new Intent(getContext(), GodInfoActivity.class);
                    intent.putExtra("godUid", "" + userB.get(2).getUid());
                    activity.startActivityForResult(intent, 1);
                });
                bValue01.setText(""+ Tools.formatThousand(userB.get(2).getGlamourAmount()));
            }else{
                userTeamB01.setImageResource(R.mipmap.icon_pk_panel_def_avatar);
                bValue01.setText("0");
            }
        }else{
            userTeamB03.setImageResource(R.mipmap.icon_pk_panel_def_avatar);
            bValue03.setText("0");
            userTeamB02.setImageResource(R.mipmap.icon_pk_panel_def_avatar);
            bValue02.setText("0");
            userTeamB01.setImageResource(R.mipmap.icon_pk_panel_def_avatar);
            bValue01.setText("0");
        }
    }

    /**
     * Server time is taken as the local clock plus the cached server offset, and a one-second
     * countdown runs to the bean's endTime. The remainder is truncated to whole seconds: e.g.
     * 65,432ms left gives leftTime 65 and a 65,000ms timer. An endTime of 0, or one already
     * reached, shows 00:00 and starts nothing.
     */
    private void updateLeftTime(RoomPkBean roomChartPkData) {
        long serverTime = System.currentTimeMillis() + DemoCache.getTimeDiffWithServer();
        long endTime = roomChartPkData.getEndTime();

        if (endTime != 0 && (endTime - serverTime) > 0) {
            int leftTime = (int) ((endTime - serverTime) / 1000);
            // Cancelling the old timer first keeps two timers from writing to countDown at the
            // same time.
            if (mTimeCount != null) {
                mTimeCount.cancel();
                mTimeCount = null;
            }
            mTimeCount = new TimeCount(leftTime * 1000, 1000);
            mTimeCount.start();
        }else{
            countDown.setText("00:00");
        }
    }

    /**
     * An inner, non-static class so it can write countDown and clear mTimeCount on the enclosing
     * view.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Clearing the field drops the finished timer; the next updateLeftTime call starts a
            // fresh one.
            if (mTimeCount != null) {
                mTimeCount.cancel();
                mTimeCount = null;
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时
            // Only whole seconds reach Tools.getTime, since the milliseconds are divided by 1000
            // and truncated.
            countDown.setText(Tools.getTime((int) (millisUntilFinished / 1000)));
        }

    }
}
