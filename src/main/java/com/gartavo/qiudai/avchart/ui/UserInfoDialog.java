/*
 * Builds and shows a chat-room user card: a profile header filled from the member's extension map,
 * and a grid of actions chosen from the viewer's role, the shown member's role and the mic queue.
 * setData reads the member, the room info and the queue entries (account key, ChannelConfig JSON
 * value), then fills the adapter with OperationBean items. onItemClick maps a tapped item back to
 * its action by comparing its label to string resources. Each action either calls back through
 * OnUserDialogItemClickListener, calls the chat-room service (mute, kick, queue update), calls
 * RequestClient (admin, god detail) or mutes remote audio. mChatRoomMember, mRoomId and
 * mChannelConfig are set by setData and read by every later action, so setData must run before any
 * item is tapped.
 */
package com.gartavo.qiudai.avchart.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.Utils.MUtil;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.adapter.OperationGridAdapter;
import com.gartavo.qiudai.avchart.helper.MicHelper;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.model.OperationBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.constant.MemberType;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.netease.nimlib.sdk.util.Entry;
import com.stnts.analytics.android.sdk.StntsDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 用户信息Dialog,
 */
public class UserInfoDialog implements AdapterView.OnItemClickListener {


    /**
     * The dialog whose window hosts the card layout; a constructor creates and shows it, so every
     * later method can use it.
     */
    private AlertDialog mAlertDialog;
    private Context mContext;
    private RoundedImageView mUserIcon;
    private TextView mNickname;
    private TextView mSign;
    private ImageView mSex;
    private TextView mDaiDaiId;
    private ImageView mMeiliImage;
    private TextView mMeiliLevel;
    private ImageView mCaifuImage;
    private TextView mCaifuLevel;
    private GridView mGridView;
    private RelativeLayout mInfoBg;
    private OperationGridAdapter mAdapter;
    /**
     * The member whose card is shown. It is null until setData runs, and every action handler
     * reads its account from here.
     */
    private ChatRoomMember mChatRoomMember;
    /**
     * Room id passed to setData; every service call, HTTP request and analytics event uses it.
     */
    private String mRoomId;
    /**
     * Optional host callback. Every call site checks it for null, so a card without a listener
     * still runs its own service calls.
     */
    private OnUserDialogItemClickListener clickListener;
    /**
     * Queue config parsed for the shown member in setData, or null when that member has no queue
     * entry. The open_mic and close_mic actions flip its disabled-audio flag, and upDateQueue
     * writes it back to the queue.
     */
    private ChannelConfig mChannelConfig;

    /**
     * Creates the dialog, shows it, then installs the card layout into its window. If show()
     * throws, the trace is printed and initView still runs.
     */
    public UserInfoDialog(Context context) {
        this.mContext = context;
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
     * Same as the one-argument constructor, but sets cancelability before the first show() and
     * lets an exception from show() propagate.
     */
    public UserInfoDialog(Context context, boolean cancelable) {
        this.mContext = context;
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(context, R.style.DialogTheme).create();
            mAlertDialog.setCancelable(cancelable);
            mAlertDialog.show();
            initView();
        }
    }

    /**
     * Replaces the window content with view_userinfo_dialog and binds its views. The grid starts
     * with an empty adapter list that setData fills later, and taps on it go to onItemClick.
     */
    private void initView() {
        Window window = mAlertDialog.getWindow();
        window.setContentView(R.layout.view_userinfo_dialog);
        mUserIcon = (RoundedImageView) window.findViewById(R.id.iv_user);
        mNickname = (TextView) window.findViewById(R.id.tv_nickname);
        mSign = (TextView) window.findViewById(R.id.tv_signature);
        mSex = (ImageView) window.findViewById(R.id.iv_sex);
        mDaiDaiId = (TextView) window.findViewById(R.id.tv_daidai_id);
        mMeiliImage = (ImageView) window.findViewById(R.id.iv_meili);
        mMeiliLevel = (TextView) window.findViewById(R.id.tv_meili);
        mCaifuImage = (ImageView) window.findViewById(R.id.iv_caifu);
        mCaifuLevel = (TextView) window.findViewById(R.id.tv_caifu);
        mGridView = (GridView) window.findViewById(R.id.gv_operation);
        mInfoBg = (RelativeLayout) window.findViewById(R.id.layout_card);
        mAdapter = new OperationGridAdapter(window.getContext(), new ArrayList<OperationBean>());
        mGridView.setAdapter(mAdapter);
        mGridView.setOnItemClickListener(this);
    }

