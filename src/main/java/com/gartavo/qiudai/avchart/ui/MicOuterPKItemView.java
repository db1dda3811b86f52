/*
 * Shows one seat on the voice-room mic row while a room PK is running: the occupant's avatar,
 * nickname, seat number, mute marker, PK score, a top-scorer badge and a team-colored SVGA effect.
 * setData fills an occupied seat and then runs setValue, setTopOne and setPkingAnim in that order,
 * each of which reads the same RoomPkBean and the room mode. setEnable and setLeave turn the seat
 * back into an empty one. Seat numbers map to teams through getTeamKey: seats 1 to 4 are team 0,
 * seats 5 and up are team 1, and seat 0 is the host.
 */
package com.gartavo.qiudai.avchart.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.helper.ChatRoomMould;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.model.RoomPkBean;
import com.gartavo.qiudai.avchart.model.RoomPkMemberBean;
import com.gartavo.qiudai.avchart.model.RoomPkTeamBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.Iterator;
import java.util.Map;

/**
 * @Description 语音房游戏pk公屏麦位显示
 */
public class MicOuterPKItemView extends MicItemBaseView {

    private TextView mMicIndexNumber;//麦位编号
    private TextView tvValue;//pk值
    private ImageView ivTopOne;//pk榜首
    private RelativeLayout mRootLayout;
    private SVGAImageView svgaPking;//pk特效
    private int mRoomMode;


    public MicOuterPKItemView(Context context) {
        this(context,null);
    }

