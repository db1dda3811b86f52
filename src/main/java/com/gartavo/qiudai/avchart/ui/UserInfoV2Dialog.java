/*
 * Shows a bottom-sheet card for one chat-room member and offers the actions the viewer may take on
 * that member. The host calls setData with the member, the room id and the mic-seat entries before
 * the view is bound. bindView then finds every view and calls data2Ui, which fills the profile
 * from the member's extension map and ends in setClickForState. setClickForState uses mic
 * positions and the viewer's room role to decide which buttons become active, and getMyBotton
 * stores role permissions in flags that the more menu reads later. A click either goes to
 * OnUserDialogItemClickListener, opens another screen, or sends a RequestClient request whose
 * callback updates labels, shows toasts and dismisses the card.
 */
package com.gartavo.qiudai.avchart.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MedalViewUtils;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.helper.LiveOperationHelper;
import com.gartavo.qiudai.avchart.helper.MicHelper;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.main.activity.AccusationActivity;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.gartavo.qiudai.module.medal.MedalActivity;
import com.gartavo.qiudai.module.uc.privilege.WealthPrivilegeActivity;
import com.gartavo.qiudai.widget.dialog.QMUIBottomSheet;
import com.gartavo.qiudai.widget.flowlayout.FlowLayout;
import com.gartavo.qiudai.widget.flowlayout.TagAdapter;
import com.gartavo.qiudai.widget.flowlayout.TagFlowLayout;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.helper.MessageHelper;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.dialog.MDialog;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.mode.RoomRoleBean;
import com.netease.nim.uikit.mode.RoomRoleDetailBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.DaiDaiStrUtils;
import com.netease.nim.uikit.view.UserNoView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.util.Entry;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.stnts.analytics.android.sdk.StntsDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.shaohui.bottomdialog.BaseBottomDialog;

import okhttp3.Call;

/**
 * Overrides getLayoutRes and bindView from BaseBottomDialog and is also the click listener for
 * most card buttons, which onClick tells apart by view id.
 */
public class UserInfoV2Dialog extends BaseBottomDialog implements View.OnClickListener {
    private RoundedImageView mUserIcon;
    private TextView mNickname, mSign;
    private ImageView mSex;
    private RoundedImageView medal01, medal02, medal03;
    private ImageView mMeiliImage, mCaifuImage;
    private TextView mMeiliLevel, mCaifuLevel,medalCount,tvEmpty;
    private LinearLayout mAttentionLayout, mToChatLayout, mToPlayLayout, mSendGiftLayout, mBtnLayout, mButtomBtnLayout;
    private TextView mMuteBtn, mTakeMicBtn,mToPlayTv, mStartCountBtn, mCloseMicBtn, mAccusationBtn,mAttentionTv;
    private RelativeLayout mVipLayout, medalLayout;
    private ImageView mMoreBtn;
    /**
     * Member shown on the card. Only setData sets it, and nearly every handler reads it; several
     * handlers return early when it is null.
     */
    private ChatRoomMember mChatRoomMember;
    /**
     * Room id used to look up the viewer's own cached member record, to address mic, countdown and
     * role requests, and as the roomid value in analytics events.
     */
    private String mRoomId;
    private OnUserDialogItemClickListener clickListener;
    private View imageView8, imageView9;
    private ImageView ivService, ivBorder;
    private TagFlowLayout userGameTag;
    private SVGAImageView mAnim, mMeadlAnim;
    private TextView tvCFText;

    /**
     * Mic seat entries keyed by account, each value a JSON string that getOnMicIndex parses into
     * ChannelConfig. A null or empty list means no account is found on a seat.
     */
    private List<Entry<String, String>> mMicEntries;

    /**
     * setCharmHide can preset this flag. data2Ui also forces it true when the extension's
     * charmHide is "1" and never resets it to false, so a preset true stays.
     */
    private boolean charmHide; //魅力值隐藏
    private boolean wealthHide; //财富值隐藏

    /**
     * Only takes effect when called before bindView, because data2Ui reads the flag once, when the
     * view is bound.
     */
    public void setCharmHide(boolean charmHide) {
        this.charmHide = charmHide;
    }

    public void setWealthHide(boolean wealthHide) {
        this.wealthHide = wealthHide;
    }

    /**
     * Permission flags that getMyBotton fills from the viewer's role functions and that go to
     * UserInfoDialogMoreDialog when the more button is tapped. They stay false unless the viewer
     * has a manager role.
     */
    private boolean haveKickOut = false;
    private boolean haveSetSuperAdmin = false;
    private boolean haveSetAdmin = false;
    /**
     * Seat index of the shown member, read from its ChannelConfig, and -1 when the member has no
     * entry. A value above 0 enables the take-off, close-mic and countdown buttons, and
     * startCountDown refuses 0 or less. getMyBotton compares the same value with 9 for kick-out.
     */
    private int mIndex = -1;

    /**
     * Role id of the shown member that getMyBotton reads from its extension map. It stays 0 when
     * absent and is handed to the more dialog.
     */
    int otherRoleId = 0;

    @Override
    public int getLayoutRes() {
        return R.layout.view_userinfo_dialog_v2;
    }

