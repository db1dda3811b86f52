/*
 * A seat cell in a live chat room that shows either a seated member (avatar, nickname, charm
 * value, seat number, level badge and an optional label under the avatar) or an empty or locked
 * seat. setData fills the cell for an occupied seat after the base class has done its part,
 * setEnable turns it back into a free or locked seat and drops the member, and setLeave does a
 * lighter reset. Keys in the room extension (ptype, orderCount, blackTeamRoomInfo) choose the
 * label under the avatar. Keys in the member extension (vipId, isMoonTop10, resetMicPic,
 * userSkillCardList) choose the badge and the skill card. Tapping the avatar goes to the listener,
 * and tapping the label opens a skill-card dialog.
 */
package com.gartavo.qiudai.avchart.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.helper.ChatRoomMould;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.model.HeartBeatInfoBean;
import com.gartavo.qiudai.avchart.model.MicTimerCountDownInfoBean;
import com.gartavo.qiudai.avchart.model.VipMicBean;
import com.gartavo.qiudai.main.dialog.AddUserTechnicalDialog;
import com.gartavo.qiudai.module.extend.TextViewExtendsKt;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.dialog.BlackRoomOtherCardInfoDialog;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.mode.UserTechnicalListBean;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MicItemView extends MicItemBaseView {
    private RelativeLayout mRootLayout;
    private ImageView mBorder;
    private MImageView mUserLevelImage;
    //魅力值
    private RelativeLayout mHeartBeatLayout;
    private TextView mHeartBeatValue;

    //麦位序号
    private TextView mMicIndexNumber;

    private TextView mMasterSign;

    /**
     * Last vipId read from the member extension in setData; setEnable and setLeave do not reset
     * it, so getLevel keeps the value from the last seated member.
     */
    private int mLevel;
    /**
     * Set only through setmRoomMode; setEnable compares it with the DISPATCH mould value to pick
     * the special boss-seat art for seat 1.
     */
    private int mRoomMode;
    /**
     * Sits alongside mUserLevelImage; once an SVGA badge decodes, only this view is shown, and
     * setEnable hides and stops it again.
     */
    private SVGAImageView iv_userlevel_svga;

    public MicItemView(Context context) {
        this(context, null);
    }

    public MicItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MicItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    void initView() {
        // Binds the views of the layout from getLayoutResId; most of these fields are declared in
        // MicItemBaseView.
        mUserIcon = findViewById(R.id.iv_user);
        mUserLevelImage = findViewById(R.id.iv_userlevel);
        mNickName = findViewById(R.id.tv_nickname);
        mMicLayout = findViewById(R.id.layout_mic);
        mLottieAnimationView = findViewById(R.id.anim_voice);
        mMicEnbaleView = findViewById(R.id.iv_mic_enable);
        mMagic = findViewById(R.id.iv_magic);
        mMagicLayout = findViewById(R.id.layout_magic);
        mHeartBeatLayout = findViewById(R.id.layout_heart_beat);
        mHeartBeatValue = findViewById(R.id.tv_heart_beat);
        mMicIndexNumber = findViewById(R.id.tv_number);
        mBorder = findViewById(R.id.iv_border);
        mMasterSign = findViewById(R.id.tv_master_sign);
        mRootLayout = findViewById(R.id.root_layout);
        iv_userlevel_svga = findViewById(R.id.iv_userlevel_svga);
        mCountDownLayout = findViewById(R.id.layout_countdown);
        mCountDownTv = findViewById(R.id.tv_countdown);
        // Only the avatar is clickable for the seat; it reports this view to the listener stored
        // by the overridden setOnClickListener below.
        mUserIcon.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onClick(MicItemView.this);
            }
        });
    }

    @SuppressLint("StringFormatInvalid")
    public void setData(ChatRoomMember chatRoomMember, int index, ChannelConfig mChannelConfig, Map<Integer, VipMicBean> vipMicBean, HeartBeatInfoBean heartBeatInfoBean, List<MicTimerCountDownInfoBean> mMicTimerCountDownInfoBean, ChatRoomInfo chatRoomInfo) {
        // A null member returns before any view changes, so whatever the cell showed before stays
        // on screen.
        if (chatRoomMember == null) {
            return;
        }

        // The base class fills its shared state first (including the countdown list), and the code
        // below then overwrites the seat-specific parts.
        super.setData(chatRoomMember, index, mMicTimerCountDownInfoBean);

        // Both params objects are the views' own instances, so the width and height changes below
        // alter them in place.
        ViewGroup.LayoutParams params = mRootLayout.getLayoutParams();
        RelativeLayout.LayoutParams paramsName = (RelativeLayout.LayoutParams) mNickName.getLayoutParams();

        mIndex = index;
        mChatRoomMember = chatRoomMember;
        if (TextUtils.isEmpty(chatRoomMember.getAvatar())) {
            mUserIcon.setImageResource(R.mipmap.nim_avatar_default);
        } else {
            mUserIcon.setImageUrl(chatRoomMember.getAvatar());
        }
        // ptype is 0 when the room info, its extension or the key is missing, or when the value is
        // not an int. Only ptype 3 (skill cards on every seat) and ptype 2 on seat 0 (order count)
        // can show mMasterSign; every other case hides it.
        int ptype = getRoomPType(chatRoomInfo);
        if (ptype == 3) {
            // The cast assumes the view lives in a LiveActivity; any other host context throws
            // ClassCastException here.
            if (((LiveActivity)getContext()).getShowUserTechnicalCard()==1) {
                // Root is made 115dp tall to fit the card label under the avatar.
                params.height = Tools.dip2px(DemoCache.getContext(), 115);
                setBottomCard(chatRoomInfo,chatRoomMember);
            } else {
                mMasterSign.setVisibility(View.GONE);
            }
        } else if (index == 0) {
            if (ptype == 2) {//老板麦显示下单单数
                params.height =Tools.dip2px(DemoCache.getContext(), 115);
                if (chatRoomInfo != null && chatRoomInfo.getExtension() != null && chatRoomInfo.getExtension().get("orderCount") != null) {
                    // If the stored value is not a String, the cast fails, the catch keeps "0",
                    // and the label reads as zero orders.
                    String orderCount = "0";
                    try {
                        orderCount = (String) chatRoomInfo.getExtension().get("orderCount");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mMasterSign.setVisibility(View.VISIBLE);
                    mMasterSign.setText(String.format(DemoCache.getContext().getString(R.string.msg_code_chat_dispatch_count), orderCount));
                } else {
                    mMasterSign.setVisibility(View.GONE);
                }
            } else{
                mMasterSign.setVisibility(View.GONE);
            }
        } else {
                mMasterSign.setVisibility(View.GONE);
        }


        if (index == 0) {
            // Seat 0 prefixes the nickname with the creator title in ptype 3 rooms and with the
            // master title in all others.
            mNickName.setText((ptype == 3 ? DemoCache.getContext().getString(R.string.msg_code_chat_creator_title) : DemoCache.getContext().getString(R.string.msg_code_chat_master_title)) + chatRoomMember.getNick());
            // Seat 0 sizes to its content, while other seats cap the nickname at 50dp.
            params.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            paramsName.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            mMicEnbaleView.setVisibility(View.GONE);
            mMicIndexNumber.setVisibility(View.GONE);
        } else {
            mNickName.setText(chatRoomMember.getNick());
            mNickName.setMaxWidth(Tools.dip2px(getContext(), 50));
            // For seats other than 0, the mute icon follows the channel config, so mChannelConfig
            // must be non-null on this path.
            mMicEnbaleView.setVisibility(mChannelConfig.isDisAudio() ? View.VISIBLE : View.GONE);
            // Writes the seat number as plain digits, for example index 3 gives "3"; its
            // visibility is set by setEnable, not here.
            mMicIndexNumber.setText(index + "");
        }
        mNickName.setTextColor(Color.parseColor("#ffffff"));
        mNickName.setLayoutParams(paramsName);
        // Marks the seat occupied and usable; setEnable and setLeave clear isOnMic again.
        isOnMic = true;
        mEnable = true;
        if (heartBeatInfoBean != null) {
            // The charm value is looked up by the ID that Tools derives from the member account.
            setHeartBeatValue(heartBeatInfoBean, Tools.getDDIDForAccount(chatRoomMember.getAccount()));
        } else {
            mHeartBeatLayout.setVisibility(View.GONE);
        }

        //设置麦上标签
        Map<String, Object> extension = chatRoomMember.getExtension();
        // vipId stays 0 when the key is absent, and in that case mLevel keeps its earlier value.
        int vipId = 0;
        if (extension != null && extension.containsKey("vipId")) {
            vipId = (int) extension.get("vipId");
            mLevel = vipId;
        }

        //是否月神背景
        mNickName.setBackgroundResource(0);
        if (extension != null && extension.containsKey("isMoonTop10")) {
            try {
                if ((int) extension.get("isMoonTop10") == 1) {
                    mNickName.setBackgroundResource(R.mipmap.icon_moon_mic_name_bg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        //麦位标签处理
        try {
            // Entry "2" of resetMicPic overrides the vip badge: an .svga suffix plays as an
            // animation, .gif loads through Glide as a GIF, and anything else loads as a static
            // image. Any exception here, including a missing extension or a value of another type,
            // falls back to the vip-id badge.
            HashMap<String, String> resetMicPicMap = (HashMap<String, String>) extension.get("resetMicPic");
            mUserLevelImage.setVisibility(View.VISIBLE);
            if (resetMicPicMap != null) {
                String pic2 = resetMicPicMap.get("2");
                // The suffix check matches only all-lower or all-upper case, so ".Svga" goes to
                // the static-image branch.
                if (!TextUtils.isEmpty(pic2) && (pic2.endsWith(".svga") || pic2.endsWith(".SVGA"))) {//SVGA
                    setMicLevelForSvga(pic2);
                } else if (!TextUtils.isEmpty(pic2) && (pic2.endsWith(".gif") || pic2.endsWith(".GIF"))) {//gif
                    Glide.with(DemoCache.getContext()).asGif().load(StaticData.formatImageUrl(pic2)).into(mUserLevelImage);
                } else {//图片
                    // This branch also receives an empty or null pic2 when the map has no "2"
                    // entry.
                    mUserLevelImage.setImageUrl(pic2);
                }
            } else {
                setLevelImage(vipId, vipMicBean);
            }
        } catch (Exception e) {
            setLevelImage(vipId, vipMicBean);
        }
    }

    /**
     * 显示svg
     *
     * @param url
     */
    private void setMicLevelForSvga(String url) {
        // decodeFromURL works asynchronously; the relative badge path is prefixed with the image
        // host before decoding.
        SVGAParser parser = new SVGAParser(getContext());
        try {
            parser.decodeFromURL(new URL(StaticData.getImageHead() + url), new SVGAParser.ParseCompletion() {
                @Override
                public void onError() {
                    // On a decode error only the SVGA view is stopped, so the static badge stays
                    // visible.
                    iv_userlevel_svga.stopAnimation(true);
                }

                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    // On success the static badge is hidden and the animation takes its place.
                    mUserLevelImage.setVisibility(View.GONE);
                    iv_userlevel_svga.setVisibility(View.VISIBLE);
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    iv_userlevel_svga.setImageDrawable(drawable);
                    iv_userlevel_svga.startAnimation();
                }
            });
        } catch (Exception ignored) {
        }
    }

    //设置底部牌
    private void setBottomCard(ChatRoomInfo chatRoomInfo, ChatRoomMember chatRoomMember){
        // getCategoryId reads chatRoomInfo without a null check; this is reached only when ptype
        // is 3, which getRoomPType can return only for non-null room info. A non-empty "level" in
        // the member's card for that category shows the level in gold and opens the card on tap;
        // every other outcome goes to setAddTechnicalStyle.
        String categoryId = getCategoryId(chatRoomInfo);
        if (!TextUtils.isEmpty(categoryId) && chatRoomMember.getExtension()!=null && chatRoomMember.getExtension().get("userSkillCardList")!=null) {
            HashMap<String, HashMap<String, String>> blackTeamRoomInfoHashMap = (HashMap<String, HashMap<String, String>>) chatRoomMember.getExtension().get("userSkillCardList");
            if (blackTeamRoomInfoHashMap != null && blackTeamRoomInfoHashMap.get(categoryId) != null) {
                HashMap<String, String> map = blackTeamRoomInfoHashMap.get(categoryId);
                if (map != null && map.get("level") != null) {
                    String s = map.get("level");
                    if (!TextUtils.isEmpty(s)) {
                        mMasterSign.setVisibility(View.VISIBLE);
                        mMasterSign.setText(s);
                        mMasterSign.setTextColor(Color.parseColor("#be9976"));
                        // Clears the left drawable that setAddTechnicalStyle may have set on this
                        // reused view.
                        mMasterSign.setCompoundDrawables(null, null, null, null);
                        mMasterSign.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showUserTechnicalDialog(chatRoomMember,categoryId,chatRoomInfo,true);
                            }
                        });
                    } else {
                        mMasterSign.setVisibility(View.GONE);
                        setAddTechnicalStyle(chatRoomMember,categoryId,chatRoomInfo);
                    }
                } else {
                    setAddTechnicalStyle(chatRoomMember,categoryId,chatRoomInfo);
                }
            } else {
                setAddTechnicalStyle(chatRoomMember,categoryId,chatRoomInfo);
            }
        } else {
            setAddTechnicalStyle(chatRoomMember,categoryId,chatRoomInfo);
        }
    }

    //设置添加技能
    private void setAddTechnicalStyle(ChatRoomMember chatRoomMember, String categoryId, ChatRoomInfo chatRoomInfo) {
        // Only the logged-in user's own seat gets the "add skill" prompt; it is hidden on other
        // members' seats.
        if (!TextUtils.isEmpty(DemoCache.getAccount()) && chatRoomMember.getAccount().equals(DemoCache.getAccount())) {//我自己的麦位
            mMasterSign.setVisibility(View.VISIBLE);
            mMasterSign.setText(DemoCache.getContext().getString(R.string.msg_code_add_technical_on_mic));
            mMasterSign.setTextColor(Color.parseColor("#ccfefefe"));
            TextViewExtendsKt.setDrawableLeft(mMasterSign,R.mipmap.icon_mic_add_technical);
            mMasterSign.setOnClickListener(v -> {
                showUserTechnicalDialog(chatRoomMember,categoryId,chatRoomInfo,true);
            });
        } else {//别人的麦位
            mMasterSign.setVisibility(View.GONE);
        }
    }

    private void showUserTechnicalDialog(ChatRoomMember chatRoomMember,String categoryId,ChatRoomInfo chatRoomInfo,boolean fromChatRoom){
        // The bean is built from the freshest cached copy of the member, so edits reflect the
        // latest card data.
        UserTechnicalListBean beanTechnical = buildBean(chatRoomMember,categoryId,chatRoomInfo);
        // The owner gets the editable dialog through the AppCompatActivity fragment manager;
        // anyone else gets the read-only card dialog.
        if (!TextUtils.isEmpty(DemoCache.getAccount()) && chatRoomMember.getAccount().equals(DemoCache.getAccount())) {//我自己的卡牌
            AddUserTechnicalDialog addUserTechnicalDialog = new AddUserTechnicalDialog();
            addUserTechnicalDialog.setFromChatEdit(fromChatRoom);
            addUserTechnicalDialog.setEditTechnical(beanTechnical);
            addUserTechnicalDialog.show(((AppCompatActivity) getContext()).getSupportFragmentManager());
        } else {//别人的麦位卡牌
            showCardInfo(beanTechnical);
        }
    }

    private void showCardInfo(UserTechnicalListBean beanTechnical){
        BlackRoomOtherCardInfoDialog dialog = new BlackRoomOtherCardInfoDialog(getContext());
        dialog.setData(beanTechnical);
        dialog.show();
    }

    public int getLevel(){
        return mLevel;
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
        // False once setEnable has cleared the member, and also whenever the accounts differ.
        return mChatRoomMember != null && mChatRoomMember.getAccount().equals(DemoCache.getAccount());
    }

    @Override
    public int getIndex() {
        return mIndex;
    }

    @Override
    @SuppressLint("StringFormatInvalid")
    public void setEnable(int index, boolean enable) {
        mEnable = enable;
        mUserLevelImage.setImageResource(0);
        mMagic.setVisibility(View.GONE);
        // Seat 0 never shows a number; other seats show their index.
        mMicIndexNumber.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
        mMicIndexNumber.setText(index + "");
        mNickName.setTextColor(Color.parseColor("#4dffffff"));

        mHeartBeatLayout.setVisibility(View.GONE);
        isOnMic = false;
        stopAnim();
        mMicEnbaleView.setVisibility(View.GONE);
        mMasterSign.setVisibility(View.GONE);
        mCountDownLayout.setVisibility(View.GONE);
        iv_userlevel_svga.setVisibility(View.GONE);
        iv_userlevel_svga.stopAnimation(true);
        if (mRoomMode == ChatRoomMould.DISPATCH.getValue() && index == 1) {
            mUserIcon.setImageResource(R.mipmap.bg_paidan_mic_boss_free);
            mBorder.setImageResource(R.mipmap.bg_paidan_boss_mic_free);
            mNickName.setText(DemoCache.getContext().getString(R.string.msg_code_chat_paidan_boss_mic_free_text));
        } else {
            mNickName.setText(DemoCache.getContext().getString(R.string.msg_code_chat_free_mic));
            mBorder.setImageResource(R.mipmap.bg_mic_free);
            mUserIcon.setImageResource(index == 0 ? R.mipmap.icon_mic_boss : enable ? R.mipmap.icon_mic_default : R.mipmap.icon_mic_locked);
        }
        // The member is dropped last, after all views have been reset, which makes isMine return
        // false and getChatRoomMember return null.
        mChatRoomMember = null;
    }

    public void setmRoomMode(int mRoomMode) {
        this.mRoomMode = mRoomMode;
    }

    /**
     * Always shows the charm row. The value is 0 when the data map is missing or has no entry for
     * ddId, and it is cast to int before Tools.formatThousand formats it.
     */
    public void setHeartBeatValue(HeartBeatInfoBean beatInfoBean, String ddId) {
        mHeartBeatLayout.setVisibility(View.VISIBLE);
        int value = 0;
        if ( beatInfoBean.getData() != null &&  beatInfoBean.getData().containsKey(ddId)) {
            value = (int)  beatInfoBean.getData().get(ddId);
        }
        mHeartBeatValue.setText(Tools.formatThousand(value) + "");
    }

    /**
     * Lighter than setEnable: it leaves mEnable, the charm row, the label, the countdown, the
     * border and mChatRoomMember unchanged.
     */
    public void setLeave(int index) {
        mUserIcon.setImageResource(index == 0 ? R.mipmap.icon_mic_boss : R.mipmap.icon_mic_default);
        mUserLevelImage.setImageResource(0);
        mMagic.setVisibility(View.GONE);
        mNickName.setBackgroundResource(0);
        mNickName.setText(DemoCache.getContext().getString(R.string.msg_code_chat_free_mic));
        isOnMic = false;
        stopAnim();
        mMicEnbaleView.setVisibility(View.GONE);
    }

    /**
     * Does nothing when the map is null or empty, when it has no bean for vipId, or when the
     * bean's pic is empty, so the previous badge image stays.
     */
    private void setLevelImage(int vipId, Map<Integer, VipMicBean> vipMicBean) {
        if (vipMicBean != null && vipMicBean.size() > 0) {
            VipMicBean levelBean = vipMicBean.get(vipId);
            if (levelBean != null && !TextUtils.isEmpty(levelBean.getPic())) {
                //判断图片有没有设置gif
                if (!TextUtils.isEmpty(levelBean.getPic()) && (levelBean.getPic().endsWith(".svga") || levelBean.getPic().endsWith(".SVGA"))) {//SVGA
                    setMicLevelForSvga(levelBean.getPic());
                } else if (levelBean.getPic().endsWith(".gif") || levelBean.getPic().endsWith(".GIF")) {//gif
                    Glide.with(DemoCache.getContext()).asGif().load(StaticData.formatImageUrl(levelBean.getPic())).into(mUserLevelImage);
                } else {//图片
                    mUserLevelImage.setImageUrl(StaticData.formatImageUrl(StaticData.formatImageUrl(levelBean.getPic())));
                }
            }
        }
    }

    @Override
    public ChatRoomMember getChatRoomMember() {
        return mChatRoomMember;
    }


    @Override
    public void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    @Override
    int getLayoutResId() {
        return R.layout.view_mic_item;
    }

    /**
     * 获取直播间模式
     *
     * @param mChatRoomInfo
     * @return
     */
    private int getRoomMode(ChatRoomInfo mChatRoomInfo) {
        // Returns 0 when the room info, extension or rmode key is missing, or when the value is
        // not an int.
        if (mChatRoomInfo != null && mChatRoomInfo.getExtension() != null && mChatRoomInfo.getExtension().get("rmode") != null) {
            try {
                return (int) mChatRoomInfo.getExtension().get("rmode");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * 获取房间业务类型
     *
     * @param mChatRoomInfo
     * @return
     */
    private int getRoomPType(ChatRoomInfo mChatRoomInfo) {
        if (mChatRoomInfo != null && mChatRoomInfo.getExtension() != null && mChatRoomInfo.getExtension().get("ptype") != null) {
            try {
                return (int) mChatRoomInfo.getExtension().get("ptype");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    /**
     * Returns the category as a decimal string (for example 12 becomes "12"), which is then used
     * as the key into userSkillCardList; it returns "" when the data is missing.
     */
    private String getCategoryId(ChatRoomInfo mChatRoomInfo) {
        if (mChatRoomInfo.getExtension() != null && mChatRoomInfo.getExtension().get("blackTeamRoomInfo") != null) {
            HashMap<String, Integer> blackTeamRoomInfoHashMap = (HashMap<String, Integer>) mChatRoomInfo.getExtension().get("blackTeamRoomInfo");
            if (blackTeamRoomInfoHashMap != null && blackTeamRoomInfoHashMap.get("categoryId") != null) {
                int categoryId = blackTeamRoomInfoHashMap.get("categoryId");
                return categoryId + "";
            }
        }
        return "";
    }

    private UserTechnicalListBean buildBean(ChatRoomMember chatRoomMember,String categoryId,ChatRoomInfo chatRoomInfo){
        //更新为最新的信息，如果是已经在缓存的chatRoomMember，避免extension数据不是最新的
        if(chatRoomInfo != null && ChatRoomMemberCache.getInstance().getChatRoomMember(chatRoomInfo.getRoomId(), chatRoomMember.getAccount())!=null){
            chatRoomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(chatRoomInfo.getRoomId(), chatRoomMember.getAccount());
        }
        UserTechnicalListBean beanTechnical = new UserTechnicalListBean();
        // An empty category becomes 0, and any other value is parsed back from the string that
        // getCategoryId produced.
        beanTechnical.setCategoryId(TextUtils.isEmpty(categoryId)?0:Integer.parseInt(categoryId));

        if(chatRoomMember.getExtension()!=null && chatRoomMember.getExtension().get("userSkillCardList")!=null) {
            HashMap<String, HashMap<String, String>> blackTeamRoomInfoHashMap = (HashMap<String, HashMap<String, String>>) chatRoomMember.getExtension().get("userSkillCardList");
            if(blackTeamRoomInfoHashMap != null && blackTeamRoomInfoHashMap.get(categoryId)!=null) {
                HashMap<String, String> map = blackTeamRoomInfoHashMap.get(categoryId);
                if (map != null) {
                    // Missing card fields become empty strings, so the dialogs never receive null
                    // text.
                    beanTechnical.setGameName(map.get("gameName")!=null?(String) map.get("gameName"):"");
                    beanTechnical.setLevel(map.get("level")!=null?(String) map.get("level"):"");
                    beanTechnical.setSvr(map.get("svr")!=null?(String) map.get("svr"):"");
                    beanTechnical.setIcon(map.get("icon")!=null?(String) map.get("icon"):"");
                    beanTechnical.setName(map.get("name")!=null?(String) map.get("name"):"");
                }
            }
        }
        return beanTechnical;
    }
}