    /**
     * Fills the header, builds the action list and shows the dialog again. A null member returns
     * at once and leaves the card as it was. Precondition: members may be null or empty, which
     * counts as nobody on the mic, but chatRoomInfo must be non-null whenever the member is not
     * the viewer.
     */
    public void setData(final ChatRoomMember member, ChatRoomInfo chatRoomInfo, String roomId, List<Entry<String, String>> members) {
        if (member == null) {
            return;
        }
        this.mChatRoomMember = member;
        this.mRoomId = roomId;
        final Map<String, Object> ext = member.getExtension();
        mUserIcon.setImageUrl(member.getAvatar());
        mNickname.setText(member.getNick());
        // The shown id is derived from the account string by Tools.getDaiDaiNumberFromAccount, not
        // read from the extension map.
        mDaiDaiId.setText("带带id：" + Tools.getDaiDaiNumberFromAccount(member.getAccount()));
        // isSelf compares the shown account with the logged-in account from DemoCache; the
        // member's account must be non-null.
        final boolean isSelf = member.getAccount().equals(DemoCache.getAccount());
        final boolean ifGod;
        if (ext != null) {
            // vipId is cast straight to int, so a present value must be an Integer. A missing key
            // selects background 0.
            setBg(ext.get("vipId") != null ? (int) ext.get("vipId") : 0);
            if (ext.containsKey("sign")) {
                mSign.setText(ext.get("sign").toString());
            }
            if (ext.containsKey("sex")) {
                String sex = ext.get("sex").toString();
                // The string "0" picks the boy icon. Any other value, including an empty string,
                // picks the girl icon.
                mSex.setImageResource(sex.equals("0") ? R.mipmap.icon_sex_boy : R.mipmap.icon_sex_girl);
            }
            if (ext.containsKey("wealthLevel")) {
                String wealthLevel = ext.get("wealthLevel").toString();
                // An empty level or "0_0" leaves the layout's default image. Otherwise the level
                // is appended to a field name looked up by reflection, e.g. "1_2" gives
                // icon_caifu_1_2. An unknown name makes getResId return 0.
                if (!TextUtils.isEmpty(wealthLevel) && !wealthLevel.equals("0_0")) {
                    mCaifuImage.setImageResource(getResId("icon_caifu_" + wealthLevel, R.mipmap.class));
                }
            }
            if (ext.containsKey("wealthAmount")) {
                // The amount is parsed with Integer.valueOf on its string form, so a non-integer
                // value throws NumberFormatException here.
                mCaifuLevel.setText(Tools.formatTenthousand(Integer.valueOf(ext.get("wealthAmount").toString())));
            }
            if (ext.containsKey("glamourLevel")) {
                String glamourLevel = ext.get("glamourLevel").toString();
                if (!TextUtils.isEmpty(glamourLevel) && !glamourLevel.equals("0_0")) {
                    mMeiliImage.setImageResource(getResId("icon_meili_" + glamourLevel, R.mipmap.class));
                }
            }
            if (ext.containsKey("glamourAmount")) {
                mMeiliLevel.setText(Tools.formatTenthousand(Integer.valueOf(ext.get("glamourAmount").toString())));
            }
            // ifGod is true only when the value's string form is exactly "1"; a missing key or a
            // null map leaves it false.
            if (ext.containsKey("ifGod")) {
                ifGod = "1".equals(ext.get("ifGod").toString());
            } else {
                ifGod = false;
            }

        } else {
            ifGod = false;
        }
        // Tapping the avatar does nothing unless ifGod. When it is set, the card closes first and
        // the detail request runs afterwards.
        mUserIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ifGod) {
                    dismiss();
                    getGodDetail();
                }
            }
        });
        List<OperationBean> data = new ArrayList<>();
        // Queue positions read from each account's ChannelConfig JSON, or -1 when the account has
        // no entry or the list is null or empty.
        int index = getOnMicIndex(members, member.getAccount());
        int selfIndex = getOnMicIndex(members, DemoCache.getAccount());
        mChannelConfig = getChannelConfigByAccount(members, member.getAccount());
        boolean isAudioDisabled = false;
        // On your own card the only possible item is leave-mic, and only while your account is in
        // the queue. Otherwise data stays empty and the grid is hidden.
        if (isSelf) {

            if (selfIndex >= 0) {
                String leave = mContext.getResources().getString(R.string.leave_mic);
                OperationBean leaveBean = new OperationBean(R.mipmap.icon_take_off_mic, leave);
                data.add(leaveBean);
            }
        } else {
            // On anyone else's card, send-gift and private-chat always come first, in that order.
            String sendgift = mContext.getResources().getString(R.string.send_gift2);
            OperationBean sendGiftBean = new OperationBean(R.mipmap.icon_send_gift, sendgift);
            data.add(sendGiftBean);
            String privateChat = mContext.getResources().getString(R.string.private_chat);
            OperationBean privateChatBean = new OperationBean(R.mipmap.icon_private_chat, privateChat);
            data.add(privateChatBean);

            // The viewer's own role comes from ChatRoomMemberCache. A missing cache entry counts
            // as not admin.
            ChatRoomMember roomMember = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, DemoCache.getAccount());
            boolean isRoomCreator = chatRoomInfo.getCreator().equals(DemoCache.getAccount());
            boolean isAdmin = roomMember != null ? roomMember.getMemberType().getValue() == MemberType.ADMIN.getValue() : false;

            // isCreator2 and isAdmin2 describe the shown member's role, while isRoomCreator and
            // isAdmin describe the viewer's role.
            boolean isCreator2 = member.getMemberType().getValue() == MemberType.CREATOR.getValue();
            boolean isAdmin2 = member.getMemberType().getValue() == MemberType.ADMIN.getValue();
            // With no queue entry for the member, the mic is treated as not disabled.
            if (mChannelConfig == null) {
                isAudioDisabled = false;
            } else {
                isAudioDisabled = mChannelConfig.isDisAudio();
            }


            if (ifGod) {
                String playWithHim = mContext.getResources().getString(R.string.play_whit_him);
                OperationBean playwithbean = new OperationBean(R.mipmap.icon_play, playWithHim);
                data.add(playwithbean);
            }

            // Management items are added only for a viewer who is the room creator or an admin.
            // Only the creator gets the admin toggle, and its icon and label follow the member's
            // current admin state.
            if (isRoomCreator || isAdmin) {
                if (isRoomCreator) {
                    int managerResId = isAdmin2 ? R.mipmap.icon_cancel_admin : R.mipmap.icon_set_admin;
                    String managerText = isAdmin2 ? mContext.getResources().getString(R.string.cancel_admin) :
                            mContext.getResources().getString(R.string.set_admin);
                    OperationBean operationBean2 = new OperationBean(managerResId, managerText);
                    data.add(operationBean2);
                }

                boolean isMuted = member.isMuted();
                int startIconResId = R.mipmap.icon_take_on_mic;
                int mutedIconResId = R.mipmap.icon_cancel_silent;
                int mutedStrResId;
                int startStrResId;
                // A viewer holding queue index 0 gets the full set of items. Example: a plain
                // member at index 3 who is not muted and has audio enabled yields take-off-mic,
                // silent, close-mic and kick, after gift and chat.
                if (selfIndex == 0) {
                    startIconResId = index >= 0 ? R.mipmap.icon_take_off_mic : R.mipmap.icon_take_on_mic;
                    startStrResId = index >= 0 ? R.string.take_off_mic : R.string.take_on_mic;
                    String startStr = index >= 0 ? mContext.getResources().getString(startStrResId) :
                            mContext.getResources().getString(startStrResId);
                    OperationBean operationBean3 = new OperationBean(startIconResId, startStr);
                    data.add(operationBean3);

                    // The icon and the label both come from isMuted. An already muted member shows
                    // cancel-silent, so the same grid slot toggles.
                    mutedIconResId = !isMuted ? R.mipmap.icon_silent : R.mipmap.icon_cancel_silent;
                    mutedStrResId = isMuted ? R.string.cancel_silent : R.string.silent;
                    String muteStr = isMuted ? mContext.getResources().getString(mutedStrResId) :
                            mContext.getResources().getString(mutedStrResId);
                    OperationBean operationBean4 = new OperationBean(mutedIconResId, muteStr);
                    data.add(operationBean4);

                    // The mic-audio toggle makes sense only for someone in the queue, so it is
                    // skipped when index is -1.
                    if (index >= 0) {
                        int muteAudioIconId = isAudioDisabled ? R.mipmap.icon_open_mic : R.mipmap.icon_close_mic;
                        int muteAudioStrId = isAudioDisabled ? R.string.open_mic : R.string.close_mic;
                        String muteAudioStr = isAudioDisabled ? mContext.getResources().getString(muteAudioStrId) :
                                mContext.getResources().getString(muteAudioStrId);
                        OperationBean operationBean5 = new OperationBean(muteAudioIconId, muteAudioStr);
                        data.add(operationBean5);
                    }


                    if (!isAdmin2 && !isCreator2) {
                        String kickmem = mContext.getResources().getString(R.string.kick_out_room);
                        OperationBean kickbean = new OperationBean(R.mipmap.icon_kick_out_room, kickmem);
                        data.add(kickbean);
                    }

                } else {
                    // A creator or admin not at index 0 can pull a member onto the mic only when
                    // that member is online and not queued. Mute and kick are offered only to
                    // members who are neither admin nor creator.
                    if (index < 0 && member.isOnline()) {
                        String startStr = mContext.getResources().getString(R.string.take_on_mic);
                        OperationBean operationBean3 = new OperationBean(R.mipmap.icon_take_on_mic, startStr);
                        data.add(operationBean3);
                    }
                    if (!isAdmin2 && !isCreator2) {
                        mutedIconResId = !isMuted ? R.mipmap.icon_silent : R.mipmap.icon_cancel_silent;
                        mutedStrResId = isMuted ? R.string.cancel_silent : R.string.silent;
                        String playWithHim = isMuted ? mContext.getResources().getString(mutedStrResId) :
                                mContext.getResources().getString(mutedStrResId);
                        OperationBean playwithbean = new OperationBean(mutedIconResId, playWithHim);
                        data.add(playwithbean);

                        String kickmem = mContext.getResources().getString(R.string.kick_out_room);
                        OperationBean kickbean = new OperationBean(R.mipmap.icon_kick_out_room, kickmem);
                        data.add(kickbean);
                    }
                }
            }
        }
        // An empty list hides the grid entirely. Then the adapter receives the list and the dialog
        // is shown again.
        mGridView.setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
        mAdapter.setData(data);
        show();
    }

    /**
     * Linear search for the first entry whose key equals account, with its value parsed by
     * fastjson. Returns null for a null or empty list or when nothing matches. account must be
     * non-null.
     */
    private ChannelConfig getChannelConfigByAccount(List<Entry<String, String>> mMicQueue, String account) {
        if (mMicQueue == null || mMicQueue.isEmpty()) {
            return null;
        }
        for (Entry<String, String> item : mMicQueue) {
            if (account.equals(item.key)) {
                String value = item.value;
                ChannelConfig channelConfig = JSON.parseObject(value, ChannelConfig.class);
                return channelConfig;
            }
        }

        return null;
    }

    /**
     * Same search as getChannelConfigByAccount, but it returns the parsed config's index, or -1
     * when the account is absent. The matching value must parse to a ChannelConfig for getIndex to
     * be called.
     */
    private int getOnMicIndex(List<Entry<String, String>> mMicQueue, String account) {
        if (mMicQueue == null || mMicQueue.isEmpty()) {
            return -1;
        }

        for (Entry<String, String> item : mMicQueue) {
            if (account.equals(item.key)) {
                String value = item.value;
                ChannelConfig channelConfig = JSON.parseObject(value, ChannelConfig.class);
                return channelConfig.getIndex();
            }
        }
        return -1;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        mAlertDialog.setOnDismissListener(onDismissListener);
    }

    public void setCanceledOnTouchOutside(boolean state) {
        mAlertDialog.setCanceledOnTouchOutside(state);
    }

    /**
     * Passes the listener straight to the dialog. It fires when the user cancels, not when
     * dismiss() is called from code.
     */
    public void setOnCancelLitener(DialogInterface.OnCancelListener cancelListener) {
        mAlertDialog.setOnCancelListener(cancelListener);
    }

    /**
     * Dismisses only a dialog that is showing, so the handlers that call it more than once along
     * one path do no harm.
     */
    public void dismiss() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    /**
     * Safe to call again on a shown dialog; setData relies on this to redisplay the card after the
     * constructor's first show().
     */
    public void show() {
        if (mAlertDialog != null) {
            mAlertDialog.show();
        }
    }

    /**
     * Sets the window type of the underlying dialog, for example to show the card above other
     * windows.
     */
    public void setDialogType(int type) {
        if (mAlertDialog != null) {
            mAlertDialog.getWindow().setType(type);
        }
    }

    /**
     * Resolves a mipmap by name through Resources.getIdentifier in DemoCache's package. It returns
     * 0 when no such resource exists.
     */
    public int getDrawableId(String drawableName) {
        int id = mContext.getResources().getIdentifier(drawableName, "mipmap",
                DemoCache.getContext().getPackageName());
        return id;
    }

    /**
     * Reads a static int field by name from c, such as R.mipmap. The argument passed to getInt is
     * ignored for a static field. Any failure, such as a missing field, prints the trace and
     * returns 0, which setImageResource treats as no image.
     */
    public int getResId(String variableName, Class<?> c) {

        try {
            Field idField = c.getDeclaredField(variableName);
            return idField.getInt(idField);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Dispatches on the tapped item's label by comparing it with string resources in order, so the
     * first match wins and each label string must be distinct. An item whose text matches nothing
     * does nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        OperationBean bean = (OperationBean) parent.getAdapter().getItem(position);
        if (bean == null) {
            return;
        }
        // Leaving the mic and taking someone else off it both close the card before the host
        // callback runs.
        if (bean.getText().equals(mContext.getResources().getString(R.string.leave_mic))) {
            dismiss();
            if (clickListener != null) {
                clickListener.LeavelMic();
            }
        } else if (bean.getText().equals(mContext.getResources().getString(R.string.take_off_mic))) {
            dismiss();
            if (clickListener != null) {
                clickListener.takeOtherLeaveMic();
            }
        } else if (bean.getText().equals(mContext.getResources().getString(R.string.send_gift2))) {
            // Send-gift and private-chat leave the card open; the host decides whether to close
            // it.
            if (clickListener != null) {
                clickListener.sendGift();
            }
        } else if (bean.getText().equals(mContext.getResources().getString(R.string.private_chat))) {
            if (clickListener != null) {
                clickListener.tochat();
            }
        } else if (bean.getText().equals(mContext.getResources().getString(R.string.play_whit_him))) {
            // The detail request is asynchronous, so the card is dismissed at once and toGodDetail
            // fires later on a 200 response.
            getGodDetail();
            dismiss();
        } else if (bean.getText().equals(mContext.getResources().getString(R.string.set_admin))) {
            // The grid position is passed on so that a successful change can replace this exact
            // item with its opposite.
            setManager(true, position);
        } else if (bean.getText().equals(mContext.getResources().getString(R.string.cancel_admin))) {
            setManager(false, position);
        } else if (bean.getText().equals(mContext.getResources().getString(R.string.take_on_mic))) {
            // Pulls the shown member onto the mic through MicHelper, logs an analytics event keyed
            // by room and target DD id, then closes the card.
            MicHelper.getInstance().takeOnMic(mRoomId, mChatRoomMember.getAccount());
            StntsDataAPI.sharedInstance().onEvent(mContext, "语聊房间", "click", "点击用户卡片-抱TA上麦", "roomid=" + mRoomId + "&to=" + Tools.getDDIDForAccount(mChatRoomMember.getAccount()));
            dismiss();
        } else if (bean.getText().equals(mContext.getResources().getString(R.string.silent))) {
            // Muting asks for confirmation first, while cancel-silent below unmutes right away
            // without a prompt.
            MUtil.showConfirmCancelDialog(mContext, "提示", "确定把 " + mChatRoomMember.getNick() + " 禁言吗？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    setMuted();
                }
            });
        } else if (bean.getText().equals(mContext.getResources().getString(R.string.cancel_silent))) {
            setMuted();
        } else if (bean.getText().equals(mContext.getResources().getString(R.string.kick_out_room))) {
            // Kicking also waits for confirmation; kickMember runs only from the confirm button.
            MUtil.showConfirmCancelDialog(mContext, "提示", "确定把 " + mChatRoomMember.getNick() + " 踢出房间吗？", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    kickMember();
                }
            });

        } else if (bean.getText().equals(mContext.getResources().getString(R.string.open_mic))) {
            // Unmuting undoes the steps of close-mic. It stops muting this member's audio locally,
            // broadcasts the change with false, persists the cleared flag to the queue, and tells
            // the host the member's queue index.
            muteRemoteAudio(false);
            dismiss();
            AVChatManager.getInstance().isRemoteAudioMuted(mChatRoomMember.getAccount());
            MicHelper.getInstance().sendMicChangeMsg(mRoomId, mChatRoomMember.getAccount(), false);

            // This writes back the ChannelConfig parsed when the card opened, with its
            // disabled-audio flag cleared.
            mChannelConfig.setDisAudio(false);
            // upDateQueue serialises mChannelConfig and stores it under the member's account key,
            // so other clients reading the queue see the new flag.
            upDateQueue();
            if (clickListener != null) {
                clickListener.muteOtherMic(false, mChannelConfig.getIndex());
            }
            StntsDataAPI.sharedInstance().onEvent(mContext, "语聊房间", "click", "点击用户卡片-解除静音", "roomid=" + mRoomId + "&to=" + Tools.getDDIDForAccount(mChatRoomMember.getAccount()));
        } else if (bean.getText().equals(mContext.getResources().getString(R.string.close_mic))) {
            // Muting runs the same steps as open-mic in a different order and with true. Here the
            // config update and the host callback are guarded against a member with no queue
            // entry.
            dismiss();
            AVChatManager.getInstance().isRemoteAudioMuted(mChatRoomMember.getAccount());
            MicHelper.getInstance().sendMicChangeMsg(mRoomId, mChatRoomMember.getAccount(), true);

            muteRemoteAudio(true);

            if (mChannelConfig != null) {
                mChannelConfig.setDisAudio(true);
            }
            upDateQueue();
            if (clickListener != null && mChannelConfig != null) {
                clickListener.muteOtherMic(true, mChannelConfig.getIndex());
            }
            StntsDataAPI.sharedInstance().onEvent(mContext, "语聊房间", "click", "点击用户卡片-静音", "roomid=" + mRoomId + "&to=" + Tools.getDDIDForAccount(mChatRoomMember.getAccount()));
        }
    }

    /**
     * Toggles the member's chat-room mute based on isMuted as captured when setData ran. Success
     * shows a toast, closes the card and logs an event. Failure logs the code and shows a toast.
     * An exception is ignored without feedback.
     */
    private void setMuted() {
        final boolean isMuted = mChatRoomMember.isMuted();
        MemberOption option = new MemberOption(mRoomId, mChatRoomMember.getAccount());
        // 切换该成员在聊天室的禁言状态
        NIMClient.getService(ChatRoomService.class).markChatRoomMutedList(!isMuted, option).setCallback(new RequestCallback<ChatRoomMember>() {
            @Override
            public void onSuccess(ChatRoomMember param) {
                Toast.makeText(mContext.getApplicationContext(), R.string.set_success, Toast.LENGTH_SHORT).show();
                dismiss();
                // isMuted holds the state before the call, so true here means the member has just
                // been unmuted.
                StntsDataAPI.sharedInstance().onEvent(mContext, "语聊房间", "click", isMuted ? "点击用户卡片-解除禁言" : "点击用户卡片-禁言", "roomid=" + mRoomId + "&to=" + Tools.getDDIDForAccount(mChatRoomMember.getAccount()));

            }

            @Override
            public void onFailed(int code) {
                MLog.e("禁言失败：" + code);
                Toast.makeText(mContext.getApplicationContext(), R.string.set_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    /**
     * Asks the chat-room service to remove the member from the room, sending a reason map. On
     * success it closes the card and notifies the host. A failure or an exception gives no
     * feedback.
     */
    private void kickMember() {
        Map<String, Object> content = new HashMap<>();
        content.put("reason", "就是不爽！");
        NIMClient.getService(ChatRoomService.class).kickMember(mRoomId, mChatRoomMember.getAccount(), content).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                dismiss();
                if (clickListener != null) {
                    clickListener.kickout();
                }
                StntsDataAPI.sharedInstance().onEvent(mContext, "语聊房间", "click", "点击用户卡片-踢出房间", "roomid=" + mRoomId + "&to=" + Tools.getDDIDForAccount(mChatRoomMember.getAccount()));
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
     * Optional. Without a listener, the actions still call their services but the host is never
     * told.
     */
    public void setUserDialogItemClickListener(OnUserDialogItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Callbacks the host implements. setAdmin and kickout fire only after the server or service
     * reports success, and toGodDetail only on a 200 detail response. muteOtherMic receives the
     * member's queue index.
     */
    public interface OnUserDialogItemClickListener {
        void tochat();

        void sendGift();

        void takeOtherLeaveMic();

        void LeavelMic();

        void toGodDetail();

        void setAdmin();

        void kickout();

        void muteOtherMic(boolean mute, int index);
    }

    /**
     * Picks the card background from vipId 0 to 7. Only 0 also sets a 20dp padding on the card.
     * Any other value changes nothing, leaving the layout's own background.
     */
    private void setBg(int index) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mUserIcon.getLayoutParams();
        switch (index) {
            case 0:
                // Converts 20dp to pixels for the current screen density through Tools.dip2px.
                int margin = Tools.dip2px(DemoCache.getContext(), 20);
                mInfoBg.setPadding(margin, margin, margin, margin);
                mInfoBg.setBackgroundResource(R.mipmap.bg_info_level_0);

                break;
            case 1:
                mInfoBg.setBackgroundResource(R.mipmap.bg_info_level_1);

                break;
            case 2:
                mInfoBg.setBackgroundResource(R.mipmap.bg_info_level_2);
                break;
            case 3:

                mInfoBg.setBackgroundResource(R.mipmap.bg_info_level_3);
                break;
            case 4:
                mInfoBg.setBackgroundResource(R.mipmap.bg_info_level_4);

                break;
            case 5:
                mInfoBg.setBackgroundResource(R.mipmap.bg_info_level_5);
                break;
            case 6:
                mInfoBg.setBackgroundResource(R.mipmap.bg_info_level_6);

                break;
            case 7:
                mInfoBg.setBackgroundResource(R.mipmap.bg_info_level_7);
                break;
        }
    }

    /**
     * 设置管理员
     */
    private void setManager(final boolean isManger, final int position) {
        // Changes the member's admin status over HTTP using the logged-in user's uid and token
        // from Preferences. It does nothing without a stored user or a shown member. A network
        // error shows a toast; a failed response shows set_failed.
        UserBean user = Preferences.getUser();
        if (user == null) {
            return;
        }

        if (mChatRoomMember == null) {
            return;
        }
        RequestClient.setManager(user.getUid(), user.getAccessToken(), mRoomId, mChatRoomMember.getAccount(), isManger, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(mContext.getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                String tost = isManger ? "设置管理成功" : "取消管理成功";
                if (stResponse.isSuccess()) {
                    StntsDataAPI.sharedInstance().onEvent(mContext, "语聊房间", "click", isManger ? "点击用户卡片-设置管理员" : "点击用户卡片-撤销管理员", "roomid=" + mRoomId + "&to=" + Tools.getDDIDForAccount(mChatRoomMember.getAccount()));

                    Toast.makeText(mContext.getApplicationContext(), tost, Toast.LENGTH_SHORT).show();
                    // On success the item at the tapped position is swapped for its opposite
                    // (set-admin becomes cancel-admin) before the card closes and the host is
                    // told.
                    mAdapter.updateItem(new OperationBean(isManger ? R.mipmap.icon_cancel_admin : R.mipmap.icon_set_admin, isManger ? mContext.getResources().getString(R.string.cancel_admin) :
                            mContext.getResources().getString(R.string.set_admin)), position);
                    dismiss();
                    if (clickListener != null) {
                        clickListener.setAdmin();
                    }
                } else {

                    Toast.makeText(mContext.getApplicationContext(), R.string.set_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 静音
     */
    private void muteRemoteAudio(boolean muted) {
        // Mutes or unmutes playback of the shown member's audio through AVChatManager, then closes
        // the card. It does nothing when no member is set.
        if (mChatRoomMember == null) {
            return;
        }
        AVChatManager.getInstance().muteRemoteAudio(mChatRoomMember.getAccount(), muted);
        dismiss();
    }

    /**
     * 获取大神详情
     */
    private void getGodDetail() {
        // Requests the god detail by the member's DD id. Code 200 notifies the host, and 400 shows
        // the server's message. Any other code and a network error give only the error toast or
        // nothing.
        if (mChatRoomMember == null) {
            return;
        }
        RequestClient.getGodDetail(Tools.getDDIDForAccount(mChatRoomMember.getAccount()), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(mContext.getApplicationContext(), "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.getCode() == 200) {
                    if (clickListener != null) {
                        clickListener.toGodDetail();
                    }
                } else if (stResponse.getCode() == 400) {
                    Toast.makeText(mContext.getApplicationContext(), stResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Writes mChannelConfig as JSON back to the room queue under the member's account key. It does
     * nothing when either the config or the member is missing, and the result callbacks are empty,
     * so a failed write is not reported.
     */
    private void upDateQueue() {
        if (mChannelConfig == null) {
            return;
        }
        if (mChatRoomMember == null) {
            return;
        }
        String mConBack = JSON.toJSONString(mChannelConfig);
        NIMClient.getService(ChatRoomService.class).updateQueueEx(mRoomId, mChatRoomMember.getAccount() /* key */, mConBack/* value */, true).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {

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
     * Same lookup as the other getChannelConfigByAccount, but with the account as the first
     * parameter: first matching key wins, and null is returned for an empty list or no match.
     */
    private ChannelConfig getChannelConfigByAccount(String account, List<Entry<String, String>> mMicQueue) {
        if (mMicQueue == null || mMicQueue.isEmpty()) {
            return null;
        }
        for (Entry<String, String> item : mMicQueue) {
            if (account.equals(item.key)) {
                String value = item.value;
                ChannelConfig channelConfig = JSON.parseObject(value, ChannelConfig.class);
                return channelConfig;
            }
        }

        return null;
    }
}