    public MicOuterPKItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MicOuterPKItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
    }

    @Override
    int getLayoutResId() {
        return R.layout.view_mic_outerpk_item;
    }

    @Override
    void initView() {
        mUserIcon = (RoundedImageView) findViewById(R.id.iv_user);
        mNickName = (TextView) findViewById(R.id.tv_nickname);
        mMicLayout = (RelativeLayout) findViewById(R.id.layout_mic);
        mLottieAnimationView = findViewById(R.id.anim_voice);
        mMicEnbaleView = (ImageView) findViewById(R.id.iv_mic_enable);
        mMagic = (MImageView) findViewById(R.id.iv_magic);
        mMagicLayout = findViewById(R.id.layout_magic);
        mMicIndexNumber = findViewById(R.id.tv_number);
        mRootLayout = findViewById(R.id.root_layout);
        tvValue = findViewById(R.id.tvValue);
        ivTopOne = findViewById(R.id.ivTopOne);
        svgaPking = findViewById(R.id.svgaPking);
        mCountDownLayout = findViewById(R.id.layout_countdown);
        mCountDownTv = findViewById(R.id.tv_countdown);
        mUserIcon.setOnClickListener(v -> {
            if(mListener!=null){
                mListener.onClick(this);
            }
        });
    }

    /**
     * Returns at once on a null member, so an empty seat keeps what setEnable or setLeave last
     * drew. The ddid worked out from the account is the key for every PK lookup below, both as a
     * string and, in setValue, parsed to an Integer.
     */
    public void setData(ChatRoomMember chatRoomMember, int index, ChannelConfig channelConfig, ChatRoomInfo roomInfo, RoomPkBean pkBean,int mRoomMode) {
        if (chatRoomMember == null) {
            return;
        }
        super.setData(chatRoomMember, index,null);
        mIndex = index;
        mChatRoomMember = chatRoomMember;
        String ddid = Tools.getDDIDForAccount(mChatRoomMember.getAccount());
        if (TextUtils.isEmpty(chatRoomMember.getAvatar())) {
            mUserIcon.setImageResource(R.mipmap.nim_avatar_default);
        } else {
            mUserIcon.setImageUrl(chatRoomMember.getAvatar());
        }
        mNickName.setText(chatRoomMember.getNick());
        mNickName.setMaxWidth(Tools.dip2px(getContext(), 50));
        // The mute marker follows the channel config: it is shown when isDisAudio() is true.
        mMicEnbaleView.setVisibility(channelConfig.isDisAudio() ? VISIBLE : GONE);//控麦
        mMicIndexNumber.setText(index + "");
        // These flags mark the seat as occupied and usable; isOnMic() and isEnable() return them.
        isOnMic = true;
        mEnable = true;
        setValue(ddid,roomInfo,pkBean,mRoomMode,index);
        setTopOne(pkBean,mRoomMode,ddid,index);
        setPkingAnim(index,mRoomMode,pkBean);
    }

    //麦位pk特效
    private void setPkingAnim(int index,int mode,RoomPkBean pkBean){
        if(index != 0 && mode == ChatRoomMould.PK_INNER.getValue() && pkBean!= null && pkBean.getPkStatus() == 1){
            SVGAParser parser = new SVGAParser(getContext());
            try {
                // Team 0 gets the red asset and team 1 the blue one. For example, seat 6 gives
                // getTeamKey(6) = 1, so it plays the blue file.
                parser.decodeFromAssets(getTeamKey(index) == 0?"svga/svga_pking_mic_red.svga":"svga/svga_pking_mic_blue.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onError() {
                        // If parsing fails, the animation is stopped and cleared rather than left
                        // showing a frame from before.
                        svgaPking.stopAnimation(true);
                    }
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                        svgaPking.setImageDrawable(drawable);
                        svgaPking.startAnimation();
                    }
                });
            } catch (Exception ex) {
            }
        }else{
            svgaPking.stopAnimation(true);
        }
    }

    //设置pk榜首(内pk)
    private void setTopOne(RoomPkBean pkBean,int mode,String ddid,int index){
        if(mode == ChatRoomMould.PK_INNER.getValue()){//内pk
            if(pkBean!= null && pkBean.getPkStar()!= null && !TextUtils.isEmpty(pkBean.getPkStar().getTeamId()) && (getTeamKey(index)+"").equals(pkBean.getPkStar().getTeamId()) && (pkBean.getPkStar().getUid()+"").equals(ddid)){
                ivTopOne.setVisibility(VISIBLE);
            }else{
                ivTopOne.setVisibility(GONE);
            }
        }
    }
    /**
     * Finds a leader from the score map itself. It takes the first entry of each team's
     * memberDetail map and compares the two glamour amounts, then shows the badge on the seat
     * whose ddid and team match the higher one.
     */
    private void setTopOne(String ddid,int mode,RoomPkBean pkBean,int index){
        if(mode == ChatRoomMould.PK_INNER.getValue()){//内pk
            if(pkBean!= null && pkBean.getRoomTeamData() != null){
                RoomPkMemberBean pkMemberBean1 = null;
                RoomPkMemberBean pkMemberBean2 = null;
                RoomPkTeamBean teamBean;
                if(pkBean.getRoomTeamData().get("0") != null){
                    teamBean= pkBean.getRoomTeamData().get("0");
                    if(teamBean != null && teamBean.getMemberDetail() != null){
                        Iterator<Map.Entry<Integer,RoomPkMemberBean>> it = teamBean.getMemberDetail().entrySet().iterator();
                        if(it.hasNext()){
                            Map.Entry<Integer,RoomPkMemberBean> entry = it.next();
                            pkMemberBean1 = entry.getValue();
                        }
                    }
                }
                if(pkBean.getRoomTeamData().get("1") != null) {
                    teamBean = pkBean.getRoomTeamData().get("1");
                    if (teamBean != null && teamBean.getMemberDetail() != null) {
                        Iterator<Map.Entry<Integer, RoomPkMemberBean>> it = teamBean.getMemberDetail().entrySet().iterator();
                        if (it.hasNext()) {
                            Map.Entry<Integer, RoomPkMemberBean> entry = it.next();
                            pkMemberBean2 = entry.getValue();
                        }
                    }
                }
                int userValue = 0;
                int suerValue = 0;
                if(pkMemberBean1!= null){
                    userValue = pkMemberBean1.getGlamourAmount();
                }
                if(pkMemberBean2!= null){
                    suerValue = pkMemberBean2.getGlamourAmount();
                }
                // Team 0 wins a tie only when its score is above zero. For example, 300 vs 300
                // badges the team-0 member on a seat from 1 to 4, and 0 vs 0 badges nobody. Team 1
                // needs a strictly higher score.
                if(userValue > 0 && userValue >= suerValue && ddid.equals(pkMemberBean1.getUid()+"") && getTeamKey(index) == 0){
                    ivTopOne.setVisibility(VISIBLE);
                }else if(suerValue > userValue && ddid.equals(pkMemberBean2.getUid()+"") && getTeamKey(index) == 1){
                    ivTopOne.setVisibility(VISIBLE);
                }else{
                    ivTopOne.setVisibility(GONE);
                }
            }else{
                ivTopOne.setVisibility(GONE);
            }
        }else{
            ivTopOne.setVisibility(GONE);
        }
    }

    //设置主持人pk值(内pk)
    private void setMasterValue(String ddid,RoomPkBean pkBean,int mode){
        if(mode!= ChatRoomMould.PK_INNER.getValue()){
            return;
        }
        if(pkBean != null && pkBean.getHostess() != null){
            try{
                RoomPkMemberBean memberBean = pkBean.getHostess().get(ddid);
                if(memberBean!= null && (memberBean.getUid()+"").equals(ddid)){
                    tvValue.setText(Tools.formatThousand(memberBean.getGlamourAmount()));
                }else{
                    tvValue.setText("0");
                }
            }catch (Exception e){
                tvValue.setText("0");
            }
        }else{
            tvValue.setText("0");
        }
    }

    //设置pk值
    private void setValue(String ddid,ChatRoomInfo roomInfo,RoomPkBean pkBean,int mode,int index){
        boolean matchKey = (mode == ChatRoomMould.PK_OUTER.getValue()?true:false);
        // Seat 0 in inner PK is the host, whose score is not part of either team map.
        if(index == 0 && mode == ChatRoomMould.PK_INNER.getValue()){//主持人
            setMasterValue(ddid,pkBean,mode);
        }else{
            // Any missing link (room info, room id, bean, map or team entry) shows "0" and stops
            // here before the lookup below.
            if(roomInfo == null || roomInfo.getRoomId() == null || pkBean == null || pkBean.getRoomTeamData() == null || pkBean.getRoomTeamData().get(matchKey?roomInfo.getRoomId():(getTeamKey(index)+""))==null){
                tvValue.setText("0");
                return;
            }
            RoomPkTeamBean teamBean = pkBean.getRoomTeamData().get(matchKey?roomInfo.getRoomId():(getTeamKey(index)+""));
            if(teamBean != null && teamBean.getMemberDetail() != null){
                // memberDetail is keyed by Integer, so the ddid string is parsed here. A member
                // with no entry shows "0".
                RoomPkMemberBean memberBean = teamBean.getMemberDetail().get(Integer.parseInt(ddid));
                if(memberBean != null){
                    // Scores go through Tools.formatThousand before being shown.
                    tvValue.setText(Tools.formatThousand(memberBean.getGlamourAmount()));
                }else{
                    tvValue.setText("0");
                }
            }else{
                tvValue.setText("0");
            }
        }
    }

    @Override
    public boolean isOnMic() {
        return isOnMic;
    }

    @Override
    public boolean isEnable() {
        return mEnable;
    }

    @Override
    public boolean isMine() {
        // A seat is "mine" when it holds a member whose account equals the logged-in account from
        // DemoCache. An empty seat is never mine.
        return mChatRoomMember!= null && mChatRoomMember.getAccount().equals(DemoCache.getAccount());
    }

    @Override
    public int getIndex() {
        return mIndex;
    }

    /**
     * Resets the seat to an empty one. The host seat (index 0) hides its number and shows the boss
     * icon. The other seats show the default icon when enable is true and the locked icon when it
     * is false. The PK score, the badge and the effect are all cleared, so no old PK state stays
     * on a seat that was vacated.
     */
    @Override
    public void setEnable(int index,boolean enable) {
        mEnable = enable;
        mMagic.setVisibility(GONE);
        mMicIndexNumber.setVisibility(index == 0?GONE:VISIBLE);
        mMicIndexNumber.setText(index+"");
        mNickName.setTextColor(Color.parseColor("#ffffff"));
        isOnMic = false;
        stopAnim();
        mMicEnbaleView.setVisibility(GONE);
        mCountDownLayout.setVisibility(GONE);
        mNickName.setText(DemoCache.getContext().getString(R.string.msg_code_chat_free_mic));
        mUserIcon.setImageResource(index == 0?R.mipmap.icon_mic_boss:(enable?R.mipmap.icon_mic_default:R.mipmap.icon_mic_locked));
        mChatRoomMember = null;
        ivTopOne.setVisibility(GONE);
        svgaPking.stopAnimation(true);
        tvValue.setText("0");
    }

    public void setmRoomMode(int mode){
        this.mRoomMode = mode;
    }

    /**
     * Lighter reset than setEnable: it swaps the icon and text to the empty-seat look and clears
     * isOnMic. It leaves mChatRoomMember, the enable flag, the PK score, the badge and the effect
     * unchanged.
     */
    public void setLeave(int index) {
        mUserIcon.setImageResource(index == 0?R.mipmap.icon_mic_boss:R.mipmap.icon_mic_default);
        mMagic.setVisibility(GONE);
        mNickName.setBackgroundResource(0);
        mNickName.setText(DemoCache.getContext().getString(R.string.msg_code_chat_free_mic));
        isOnMic = false;
        stopAnim();
        mMicEnbaleView.setVisibility(GONE);
    }


    @Override
    public ChatRoomMember getChatRoomMember() {
        return mChatRoomMember;
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Stores the listener rather than attaching it to the view. Only the avatar click set in
        // initView calls it, passing this seat view.
        mListener = listener;
    }

    //返回麦位所在队伍
    private int getTeamKey(int mIndex){
        if(mIndex > 0 && mIndex < 5){
            return 0;
        }else if(mIndex >= 5){
            return 1;
        }
        return 0;
    }

}