    /**
     * bindView receives the inflated card layout. All findViewById calls come before data2Ui
     * because data2Ui and the methods it calls write into these fields. Only the fixed buttons get
     * listeners here; mic, mute, countdown, play and avatar listeners are attached later,
     * depending on state.
     */
    @Override
    public void bindView(View view) {
        mVipLayout = view.findViewById(R.id.layout_vip_info);
        ivBorder = view.findViewById(R.id.ivBorder);
        mUserIcon = view.findViewById(R.id.iv_user);
        mNickname = view.findViewById(R.id.tv_nickname);
        mSign = view.findViewById(R.id.tv_signature);
        mSex = view.findViewById(R.id.iv_sex);
        // mDaiDaiId is declared further down beside setCardBg. It must be bound here before
        // data2Ui calls setUserNo or setNormal on it.
        mDaiDaiId = view.findViewById(R.id.tvNo);
        mMeiliImage = view.findViewById(R.id.iv_meili);
        mMeiliLevel = view.findViewById(R.id.tvMLNo);
        mCaifuImage = view.findViewById(R.id.iv_caifu);
        tvCFText = view.findViewById(R.id.tvCFText);
        mCaifuLevel = view.findViewById(R.id.tvCFNo);
        ivService = view.findViewById(R.id.ivService);
        userGameTag = view.findViewById(R.id.userGameTag);
        medalLayout = view.findViewById(R.id.medalLayout);
        medal01 = view.findViewById(R.id.medal01);
        medal02 = view.findViewById(R.id.medal02);
        medal03 = view.findViewById(R.id.medal03);
        medalCount = view.findViewById(R.id.medalCount);
        tvEmpty = view.findViewById(R.id.tvEmpty);

        mAttentionTv = view.findViewById(R.id.tv_attention);
        mToPlayTv = view.findViewById(R.id.tv_toplay);

        mAttentionLayout = view.findViewById(R.id.layout_card_attention);
        mToChatLayout = view.findViewById(R.id.layout_card_chat);
        mToPlayLayout = view.findViewById(R.id.layout_card_play);
        mSendGiftLayout = view.findViewById(R.id.layout_card_send_gift);

        mBtnLayout = view.findViewById(R.id.layout_client_btn);
        mButtomBtnLayout = view.findViewById(R.id.layout_business_btn);
        mAccusationBtn = view.findViewById(R.id.tv_accusation);
        mMuteBtn = view.findViewById(R.id.tv_mute);
        mTakeMicBtn = view.findViewById(R.id.tv_take_mic);
        mCloseMicBtn = view.findViewById(R.id.tv_close_mic);
        mStartCountBtn = view.findViewById(R.id.tv_begin_count);
        mMoreBtn = view.findViewById(R.id.iv_more);

        mAnim = view.findViewById(R.id.anim);
        mMeadlAnim = view.findViewById(R.id.sivMedal);

        imageView8 = view.findViewById(R.id.imageView8);
        imageView9 = view.findViewById(R.id.imageView9);

        // The attention, chat, gift and report buttons are always active. The more button is
        // active too, and its menu receives the permission flags.
        mAttentionLayout.setOnClickListener(this);

        mToChatLayout.setOnClickListener(this);
        mSendGiftLayout.setOnClickListener(this);

        mAccusationBtn.setOnClickListener(this);

        mMoreBtn.setOnClickListener(this);

        // Fills the card at once. If setData was not called first, data2Ui returns immediately and
        // the card keeps its layout defaults.
        data2Ui();
    }

    /**
     * Only stores references and draws nothing, so calling this after bindView does not refresh
     * the card. The mic list is kept as given and read later by getOnMicIndex.
     */
    public void setData(ChatRoomMember mChatRoomMember, String roomId, List<Entry<String, String>> mMicEntries) {
        this.mChatRoomMember = mChatRoomMember;
        this.mRoomId = roomId;
        this.mMicEntries = mMicEntries;
    }

    /**
     * Reads the member's extension map key by key. Each value is optional and is converted with
     * String.valueOf or a direct cast. A null map shows only the wealth title and the plain number
     * from the account, and skips setClickForState, so no state-dependent button is enabled.
     */
    private void data2Ui() {
        if (null == mChatRoomMember) return;

        // The medal row is filled before the extension checks, so it is set up even when the map
        // is null.
        MedalViewUtils.setMedal(mChatRoomMember, medalLayout, medal01, medal02, medal03, medalCount, tvEmpty);

        mUserIcon.setImageUrl(mChatRoomMember.getAvatar());
        mNickname.setText(mChatRoomMember.getNick());
        Map<String, Object> extension = mChatRoomMember.getExtension();
        if (null != extension) {
            // The number is shown with level and name only when both noLevel and noName exist.
            // Otherwise the plain number derived from the account is shown.
            if (extension.containsKey("noLevel") && extension.containsKey("noName")) {
                mDaiDaiId.setUserNo(String.valueOf(extension.get("noLevel")), String.valueOf(extension.get("noName")), Tools.getDaiDaiNumberFromAccount(mChatRoomMember.getAccount()), false);
            } else {
                mDaiDaiId.setNormal(Tools.getDaiDaiNumberFromAccount(mChatRoomMember.getAccount()), false);
            }

            // Both shortcuts are wired only when the extension map exists. The medal screen gets
            // the member's number as otherUid; the privilege screen gets no extras.
            imageView8.setOnClickListener(v -> startActivityForResult(new Intent(getContext(), WealthPrivilegeActivity.class), 1));
            imageView9.setOnClickListener(v -> startActivityForResult(new Intent(getContext(), MedalActivity.class).putExtra("otherUid", Tools.getDaiDaiNumberFromAccount(mChatRoomMember.getAccount())), 1));

            // userInterests is cast directly, so it must be an ArrayList. A non-empty list becomes
            // tag chips, capped at three by initTagListView.
            if (extension.containsKey("userInterests") && extension.get("userInterests") != null) {
                ArrayList tags = (ArrayList) extension.get("userInterests");
                if (null != tags && tags.size() > 0) {
                    initTagListView(tags);
                }
            }

            // Hide flags are compared as strings, so both the number 1 and the text "1" hide the
            // value. Any other value leaves the flag as it was.
            if (extension.containsKey("wealthHide") && "1".equals(String.valueOf(extension.get("wealthHide")))) {
                wealthHide = true;
            }

            if (extension.containsKey("charmHide") && "1".equals(String.valueOf(extension.get("charmHide")))) {
                charmHide = true;
            }

            // The direct int cast needs vipId stored as an Integer. Negative values are clamped to
            // 0, which selects the plain background in setCardBg unless the wealth level picks a
            // nobleman card.
            int vip_id = 0;
            if (extension.get("vipId") != null) {
                vip_id = (int) extension.get("vipId");
                if (vip_id < 0) {
                    vip_id = 0;
                }
            }

            // wealthLevel is read as a String such as "7_3". setCardBg uses the part before the
            // underscore to choose a nobleman background.
            String caifu_level = "";
            if (extension.get("wealthLevel") != null) {
                caifu_level = (String) extension.get("wealthLevel");
            }
            setCardBg(vip_id, caifu_level);

            if (null != extension.get("sign")) {
                mSign.setText(String.valueOf(extension.get("sign")));
            }
            if (null != extension.get("sex")) {
                String sexStr = String.valueOf(extension.get("sex"));
                // A sex value of "0" picks the boy icon; every other value picks the girl icon.
                mSex.setImageResource(sexStr.equals("0") ? R.mipmap.me_boy : R.mipmap.me_girl);
            }

            // The wealth block runs only when wealthAmount is present. When hidden, the amount
            // becomes asterisks, the level icon is cleared with resource 0, and the title falls
            // back to the generic wealth title.
            if (null != extension.get("wealthAmount")) {
                if (wealthHide) {
                    mCaifuLevel.setText("*******");
                    mCaifuImage.setImageResource(0);
                    tvCFText.setText(DemoCache.getContext().getString(R.string.msg_code_wealth_level_title));
                } else {
                    // wealthAmount goes through String.valueOf and Integer.valueOf, so a value
                    // that is not a plain integer makes Integer.valueOf throw here.
                    mCaifuLevel.setText(Tools.formatTenthousand(Integer.valueOf(String.valueOf(extension.get("wealthAmount")))));
                    if (null != extension.get("wealthLevel")) {
                        String str = (String) extension.get("wealthLevel");

                        tvCFText.setText(DaiDaiStrUtils.getWealthLv(str));

                        // The icon name is built from the level string, so "7_3" becomes
                        // icon_caifu_7_3, which getResId resolves by reflection. An empty level or
                        // "0_0" leaves the icon as it was, and an unknown name gives 0, which
                        // clears the image.
                        if (!TextUtils.isEmpty(str) && !str.equals("0_0")) {
                            mCaifuImage.setImageResource(getResId("icon_caifu_" + str, R.mipmap.class));
                        }
                    } else {
                        tvCFText.setText(DemoCache.getContext().getString(R.string.msg_code_wealth_level_title));
                    }
                }
            } else {
                tvCFText.setText(DemoCache.getContext().getString(R.string.msg_code_wealth_level_title));
            }

            // Glamour follows the wealth rules, except that no title text is changed and
            // glamourLevel is converted with String.valueOf instead of a cast.
            if (null != extension.get("glamourAmount")) {
                if (charmHide) {
                    mMeiliLevel.setText("*******");
                    mMeiliImage.setImageResource(0);
                } else {
                    mMeiliLevel.setText(Tools.formatTenthousand(Integer.valueOf(String.valueOf(extension.get("glamourAmount")))));
                    if (null != extension.get("glamourLevel")) {
                        String str = String.valueOf(extension.get("glamourLevel"));
                        if (!TextUtils.isEmpty(str) && !str.equals("0_0")) {
                            mMeiliImage.setImageResource(getResId("icon_meili_" + str, R.mipmap.class));
                        }
                    }
                }
            }
            // Runs last, after the profile is drawn. It also starts the follow-status request.
            setClickForState(extension);
        } else {
            // Without an extension map the medal and privilege shortcuts get no listener.
            tvCFText.setText(DemoCache.getContext().getString(R.string.msg_code_wealth_level_title));
            mDaiDaiId.setNormal(Tools.getDaiDaiNumberFromAccount(mChatRoomMember.getAccount()), false);
        }


    }

