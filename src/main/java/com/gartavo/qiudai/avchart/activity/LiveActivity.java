/*
 * Runs one voice room from entry to exit. Entry is a chain of callbacks, each starting the next:
 * onCreate, loadRoom (a paged search), showRoom (mode, PK panel, seats, role query), then
 * enterRoom, which may stop first for askRoomPassword and loadCardValues, each of which calls it
 * again. The base class's enterChatRoom follows, and onEnterChatRoom reads the seats and the
 * gifts. After entry, onIncomingMessages routes each message: seat changes trigger one queue read,
 * room events go to onRoomEvent, and the rest go to the chat list. The seats live in the chat
 * room's queue and are read whole into mQueue, mMics and mApplications, which the seat views,
 * member card, gift panel and function grid all read; writes go through updateQueue or MicHelper,
 * then a change message tells the room.
 */
package com.gartavo.qiudai.avchart.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.adapter.LiveFunctionGridAdapter;
import com.gartavo.qiudai.avchart.fragment.GiftDialogV4Fragment;
import com.gartavo.qiudai.avchart.fragment.IOnClickFragmentItem;
import com.gartavo.qiudai.avchart.fragment.OnLineUserFragment;
import com.gartavo.qiudai.avchart.fragment.RoomRankWealthFragment;
import com.gartavo.qiudai.avchart.fragment.VIPInRoomFragment;
import com.gartavo.qiudai.avchart.helper.ChatRoomMould;
import com.gartavo.qiudai.avchart.helper.LiveOperationHelper;
import com.gartavo.qiudai.avchart.helper.MicHelper;
import com.gartavo.qiudai.avchart.model.BottleResultBean;
import com.gartavo.qiudai.avchart.model.BottleTypeBean;
import com.gartavo.qiudai.avchart.model.BoxTypeBean;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.model.ChannelInfo;
import com.gartavo.qiudai.avchart.model.GiftBean;
import com.gartavo.qiudai.avchart.model.GiftListBean;
import com.gartavo.qiudai.avchart.model.LiveFunctionOperationBean;
import com.gartavo.qiudai.avchart.model.MicTimerCountDownInfoBean;
import com.gartavo.qiudai.avchart.model.NewUserRewardBean;
import com.gartavo.qiudai.avchart.model.PreReceivePkRequestBean;
import com.gartavo.qiudai.avchart.model.QueueMicBean;
import com.gartavo.qiudai.avchart.model.ReceivePkRequestBean;
import com.gartavo.qiudai.avchart.model.ReceivePkResultBean;
import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.avchart.model.RoomPkBean;
import com.gartavo.qiudai.avchart.ui.ApplyOnMicDialog;
import com.gartavo.qiudai.avchart.ui.ApplyOnMicListDialog;
import com.gartavo.qiudai.avchart.ui.BlindChosePartnerDialog;
import com.gartavo.qiudai.avchart.ui.BlindMasterOperateDialog;
import com.gartavo.qiudai.avchart.ui.BottleResultDialog;
import com.gartavo.qiudai.avchart.ui.MicItemBaseView;
import com.gartavo.qiudai.avchart.ui.MicItemView;
import com.gartavo.qiudai.avchart.ui.MicOuterPKItemView;
import com.gartavo.qiudai.avchart.ui.MoreGameListDialog;
import com.gartavo.qiudai.avchart.ui.OuterPKRoomListDialog;
import com.gartavo.qiudai.avchart.ui.OuterPKSetTimeDialog;
import com.gartavo.qiudai.avchart.ui.RoomInnerPKResultDialog;
import com.gartavo.qiudai.avchart.ui.RoomPKOverResultDialog;
import com.gartavo.qiudai.avchart.ui.RoomPKPanelView;
import com.gartavo.qiudai.avchart.ui.RoomPKRefuseDialog;
import com.gartavo.qiudai.avchart.ui.RoomPKWaitDialog;
import com.gartavo.qiudai.avchart.ui.RoomPKWaitV2Dialog;
import com.gartavo.qiudai.avchart.ui.RoomNiticeDialog;
import com.gartavo.qiudai.avchart.ui.RoomPkResultDialog;
import com.gartavo.qiudai.avchart.ui.UserInfoV2Dialog;
import com.gartavo.qiudai.avchart.viewholder.CRMType;
import com.gartavo.qiudai.avchart.viewholder.ChatRoomMsgViewHolderFactory;
import com.gartavo.qiudai.avchart.viewholder.MsgViewHolderBlackRoomUserEnter;
import com.gartavo.qiudai.avchart.viewholder.MsgViewHolderChatEventGift;
import com.gartavo.qiudai.avchart.viewholder.MsgViewHolderChatOpenBox;
import com.gartavo.qiudai.avchart.viewholder.MsgViewHolderChatSendBox;
import com.gartavo.qiudai.avchart.viewholder.MsgViewHolderChatV2;
import com.gartavo.qiudai.avchart.viewholder.MsgViewHolderChatWish;
import com.gartavo.qiudai.avchart.view.ShieldMenu;
import com.gartavo.qiudai.avchart.viewholder2.ChatRoomBaseHolder;
import com.gartavo.qiudai.main.activity.GodInfoActivity;
import com.gartavo.qiudai.main.activity.OneKeyDispatchActivity;
import com.gartavo.qiudai.main.model.LiveDicBean;
import com.gartavo.qiudai.module.chat.box.LuckBoxDialog;
import com.gartavo.qiudai.module.bean.RoomRedPacketReceiveBean;
import com.gartavo.qiudai.module.uc.room.bean.UserRoomRoleBean;
import com.gartavo.qiudai.module.widget.RoomOpenRedPacketDialog;
import com.gartavo.qiudai.module.web.H5GameActivity;
import com.gartavo.qiudai.module.widget.RoomRedPacketDialog;
import com.gartavo.qiudai.wallet.activity.DiamondRechargeActivity;
import com.gartavo.qiudai.widget.popup.EasyPopup;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.dialog.MDialog;
import com.netease.nim.uikit.impl.cache.ChatRoomMemberCache;
import com.netease.nim.uikit.mode.RoomGameInfoBean;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.view.RoomPasswordDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.MemberOption;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.util.Entry;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The voice room screen (extra "roomId"). It finds the room among the backend's rooms, asks for
 * the password of a locked one, enters its chat room and shows its background, its name, its mic seats (read from the room queue, see MicHelper), its chat
 * and an input for it, the PK panel in a PK room, and the room's panels: gifts, the member card,
 * the mic queue, PK, red packets, rankings, online users and VIPs, and the function grid behind
 * "more". Leaving the screen leaves the room.
 */
public class LiveActivity extends LivePlayerBaseActivity implements View.OnClickListener {

    /**
     * Nine seats: index 0 is the host's seat in mMasterMicLayout and 1 to 8 go in the grid; a
     * queue entry whose index falls outside 0 to 8 is not shown as seated.
     */
    private static final int MIC_COUNT = 9;
    /** The room message of a host who started a blind date: the seated may choose a partner. */
    private static final String ACTION_BLIND_START = "blind_start";
    /** The room message of a seated user's choice ("index", the partner's seat). */
    private static final String ACTION_BLIND_CHOOSE = "blind_choose";
    /** The room message of a countdown a manager started on a seat ("index", "time" in seconds). */
    private static final String ACTION_MIC_COUNTDOWN = "mic_countdown";
    /**
     * Rooms per page in loadRoom's search; a bigger page means fewer requests before the room is
     * found.
     */
    private static final int ROOM_PAGE_SIZE = 30;
    /**
     * The action of the chat line that announces a red packet sent in the room.
     */
    private static final String ACTION_RED_PACKET = "red_packet";
    /** How long a member a manager mutes stays muted, in seconds. */
    private static final long MUTE_SECONDS = 24 * 60 * 60;
    /**
     * The user's values the member card and the chat read from a member's extension, as the
     * backend has them now.
     */
    private static final String[] CARD_KEYS = {"sign", "wealthAmount", "glamourAmount", "wealthLevel", "glamourLevel",
            "noLevel", "noName", "vipId", "wealthHide", "charmHide"};

    /**
     * The holders of the chat list find their views in these rows; a holder not named here gets
     * the text row.
     */
    private static final Map<Class<? extends ChatRoomBaseHolder>, Integer> HOLDER_LAYOUTS = new HashMap<>();

    static {
        // Several event holders share the box row; a holder class missing from this map is still
        // inflated, but into the text row, so the views it looks for must exist there.
        HOLDER_LAYOUTS.put(MsgViewHolderChatV2.class, R.layout.item_chat_room_text);
        HOLDER_LAYOUTS.put(MsgViewHolderBlackRoomUserEnter.class, R.layout.item_chat_room_enter);
        HOLDER_LAYOUTS.put(MsgViewHolderChatOpenBox.class, R.layout.item_chat_room_box);
        HOLDER_LAYOUTS.put(MsgViewHolderChatSendBox.class, R.layout.item_chat_room_box);
        HOLDER_LAYOUTS.put(MsgViewHolderChatWish.class, R.layout.item_chat_room_box);
        HOLDER_LAYOUTS.put(MsgViewHolderChatEventGift.class, R.layout.item_chat_room_box);
    }

    private TextView mRoomNameTv;
    private TextView mOnlineTv;
    private RoomPKPanelView mPKPanel;
    private ViewGroup mMasterMicLayout;
    private GridLayout mMicGrid;
    private RecyclerView mMessageListView;
    private EditText mInputEt;

    /**
     * The signed-in user from Preferences; onCreate leaves when it is null, so later code reads it
     * without a check.
     */
    private UserBean mUserBean;
    /**
     * The room as found in the backend's list; null until loadRoom finds it, and onClick and
     * showFunctionGrid return early while it is.
     */
    private RoomDetail mRoomDetail;
    /**
     * Set by onEnterChatRoom; it stays null until the chat room is entered, which sendText and
     * onMicClick check.
     */
    private ChatRoomInfo mChatRoomInfo;
    /**
     * The user's role in this room: 1 owner, 2 super manager, 3 manager, 0 none.
     */
    private int mRoleId;
    /**
     * The room's mode from its extension info (0 when there is none), compared with ChatRoomMould
     * values; showRoom sets it before initMics rebuilds the seats, since the seat view class
     * depends on it.
     */
    private int mRoomMode;
    /** The user's card values (CARD_KEYS and "userMedal"), read before entering the chat room. */
    private Map<String, Object> mCardValues;

    /**
     * One view per seat; a view's position in this list is its seat index, which onMicClick and
     * choosePartner rely on.
     */
    private final List<MicItemBaseView> mMicViews = new ArrayList<>();
    /**
     * The last queue read, whole, handed to the member card.
     */
    private List<Entry<String, String>> mQueue = new ArrayList<>();
    /**
     * Seated users by seat index, rebuilt on each refreshMics from entries with an index from 0 to
     * MIC_COUNT - 1.
     */
    private final Map<Integer, ChannelConfig> mMics = new HashMap<>();
    /**
     * Queue entries of pending mic applications (state 1), rebuilt together with mMics; the queue
     * dialog only ever gets copies.
     */
    private final List<Entry<String, String>> mApplications = new ArrayList<>();
    /** The seats' countdowns, one a seat, the last started. */
    private final List<MicTimerCountDownInfoBean> mMicTimers = new ArrayList<>();
    /**
     * Kept so that refreshMics and fetchApplicant can reload the open queue dialog; isAdded tells
     * whether it is still shown.
     */
    private ApplyOnMicListDialog mApplyOnMicListDialog;

    /**
     * The chat list's data; MessageAdapter reads positions straight from it, so every add is
     * followed by a notify call.
     */
    private final List<IMMessage> mMessages = new ArrayList<>();
    private MessageAdapter mMessageAdapter;