    /**
     * Shows at most the first three tags. subList is a view over the caller's list, so that list
     * must not change structurally while the adapter holds it.
     */
    private void initTagListView(List<String> tags) {

        TagAdapter tagAdapter = new TagAdapter<String>(tags.size() > 3 ? tags.subList(0, 3) : tags) {
            @Override
            public View getView(FlowLayout parent, int position, String tagItem) {
                // Each chip is inflated against userGameTag without being attached, then gets
                // white text and the card tag background.
                TextView view = (TextView) LayoutInflater.from(UserInfoV2Dialog.this.getContext()).inflate(R.layout.item_user_tag_label_readonly, userGameTag, false);
                view.setBackgroundResource(R.drawable.bg_info_card_tag);
                view.setTextColor(Color.parseColor("#ffffff"));
                view.setText(tagItem);
                return view;
            }
        };
        userGameTag.setAdapter(tagAdapter);
    }


    /**
     * Sets button state in a fixed order: the play button and avatar from ifGod; an early exit
     * when the card shows the viewer; mic controls when the viewer sits at index 0; role actions
     * when the viewer is a manager; and finally the follow status. Buttons that are not enabled
     * keep the layout's default look and have no listener.
     */
    private void setClickForState(Map<String, Object> extension) {
        if (null == extension) return;

        // Any non-null ifGod makes the avatar open the profile screen. Only "1" also activates the
        // play button; any other value removes its listener and gives its text the 999999 color.
        if (null != extension.get("ifGod")) {
            boolean isGod = "1".equals(String.valueOf(extension.get("ifGod")));
            mToPlayTv.setTextColor(isGod ? ContextCompat.getColor(getContext(), R.color.color_333333) : ContextCompat.getColor(getContext(), R.color.color_999999));
            mToPlayLayout.setOnClickListener(isGod ? this : null);
            mUserIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click can arrive after the dialog has lost its activity, so this check
                    // runs before dismissing and starting the screen.
                    if (mChatRoomMember == null || isDetached() || getActivity() == null) {
                        return;
                    }
                    dismiss();
                    startActivityForResult(new Intent(getActivity(), GodInfoActivity.class).putExtra("godUid", Tools.getDaiDaiNumberFromAccount(mChatRoomMember.getAccount())), 1);
                }
            });
        }
        // On the viewer's own card, both button rows and the report button are hidden, and the
        // method returns before the mic, role and follow logic. The member's account must not be
        // null because equals is called on it.
        if (mChatRoomMember.getAccount().equals(DemoCache.getAccount())) {
            mBtnLayout.setVisibility(View.GONE);
            mButtomBtnLayout.setVisibility(View.GONE);
            mAccusationBtn.setVisibility(View.INVISIBLE);
            return;
        }

        //是否已开麦
        ChannelConfig openMicConfig = getOnMicIndex(mMicEntries, mChatRoomMember.getAccount());
        // mIndex changes only when the member has a seat entry, so it stays -1 otherwise.
        if (null != openMicConfig) {
            mIndex = openMicConfig.getIndex();
        }
        // The viewer's own seat index, or -1 when the viewer has no entry.
        ChannelConfig meOpenMicConfig = getOnMicIndex(mMicEntries, DemoCache.getAccount());
        int meIndex = (meOpenMicConfig == null ? -1 : meOpenMicConfig.getIndex());
        // Seat 0 gives the viewer control over the member's mic. Take-on or take-off is chosen by
        // whether the member sits above seat 0, and close-mic and countdown are enabled only in
        // that case. For example, viewer at 0 and member at 3 enables all three buttons; with the
        // member off mic, only take-on is shown.
        if (meIndex == 0) {
            boolean disMicAudio = openMicConfig == null ? false : openMicConfig.isDisAudio();//开麦后是否禁音

            mTakeMicBtn.setOnClickListener(this);
            mTakeMicBtn.setText(getString(mIndex > 0 ? R.string.msg_code_user_take_off_mic : R.string.msg_code_user_take_on_mic));
            mTakeMicBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));

            if (mIndex > 0) {
                mCloseMicBtn.setOnClickListener(this);
                // The close-mic label follows the seat's disAudio flag. onClick later chooses
                // between muting and unmuting by comparing this label with the close_mic string.
                mCloseMicBtn.setText(getString(disMicAudio ? R.string.msg_code_user_on_micphhoe : R.string.msg_code_chat_close_micphone));
                mCloseMicBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));

                mStartCountBtn.setOnClickListener(this);
                mStartCountBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
            }
        }
        // The viewer's role comes from this room's member cache, not from the card's member, and
        // roleId must be an Integer for the cast. The local named roomId holds that role id, and
        // only a role that LiveOperationHelper.isManager accepts reaches getMyBotton.
        ChatRoomMember myInfoMember = ChatRoomMemberCache.getInstance().getChatRoomMember(mRoomId, DemoCache.getAccount());
        if (null != myInfoMember && null != myInfoMember.getExtension() && null != myInfoMember.getExtension().get("roleId")) {
            int roomId = (int) myInfoMember.getExtension().get("roleId");
            if (LiveOperationHelper.isManager(roomId) && myInfoMember.getExtension() != null) {
                getMyBotton(roomId, mChatRoomMember, mIndex);
            }
        }

        // Asks for the follow status asynchronously; the attention label is replaced when the
        // response arrives.
        if (null != mChatRoomMember) {
            getIfAttition(mChatRoomMember.getAccount());
        }
    }

    /**
     * Several branches read a button's current label back and compare it with a string resource to
     * decide which request to send. Changing those labels or resources changes the behavior.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_more:
                // The menu gets the flags collected by getMyBotton and the member's role id. Its
                // item callbacks map to operation types: 11 to kick, 5 and 6 to set or revoke
                // super admin, 7 and 8 to set or revoke admin.
                UserInfoDialogMoreDialog moreDialog = new UserInfoDialogMoreDialog();
                moreDialog.setButtonEnable(haveKickOut, haveSetSuperAdmin, haveSetAdmin, otherRoleId);
                moreDialog.setOnClickListener(new UserInfoDialogMoreDialog.OnItemClickListener() {
                    @Override
                    public void click(int id, TextView view) {
                        switch (id) {
                            case R.id.layout_kick_out:
                                // Kicking asks for confirmation first. Confirming sends type 11,
                                // and the member is removed from the room in kickMember only after
                                // the server accepts.
                                String message = getString(R.string.msg_code_tips_kick_a) + mChatRoomMember.getNick() + getString(R.string.msg_code_tips_kick_b);
                                MDialog dialog = new MDialog(getContext());
                                dialog.setMessage(message);
                                dialog.setPositiveButton(getString(R.string.ok), v -> {
                                    operationRoomRole(mChatRoomMember.getAccount(), 11, false, null);
                                    dialog.dismiss();
                                });
                                dialog.setNegativeButton(getString(R.string.cancel), v -> dialog.dismiss());
                                dialog.show();
                                break;
                            case R.id.layout_set_super_admin:
                                if (view != null) {
                                    // The item's current text sets the direction: the set label
                                    // sends 5 with operation true, and any other text sends 6. The
                                    // same TextView is passed on so the response can relabel it.
                                    if (view.getText().equals(getResources().getString(R.string.set_super_admin))) { //未设置
                                        operationRoomRole(mChatRoomMember.getAccount(), 5, true, view);
                                    } else { //已设置
                                        operationRoomRole(mChatRoomMember.getAccount(), 6, false, view);
                                    }
                                    moreDialog.dismiss();
                                }
                                break;
                            case R.id.layout_set_admin:
                                if (view != null) {
                                    // Same pattern as the super admin item: the set label sends 7,
                                    // and any other text sends 8.
                                    if (view.getText().equals(getResources().getString(R.string.set_admin))) {//未设置
                                        operationRoomRole(mChatRoomMember.getAccount(), 7, true, view);
                                    } else {//已设置
                                        operationRoomRole(mChatRoomMember.getAccount(), 8, false, view);
                                    }
                                    moreDialog.dismiss();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
                moreDialog.show(getFragmentManager());
                break;
            case R.id.layout_card_attention://关注，取消关注
                if (mChatRoomMember == null) return;
                // Only the msg_code_chat_attention text leads to a follow request; any other label
                // text sends an unfollow.
                if (mAttentionTv.getText().equals(getString(R.string.msg_code_chat_attention))) {
                    attition(mChatRoomMember.getAccount());
                } else {
                    cancelAttition(mChatRoomMember.getAccount());
                }
                break;
            case R.id.layout_card_chat:
                if (clickListener != null) clickListener.tochat();
                break;
            // Dismisses right away. The god-detail request keeps running, and its callback can
            // still notify the listener.
            case R.id.layout_card_play:
                getGodDetail();
                dismiss();
                break;
            case R.id.layout_card_send_gift:
                if (clickListener != null) clickListener.sendGift();
                break;
            case R.id.tv_accusation: //举报
                if (mChatRoomMember == null) return;
                // The report screen is started from the hosting activity, so the context must be
                // an Activity for the cast. The screen receives the member's number and report
                // type "1".
                String daiDaiId = Tools.getDaiDaiNumberFromAccount(mChatRoomMember.getAccount());
                Intent intent = new Intent(getContext(), AccusationActivity.class);
                intent.putExtra("toReportId", daiDaiId);
                intent.putExtra("toReportType", "1");
                ((Activity) getContext()).startActivityForResult(intent, 1);
                break;
            // Opens the duration sheet. This button has a listener only when the viewer is at seat
            // 0 and the member sits above seat 0.
            case R.id.tv_begin_count:
                showCountDownMenu();
                break;
            case R.id.tv_mute://禁言,解禁
                // Without a listener nothing happens, not even unmuting. When the label equals
                // cancel_silent, type 10 is sent directly; otherwise muting is handed to the
                // listener and the card closes.
                if (clickListener != null) {
                    if (mMuteBtn.getText().equals(getContext().getResources().getString(R.string.cancel_silent))) {
                        operationRoomRole(mChatRoomMember.getAccount(), 10, false, null);
                    } else {
                        clickListener.forbidden(mChatRoomMember.getAccount());
                        dismiss();
                    }
                }
                break;
            case R.id.tv_take_mic:
                // Take-on asks the listener to bring the member to a mic, and take-off asks it to
                // remove them. Any other label does nothing.
                if (mTakeMicBtn.getText().equals(getString(R.string.msg_code_user_take_on_mic))) {
                    if (clickListener != null) clickListener.takeToMic();
                } else if (mTakeMicBtn.getText().equals(getString(R.string.msg_code_user_take_off_mic))) {
                    if (clickListener != null) clickListener.takeOtherLeaveMic();
                }
                break;
            case R.id.tv_close_mic:
                // Both paths dismiss first, then send the mic change message with true when the
                // label matches close_mic and false otherwise, and each logs its own analytics
                // event.
                if (mCloseMicBtn.getText().equals(getResources().getString(R.string.close_mic))) {
                    dismiss();
                    MicHelper.getInstance().sendMicChangeMsg(mRoomId, mChatRoomMember.getAccount(), true);
                    StntsDataAPI.sharedInstance().onEvent((Activity) getContext(), v, "语聊房间", "click", "点击用户卡片-静音", "roomid=" + mRoomId + "&to=" + Tools.getDDIDForAccount(mChatRoomMember.getAccount()));
                } else {
                    dismiss();
                    MicHelper.getInstance().sendMicChangeMsg(mRoomId, mChatRoomMember.getAccount(), false);
                    StntsDataAPI.sharedInstance().onEvent((Activity) getContext(), v, "语聊房间", "click", "点击用户卡片-解除静音", "roomid=" + mRoomId + "&to=" + Tools.getDDIDForAccount(mChatRoomMember.getAccount()));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Finds the viewer's role in the cached role list and turns each function id into UI state: 5
     * or 6 allow super admin changes, 7 or 8 allow admin changes, 9 or 10 activate the mute
     * button, and 11 allows kick-out. Returns without showing the bottom row when no roles are
     * cached, the role is missing, it has no functions, or the member is null.
     */
    private void getMyBotton(int roleId, ChatRoomMember otherMember, int micIndex) {

        List<RoomRoleBean> data = DemoCache.getRoomRoles();
        if (data == null || data.size() == 0) return;
        RoomRoleBean user = null;
        // The loop keeps the last match, so when role ids repeat, the last entry in the list wins.
        for (RoomRoleBean bean : data) {
            if (bean.getRoleId() == roleId) {
                user = bean;
            }
        }
        if (user == null) return;

        List<RoomRoleDetailBean> userDetail = user.getRoleFunList();

        if (userDetail == null || userDetail.size() == 0) return;

        if (otherMember == null) return;

        mButtomBtnLayout.setVisibility(View.VISIBLE);
        // otherRoleId stays 0 when the member has no roleId. The value must be an Integer for the
        // cast.
        if (otherMember.getExtension() != null && otherMember.getExtension().get("roleId") != null) {
            otherRoleId = (int) otherMember.getExtension().get("roleId");
        }

        for (RoomRoleDetailBean roomRoleDetailBean : userDetail) {
            switch (roomRoleDetailBean.getFid()) {
                case 5:
                case 6: // 设置或取消超级管理员
                    haveSetSuperAdmin = true;
                    break;
                case 7:
                case 8:
                    haveSetAdmin = true;
                    break;
                case 9: // 禁言
                case 10:
                    mMuteBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                    mMuteBtn.setOnClickListener(this);
                    // The label follows the member's temporary mute state. onClick reads it back
                    // to choose between unmuting with type 10 and handing muting to the listener.
                    mMuteBtn.setText(otherMember.isTempMuted() ? getContext().getResources().getString(R.string.cancel_silent) : getContext().getResources().getString(R.string.silent));
                    break;
                case 11://房间踢出用户
                    // A member at seat 9 cannot be kicked from this card. Any other index allows
                    // it, including -1 for a member off mic.
                    if (micIndex == 9) {
                        haveKickOut = false;
                    } else {
                        haveKickOut = true;
                    }
                    break;
            }
        }

    }

    /**
     * Shows the member's number. It is bound in bindView and filled in data2Ui.
     */
    private UserNoView mDaiDaiId;


    /**
     * Chooses the header background and border. A wealth head level of 6 or more takes priority
     * over VIP and goes to setNoblemanBg with a 170dp header. Otherwise, VIP 1 to 7 get a static
     * image, a 190dp height and 30dp top padding; VIP 8 and 9 get an animation; no VIP gets the
     * plain background; and ids above 9 only set the height. For example, wealth "5_2" with vipId
     * 3 gives head level 5, so user_card_bg_vip_3 is used.
     */
    private void setCardBg(int vipId, String wealthLv) {
        ConstraintLayout.LayoutParams ivLp = (ConstraintLayout.LayoutParams) mVipLayout.getLayoutParams();
        int headLevel = getHeadLevel(wealthLv);
        if (headLevel >= 6) {
            ivLp.height = Tools.dip2px(DemoCache.getContext(), 170);
            setNoblemanBg(headLevel);
        } else {
            if (vipId > 0) {
                if (vipId < 8) {
                    ivLp.height = Tools.dip2px(DemoCache.getContext(), 190);
                    mVipLayout.setPadding(0, Tools.dip2px(DemoCache.getContext(), 30), 0, 0);
                    mVipLayout.setBackgroundResource(getVipLevelImg(vipId));
                    setCardBorder(0);
                } else {
                    ivLp.height = Tools.dip2px(DemoCache.getContext(), 170);
                    if (vipId == 8) {
                        playSvga("anim/bg_user_card_vip_long.svga");
                        setCardBorder(R.mipmap.card_box_long);
                    } else if (vipId == 9) {
                        playSvga("anim/bg_user_card_vip_qilin.svga");
                        setCardBorder(R.mipmap.card_box_qilin);
                    }
                }
            } else {
                ivLp.height = Tools.dip2px(DemoCache.getContext(), 170);
                mVipLayout.setBackgroundResource(R.mipmap.user_card_bg_vip_9);
                setCardBorder(0);
            }
        }

    }

    private void setCardBorder(int id) {
        ivBorder.setImageResource(id);
    }

    /**
     * Returns the integer before the first underscore, so "7_3" gives 7. An empty value, a value
     * without an underscore, or a non-numeric prefix gives 0, which leaves setCardBg on the VIP
     * path.
     */
    private int getHeadLevel(String wealthLv) {
        int headLevel = 0;

        if (!TextUtils.isEmpty(wealthLv) && wealthLv.contains("_")) {
            String[] lvs = wealthLv.split("_");
            if (lvs != null && lvs.length > 0) {
                try {
                    headLevel = Integer.parseInt(lvs[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return headLevel;
    }

    /**
     * Levels below 6 fall back to the plain background. Level 6 uses a static image and border,
     * and levels 7 to 11 each play a background animation and a medal animation with their own
     * border. Levels above 11 set nothing, leaving the layout's background and border.
     */
    private void setNoblemanBg(int headLevel) {
        if (headLevel < 6) {
            mVipLayout.setBackgroundResource(R.mipmap.user_card_bg_vip_9);
            setCardBorder(0);
            return;
        }
        if (headLevel == 6) {
            mVipLayout.setBackgroundResource(R.mipmap.bg_nobleman_bojue);
            setCardBorder(R.mipmap.card_box_bojue);
        } else if (headLevel == 7) {
            playSvga("anim/bg_user_card_nobleman_houjue.svga");
            playMedalSvga("medal/icon_medal_houjue.svga");
            setCardBorder(R.mipmap.card_box_houjue);
        } else if (headLevel == 8) {
            playSvga("anim/bg_user_card_nobleman_gongjue.svga");
            playMedalSvga("medal/icon_medal_gongjue.svga");
            setCardBorder(R.mipmap.card_box_gongjue);
        } else if (headLevel == 9) {
            playSvga("anim/bg_user_card_nobleman_wangjue.svga");
            playMedalSvga("medal/icon_medal_wang.svga");
            setCardBorder(R.mipmap.card_box_guowang);
        } else if (headLevel == 10) {
            playSvga("anim/bg_user_card_nobleman_dihuang.svga");
            playMedalSvga("medal/icon_medal_dihuang.svga");
            setCardBorder(R.mipmap.card_box_dihuang);
        } else if (headLevel == 11) {
            playSvga("anim/bg_user_card_nobleman_huanshen.svga");
            playMedalSvga("medal/icon_medal_huanshen.svga");
            setCardBorder(R.mipmap.card_box_huanshen);
        }
    }

    /**
     * Clears the static background first so the animation view shows through, then decodes the
     * asset asynchronously. On success the animation starts playing from frame 0. Decode errors
     * are ignored, which leaves the header without a background.
     */
    private void playSvga(String name) {
        mVipLayout.setBackgroundResource(0);
        SVGAParser mSVGAParser = new SVGAParser(getContext());
        mSVGAParser.decodeFromAssets(name, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoEntity) {
                mAnim.setVideoItem(videoEntity);
                mAnim.stepToFrame(0, true);
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Same decoding flow for the medal animation view; the background is left alone.
     */
    private void playMedalSvga(String name) {
        SVGAParser mSVGAParser = new SVGAParser(getContext());
        mSVGAParser.decodeFromAssets(name, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoEntity) {
                mMeadlAnim.setVideoItem(videoEntity);
                mMeadlAnim.stepToFrame(0, true);
            }

            @Override
            public void onError() {
            }
        });
    }

    /**
     * Maps VIP ids below 8 to user_card_bg_vip_<id> by reflection, so 3 gives user_card_bg_vip_3.
     * Ids of 8 and above return 0.
     */
    public int getVipLevelImg(int id) {
        if (id < 8) {
            return getResId("user_card_bg_vip_" + id, R.mipmap.class);
        }

        return 0;
    }

    // 通过反射按名称查找资源 id，找不到时返回 0
    public int getResId(String variableName, Class<?> c) {
        // The field is static, so getInt ignores the object argument. Any failure, including a
        // missing name, is printed and gives 0.
        try {
            Field idField = c.getDeclaredField(variableName);
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns the first entry whose key equals the account, parsed as ChannelConfig with fastjson.
     * Returns null for a null or empty list, an empty account, or no match. A malformed JSON value
     * makes the parse throw.
     */
    private ChannelConfig getOnMicIndex(List<Entry<String, String>> data, String account) {
        if (data != null && !data.isEmpty()) {
            for (Entry<String, String> entry : data) {
                if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(entry.key) && account.equals(entry.key)) {
                    return JSON.parseObject(entry.value, ChannelConfig.class);
                }
            }
        }
        return null;
    }

    /**
     * Asks the server whether the viewer follows the member. A successful status of 1 shows the
     * followed label, and any other status shows the follow label. Errors are only printed, and a
     * response is ignored once the dialog has no context.
     */
    private void getIfAttition(String account) {
        if (TextUtils.isEmpty(account)) return;
        RequestClient.ifAttition(MessageHelper.getDaiDaiNumberFromAccount(account), "user", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                if (getContext() == null) return;
                final STResponse res = STResponse.init(response);
                if (res.isSuccess()) {
                    int status = res.getObject(Integer.class);
                    try {
                        mAttentionTv.setText(status == 1 ?
                                getContext().getResources().getString(R.string.user_attentioned) :
                                getContext().getResources().getString(R.string.attention_user));
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Logs the follow analytics event before sending the request, so the event is recorded even if
     * the request fails. On success the label changes and the card closes; on failure the server
     * message is shown as a toast.
     */
    private void attition(String account) {
        if (TextUtils.isEmpty(account)) return;

        StntsDataAPI.sharedInstance().onEvent((Activity) getContext(),
                null,//预置事件预留字段：（SFPageName、SFPosition、SFTriggerType、SFPromptText）
                "关注",//事件名称
                "click",//事件类型
                "用户",//为自定义的资源位值
                "" + MessageHelper.getDaiDaiNumberFromAccount(account));//为自定义的资源位值

        RequestClient.setFollower(MessageHelper.getDaiDaiNumberFromAccount(account),
                new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        final STResponse res = STResponse.init(response);
                        if (res.isSuccess()) {
                            Toast.makeText(DemoCache.getContext(),
                                    DemoCache.getContext().getString(R.string.msg_code_chat_attention_success),
                                    Toast.LENGTH_SHORT).show();
                            mAttentionTv.setText(DemoCache.getContext().getString(R.string.user_attentioned));
                            dismiss();
                        } else {
                            Toast.makeText(DemoCache.getContext(),
                                    res.getMessage(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Works like attition but unfollows: it logs its own event, and on success restores the follow
     * label and closes the card. Network errors are silently ignored.
     */
    private void cancelAttition(String account) {
        if (TextUtils.isEmpty(account)) return;

        StntsDataAPI.sharedInstance().onEvent((Activity) getContext(),
                null,//预置事件预留字段：（SFPageName、SFPosition、SFTriggerType、SFPromptText）
                "取消关注",//事件名称
                "click",//事件类型
                "用户",//为自定义的资源位值
                "" + MessageHelper.getDaiDaiNumberFromAccount(account));//为自定义的资源位值

        RequestClient.cancelFollower(MessageHelper.getDaiDaiNumberFromAccount(account), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                final STResponse res = STResponse.init(response);
                if (res.isSuccess()) {
                    Toast.makeText(DemoCache.getContext(),
                            DemoCache.getContext().getString(R.string.msg_code_chat_cancel_attention_success),
                            Toast.LENGTH_SHORT).show();
                    mAttentionTv.setText(DemoCache.getContext().getString(R.string.attention_user));
                    dismiss();
                } else {
                    Toast.makeText(DemoCache.getContext(),
                            res.getMessage(),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Callbacks the host implements for actions the card does not perform itself. For example,
     * forbidden receives the member's account, and kickout fires only after the room service
     * confirms the removal.
     */
    public interface OnUserDialogItemClickListener {
        void takeToMic();

        void forbidden(String uid);

        void setAdmin();

        void takeOtherLeaveMic();

        void tochat();

        void LeavelMic();

        void sendGift();

        void muteOtherMic(boolean isMute, int currentMicIndex);

        void kickout();

        void toGodDetail();

    }

    /**
     * May be null; each call site in this class checks for null before calling it.
     */
    public void setUserDialogItemClickListener(OnUserDialogItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 查看陪玩者信息
     */
    private void getGodDetail() {
        // On the server's reply, code 200 lets the listener open the detail, 400 shows the server
        // message, and other codes do nothing. Network errors show a generic toast.
        if (mChatRoomMember == null) return;
        RequestClient.getGodDetail(Tools.getDDIDForAccount(mChatRoomMember.getAccount()), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(DemoCache.getContext(),
                        DemoCache.getContext().getString(R.string.msg_code_network_error),
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                final STResponse res = STResponse.init(response);
                if (res.getCode() == 200) {
                    if (clickListener != null) clickListener.toGodDetail();
                } else if (res.getCode() == 400) {
                    Toast.makeText(DemoCache.getContext(), res.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * @param type    设置类型：7:设置管理员； 8:撤销管理员；9:禁言；10:解除禁言；11：踢出房间 5:设置超级管理员 6：撤销超级管理员
     */
    protected void operationRoomRole(String account, int type, boolean operation, TextView view) {
        // Sends the operation for the member together with the device brand and app version. An
        // empty account sends an empty second id. The response is ignored once the dialog is
        // detached. On success, each pair (9 and 10, 5 and 6, 7 and 8) shows a toast, may relabel
        // a button, logs an event and dismisses; type 11 continues in kickMember. Failures show
        // the server message.
        String otherDdid = "";
        if (!TextUtils.isEmpty(account)) {
            otherDdid = Tools.getDDIDForAccount(account);
        }
        RequestClient.operationRoomRole(
                account, type,
                mRoomId, otherDdid,
                Tools.getPhoneBrand(),
                Tools.getVersionName(DemoCache.getContext()),
                "",
                "",
                new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (getContext() == null || !isAdded()) return;
                        final STResponse res = STResponse.init(response);
                        if (res.isSuccess()) {
                            String message;
                            // operation picks the wording within each pair. For example, type 7
                            // with true shows the set-admin success and relabels the menu item to
                            // cancel-admin, while type 10 arrives with false and gives the unmute
                            // texts.
                            switch (type) {
                                case 9:
                                case 10:
                                    message = getString(operation ? R.string.msg_code_chat_user_jinyan_success : R.string.msg_code_chat_user_cancel_jinyan_ok);
                                    mMuteBtn.setText(getString(operation ? R.string.msg_code_chat_user_cancel_jinyan : R.string.msg_code_chat_user_jinyan));
                                    Toast.makeText(DemoCache.getContext(),
                                            message,
                                            Toast.LENGTH_SHORT).show();
                                    if (getContext() != null) {
                                        StntsDataAPI.sharedInstance().onEvent((Activity) getContext(), null,//预置事件预留字段：（SFPageName、SFPosition、SFTriggerType、SFPromptText）
                                                "语聊房间", "click",
                                                operation ? "点击用户卡片-禁言" : "点击用户卡片-解除禁言",
                                                "roomid=" + mRoomId + "&to=" + Tools.getDDIDForAccount(mChatRoomMember.getAccount()));
                                    }
                                    dismiss();
                                    break;
                                case 5:
                                case 6:
                                    message = getString(operation ? R.string.msg_code_user_set_superadmin_ok : R.string.msg_code_user_cancel_superadmin_ok);
                                    if (view != null) {
                                        view.setText(getString(operation ? R.string.msg_code_user_cancel_superadmin : R.string.msg_code_user_set_superadmin));
                                    }
                                    Toast.makeText(DemoCache.getContext(),
                                            message,
                                            Toast.LENGTH_SHORT).show();
                                    if (getContext() != null) {
                                        StntsDataAPI.sharedInstance().onEvent((Activity) getContext(), null,//预置事件预留字段：（SFPageName、SFPosition、SFTriggerType、SFPromptText）
                                                "语聊房间", "click",
                                                operation ? "点击用户卡片-设置超级管理员" : "点击用户卡片-撤销超级管理员",
                                                "roomid=" + mRoomId + "&to=" + Tools.getDDIDForAccount(mChatRoomMember.getAccount()));
                                    }
                                    dismiss();
                                    break;
                                case 7:
                                case 8:
                                    message = getString(operation ? R.string.msg_code_user_set_admin_ok : R.string.msg_code_user_cancel_admin_ok);
                                    Toast.makeText(DemoCache.getContext(),
                                            message,
                                            Toast.LENGTH_SHORT).show();
                                    if (view != null) {
                                        view.setText(getString(operation ? R.string.msg_code_user_cancel_admin : R.string.msg_code_user_set_admin));
                                    }
                                    if (getContext() != null) {
                                        StntsDataAPI.sharedInstance().onEvent((Activity) getContext(), null,//预置事件预留字段：（SFPageName、SFPosition、SFTriggerType、SFPromptText）
                                                "语聊房间", "click",
                                                operation ? "点击用户卡片-设置管理员" : "点击用户卡片-撤销管理员",
                                                "roomid=" + mRoomId + "&to=" + Tools.getDDIDForAccount(mChatRoomMember.getAccount()));
                                    }
                                    dismiss();
                                    // Among the role operations, only admin changes notify the
                                    // listener, through setAdmin after dismissing.
                                    if (clickListener != null)
                                        clickListener.setAdmin();
                                    break;

                                case 11:
                                    kickMember();
                                    break;

                            }

                        } else {
                            Toast.makeText(DemoCache.getContext(),
                                    res.getMessage(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Removes the member through the ChatRoomService obtained from NIMClient, with a fixed reason,
     * after the server has accepted type 11. Only success closes the card, tells the listener and
     * logs an event; failures and exceptions are ignored, and the card stays open.
     */
    private void kickMember() {
        Map<String, Object> options = new HashMap<>();
        String message = getContext().getString(R.string.msg_code_chat_kick_user_reason);
        options.put("reason", message);
        NIMClient.getService(ChatRoomService.class).kickMember(mRoomId, mChatRoomMember.getAccount(), options)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        UserInfoV2Dialog.this.dismiss();
                        if (clickListener != null)
                            clickListener.kickout();

                        if (getContext() != null) {
                            StntsDataAPI.sharedInstance().onEvent((Activity) getContext(), null,//预置事件预留字段：（SFPageName、SFPosition、SFTriggerType、SFPromptText）
                                    "语聊房间", "click",
                                    "点击用户卡片-踢出房间",
                                    "roomid=" + mRoomId + "&to=" + Tools.getDDIDForAccount(mChatRoomMember.getAccount()));
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });

    }


    /**
     * Lists five durations plus a grey cancel entry. The texts 30s to 180s are the strings
     * showBottomSheet compares the clicked tag against, so the two lists must stay identical.
     */
    private void showCountDownMenu() {
        List<QMUIBottomSheet.BottomListSheetBuilder.BottomSheetListItemData> itemData = new ArrayList<QMUIBottomSheet.BottomListSheetBuilder.BottomSheetListItemData>();
        itemData.add(new QMUIBottomSheet.BottomListSheetBuilder.BottomSheetListItemData("30s",
                getResources().getColor(R.color.color_333333), 14, null));
        itemData.add(new QMUIBottomSheet.BottomListSheetBuilder.BottomSheetListItemData("60s",
                getResources().getColor(R.color.color_333333), 14, null));
        itemData.add(new QMUIBottomSheet.BottomListSheetBuilder.BottomSheetListItemData("90s",
                getResources().getColor(R.color.color_333333), 14, null));
        itemData.add(new QMUIBottomSheet.BottomListSheetBuilder.BottomSheetListItemData("120s",
                getResources().getColor(R.color.color_333333), 14, null));
        itemData.add(new QMUIBottomSheet.BottomListSheetBuilder.BottomSheetListItemData("180s",
                getResources().getColor(R.color.color_333333), 14, null));
        itemData.add(new QMUIBottomSheet.BottomListSheetBuilder.BottomSheetListItemData(DemoCache.getContext().getString(R.string.cancel),
                getResources().getColor(R.color.color_999999), 14, null));

        showBottomSheet(itemData);

    }

    /**
     * Builds and shows the sheet from the given items, and an empty or null list shows nothing. A
     * click always closes the sheet first. A tag from "30s" to "180s" then starts a countdown of
     * that many seconds, so "90s" gives startCountDown(90); any other tag only closes the sheet.
     */
    private void showBottomSheet(List<QMUIBottomSheet.BottomListSheetBuilder.BottomSheetListItemData> itemDatas) {
        if (itemDatas == null || itemDatas.size() == 0) return;

        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(getContext());
        for (int i = 0; i < itemDatas.size(); i++) {
            builder.addItem(itemDatas.get(i));
        }
        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                dialog.dismiss();
                if (tag.equals("30s")) {
                    startCountDown(30);
                } else if (tag.equals("60s")) {
                    startCountDown(60);
                } else if (tag.equals("90s")) {
                    startCountDown(90);
                } else if (tag.equals("120s")) {
                    startCountDown(120);
                } else if (tag.equals("180s")) {
                    startCountDown(180);
                }
            }
        }).build().show();
    }

    /**
     * Sends nothing unless the member sits above seat 0 and a room id is set. The server starts
     * the countdown for seat mIndex, and only a failure gives feedback, as a toast.
     */
    private void startCountDown(int time) {
        if (mIndex <= 0 || TextUtils.isEmpty(mRoomId)) {
            return;
        }
        RequestClient.startCountDow(time, mIndex, mRoomId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                final STResponse res = STResponse.init(response);
                if (!res.isSuccess()) {
                    Toast.makeText(DemoCache.getContext(),
                            res.getMessage(),
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