    /**
     * Empty until loadGifts succeeds; showGiftDialog reads emptiness as "not loaded yet", and the
     * backpack tab is always the last entry.
     */
    private List<GiftListBean> mGiftList = new ArrayList<>();
    /**
     * Box types for the luck box dialog; left as they were when the request fails.
     */
    private List<BoxTypeBean> mBoxTypes = new ArrayList<>();
    /**
     * Filled by fillBottleMap, keyed by the gift id as text, and handed to the gift panel; the map
     * object is never replaced, so the panel sees later refills.
     */
    private final HashMap<String, BottleTypeBean> mBottleMap = new HashMap<>();
    /**
     * The last gift panel built; getUserBoxGift refreshes it while it is added.
     */
    private GiftDialogV4Fragment mGiftDialog;
    /**
     * A panel asked for before the gift list came, and for whom; it opens when the list comes.
     */
    private boolean mGiftPanelPending;
    /**
     * The member chosen for a pending panel; null means the seated members.
     */
    private ChatRoomMember mGiftMember;
    /**
     * True once the password of a locked room was right.
     */
    private boolean mUnlocked;
    /**
     * The red packets announced in the room that this user has not opened yet.
     */
    private int mRedPackets;
    /**
     * Built on first use and then kept, so its stage survives closing and reopening the panel.
     */
    private BlindMasterOperateDialog mBlindDialog;
    /** The owner's PK challenge sent and waiting for an answer, and one received. */
    private RoomPKWaitV2Dialog mPKSentDialog;
    private RoomPKWaitDialog mPKWaitDialog;
    /**
     * Set by a blind_start message and not cleared while the screen lives; choosePartner acts only
     * once it is true.
     */
    private boolean mBlindStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        // Stored in the inherited roomId field, which every request and chat-room call below
        // reads.
        roomId = getIntent().getStringExtra("roomId");
        mUserBean = Preferences.getUser();
        // findViews comes before the early finish because it also creates the message adapter and
        // binds the clicks, and initMics below needs the seat containers it finds.
        findViews();
        if (TextUtils.isEmpty(roomId) || mUserBean == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_room_id)).setText(getString(R.string.live_room_id, roomId));
        // Seats are drawn right away in mode 0, so the screen is not empty while the room loads;
        // showRoom builds them again once the mode is known.
        initMics();
        // The search starts at page 1.
        loadRoom(1);
    }

    private void findViews() {
        mRoomNameTv = findViewById(R.id.tv_room_name);
        mOnlineTv = findViewById(R.id.tv_online);
        mPKPanel = findViewById(R.id.pk_panel);
        mMasterMicLayout = findViewById(R.id.layout_master_mic);
        mMicGrid = findViewById(R.id.grid_mics);
        mMessageListView = findViewById(R.id.list_messages);
        mInputEt = findViewById(R.id.et_message);
        mMessageAdapter = new MessageAdapter();
        mMessageListView.setLayoutManager(new LinearLayoutManager(this));
        mMessageListView.setAdapter(mMessageAdapter);
        for (int id : new int[]{R.id.iv_back, R.id.tv_online, R.id.tv_rank_wealth, R.id.tv_rank_charm, R.id.tv_vip,
                R.id.btn_send, R.id.tv_gift, R.id.tv_mic_queue, R.id.tv_pk, R.id.tv_red_packet}) {
            findViewById(id).setOnClickListener(this);
        }
        findViewById(R.id.tv_more).setOnClickListener(v -> showFunctionGrid());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back and Send are handled before the room check, so they work while the room still
        // loads; sendText has its own check for the chat room.
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_send) {
            sendText();
        } else if (mRoomDetail == null) {
            // The room's panels wait for the room.
            return;
        } else if (id == R.id.tv_online) {
            OnLineUserFragment fragment = new OnLineUserFragment();
            fragment.setData(roomId);
            goFragment(fragment);
        } else if (id == R.id.tv_rank_wealth || id == R.id.tv_rank_charm) {
            RoomRankWealthFragment fragment = new RoomRankWealthFragment();
            // 1 asks for the wealth ranking, 2 for the charm ranking.
            fragment.setData(id == R.id.tv_rank_wealth ? 1 : 2, roomId);
            // A tap on a user in the list opens the member card through showCardOfItem.
            fragment.setOnClickFragmentItem(showCardOfItem);
            goFragment(fragment);
        } else if (id == R.id.tv_vip) {
            VIPInRoomFragment fragment = new VIPInRoomFragment();
            fragment.setData(roomId);
            fragment.setOnClickFragmentItem(showCardOfItem);
            goFragment(fragment);
        } else if (id == R.id.tv_gift) {
            // Null makes the panel target the seated members instead of one member.
            showGiftDialog(null);
        } else if (id == R.id.tv_mic_queue) {
            showMicQueueDialog();
        } else if (id == R.id.tv_pk) {
            showPKDialog();
        } else if (id == R.id.tv_red_packet) {
            RoomRedPacketDialog dialog = new RoomRedPacketDialog(this, roomId);
            dialog.setListener(new RoomRedPacketDialog.RechargeListener() {
                @Override
                public void success() {
                    // The room is told only after the backend accepts the packet, so every
                    // announcement follows a real send.
                    announceRedPacket();
                }

                @Override
                public void recharge(String payMoney) {
                    // The panel's amount text becomes an int (0 when empty or not a number), and
                    // the recharge asks first because isInsufficient is true.
                    showRechargeDialog(parseInt(payMoney), true, 1);
                }
            });
            dialog.show();
        }
    }

    // ---- the room ----

    /**
     * Looks for the room page by page in the backend's room list.
     */
    private void loadRoom(final int page) {
        // Each page is a separate request; page p holds the rooms after the first (p - 1) × 30, so
        // a room in 61st place is found on the third request.
        RequestClient.getRoomList(mUserBean.getUid(), mUserBean.getAccessToken(), page, ROOM_PAGE_SIZE, 0, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error on any page ends the screen.
                showToast(getString(R.string.msg_code_network_error));
                finish();
            }

            @Override
            public void onResponse(String response, int id) {
                // The answer may arrive after the user left; nothing is shown then.
                if (isFinishing()) {
                    return;
                }
                STResponse res = STResponse.init(response);
                // Code 401 goes to showUserDisableTips and stops the search without a finish here.
                if (res.getCode() == 401) {
                    showUserDisableTips();
                    return;
                }
                List<RoomDetail> rooms = res.isSuccess() ? res.getList(RoomDetail.class) : null;
                // An empty page means the list ran out without the room: the screen closes with
                // the not-found text, or with the backend's message when the answer was a failure.
                if (rooms == null || rooms.isEmpty()) {
                    showToast(res.isSuccess() ? getString(R.string.live_room_not_found) : res.getMessage());
                    finish();
                    return;
                }
                for (RoomDetail room : rooms) {
                    if (roomId.equals(room.getRoomid())) {
                        showRoom(room);
                        return;
                    }
                }
                // Not on this page, so the next page is requested; each step starts from a fresh
                // callback, so the stack does not grow with the page count.
                loadRoom(page + 1);
            }
        });
    }

    private void showRoom(RoomDetail room) {
        mRoomDetail = room;
        mRoomNameTv.setText(room.getName());
        ((MImageView) findViewById(R.id.iv_room_bg)).setImageUrl(room.getMobileBackgroundPic());
        // A room without extension info counts as mode 0, which is neither PK mode.
        mRoomMode = room.getExtInfo() == null ? 0 : room.getExtInfo().getRmode();
        boolean pk = mRoomMode == ChatRoomMould.PK_INNER.getValue() || mRoomMode == ChatRoomMould.PK_OUTER.getValue();
        mPKPanel.setVisibility(pk ? View.VISIBLE : View.GONE);
        if (pk) {
            mPKPanel.setDefault();
        }
        // The seats are rebuilt now that the mode is known, since a room in an outer PK uses
        // MicOuterPKItemView for every seat.
        initMics();
        RequestClient.queryUserRoomRole(roomId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed role query still enters, with mRoleId left as it was, which is 0 on the
                // first load.
                enterRoom();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                UserRoomRoleBean role = res.isSuccess() ? res.getObject(UserRoomRoleBean.class) : null;
                // An unreadable answer counts as no role, and with no role a locked room asks for
                // its password.
                mRoleId = role == null ? 0 : role.getLevel();
                enterRoom();
            }
        });
    }

    /**
     * Enters the chat room as the signed-in user, with the fields the room's holders and cards
     * read from a member's extension.
     */
    private void enterRoom() {
        // The password and card-value callbacks both call enterRoom again; each guard stops here
        // until its step is done, so the order is password first, then card values, then the chat
        // room.
        if (isFinishing() || askRoomPassword()) {
            return;
        } else if (mCardValues == null) {
            loadCardValues();
            return;
        }
        EnterChatRoomData data = new EnterChatRoomData(roomId);
        data.setNick(mUserBean.getNickname());
        data.setAvatar(mUserBean.getAvatar());
        Map<String, Object> extension = new HashMap<>();
        // These keys, together with CARD_KEYS, are what other members' chat holders and cards read
        // from this member's extension.
        extension.put("roleId", mRoleId);
        extension.put("sex", mUserBean.getSex());
        extension.put("ifGod", mUserBean.getIfGod());
        extension.put("isRisk", mUserBean.isRisk());
        // Empty levels are left out instead of being sent as empty text.
        if (!TextUtils.isEmpty(mUserBean.getWealthLevel())) {
            extension.put("wealthLevel", mUserBean.getWealthLevel());
        }
        if (!TextUtils.isEmpty(mUserBean.getGlamourLevel())) {
            extension.put("glamourLevel", mUserBean.getGlamourLevel());
        }
        // The card values go in last, so a key present in both takes the freshly read value: a
        // wealthLevel from the backend replaces the one saved in Preferences.
        extension.putAll(mCardValues);
        data.setExtension(extension);
        // enterChatRoom belongs to the base class; the outcome comes back through onEnterChatRoom
        // or onEnterChatRoomFailed.
        enterChatRoom(data);
    }

    @Override
    protected void onEnterChatRoom(EnterChatRoomResultData result) {
        mChatRoomInfo = result.getRoomInfo();
        mOnlineTv.setText(getString(R.string.live_online_count, mChatRoomInfo.getOnlineUserCount()));
        // The user's own member is fetched into the cache and the chat list is redrawn, so rows
        // that read this member from the cache show it.
        ChatRoomMemberCache.getInstance().fetchMember(roomId, result.getMember().getAccount(), new SimpleCallback<ChatRoomMember>() {
            @Override
            public void onResult(boolean success, ChatRoomMember member, int code) {
                mMessageAdapter.notifyDataSetChanged();
            }
        });
        // The queue belongs to the chat room, so the seats are read only once the room is entered,
        // and the gifts are loaded at the same point.
        refreshMics();
        loadGifts();
    }

    @Override
    protected void onEnterChatRoomFailed(int code) {
        showToast(getString(R.string.live_enter_failed, code));
        finish();
    }

    /**
     * A locked room asks a user who holds no role in it for its password, and the backend checks
     * it; true while it asks. A wrong password is refused and asked for again; leaving the prompt
     * leaves the room.
     */
    private boolean askRoomPassword() {
        // A member with any role, a room whose lockStatus is not 1, or a password already accepted
        // goes straight on.
        if (mUnlocked || mRoomDetail.getLockStatus() != 1 || mRoleId != 0) {
            return false;
        }
        RoomPasswordDialog dialog = new RoomPasswordDialog(this).setListener(password ->
                RequestClient.checkRoomPassword(roomId, password, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(getString(R.string.msg_code_network_error));
                        finish();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (isFinishing()) {
                            return;
                        }
                        STResponse res = STResponse.init(response);
                        // On a wrong password enterRoom runs again, and because mUnlocked is still
                        // false it shows a new prompt.
                        mUnlocked = res.isSuccess();
                        if (!mUnlocked) {
                            showToast(res.getMessage());
                        }
                        enterRoom();
                    }
                }));
        dialog.setOnCancelListener(d -> finish());
        dialog.show();
        return true;
    }

    /**
     * Reads the user again from the backend for the values of the member card, then enters; the
     * room is entered without them when the backend can't be reached.
     */
    private void loadCardValues() {
        RequestClient.getToken(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // An empty, non-null map marks this step as done, so enterRoom does not come back
                // here; the room is entered without card values.
                mCardValues = new HashMap<>();
                enterRoom();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                JSONObject user = res.isSuccess() ? JSON.parseObject(res.getData()) : null;
                // Created whatever the answer, for the same reason; a failed answer leaves it
                // empty.
                mCardValues = new HashMap<>();
                for (String key : CARD_KEYS) {
                    // Null values are skipped, so the extension never carries a null for a card
                    // key.
                    if (user != null && user.get(key) != null) {
                        mCardValues.put(key, user.get(key));
                    }
                }
                JSONObject medals = user == null ? null : user.getJSONObject("userMedal");
                if (medals != null && medals.getJSONArray("dressList") != null) {
                    // The card reads a HashMap with an ArrayList of pictures and an Integer count.
                    HashMap<String, Object> userMedal = new HashMap<>();
                    userMedal.put("dressList", new ArrayList<>(medals.getJSONArray("dressList").toJavaList(String.class)));
                    // getIntValue gives 0 when medalNum is missing.
                    userMedal.put("medalNum", medals.getIntValue("medalNum"));
                    mCardValues.put("userMedal", userMedal);
                }
                enterRoom();
            }
        });
    }

    // ---- the chat ----

    /**
     * The room's input: the text goes to the chat room, and comes back to the list with the room's
     * other messages.
     */
    private void sendText() {
        String text = mInputEt.getText().toString().trim();
        // Nothing is sent before the chat room is entered or for blank text; trim makes a text of
        // only spaces count as blank.
        if (TextUtils.isEmpty(text) || mChatRoomInfo == null) {
            return;
        }
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, text);
        // The second argument false sends the message as new rather than as a resend.
        NIMClient.getService(ChatRoomService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // The input is cleared only on success, so a text that failed stays in the box and
                // can be sent again.
                mInputEt.setText("");
            }

            @Override
            public void onFailed(int code) {
                // ChatRoomService.MUTED is reported as muted; any other code is shown inside the
                // failure text.
                showToast(code == ChatRoomService.MUTED ? getString(R.string.live_muted) : getString(R.string.live_send_failed, code));
            }

            @Override
            public void onException(Throwable exception) {
                showToast(getString(R.string.msg_code_network_error));
            }
        });
    }

    @Override
    protected void onIncomingMessages(List<ChatRoomMessage> messages) {
        // A batch may hold several seat changes; they are folded into a single queue read after
        // the loop.
        boolean micChanged = false;
        for (ChatRoomMessage message : messages) {
            Map<String, Object> extension = message.getRemoteExtension();
            // Seat-change messages never appear in the chat.
            if (extension != null && MicHelper.ACTION_MIC_CHANGE.equals(extension.get("action"))) {
                micChanged = true;
                continue;
            } else if (onRoomEvent(message)) {
                continue;
            }
            // A red packet line is both shown in the chat and counted for the open button.
            if (extension != null && ACTION_RED_PACKET.equals(extension.get("action"))) {
                showRedPacket();
            }
            mMessages.add(message);
            // notifyItemInserted right after add keeps the adapter's count equal to the list size.
            mMessageAdapter.notifyItemInserted(mMessages.size() - 1);
            // A sender missing from the member cache is fetched, and on success the whole list is
            // redrawn, so rows drawn before the fetch are drawn again with the member.
            if (ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, message.getFromAccount()) == null) {
                ChatRoomMemberCache.getInstance().fetchMember(roomId, message.getFromAccount(), new SimpleCallback<ChatRoomMember>() {
                    @Override
                    public void onResult(boolean success, ChatRoomMember member, int code) {
                        if (success) {
                            mMessageAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }
        if (!mMessages.isEmpty()) {
            // After each batch the list scrolls to its newest message, wherever the user had
            // scrolled to.
            mMessageListView.scrollToPosition(mMessages.size() - 1);
        }
        if (micChanged) {
            refreshMics();
        }
    }

    /**
     * What the room is told rather than shown in the chat: a member came in, went out or was put
     * out (the online count and the seats follow). Returns whether the message was such.
     */
    private boolean onRoomEvent(ChatRoomMessage message) {
        if (message.getAttachment() instanceof ChatRoomNotificationAttachment) {
            NotificationType type = ((ChatRoomNotificationAttachment) message.getAttachment()).getType();
            if (type == NotificationType.ChatRoomMemberIn || type == NotificationType.ChatRoomMemberExit
                    || type == NotificationType.ChatRoomMemberKicked) {
                refreshOnlineCount();
                refreshMics();
                return true;
            }
        }
        Object action = message.getRemoteExtension() == null ? null : message.getRemoteExtension().get("action");
        if (ACTION_BLIND_START.equals(action)) {
            mBlindStarted = true;
            return true;
        } else if (action != null && String.valueOf(action).startsWith("pk_")) {
            onPKMessage(String.valueOf(action), message.getRemoteExtension());
            return true;
        } else if (ACTION_MIC_COUNTDOWN.equals(action)) {
            // The extension is turned into JSON and back to read its index and time into the bean.
            MicTimerCountDownInfoBean timer = JSON.parseObject(JSON.toJSONString(message.getRemoteExtension()), MicTimerCountDownInfoBean.class);
            // The end is kept on the elapsed-time clock, so a change of wall time does not move
            // it: time 60 received at elapsed 1,000,000 ms ends at 1,060,000 ms.
            timer.setEndTime(SystemClock.elapsedRealtime() + timer.getTime() * 1000L);
            // Walking backwards lets remove(i) run inside the loop without skipping an item; every
            // older countdown of the same seat is dropped, which keeps one per seat.
            for (int i = mMicTimers.size() - 1; i >= 0; i--) {
                if (mMicTimers.get(i).getIndex() == timer.getIndex()) {
                    mMicTimers.remove(i);
                }
            }
            mMicTimers.add(timer);
            // A free seat is not redrawn; its countdown stays in mMicTimers, which showMic passes
            // on once someone sits there.
            if (mMics.get(timer.getIndex()) != null) {
                showMic(timer.getIndex(), mMics.get(timer.getIndex()));
            }
            return true;
        }
        // A blind_choose message is kept out of the chat but not acted on here; any other message
        // goes to the chat list.
        return ACTION_BLIND_CHOOSE.equals(action);
    }

    private void refreshOnlineCount() {
        NIMClient.getService(ChatRoomService.class).fetchRoomInfo(roomId).setCallback(new RequestCallbackWrapper<ChatRoomInfo>() {
            @Override
            public void onResult(int code, ChatRoomInfo info, Throwable exception) {
                // 200 is the success code; an answer that arrives after finish is dropped.
                if (code == 200 && info != null && !isFinishing()) {
                    mOnlineTv.setText(getString(R.string.live_online_count, info.getOnlineUserCount()));
                }
            }
        });
    }

    /**
     * The chat list: each message gets the holder ChatRoomMsgViewHolderFactory picks for it.
     */
    private class MessageAdapter extends RecyclerView.Adapter<ChatRoomBaseHolder> {
        /**
         * View types are positions in this list: a holder class gets its int the first time a
         * message needs it, and keeps it for the adapter's life.
         */
        private final List<Class<? extends ChatRoomBaseHolder>> holderClasses = new ArrayList<>();

        @Override
        public int getItemViewType(int position) {
            IMMessage message = mMessages.get(position);
            // The message type is mapped to the factory's three groups: text, notification, and
            // everything else as custom.
            int viewType = message.getMsgType() == MsgTypeEnum.text ? CRMType.TYPE_MSG_TEXT
                    : message.getMsgType() == MsgTypeEnum.notification ? CRMType.TYPE_MSG_NOTIFICATION : CRMType.TYPE_MSG_CUSTOM;
            // The factory also receives whether this room shows game skill cards.
            Class<? extends ChatRoomBaseHolder> holderClass = ChatRoomMsgViewHolderFactory.getViewHolderByType(message, viewType,
                    getShowUserTechnicalCard());
            if (!holderClasses.contains(holderClass)) {
                holderClasses.add(holderClass);
            }
            // For example, the first text message adds MsgViewHolderChatV2 at 0 and a later box
            // message adds its holder at 1; both keep these numbers afterwards.
            return holderClasses.indexOf(holderClass);
        }

        @NonNull
        @Override
        public ChatRoomBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // getItemViewType has always added the class before the adapter asks for a holder of
            // that type, so the index exists.
            Class<? extends ChatRoomBaseHolder> holderClass = holderClasses.get(viewType);
            Integer layout = HOLDER_LAYOUTS.get(holderClass);
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(layout == null ? R.layout.item_chat_room_text : layout, parent, false);
            try {
                // Every holder class needs a public constructor that takes a View; a class without
                // one ends in IllegalStateException.
                return holderClass.getConstructor(View.class).newInstance(view);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull ChatRoomBaseHolder holder, int position) {
            // parseMsg runs before bindView on every bind, including rebinds after
            // notifyDataSetChanged.
            holder.parseMsg(mMessages.get(position));
            holder.bindView(mMessages.get(position));
        }

        @Override
        public int getItemCount() {
            return mMessages.size();
        }
    }

    // ---- the mic seats ----

    /**
     * Seat 0 is the host's; a room in an outer PK shows its seats with the PK view.
     */
    private void initMics() {
        // Called once in onCreate and again in showRoom, so the old views are cleared first to
        // keep exactly one view per seat.
        mMasterMicLayout.removeAllViews();
        mMicGrid.removeAllViews();
        mMicViews.clear();
        for (int i = 0; i < MIC_COUNT; i++) {
            MicItemBaseView micView;
            if (mRoomMode == ChatRoomMould.PK_OUTER.getValue()) {
                MicOuterPKItemView pkMicView = new MicOuterPKItemView(this);
                pkMicView.setmRoomMode(mRoomMode);
                micView = pkMicView;
            } else {
                MicItemView itemView = new MicItemView(this);
                itemView.setmRoomMode(mRoomMode);
                micView = itemView;
            }
            // Every seat starts free and enabled; refreshMics sets the real state.
            micView.setEnable(i, true);
            // The listener receives the seat view itself, so the cast holds.
            micView.setOnClickListener(v -> onMicClick((MicItemBaseView) v));
            mMicViews.add(micView);
            (i == 0 ? mMasterMicLayout : mMicGrid).addView(micView);
        }
    }

    /**
     * Reads the room queue again and shows who sits where.
     */
    private void refreshMics() {
        // The whole queue is read on each change rather than patched, so mMics and mApplications
        // always match the latest read.
        NIMClient.getService(ChatRoomService.class).fetchQueue(roomId).setCallback(new RequestCallbackWrapper<List<Entry<String, String>>>() {
            @Override
            public void onResult(int code, List<Entry<String, String>> entries, Throwable exception) {
                // A failed read keeps the seats as they were.
                if (code != 200 || entries == null || isFinishing()) {
                    return;
                }
                mQueue = entries;
                Map<Integer, Boolean> enabled = new HashMap<>();
                mMics.clear();
                mApplications.clear();
                for (Entry<String, String> entry : entries) {
                    // This entry holds the enabled flags of the seats.
                    if ("MIC_CONFIG_DATA".equals(entry.key)) {
                        ChannelInfo info = JSON.parseObject(entry.value, ChannelInfo.class);
                        if (info != null && info.getConfig() != null) {
                            for (ChannelConfig config : info.getConfig()) {
                                enabled.put(config.getIndex(), config.isEnabled());
                            }
                        }
                    } else if (entry.key.startsWith(StaticData.getIMHead())) {
                        ChannelConfig config = JSON.parseObject(entry.value, ChannelConfig.class);
                        // A user who left the mic keeps an entry with no seat.
                        if (config != null && config.getIndex() >= 0 && config.getIndex() < MIC_COUNT) {
                            mMics.put(config.getIndex(), config);
                        }
                    } else if (entry.key.startsWith(LiveOperationHelper.getMicQueueKeyForAccount(""))) {
                        QueueMicBean application = JSON.parseObject(entry.value, QueueMicBean.class);
                        // State 0 marks a withdrawn application, which is left out.
                        if (application != null && application.getState() == 1) {
                            mApplications.add(entry);
                            fetchApplicant(application.getAccount());
                        }
                    }
                }
                for (int i = 0; i < mMicViews.size(); i++) {
                    ChannelConfig config = mMics.get(i);
                    if (config == null) {
                        // A free seat is disabled only when the config says false; a seat the
                        // config leaves out stays enabled.
                        mMicViews.get(i).setEnable(i, !Boolean.FALSE.equals(enabled.get(i)));
                    } else {
                        showMic(i, config);
                    }
                }
                if (mApplyOnMicListDialog != null && mApplyOnMicListDialog.isAdded()) {
                    // The dialog gets a copy, so the next clear of mApplications does not empty
                    // its list.
                    mApplyOnMicListDialog.reload(new ArrayList<>(mApplications));
                }
            }
        });
    }

    /**
     * The queue shows each applicant from the room's member cache: one not cached yet is fetched,
     * and the queue shown again.
     */
    private void fetchApplicant(String account) {
        if (ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, account) != null) {
            return;
        }
        ChatRoomMemberCache.getInstance().fetchMember(roomId, account, new SimpleCallback<ChatRoomMember>() {
            @Override
            public void onResult(boolean success, ChatRoomMember member, int code) {
                // Only a successful fetch reloads the dialog, and only while it is still shown.
                if (success && mApplyOnMicListDialog != null && mApplyOnMicListDialog.isAdded()) {
                    mApplyOnMicListDialog.reload(new ArrayList<>(mApplications));
                }
            }
        });
    }

    private void showMic(final int index, final ChannelConfig config) {
        // A seat waits for its member: when the member is not cached it is fetched, and showMic
        // runs again afterwards.
        ChatRoomMember member = ChatRoomMemberCache.getInstance().getChatRoomMember(roomId, config.getAccount());
        if (member == null) {
            ChatRoomMemberCache.getInstance().fetchMember(roomId, config.getAccount(), new SimpleCallback<ChatRoomMember>() {
                @Override
                public void onResult(boolean success, ChatRoomMember result, int code) {
                    // An identity check: if the queue was read again in the meantime, mMics holds
                    // a new object and this late answer is dropped, so an old occupant never
                    // overwrites a newer one.
                    if (success && config == mMics.get(index)) {
                        showMic(index, config);
                    }
                }
            });
            return;
        }
        MicItemBaseView micView = mMicViews.get(index);
        // initMics chose the view class from the room mode; the PK seat view takes no countdowns.
        if (micView instanceof MicOuterPKItemView) {
            ((MicOuterPKItemView) micView).setData(member, index, config, mChatRoomInfo, null, mRoomMode);
        } else {
            ((MicItemView) micView).setData(member, index, config, new HashMap<>(), null, mMicTimers, mChatRoomInfo);
        }
    }

    /**
     * A taken seat opens its member's card; on a free seat a manager sits down, anyone else applies
     * for it.
     */
    private void onMicClick(MicItemBaseView micView) {
        if (mChatRoomInfo == null) {
            return;
        }
        // A tap on a taken seat first tries a blind-date choice, and opens the card only when that
        // does not apply.
        if (micView.isOnMic() && micView.getChatRoomMember() != null) {
            if (choosePartner(micView)) {
                return;
            }
            showUserInfoDialog(micView.getChatRoomMember());
            return;
        } else if (!micView.isEnable()) {
            return;
        }
        // A free seat's view keeps no index: its place among the seats is it.
        final int index = mMicViews.indexOf(micView);
        // isManager decides from mRoleId; a manager takes the seat directly, with no application.
        if (LiveOperationHelper.isManager(mRoleId)) {
            MicHelper.getInstance().takeOnMic(roomId, DemoCache.getAccount(), index);
        } else {
            final ApplyOnMicDialog dialog = new ApplyOnMicDialog();
            dialog.setApplyOnClickListener(new ApplyOnMicDialog.OnApplyListener() {
                @Override
                public void apply() {
                    // The application is written under this account's queue key with state 1,
                    // which refreshMics reads as pending.
                    QueueMicBean application = new QueueMicBean();
                    application.setIndex(index);
                    application.setAccount(DemoCache.getAccount());
                    application.setState(1);
                    // The own account is passed as the entry's owner, so the application goes away
                    // when this user leaves the room.
                    updateQueue(LiveOperationHelper.getMicQueueKeyForAccount(DemoCache.getAccount()), JSON.toJSONString(application),
                            DemoCache.getAccount());
                    dialog.dismiss();
                }
            });
            dialog.show(getSupportFragmentManager());
        }
    }

    /**
     * The applications for a seat: the owner and managers seat the one they pick, anyone else may
     * withdraw their own.
     */
    private void showMicQueueDialog() {
        // Read once, when the dialog opens; a role change while it is open does not change what a
        // tap does.
        final boolean master = LiveOperationHelper.isManager(mRoleId);
        mApplyOnMicListDialog = new ApplyOnMicListDialog();
        mApplyOnMicListDialog.setData(new ArrayList<>(mApplications), roomId, master);
        mApplyOnMicListDialog.setOperatOnClickListener(new ApplyOnMicListDialog.OnOperateListener() {
            @Override
            public void operate(QueueMicBean application) {
                if (master) {
                    MicHelper.getInstance().takeOnMic(roomId, application.getAccount(), application.getIndex());
                } else if (application.getAccount().equals(DemoCache.getAccount())) {
                    // State 0 is written instead of removing the entry, and refreshMics then
                    // leaves it out.
                    application.setState(0);
                    updateQueue(LiveOperationHelper.getMicQueueKeyForAccount(application.getAccount()), JSON.toJSONString(application),
                            application.getAccount());
                }
            }
        });
        mApplyOnMicListDialog.show(getSupportFragmentManager());
    }

    /**
     * Takes the account off its seat: its entry keeps no seat.
     */
    private void leaveMic(String account) {
        ChannelConfig config = new ChannelConfig();
        config.setIndex(-1);
        config.setAccount(account);
        // The key is the account itself, the same key refreshMics reads as a seat entry; index -1
        // puts it outside 0 to MIC_COUNT - 1, so no seat shows it.
        updateQueue(account, JSON.toJSONString(config), account);
    }

    /**
     * Writes a queue entry about the account (it goes when that account leaves the room) and tells
     * the room that the seats changed, as MicHelper does.
     */
    private void updateQueue(String key, String value, final String account) {
        // true makes the entry transient, and the last argument names the account whose departure
        // removes it.
        NIMClient.getService(ChatRoomService.class).updateQueueEx(roomId, key, value, true, account).setCallback(new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int code, Void result, Throwable exception) {
                // The change message is sent whatever code the update returned, so members read
                // the queue again in every case.
                ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, null);
                Map<String, Object> extension = new HashMap<>();
                extension.put("action", MicHelper.ACTION_MIC_CHANGE);
                extension.put("account", account);
                message.setRemoteExtension(extension);
                NIMClient.getService(ChatRoomService.class).sendMessage(message, false);
            }
        });
    }

    private List<ChannelConfig> getOnMicConfigs() {
        // A copy, in no set seat order, so callers can keep it while mMics is rebuilt.
        return new ArrayList<>(mMics.values());
    }

    // ---- the member card ----

    public void showUserInfoDialog(final ChatRoomMember member) {
        if (member == null || isFinishing()) {
            return;
        }
        // The card reads the member's and the viewer's roles and mutes as they are now.
        ChatRoomMemberCache.getInstance().fetchMember(roomId, DemoCache.getAccount(), new SimpleCallback<ChatRoomMember>() {
            @Override
            public void onResult(boolean success, ChatRoomMember me, int code) {
                // The viewer's fetch only refreshes the cache; the member is then read again, and
                // the member passed in is used when that fetch fails.
                ChatRoomMemberCache.getInstance().fetchMember(roomId, member.getAccount(), new SimpleCallback<ChatRoomMember>() {
                    @Override
                    public void onResult(boolean success, ChatRoomMember now, int code) {
                        if (!isFinishing()) {
                            showCard(success ? now : member);
                        }
                    }
                });
            }
        });
    }

    private void showCard(final ChatRoomMember member) {
        UserInfoV2Dialog dialog = new UserInfoV2Dialog();
        dialog.setData(member, roomId, mQueue);
        dialog.setUserDialogItemClickListener(new UserInfoV2Dialog.OnUserDialogItemClickListener() {
            @Override
            public void takeToMic() {
                // Takes the member to a seat through MicHelper, without naming a seat index.
                MicHelper.getInstance().takeOnMic(roomId, member.getAccount());
                dialog.dismiss();
            }

            @Override
            public void forbidden(String account) {
                muteMember(account);
            }

            @Override
            public void setAdmin() {
            }

            @Override
            public void takeOtherLeaveMic() {
                // Another member is taken off by writing their seat entry with no seat, under
                // their own key.
                leaveMic(member.getAccount());
                dialog.dismiss();
            }

            @Override
            public void tochat() {
                dialog.dismiss();
                // Opens a one-to-one chat with the member, while the room screen stays open
                // underneath.
                NimUIKit.startP2PSession(LiveActivity.this, member.getAccount(), member.getNick(), 0);
            }

            @Override
            public void LeavelMic() {
                leaveMic(DemoCache.getAccount());
                dialog.dismiss();
            }

            @Override
            public void sendGift() {
                dialog.dismiss();
                showGiftDialog(member);
            }

            @Override
            public void muteOtherMic(boolean isMute, int currentMicIndex) {
                // The index is the seat the card was opened for; an empty seat makes the tap do
                // nothing.
                ChannelConfig config = mMics.get(currentMicIndex);
                if (config != null) {
                    MicHelper.getInstance().sendMicChangeMsg(roomId, config.getAccount(), isMute);
                }
            }

            @Override
            public void kickout() {
                // Here a kick only triggers a fresh read of the queue.
                refreshMics();
            }

            @Override
            public void toGodDetail() {
                // The profile page receives the app id, not the IM account.
                startActivity(new Intent(LiveActivity.this, GodInfoActivity.class)
                        .putExtra("godUid", Tools.getDDIDForAccount(member.getAccount())));
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * A user tapped in a ranking, online or VIP list; the lists give a uid or an IM account.
     */
    private final IOnClickFragmentItem showCardOfItem = new IOnClickFragmentItem() {
        @Override
        public void onClickFragmentItem(String account, boolean isOffical, boolean isRobot) {
            if (TextUtils.isEmpty(account)) {
                return;
            }
            // The lists give either form: a bare uid gets the IM head in front, and an account
            // that already has it is used as it is.
            String imAccount = account.startsWith(StaticData.getIMHead()) ? account : StaticData.getIMHead() + account;
            ChatRoomMemberCache.getInstance().fetchMember(roomId, imAccount, new SimpleCallback<ChatRoomMember>() {
                @Override
                public void onResult(boolean success, ChatRoomMember member, int code) {
                    // A failed fetch is read as the user not being in the room.
                    if (success) {
                        showUserInfoDialog(member);
                    } else {
                        showToast(getString(R.string.live_user_not_in_room));
                    }
                }
            });
        }
    };

    /**
     * Mutes the member for MUTE_SECONDS, as the card reads it (a temporary mute): the backend
     * records it (role operation 9) and the chat room stops its messages. Unmuting is the
     * backend's (role operation 10), which lifts the mute in the chat room.
     */
    private void muteMember(final String account) {
        RequestClient.operationRoomRole(account, 9, roomId, Tools.getDDIDForAccount(account), Tools.getPhoneBrand(),
                Tools.getVersionName(this), "", "", new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(getString(R.string.msg_code_network_error));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse res = STResponse.init(response);
                        // The chat-room mute follows only when the backend accepts the operation,
                        // so a refused operation leaves the member unmuted in both places.
                        if (!res.isSuccess()) {
                            showToast(res.getMessage());
                            return;
                        }
                        NIMClient.getService(ChatRoomService.class).markChatRoomTempMute(true, MUTE_SECONDS, new MemberOption(roomId, account))
                                .setCallback(new RequestCallbackWrapper<Void>() {
                                    @Override
                                    public void onResult(int code, Void result, Throwable exception) {
                                        showToast(getString(R.string.msg_code_chat_user_jinyan_success));
                                    }
                                });
                    }
                });
    }

    // ---- gifts, boxes and bottles ----

    /**
     * The gift list with the backpack as its last tab, and the luck boxes.
     */
    private void loadGifts() {
        // Two independent requests: the gift list sets mGiftList and then loads the backpack,
        // while the box types go to mBoxTypes.
        RequestClient.getGiftList(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                List<GiftListBean> gifts = res.isSuccess() ? res.getList(GiftListBean.class) : null;
                if (gifts == null) {
                    return;
                }
                // The backpack tab is added locally, empty, and always last, where getUserBoxGift
                // fills it.
                GiftListBean backPack = new GiftListBean();
                backPack.setGiftTypeId(StaticData.GIFT_BACKPAKE);
                backPack.setGiftTypeName(getString(R.string.msg_code_chat_backpack));
                backPack.setGiftWebVoList(new ArrayList<GiftBean>());
                backPack.setGiftTypeStatus(1);
                gifts.add(backPack);
                // Assigned before getUserBoxGift runs, so its answer finds the backpack tab at the
                // end.
                mGiftList = gifts;
                getUserBoxGift();
                // A panel requested while the list was loading opens now, for the member chosen at
                // that time.
                if (mGiftPanelPending) {
                    mGiftPanelPending = false;
                    showGiftDialog(mGiftMember);
                }
            }
        });
        RequestClient.getBoxType(mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                List<BoxTypeBean> boxes = res.isSuccess() ? res.getList(BoxTypeBean.class) : null;
                if (boxes != null) {
                    mBoxTypes = boxes;
                }
            }
        });
    }

    /**
     * Reads the backpack again into the gift list's last tab.
     */
    public void getUserBoxGift() {
        RequestClient.getUserBoxGift(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                List<GiftBean> backPack = res.isSuccess() ? res.getList(GiftBean.class) : null;
                // Without a gift list there is no tab to fill, and the answer is dropped.
                if (backPack == null || mGiftList.isEmpty()) {
                    return;
                }
                // The last tab is the backpack added in loadGifts; its list is filled in place, so
                // an open panel holding the same objects sees the new items.
                List<GiftBean> tab = mGiftList.get(mGiftList.size() - 1).getGiftWebVoList();
                tab.clear();
                tab.addAll(backPack);
                // The same answer is read a second time as bottle beans, item for item with the
                // backpack.
                fillBottleMap(backPack, res.getList(BottleTypeBean.class));
                if (mGiftDialog != null && mGiftDialog.isAdded()) {
                    mGiftDialog.refreshGiftPanel();
                }
            }
        });
    }

    /**
     * The bottles come with the gift list: it is read again.
     */
    public void getBottleGift() {
        loadGifts();
    }

    /**
     * The lucky bottles the user holds, by the id of the gift that carries them.
     */
    public HashMap<String, BottleTypeBean> getBottleMap() {
        return mBottleMap;
    }

    /**
     * The bottles are the backpack's prize items (bagType 1); the backpack's answer read as
     * BottleTypeBean gives their bottle fields, item for item.
     */
    private void fillBottleMap(List<GiftBean> backPack, List<BottleTypeBean> bottles) {
        mBottleMap.clear();
        // The loop stops at the shorter list, and right away when the bottle read failed; for
        // example, if items 0 and 2 have bagType 1, their gift ids become the keys of bottles 0
        // and 2.
        for (int i = 0; bottles != null && i < backPack.size() && i < bottles.size(); i++) {
            if (backPack.get(i).getBagType() == 1) {
                // The key is the gift id as text: gift 17 becomes "17".
                mBottleMap.put("" + backPack.get(i).getGiftId(), bottles.get(i));
            }
        }
    }

    public GiftBean getGiftById(int giftId) {
        for (GiftListBean tab : mGiftList) {
            // Tabs without a list are skipped; the first match across the tabs wins, and the
            // backpack is searched last.
            for (GiftBean gift : tab.getGiftWebVoList() == null ? new ArrayList<GiftBean>() : tab.getGiftWebVoList()) {
                if (gift.getGiftId() == giftId) {
                    return gift;
                }
            }
        }
        return null;
    }

    /**
     * The gift panel, for one member (from the card) or for the members on the seats.
     */
    private void showGiftDialog(ChatRoomMember member) {
        // The tap is parked, and loadGifts opens the panel once the list arrives.
        if (mGiftList.isEmpty()) {
            mGiftMember = member;
            mGiftPanelPending = true;
            return;
        }
        mGiftDialog = GiftDialogV4Fragment.newInstance();
        mGiftDialog.setMXChatRoomMembersCallbackListener(new GiftDialogV4Fragment.GetMXChatRoomMembersCallback() {
            @Override
            public List<ChannelConfig> getAll() {
                // The panel lists the seated users from the latest queue read.
                return getOnMicConfigs();
            }

            @Override
            public void openBox(int type) {
                LuckBoxDialog dialog = LuckBoxDialog.newInstance(mBoxTypes, roomId);
                dialog.setmIndex(type);
                goFragment(dialog);
            }

            @Override
            public void recharge(String diamond, boolean fromGift) {
                showRechargeDialog(parseInt(diamond), fromGift, 1);
            }

            @Override
            public NewUserRewardBean getRewardCount() {
                // The room loads no new-user reward.
                return null;
            }
        });
        int ptype = mRoomDetail.getExtInfo() == null ? 0 : mRoomDetail.getExtInfo().getPtype();
        mGiftDialog.setData(mGiftList, mRoomDetail, member, mRoomMode, ptype, false, 0, mBottleMap, false);
        mGiftDialog.show(getSupportFragmentManager());
    }

    /**
     * Opens num of the gift's lucky bottles and shows what came out.
     */
    public void openBottle(final GiftBean gift, final int num) {
        // The count is sent as text, and the gift's type selects the kind of bottle.
        RequestClient.openBottle(roomId, gift.getGiftType(), String.valueOf(num), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) {
                    return;
                }
                STResponse res = STResponse.init(response);
                if (res.isSuccess()) {
                    List<BottleResultBean> list = res.getList(BottleResultBean.class);
                    if (list == null || list.isEmpty()) {
                        return;
                    }
                    BottleResultDialog dialog = new BottleResultDialog();
                    dialog.setData(list, roomId, gift, num);
                    goFragment(dialog);
                    // After a successful open the backpack is read again, so its counts and the
                    // bottle map follow.
                    getUserBoxGift();
                } else if (res.getCode() == 2) {
                    showRechargeDialog(0, true, 2);
                } else {
                    showToast(res.getMessage());
                }
            }
        });
    }

    /**
     * Sends the user to recharge: when the balance is too low (isInsufficient) after asking. source
     * tells where it came from (1 gifts, 2 bottles, 3 boxes).
     */
    public void showRechargeDialog(final int needDiamond, boolean isInsufficient, int source) {
        final Intent intent = new Intent(this, DiamondRechargeActivity.class);
        if (needDiamond > 0) {
            // The amount is divided by 100 before it goes in the extra: 2500 gives 25.0; 0 or less
            // puts no amount in.
            intent.putExtra("dd_recharge_money", needDiamond / 100.0);
        }
        // Without a shortfall the recharge page opens straight away, without asking.
        if (!isInsufficient) {
            startActivityForResult(intent, 1);
            return;
        }
        final MDialog dialog = new MDialog(this);
        dialog.setMessage(getString(R.string.msg_code_chat_yue_notenought_for_recharge));
        dialog.setNegativeButton(getString(R.string.cancel), v -> dialog.dismiss());
        dialog.setPositiveButton(getString(R.string.msg_code_chongzhi_text), v -> {
            startActivityForResult(intent, 1);
            dialog.dismiss();
        });
        dialog.show();
    }

    // ---- red packets ----

    /**
     * Tells the room of the red packet just sent: a chat line from the sender, which shows everyone
     * in the room a packet to open.
     */
    private void announceRedPacket() {
        // A text message, so everyone sees it as a normal chat line, while its action makes each
        // receiver count a packet.
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, getString(R.string.live_red_packet_sent));
        Map<String, Object> extension = new HashMap<>();
        extension.put("action", ACTION_RED_PACKET);
        message.setRemoteExtension(extension);
        NIMClient.getService(ChatRoomService.class).sendMessage(message, false);
    }

    private void showRedPacket() {
        // A count rather than a flag: each announced packet needs one successful open before the
        // button hides.
        mRedPackets++;
        View packet = findViewById(R.id.tv_open_red_packet);
        packet.setVisibility(View.VISIBLE);
        // Setting the listener again replaces the earlier one; every tap goes to receivePacket.
        packet.setOnClickListener(v -> receivePacket());
    }

    /**
     * Opens a red packet of the room: the backend splits it and credits the user's share, which
     * the dialog shows; before its countdown or outside its range the backend says why.
     */
    private void receivePacket() {
        RequestClient.receivePacket(roomId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                if (isFinishing()) {
                    return;
                }
                STResponse res = STResponse.init(response);
                // A refused open leaves the count and the button as they were.
                if (!res.isSuccess()) {
                    showToast(res.getMessage());
                    return;
                }
                // Counts down one per packet opened: with two announced and one opened, the button
                // stays.
                if (--mRedPackets <= 0) {
                    findViewById(R.id.tv_open_red_packet).setVisibility(View.GONE);
                }
                new RoomOpenRedPacketDialog(LiveActivity.this, res.getObject(RoomRedPacketReceiveBean.class)).show();
            }
        });
    }

    // ---- PK ----

    /**
     * The owner starts a PK: a team PK in a room of that mode, otherwise against another room;
     * everyone else sees the room's PK record.
     */
    private void showPKDialog() {
        // Only the owner (role 1) starts a PK; super managers and managers see the record like
        // everyone else.
        if (mRoleId != 1) {
            RoomPkResultDialog dialog = new RoomPkResultDialog();
            dialog.setRoomId(roomId);
            dialog.show(getSupportFragmentManager());
        } else if (mRoomMode == ChatRoomMould.PK_INNER.getValue()) {
            OuterPKSetTimeDialog dialog = new OuterPKSetTimeDialog();
            dialog.setData(true, roomId, getOnMicConfigs());
            dialog.show(getSupportFragmentManager());
        } else {
            OuterPKRoomListDialog dialog = new OuterPKRoomListDialog();
            dialog.setData(roomId);
            dialog.show(getSupportFragmentManager());
        }
    }

    /**
     * The course of a PK as the backend tells the room (see the backend's Pk): a challenge asks
     * the owner of the challenged room and shows the challenger's owner waiting; a refusal, the
     * start, the running score and the result follow on the rooms' screens.
     */
    private void onPKMessage(String action, Map<String, Object> extension) {
        // The extension is turned back into JSON text, so each message kind's bean reads the same
        // fields.
        String json = JSON.toJSONString(extension);
        // pk is null when the message carries none; challenges and refusals are handled before pk
        // is used.
        RoomPkBean pk = extension.get("pk") == null ? null : JSON.parseObject(JSON.toJSONString(extension.get("pk")), RoomPkBean.class);
        if ("pk_request".equals(action)) {
            // A challenge nests its data: the outer bean's sdata is itself JSON text, read a
            // second time into the request.
            ReceivePkRequestBean request = JSON.parseObject(JSON.parseObject(json, PreReceivePkRequestBean.class).getSdata(),
                    ReceivePkRequestBean.class);
            // The same broadcast reaches both rooms; comparing the sending room with this one
            // tells the challenger from the challenged.
            boolean isFrom = roomId.equals(request.getSendRoomid());
            // Only the owner sees a challenge; everyone else ignores it.
            if (mRoleId != 1) {
                return;
            } else if (isFrom) {
                mPKSentDialog = new RoomPKWaitV2Dialog(this);
                mPKSentDialog.setData(request, true);
            } else {
                mPKWaitDialog = new RoomPKWaitDialog(this);
                mPKWaitDialog.setData(request, false);
            }
            return;
        }
        // Any later PK message ends the waiting on both sides.
        if (mPKSentDialog != null) {
            mPKSentDialog.dismiss();
        }
        if (mPKWaitDialog != null) {
            mPKWaitDialog.dismiss();
        }
        if ("pk_refuse".equals(action)) {
            ReceivePkResultBean answer = JSON.parseObject(json, ReceivePkResultBean.class);
            // Only the challenging room's owner is told of a refusal.
            if (mRoleId == 1 && roomId.equals(answer.getSendRoomid())) {
                new RoomPKRefuseDialog(this);
            }
            return;
        }
        // From here on pk is required: the start, score and end messages carry it.
        boolean outer = pk.getRmode() == ChatRoomMould.PK_OUTER.getValue();
        mPKPanel.setVisibility(View.VISIBLE);
        // An outer PK passes this room's id to the panel, an inner PK passes "0".
        mPKPanel.updatePKView(pk.getRmode(), outer ? roomId : "0", pk);
        if ("pk_end".equals(action) && outer) {
            ReceivePkRequestBean result = JSON.parseObject(json, ReceivePkRequestBean.class);
            // The second argument tells whether this room sent the challenge.
            new RoomPKOverResultDialog(this).setData(result, roomId.equals(result.getSendRoomid()));
        } else if ("pk_end".equals(action)) {
            new RoomInnerPKResultDialog(this).setData(pk, roomId);
        }
    }

    // ---- the function grid ----

    /**
     * The room's functions, from the bottom bar's "more": everyone's, the managers' (blind date,
     * one-key dispatch) and, for a seated user, leaving the mic. A tap runs the function.
     */
    private void showFunctionGrid() {
        if (mRoomDetail == null) {
            return;
        }
        List<LiveFunctionOperationBean> functions = new ArrayList<>();
        addFunction(functions, R.mipmap.icon_mine_game, R.string.live_games);
        if (LiveOperationHelper.isManager(mRoleId)) {
            addFunction(functions, R.mipmap.icon_blind_arrow_check, R.string.live_blind_date);
            addFunction(functions, R.mipmap.icon_peiwan, R.string.msg_code_chat_one_key_dispatch);
        }
        addFunction(functions, R.mipmap.icon_shield_check_s, R.string.live_shield);
        addFunction(functions, R.mipmap.icon_help, R.string.live_notice);
        addFunction(functions, R.mipmap.icon_pk_panel_def_avatar, R.string.live_pk);
        addFunction(functions, R.mipmap.icon_gq_gift_diamond, R.string.live_red_packet);
        // The leave item appears only for a user in mMics, that is, seated according to the latest
        // queue read.
        for (ChannelConfig config : mMics.values()) {
            if (config.getAccount().equals(DemoCache.getAccount())) {
                addFunction(functions, R.mipmap.icon_take_off_mic, R.string.leave_mic);
            }
        }
        final Dialog dialog = new Dialog(this);
        RecyclerView grid = new RecyclerView(this);
        // Four items per row.
        grid.setLayoutManager(new GridLayoutManager(this, 4));
        LiveFunctionGridAdapter adapter = new LiveFunctionGridAdapter(this, functions);
        // An item is known only by its label, so runFunction matches on the text.
        adapter.setOnItemClickListener(bean -> {
            dialog.dismiss();
            runFunction(bean.getText());
        });
        grid.setAdapter(adapter);
        dialog.setContentView(grid);
        dialog.show();
    }

    private void addFunction(List<LiveFunctionOperationBean> functions, int icon, int text) {
        LiveFunctionOperationBean bean = new LiveFunctionOperationBean();
        bean.setResId(icon);
        bean.setText(getString(text));
        functions.add(bean);
    }

    /**
     * The grid's items carry no id: each is told by its label.
     */
    private void runFunction(String function) {
        // Labels are compared with the same string resources addFunction used; two entries with
        // the same text would run the first matching branch.
        if (function.equals(getString(R.string.live_games))) {
            showGames();
        } else if (function.equals(getString(R.string.live_blind_date))) {
            showBlindDate();
        } else if (function.equals(getString(R.string.msg_code_chat_one_key_dispatch))) {
            startActivity(new Intent(this, OneKeyDispatchActivity.class).putExtra("roomid", roomId));
        } else if (function.equals(getString(R.string.live_shield))) {
            // The shield menu opens below the room name.
            new ShieldMenu(this).getShieldMenu().showAtAnchorView(mRoomNameTv, EasyPopup.BELOW, 0, 0, 0);
        } else if (function.equals(getString(R.string.live_notice))) {
            final RoomNiticeDialog notice = new RoomNiticeDialog(this);
            notice.setTitle(getString(R.string.live_notice));
            notice.setMessage(mRoomDetail.getExtInfo() == null ? null : mRoomDetail.getExtInfo().getNotice());
            notice.setPositiveButton(getString(R.string.ok), v -> notice.dismiss(), true);
        } else if (function.equals(getString(R.string.live_pk))) {
            showPKDialog();
        } else if (function.equals(getString(R.string.live_red_packet))) {
            // Red packets reuse the bottom bar's button, so both paths go through onClick.
            findViewById(R.id.tv_red_packet).performClick();
        } else if (function.equals(getString(R.string.leave_mic))) {
            leaveMic(DemoCache.getAccount());
        }
    }

    /**
     * The games played in the rooms, from the backend's room dictionary; a game opens its page.
     */
    private void showGames() {
        RequestClient.getLiveDic(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failure still opens the dialog, with no games in it.
                showGames(null);
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                LiveDicBean dic = res.isSuccess() ? res.getObject(LiveDicBean.class) : null;
                showGames(dic == null ? null : dic.getGameList());
            }
        });
    }

    private void showGames(List<RoomGameInfoBean> games) {
        if (isFinishing()) {
            return;
        }
        final MoreGameListDialog dialog = new MoreGameListDialog();
        dialog.setData(games);
        dialog.setOnButtonClickListener(game -> {
            dialog.dismiss();
            // Each game opens its URL in the web game screen.
            startActivity(new Intent(this, H5GameActivity.class).putExtra("url", game.getUrl()));
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * The host's blind-date panel: one for the room screen, so it keeps the stage it is at. The
     * first stage needs someone on the seats besides the host; starting tells the room.
     */
    private void showBlindDate() {
        if (mBlindDialog == null) {
            mBlindDialog = new BlindMasterOperateDialog(this);
            mBlindDialog.setData(roomId, 0, new BlindMasterOperateDialog.CallBackOnStateOne() {
                @Override
                public void masterReportData() {
                    // Starting sends blind_start to the room; members who receive it set
                    // mBlindStarted.
                    sendRoomAction(ACTION_BLIND_START, new HashMap<>());
                }

                @Override
                public boolean checkAllMicEmpty() {
                    for (ChannelConfig config : mMics.values()) {
                        // Only seats above 0 count: the host alone on seat 0 means empty.
                        if (config.getIndex() > 0) {
                            return false;
                        }
                    }
                    return true;
                }
            });
        }
        mBlindDialog.show();
    }

    /**
     * Once a blind date has started, a seated user's tap on another seated user picks them as
     * partner, after confirming; the choice goes to the room.
     */
    private boolean choosePartner(MicItemBaseView micView) {
        ChatRoomMember partner = micView.getChatRoomMember();
        boolean seated = false;
        for (ChannelConfig config : mMics.values()) {
            // Seated here means on seat 1 or higher, so the host on seat 0 cannot choose.
            seated |= config.getIndex() > 0 && config.getAccount().equals(DemoCache.getAccount());
        }
        // Before the start, for a user off the seats, or on a tap on oneself, the tap falls
        // through to the card.
        if (!mBlindStarted || !seated || partner.getAccount().equals(DemoCache.getAccount())) {
            return false;
        }
        // The partner's seat is its place among the seat views.
        final int index = mMicViews.indexOf(micView);
        final BlindChosePartnerDialog dialog = new BlindChosePartnerDialog(this);
        dialog.setData(index, partner.getAvatar(), partner.getNick());
        dialog.setConfirmButtomListener(v -> {
            Map<String, Object> choice = new HashMap<>();
            // Only the seat index is sent; the chooser is the message's sender.
            choice.put("index", index);
            sendRoomAction(ACTION_BLIND_CHOOSE, choice);
            dialog.dismiss();
        });
        dialog.show();
        return true;
    }

    /**
     * A custom message with that action in its remote extension, to everyone in the room.
     */
    private void sendRoomAction(String action, Map<String, Object> extension) {
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, null);
        // The map passed in is changed, since the action is added to it.
        extension.put("action", action);
        message.setRemoteExtension(extension);
        NIMClient.getService(ChatRoomService.class).sendMessage(message, false);
    }

    // ---- what the room's parts ask of it ----

    /**
     * Shows a panel over the room: a dialog as a dialog (one of each class at a time), any other
     * fragment over the room until Back.
     */
    public void goFragment(Fragment fragment) {
        // A destroyed activity can no longer commit fragments, so nothing is shown then.
        if (isDestroyed()) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (fragment instanceof DialogFragment) {
            // Dialogs are tagged by class name, so while one of a class is present another of that
            // class is not added.
            if (fragmentManager.findFragmentByTag(fragment.getClass().getSimpleName()) == null) {
                transaction.add(fragment, fragment.getClass().getSimpleName());
            } else {
                transaction.show(fragment);
            }
        } else {
            // Other fragments replace the container's content and go on the back stack, so Back
            // removes them.
            transaction.replace(R.id.layout_fragment_container, fragment).addToBackStack(null);
        }
        // commitAllowingStateLoss lets a panel open even after the state was saved, in which case
        // it is not restored later.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 1 in a gang-up room, whose seats show the users' game skill cards; 0 otherwise.
     */
    public int getShowUserTechnicalCard() {
        return mRoomDetail != null && mRoomDetail.getExtInfo() != null && mRoomDetail.getExtInfo().getPtype() == 3 ? 1 : 0;
    }

    /**
     * The game of a gang-up room.
     */
    public int getCategoryId() {
        return mRoomDetail == null || mRoomDetail.getExtInfo() == null ? 0 : mRoomDetail.getExtInfo().getGameId();
    }

    /**
     * An amount as the panels hand it over ("" when they know none).
     */
    private static int parseInt(String number) {
        try {
            // Decimal text is cut toward zero: "12.9" gives 12, and null or empty gives 0.
            return TextUtils.isEmpty(number) ? 0 : (int) Double.parseDouble(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
