/*
 * Runs a one-to-one chat screen that wraps a MessageFragment with a custom top bar, a live banner,
 * an order panel and a do-not-disturb panel. onCreate reads the intent extras, finds the views and
 * wires their handlers. It then fills them from the NIM SDK (blacklist flag, online state, a
 * delayed user-info fetch) and, for accounts that are not system accounts, from two server calls,
 * getGodDetail and getIfAttition. Those calls can finish in either order, and both decide through
 * updateLiveingView whether the banner or the order panel shows. The flags isAttition, isBlack,
 * isOtherDnd and isOtherFocusedMe are shared by the callbacks, the follow icon and the action
 * sheet, so each menu reflects the last response received.
 */
package com.netease.nim.uikit.business.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.contact.ContactChangedObserver;
import com.netease.nim.uikit.api.model.main.OnlineStateChangeObserver;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.netease.nim.uikit.business.session.helper.MessageHelper;
import com.netease.nim.uikit.business.uinfo.UserInfoHelper;
import com.netease.nim.uikit.common.ui.popupmenu.NIMPopupMenu;
import com.netease.nim.uikit.common.ui.popupmenu.PopupMenuItem;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.dialog.MDialog;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.mode.CategoryDetial;
import com.netease.nim.uikit.mode.FocuseEachBean;
import com.netease.nim.uikit.mode.GodCategory;
import com.netease.nim.uikit.mode.GodDetailBean;
import com.netease.nim.uikit.mode.OrderDetailBean;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.MLog;
import com.netease.nim.uikit.util.ServiceIdsUtils;
import com.netease.nim.uikit.util.SoftKeyboardFixerForFullscreen;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.util.Utils;
import com.netease.nim.uikit.view.ActionSheet;
import com.netease.nim.uikit.view.UserNoView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.stnts.analytics.android.sdk.StntsDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

/**
 * 点对点聊天界面
 */
public class P2PMessageActivity extends BaseMessageActivity  implements ActionSheet.ActionSheetListener
{
    /**
     * Tags for the PopupMenuItem entries built by getMoreMenuItems and matched in listener; of
     * these, only ACTION_CANCEL, ACTION_BLACKLIST and ACTION_CLEAR_BLACKLIST have a branch in that
     * switch.
     */
    private static final int ACTION_BLACKLIST = 3;
    private static final int ACTION_CLEAR_BLACKLIST = 4;
    private static final int ACTION_CANCEL = 5;
    private static final int ACTION_ATTITION = 6;                 //关注
    private static final int ACTION_ACCUSATION = 7;               // 举报

    private static final int ACTION_CANCEL_ATTITION = 7;                 //取消关注
    private static final int ACTION_VIEW_INFO = 8;                 //查看资料

    /**
     * True between onResume and onStop; showCommandMessage returns at once while it is false.
     */
    private boolean isResume = false;

    /**
     * Read from the fromGategoryDetail extra; when true and the detail has no room id,
     * updateLiveingView shows the order panel.
     */
    private boolean mFromGategoryDetail;

    /**
     * Found in initTopbar, so it can only be used after that call; it shows the detail's noName
     * when set, otherwise the number derived from mAccount.
     */
    private UserNoView mUidTv;

    /**
     * Seeded from the SDK blacklist in onCreate and changed only in the success callbacks of
     * addToBlacklist; it picks the add or remove entry in both the popup menu and the action
     * sheet.
     */
    private boolean isBlack; //是否已经拉入黑名单
    /**
     * Set from the ifFocusedEach response, and set or cleared by attition, cancelAttition and
     * requestAttention on success; it drives the follow icon and the first action sheet title.
     */
    private boolean isAttition; //是否关注他
    /**
     * Together with isOtherDnd, this decides the do-not-disturb panel: it shows only when the
     * other user is in do-not-disturb and does not follow this user.
     */
    private boolean isOtherFocusedMe; //对方是否关注我
    private boolean isOtherDnd;//勿扰
    /**
     * Rebuilt on every tap of the more icon, so its length always follows the current role check.
     */
    private String[] mActionSheetStrings_add;
    private String[] mActionSheetStrings_remove;
    private String mPlayterId;
    /**
     * Live banner; updateLiveingView shows it when the detail carries a room id, and tapping it
     * opens or switches the live room.
     */
    RelativeLayout livingLayout; //直播状态布局
    //分类布局
    private TextView mTvDnd;
    private LinearLayout mOrderLayout; //点单布局
    /**
     * Optional serializable extra. When present it fills the price, unit and name, is passed on to
     * the order screen, and its category id selects the head icon in getGodDetail; when null, the
     * order button does nothing.
     */
    private CategoryDetial mCategoryDetial;
    private TextView mCategoryTv;
    private ImageView ivFullSend;
    private TextView mCategoryPrice;
    private TextView mUnit;
    private TextView mCountTV; //点单数量
    //选择点单数量
    private ImageView mMinusIV;
    private ImageView mPlusIv;
    private Button mBtnToOrder; //点单按钮
    /**
     * Quantity sent with the order. The minus and plus handlers keep it in 1..50, and it stays at
     * 1 when isEightEnter is set because plus then returns immediately.
     */
    private int mCount = 1;
    TextView mEnterLiveRoom; //进入直播间
    LottieAnimationView mTvAnimation;


    /**
     * Labelled by setOrderBtnStatus according to an order status code.
     */
    private Button mOrderBtn;
    private RoundedImageView mGodHead;
    ImageView mClose;
    private RelativeLayout mDndLayout; //勿扰界面

    private TextView mUserName;
    private ImageView mOnLineIv;
    private TextView mOnLineTv;
    /**
     * Made visible by getMessageOrder when the response carries a non-empty order id.
     */
    private RelativeLayout mTopOrderLayout; //下单之后的布局

    //更多
    private NIMPopupMenu popupMenu;
    private List<PopupMenuItem> menuItemList;
    /**
     * Shown for the whole run of modifyOrderStatus and dismissed in both its error and response
     * callbacks.
     */
    private QMUITipDialog mTipDialog;
    /**
     * getMessageOrder and modifyOrderStatus return without a request while this is null.
     */
    private UserBean mUserBean;
    /**
     * NIM account of the other party, from the account extra. Server calls derive their id from it
     * through MessageHelper.getDaiDaiNumberFromAccount, except getGodDetail, which splits it on
     * underscores.
     */
    private String mAccount;
    /**
     * Starts as the number derived from mAccount and is replaced by the uid from the detail
     * response; read through getGodUid.
     */
    private String mGodUid;
    /**
     * Set to true only after a detail response with code 200 and a non-null body.
     */
    private boolean isGod; //用户是否是神
    /**
     * False for system accounts as judged by StaticData.isSystemAccount. In that case initTopbar
     * hides the more, follow and online views, and onCreate skips the detail, follow-state and
     * user-info fetches.
     */
    private boolean isMoreShow;

    private ImageView mBack;
    private ImageView mMoreIv;
    private ImageView mAttition;
    private RelativeLayout mTopBar;
    /**
     * Optional nickname extra; when non-empty it replaces the SDK title name in the top bar.
     */
    private String mNickname;
    /**
     * Passed on to the order screen and, through the plus handler, keeps the quantity at 1.
     */
    private boolean isEightEnter; //从8关入口进来的

    /**
     * Packs the contact id, the customization, the optional anchor message and the optional
     * nickname into the intent. CLEAR_TOP together with SINGLE_TOP reuses an existing instance on
     * the back stack instead of stacking another one. A nonzero type becomes the request code for
     * startActivityForResult, which casts context to Activity, so callers must pass an Activity
     * then; type 0 uses a plain startActivity from any context.
     */
    public static void start(Context context, String contactId, SessionCustomization customization, IMMessage anchor, String from, int type) {
        Intent intent = new Intent();
        intent.putExtra("account", contactId);
        intent.putExtra("customization", customization);
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        if (!TextUtils.isEmpty(from)){
            intent.putExtra("nickname",from);
        }
        intent.setClass(context, P2PMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (type != 0) {
            ((Activity)context).startActivityForResult(intent,type);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * The order of steps matters. Extras and views are read before addClickListenr, isMoreShow is
     * decided before initTopbar reads it, and initTopbar runs before displayOnlineState and the
     * mUidTv call further down, because both use views it finds.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar becomes translucent here, which is why initTopbar later pushes the top
        // bar down by the status bar height.
        QMUIStatusBarHelper.translucent(this);
        SoftKeyboardFixerForFullscreen.assistActivity(this);
        mTopBar = findView(R.id.layout_topbar);
        mAccount = getIntent().getStringExtra("account");
        // Provisional value; getGodDetail overwrites it with the uid from the server.
        mGodUid = MessageHelper.getDaiDaiNumberFromAccount(mAccount);
        mNickname = getIntent().getStringExtra("nickname");
        mFromGategoryDetail = getIntent().getBooleanExtra("fromGategoryDetail",false);
        mCategoryDetial = (CategoryDetial) getIntent().getSerializableExtra("CategoryDetial");
        isEightEnter = getIntent().getBooleanExtra("isEightEnter",false);
        setTheme(R.style.ActionSheetStyleIOS7);
        mEnterLiveRoom = (TextView) findView(R.id.tv_enter_room);
        mClose = (ImageView) findView(R.id.iv_close);
        livingLayout = (RelativeLayout) findView(R.id.layout_living);
        mTvAnimation = (LottieAnimationView) findView(R.id.tv_animation);
        mCategoryTv = (TextView) findView(R.id.tv_cagetory_name);
        ivFullSend = (ImageView) findView(R.id.ivFullSend);
        mOrderLayout = (LinearLayout) findView(R.id.layout_order);
        mGodHead = (RoundedImageView) findView(R.id.iv_user_icon);
        mCategoryPrice = (TextView) findView(R.id.tv_price_top);
        mUnit = (TextView) findView(R.id.tv_unit);
        mMinusIV = (ImageView) findView(R.id.iv_minus);
        mPlusIv = (ImageView) findView(R.id.iv_add);

        mCountTV = (TextView) findView(R.id.tv_count);
        // Shows the starting quantity 1 before any plus or minus tap.
        mCountTV.setText(mCount+"");
        mBtnToOrder = (Button) findView(R.id.btn_submit_order);


        mDndLayout = (RelativeLayout) findView(R.id.layout_dnd);
        mTvDnd = (TextView) findView(R.id.tv_request_attention);


        // Only runs when a category detail was passed in. The price is run through
        // Utils.subZeroAndDot and then prefixed with the yuan sign, and the unit is prefixed with
        // a slash.
        if (mCategoryDetial != null){
            mCategoryPrice.setText("¥" + Utils.subZeroAndDot(mCategoryDetial.getPrice()));
            mUnit.setText("/"+mCategoryDetial.getUnit());
            mCategoryTv.setText(mCategoryDetial.getCategoryName() + "");
            // A full-give status of 1 shows the label image; any other value sets resource 0,
            // which clears the image.
            ivFullSend.setImageResource(mCategoryDetial.getFullGiveStutas() == 1? R.mipmap.icon_full_send_label_play2: 0);
        }
        addClickListenr();
        if (StaticData.isSystemAccount(mAccount)){
            isMoreShow = false;
        }else{
            isMoreShow = true;
        }
        initTopbar();
        // Read once here; later changes come only from addToBlacklist, because the contact
        // observer callbacks never touch this flag.
        isBlack = NIMClient.getService(FriendService.class).isInBlackList(mAccount);
        requestBuddyInfo();
        displayOnlineState();
        // Paired with the false calls in onDestroy, so every observer added here is removed with
        // the same instance.
        registerObservers(true);
        registerOnlineStateChangeListener(true);
        // The delayed task asks the SDK for the other user's NimUserInfo one second after
        // creation. If the extension map holds a non-null isRisk value that is true, the fragment
        // shows its risk tips. Failure and exception callbacks do nothing.
        if (isMoreShow){
            getGodDetail();
            getIfAttition();
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    List<String> accounts = new ArrayList<>();
                    accounts.add(mAccount);
                    NIMClient.getService(UserService.class).fetchUserInfo(accounts).setCallback(new RequestCallback<List<NimUserInfo>>() {
                        @Override
                        public void onSuccess(List<NimUserInfo> nimUserInfoList) {
                            if (nimUserInfoList!= null && nimUserInfoList.size() >0){
                                NimUserInfo mNIMUserInfo = nimUserInfoList.get(0);
                                if (mNIMUserInfo!= null && mNIMUserInfo.getExtensionMap() != null && mNIMUserInfo.getExtensionMap().get("isRisk") != null
                                        && (boolean) mNIMUserInfo.getExtensionMap().get("isRisk")){
                                    messageFragment.setRiskTips();
                                }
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
            }, 1000);
        }else{
            // System accounts never receive a detail response, so the uid view is filled here
            // directly from the account.
            mUidTv.setNormal(MessageHelper.getDaiDaiNumberFromAccount(mAccount),false);
        }
    }

    /**
     * Wires the quantity, order, live banner, close and do-not-disturb controls. Every handler
     * reads the fields at click time, so it sees the latest mCount and godDetailBean.
     */
    private void addClickListenr() {
        mMinusIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MLog.e("减号点击");
                // Minus stops at 1: with mCount at 1 it returns, and with 3 it becomes 2.
                if (mCount < 2){
                    return;
                }
                mCount = mCount - 1;
                mCountTV.setText(mCount +"");
            }
        });
        mPlusIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With isEightEnter the plus button is inert, so the quantity cannot rise above 1.
                if (isEightEnter){
                    return;
                }
                MLog.e("加号点击");
                // Caps the quantity at 50: 49 becomes 50, and 50 stays at 50.
                if (mCount >=50){
                    return;
                }
                mCount = mCount + 1;
                mCountTV.setText(mCount +"");
            }
        });
        mBtnToOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCategoryDetial == null){
                    return;
                }
                // The order screen is looked up by name through getCls. The category, the quantity
                // and the isEightEnter flag travel with it as extras.
                startActivity(new Intent(P2PMessageActivity.this, getCls("com.gartavo.qiudai.main.activity.OrderActivity")).
                        putExtra("CategoryDetial",mCategoryDetial)
                        .putExtra("count",mCount)
                        .putExtra("isEightEnter",isEightEnter));
            }
        });
        livingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // DemoCache.getRoomId holds the live room already joined. With none joined, or
                // with the same room as this detail's, LiveActivity opens with the detail's room
                // id; a different room goes to logoutChatRoom with the switch prompt string.
                if (TextUtils.isEmpty(DemoCache.getRoomId())){
                    startActivity(new Intent(P2PMessageActivity.this, getCls("com.gartavo.qiudai.avchart.activity.LiveActivity"))
                            .putExtra("roomId", godDetailBean.getRoomId()));
                }else {
                    if (DemoCache.getRoomId().equals(godDetailBean.getRoomId())){
                        startActivity(new Intent(P2PMessageActivity.this, getCls("com.gartavo.qiudai.avchart.activity.LiveActivity"))
                                .putExtra("roomId", godDetailBean.getRoomId()));
                    }else{
                        logoutChatRoom(R.string.switch_live_room);
                    }
                }
            }
        });
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only hides the banner; the next updateLiveingView call with a room id shows it
                // again.
                livingLayout.setVisibility(View.GONE);
            }
        });
        mTvDnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same follow request as attition, but it also toasts a success message and skips
                // the analytics event.
                requestAttention();
            }
        });
    }

    /**
     * Follows the other user from the do-not-disturb panel. On success it sets isAttition,
     * switches to the followed icon and toasts the success string; otherwise it toasts the server
     * message, and network errors show the network error string.
     */
    private void requestAttention() {
        RequestClient.requestFocus(MessageHelper.getDaiDaiNumberFromAccount(mAccount), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse dataResponse = STResponse.init(response);
                if (dataResponse.isSuccess()) {
                    isAttition = true;
                    mAttition.setImageResource(R.mipmap.btn_attentioned);
                    showToast(DemoCache.getContext().getString(R.string.msg_code_request_attention_success));
                } else {
                    showToast(dataResponse.getMessage());
                }
            }
        });
    }

    /**
     * Called from onPause. It skips the call when no view has focus, because the window token
     * comes from the focused view.
     */
    private void hideKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus()!=null && imm.isActive()){
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void doFinish() {
        finish();
    }

    /**
     * Sends the action_close_live broadcast carrying the room id of the loaded detail.
     */
    @Override
    public void switchLiveRoom() {
        Intent intent = new Intent("action_close_live");
        intent.putExtra("roomId",godDetailBean.getRoomId());
        sendBroadcast(intent);
    }

    /**
     * Resolves a class from its fully qualified name. On ClassNotFoundException it prints the
     * trace and returns null, and callers pass that result straight into the Intent.
     */
    private Class getCls(String classname) {
        Class mCls = null;
        try {
            mCls = Class.forName(classname);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return mCls;
    }

    public String getNickname() {
        return mNickname;
    }

    /**
     * Creates the popup once and reuses it, refilling the items from getMoreMenuItems before each
     * show so they match the current isAttition and isBlack.
     */
    private void initPopuptWindow(Context context, View decorView) {
        if (popupMenu == null) {
            menuItemList = new ArrayList<>();
            popupMenu = new NIMPopupMenu(context, menuItemList, listener);
        }
        menuItemList.clear();
        menuItemList.addAll(getMoreMenuItems());
        popupMenu.notifyData();
        popupMenu.show(decorView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        registerObservers(false);
        registerOnlineStateChangeListener(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isResume = false;
    }

    /**
     * Clears the activity title. The visible name lives in mUserName, which only initTopbar sets,
     * so user-info and contact changes end up here without renaming the top bar.
     */
    private void requestBuddyInfo() {
        setTitle("");
    }

    /**
     * Adds or removes the user info observer, the incoming-message observer and the contact
     * observer together, so a single call from onCreate or onDestroy keeps them paired.
     */
    private void registerObservers(boolean register) {
        if (register) {
            registerUserInfoObserver();
        } else {
            unregisterUserInfoObserver();
        }

        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageReceiverObserver, register);
        NimUIKit.getContactChangedObservable().registerObserver(friendDataChangedObserver, register);
    }

    /**
     * 好友资料变更
     */
    ContactChangedObserver friendDataChangedObserver = new ContactChangedObserver() {
        @Override
        public void onAddedOrUpdatedFriends(List<String> accounts) {
        }

        @Override
        public void onDeletedFriends(List<String> accounts) {
            setTitle("");
        }

        @Override
        public void onAddUserToBlackList(List<String> account) {
            setTitle("");
        }

        @Override
        public void onRemoveUserFromBlackList(List<String> account) {
            // Both calls reset the activity title, and the second leaves it empty, as the other
            // callbacks do.
            setTitle(UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P));
            setTitle("");
        }
    };

    /**
     * Does nothing when online state is disabled in the UIKit; onCreate and onDestroy both pass
     * through this check, so registration and removal match.
     */
    private void registerOnlineStateChangeListener(boolean register) {
        if (!NimUIKitImpl.enableOnlineState()) {
            return;
        }

        NimUIKitImpl.getOnlineStateChangeObservable().registerOnlineStateChangeListeners(onlineStateChangeObserver ,register);
    }

    OnlineStateChangeObserver onlineStateChangeObserver = new OnlineStateChangeObserver() {
        @Override
        public void onlineStateChange(Set<String> accounts) {
            // 更新 toolbar
            if (accounts.contains(sessionId)) {
                displayOnlineState();
            }
        }
    };

    /**
     * Reads the provider's detail text for the session. If the text ends with the online string,
     * the online icon shows with that text; otherwise, including empty text, the offline icon and
     * the offline string show. A later detail response overwrites both views from ifOnline.
     */
    private void displayOnlineState() {
        if (!NimUIKitImpl.enableOnlineState()) {
            return;
        }

        String detailContent = NimUIKitImpl.getOnlineStateContentProvider().getDetailDisplay(sessionId);
        if (!TextUtils.isEmpty(detailContent) && detailContent.endsWith(getString(R.string.msg_code_god_state_online))){
            mOnLineIv.setImageResource(R.mipmap.icon_online);
            mOnLineTv.setText(""+detailContent);
        }else{
            mOnLineIv.setImageResource(R.mipmap.icon_offline);
            mOnLineTv.setText(getString(R.string.msg_code_god_state_offline));
        }
    }

    private UserInfoObserver uinfoObserver;

    /**
     * Creates the observer on first use and keeps the same instance, so unregisterUserInfoObserver
     * removes exactly the observer that was added.
     */
    private void registerUserInfoObserver() {
        if (uinfoObserver == null) {
            uinfoObserver = new UserInfoObserver() {
                @Override
                public void onUserInfoChanged(List<String> accounts) {
                    if (accounts.contains(sessionId)) {
                        requestBuddyInfo();
                    }
                }
            };
        }

        NimUIKit.getUserInfoObservable().registerObserver(uinfoObserver, true);
    }

    private void unregisterUserInfoObserver() {
        if (uinfoObserver != null) {
            NimUIKit.getUserInfoObservable().registerObserver(uinfoObserver, false);
        }
    }

    /**
     * Scans each incoming batch, from any session, for a remote extension whose action is 40-1,
     * 40-2 or 40-3. The first match triggers one getIfAttition refresh and ends the scan, so a
     * batch with several matches costs a single request. Messages without a remote extension are
     * skipped.
     */
    private Observer<List<IMMessage>> messageReceiverObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            if (messages != null && messages.size() > 0) {
                for (IMMessage mIMMessage : messages) {
                    Map<String, Object> remoteMap = mIMMessage.getRemoteExtension();
                    if (remoteMap == null){
                        continue;
                    }
                    if (remoteMap.get("action") != null && (remoteMap.get("action").equals("40-1") || remoteMap.get("action").equals("40-2") || remoteMap.get("action").equals("40-3"))){
                        getIfAttition();
                        return;
                    }
                }
            }
        }
    };

    protected void showCommandMessage(CustomNotification message) {
        // While the activity is not resumed, notifications are dropped without parsing.
        if (!isResume) {
            return;
        }

        String content = message.getContent();
        try {
            // Any parse failure, including content that is not JSON, is caught and ignored.
            JSON.parseObject(content).getIntValue("id");
        } catch (Exception ignored) {
        }
    }

    @Override
    protected MessageFragment fragment() {
        // Passes all intent extras (account, customization, anchor, nickname and any others) to
        // the fragment, adds the P2P session type, and targets the message_fragment_container
        // view.
        Bundle arguments = getIntent().getExtras();
        arguments.putSerializable("type", SessionTypeEnum.P2P);
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(arguments);
        fragment.setContainerId(R.id.message_fragment_container);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.nim_message_activity;
    }

    @Override
    protected void initToolBar() {

    }


    /**
     * 获取订单信息
     */
    private void getMessageOrder() {
        // Needs mUserBean. On code 200 with a non-empty order id it shows the post-order panel;
        // errors and other codes change nothing.
        if (mUserBean == null){
            return;
        }
        RequestClient.getMessageOrder(mUserBean.getUid(), mPlayterId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                STResponse dataResponse = STResponse.init(response);
                MLog.e("title order:" + response);
                if (dataResponse.getCode() == 200) {
                    OrderDetailBean object = dataResponse.getObject(OrderDetailBean.class);
                    if (object!= null && !TextUtils.isEmpty(object.getOrderId())){
                        object.getOrderStatus();
                        mTopOrderLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * 修改订单状态
     */
    private void modifyOrderStatus(String orderId, int orderStatus, String mTipToast) {
        // Shows the tip dialog, sends the new status with the user's uid and access token, and
        // dismisses the dialog on either outcome. On code 200 the toast depends on mTipToast,
        // which must be non-null because equals is called on it: the holder_a string gives the
        // holder_g message and anything else gives the generic success. The button then moves to
        // status 3; other codes toast the server message.
        if (mUserBean == null){
            return;
        }
        mTipDialog.show();
        RequestClient.modifyOrderStatus(mUserBean.getUid(), orderId, orderStatus, mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getApplicationContext(), DemoCache.getContext().getString(R.string.msg_code_network_error), Toast.LENGTH_SHORT).show();
                mTipDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                mTipDialog.dismiss();
                MLog.e("接单：" + response);
                STResponse dataResponse = STResponse.init(response);
                if (dataResponse.getCode() == 200) {
                    if (mTipToast.equals(getString(R.string.msg_code_order_holder_a))){
                        Toast.makeText(getApplicationContext(), getString(R.string.msg_code_order_holder_g), Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(getApplicationContext(), getString(R.string.msg_code_operate_success), Toast.LENGTH_SHORT).show();
                    }
                    setOrderBtnStatus(3);
                } else {
                    Toast.makeText(getApplicationContext(), dataResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Maps status codes to button labels. For example, -1 and any unlisted code such as 7 show the
     * overdue text, 2, 3 and 4 each have their own string, and 1 leaves the current label
     * untouched.
     */
    private void setOrderBtnStatus(int type) {
        switch (type){
            case -1:
                mOrderBtn.setText(getString(R.string.msg_code_order_overdued));
                break;
            case 1:
                break;
            case 2:
                mOrderBtn.setText(getString(R.string.msg_code_order_holder_a));
                break;
            case 3:
                mOrderBtn.setText(getString(R.string.msg_code_order_holder_b));
                break;
            case 4:
                mOrderBtn.setText(getString(R.string.msg_code_order_holder_l));
                break;
            default:
                mOrderBtn.setText(getString(R.string.msg_code_order_overdued));
                break;
        }
    }

    /**
     * 更多的menu
     * @return
     */
    private List<PopupMenuItem> getMoreMenuItems() {
        // Builds the menu in a fixed order: follow or unfollow according to isAttition, view info,
        // add or remove blacklist according to isBlack, report, and cancel.
        List<PopupMenuItem> items = new ArrayList<>();
        if (isAttition){
            items.add(new PopupMenuItem(ACTION_CANCEL_ATTITION, getString(R.string.msg_code_cancel_attention)));
        }else{
            items.add(new PopupMenuItem(ACTION_ATTITION, getString(R.string.msg_code_chat_attention)));
        }
        items.add(new PopupMenuItem(ACTION_VIEW_INFO, getString(R.string.msg_code_title_view_userinfo)));

        if (isBlack) {
            items.add(new PopupMenuItem(ACTION_CLEAR_BLACKLIST, DemoCache.getContext().getString(R.string.remove_from_blacklist)));
        } else {
            items.add(new PopupMenuItem(ACTION_BLACKLIST, DemoCache.getContext().getString(R.string.add_to_blacklist)));
        }
        items.add(new PopupMenuItem(ACTION_ACCUSATION, getString(R.string.msg_code_title_jubao)));

        items.add(new PopupMenuItem(ACTION_CANCEL, DemoCache.getContext().getString(R.string.cancel)));
        return items;
    }

    /**
     * 更多的点击
     */
    private NIMPopupMenu.MenuItemClickListener listener = new NIMPopupMenu.MenuItemClickListener() {
        @Override
        public void onItemClick(PopupMenuItem item) {
            // Only cancel and the two blacklist tags have a case; every other tag falls through
            // the switch with no effect.
            switch (item.getTag()) {
                case ACTION_CANCEL:
                    break;
                case ACTION_BLACKLIST:
                    addToBlacklist(true);
                    break;
                case ACTION_CLEAR_BLACKLIST:
                    addToBlacklist(false);
                    break;
            }
        }
    };

    /**
     * 加入黑名单 or 移除黑名单
     * @param isAdd
     */
    private void addToBlacklist(final boolean isAdd) {
        // Asks the SDK to add or remove mAccount. isBlack changes only on success, so a failed
        // request leaves the menus as they were. Code 408 shows the network message, and other
        // codes are appended to the failure text; code 500, for example, shows the failure string
        // followed by 500. Exceptions are ignored.
        if (isAdd) {
            NIMClient.getService(FriendService.class).addToBlackList(mAccount).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    Toast.makeText(getApplicationContext(), getString(R.string.msg_code_add_black_ok), Toast.LENGTH_SHORT).show();
                    isBlack = true;
                }

                @Override
                public void onFailed(int code) {
                    if (code == 408) {
                        Toast.makeText(getApplicationContext(), R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.msg_code_join_failed) + code, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onException(Throwable exception) {
                }
            });
        } else {
            NIMClient.getService(FriendService.class).removeFromBlackList(mAccount).setCallback(new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    Toast.makeText(getApplicationContext(), getString(R.string.msg_code_detach_black_list_ok), Toast.LENGTH_SHORT).show();
                    isBlack = false;
                }

                @Override
                public void onFailed(int code) {
                    if (code == 408) {
                        Toast.makeText(getApplicationContext(), R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.msg_code_remove_failed) + code, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onException(Throwable exception) {

                }
            });
        }
    }

    private void showActionSheet(String[] sheet) {
        // Shows the titles as other buttons plus a cancel button; a touch outside dismisses the
        // sheet, and choices come back to onOtherButtonClick on this activity.
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle(getString(R.string.cancel))
                .setOtherButtonTitles(sheet)
                .setCancelableOnTouchOutside(true)
                .setListener(this).show();
    }

    @Override
    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

    }

    @Override
    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
        // Dispatch works by comparing the tapped title with resource strings rather than by index,
        // since the sheet's length and order vary with the role check in initTopbar.
        String[] mStrings = actionSheet.getOtherButtonTitles();
        if (mStrings == null || index > mStrings.length){
            return;
        }
        String mString = mStrings[index];
        if (getString(R.string.msg_code_title_jubao).equals(mString)){
            // Opens the report screen with the derived number as the reported id and report type
            // "1".
            Intent mIntent = new Intent(this,getCls("com.gartavo.qiudai.main.activity.AccusationActivity"));
            mIntent.putExtra("toReportId",MessageHelper.getDaiDaiNumberFromAccount(mAccount));
            mIntent.putExtra("toReportType","1");
            startActivity(mIntent);
        }else if (getString(R.string.add_to_blacklist).equals(mString)){
            // Adding to the blacklist goes through a confirmation dialog first; removal further
            // down does not.
            showBlackDialog();
        }else if (getString(R.string.msg_code_chat_attention).equals(mString)){
            attition();
        }else if (getString(R.string.msg_code_cancel_attention).equals(mString)){
            cancelAttition();
        }else if (getString(R.string.msg_code_title_view_userinfo).equals(mString)){
            startActivity(new Intent(this, getCls("com.gartavo.qiudai.main.activity.GodInfoActivity"))
                    .putExtra("godUid", MessageHelper.getDaiDaiNumberFromAccount(mAccount)));
        }else{
            // Any title not matched above lands here. Of the titles initTopbar builds, only
            // remove_from_blacklist reaches this branch.
            addToBlacklist(false);
        }
    }

    /**
     * The positive button dismisses the dialog and then calls addToBlacklist(true); the negative
     * button only dismisses it.
     */
    private void showBlackDialog(){
        final MDialog dialog = new MDialog(this);
        dialog.setMessage(getString(R.string.msg_code_move_to_blacklist_cannot_order_you));
        dialog.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton(getString(R.string.ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                addToBlacklist(true);
            }
        });
        dialog.show();
    }

    /**
     * Finds the top bar views, hides the more, follow and online views for system accounts,
     * attaches the more handler only when isMoreShow is true, and sets the name and the top
     * margin.
     */
    private void initTopbar() {
        mBack = findView(R.id.iv_back);
        mUserName = findView(R.id.tv_god_name);
        mUidTv = findView(R.id.tv_uid);
        mOnLineIv = findView(R.id.iv_is_online);
        mOnLineTv = findView(R.id.tv_is_online);
        mMoreIv = findView(R.id.iv_more);
        mAttition = findView(R.id.iv_follow);
        mMoreIv.setVisibility(isMoreShow? View.VISIBLE : View.GONE);
        mAttition.setVisibility(isMoreShow? View.VISIBLE : View.GONE);
        mOnLineIv.setVisibility(isMoreShow? View.VISIBLE : View.GONE);
        mOnLineTv.setVisibility(isMoreShow? View.VISIBLE : View.GONE);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lets the fragment run its own back handling first, then finishes regardless of
                // the result.
                if (messageFragment != null){
                    messageFragment.onBackPressed();
                }
                finish();
            }
        });
        if (isMoreShow){
            mMoreIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Role ids 4 and 5 from ServiceIdsUtils mark a captain. A captain's sheet has
                    // three entries and no blacklist entry; any other role gets four. An empty
                    // mAccount counts as not a captain.
                    boolean isCaptain = false;
                    if (!TextUtils.isEmpty(mAccount)){
                        String mRoleId = ServiceIdsUtils.getRoleIdByUid(mAccount);
                        isCaptain = mRoleId.equals("4") || mRoleId.equals("5");
                    }
                    mActionSheetStrings_add = new String[!isCaptain? 4 : 3];
                    mActionSheetStrings_add[0] = isAttition? getString(R.string.msg_code_cancel_attention) : getString(R.string.msg_code_chat_attention);
                    mActionSheetStrings_add[1] = getString(R.string.msg_code_title_view_userinfo);
                    mActionSheetStrings_add[2] = getString(R.string.msg_code_title_jubao);
                    if (!isCaptain){
                        mActionSheetStrings_add[3] = isBlack? getString(R.string.remove_from_blacklist) : getString(R.string.add_to_blacklist);
                    }
                    showActionSheet(mActionSheetStrings_add);
                }
            });
        }
        // Wired even while hidden. It toggles by the current isAttition, calling cancelAttition
        // when following and attition otherwise.
        mAttition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAttition){
                    cancelAttition();
                }else{
                    attition();
                }
            }
        });
        String title = UserInfoHelper.getUserTitleName(sessionId, SessionTypeEnum.P2P);
        // The nickname extra wins; the SDK title name is used only when no nickname was passed.
        mUserName.setText(TextUtils.isEmpty(mNickname)? ""+title : "" + mNickname);
        // The layout params are cast to LinearLayout.LayoutParams, so the bar must sit in a
        // LinearLayout. The top margin equals the status bar height, which keeps the bar below the
        // translucent status bar set in onCreate.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTopBar.getLayoutParams();
        params.topMargin = QMUIStatusBarHelper.getStatusbarHeight(this);
        mTopBar.setLayoutParams(params);
        mTopBar.setBackgroundResource(0);
    }
    /**
     * Last detail response. It stays null until getGodDetail succeeds and is read by the live
     * banner, switchLiveRoom and getIfAttition.
     */
    GodDetailBean godDetailBean;
    /**
     * Splits mAccount on underscores and takes the third part in test mode and the second
     * otherwise; for example wp_test_123 gives 123 in test mode and wp_123 gives 123 outside it.
     * On code 200 with a body it updates the fragment's ifGod, the uid view, the head icon, isGod,
     * mGodUid and the online views, then calls updateLiveingView. Errors are ignored.
     */
    private void getGodDetail() {
        if (TextUtils.isEmpty(mAccount)){
            return;
        }
        String[] str = mAccount.split("_");
        String uid = RequestClient.isTest? str[2] : str[1];
        if (TextUtils.isEmpty(uid)){
            return;
        }
        RequestClient.getGodDetailV4(uid, new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String body, int id) {
                STResponse dataResponse = STResponse.init(body);
                if (dataResponse.getCode() == 200){
                    godDetailBean = dataResponse.getObject(GodDetailBean.class);
                    if (godDetailBean == null){
                        return;
                    }
                    if (messageFragment != null){
                        messageFragment.setOtherIfGod(godDetailBean.getIfGod());
                    }
                    mUidTv.setNormal(TextUtils.isEmpty(godDetailBean.getNoName())? MessageHelper.getDaiDaiNumberFromAccount(mAccount) : godDetailBean.getNoName(),false);
                    if (mCategoryDetial != null && !TextUtils.isEmpty(mCategoryDetial.getCategoryId()) && godDetailBean.getGodCategoryList() != null && godDetailBean.getGodCategoryList().size() > 0){
                        for (int i = 0; i < godDetailBean.getGodCategoryList().size(); i++) {
                            // Stops at the first category whose id matches mCategoryDetial; with
                            // no match, the head icon stays unchanged.
                            if (mCategoryDetial.getCategoryId().equals(((GodCategory) godDetailBean.getGodCategoryList().get(i)).getCategoryId())){
                                mGodHead.setImageUrl(((GodCategory) godDetailBean.getGodCategoryList().get(i)).getIcon());
                                break;
                            }
                        }
                    }
                    isGod = true;
                    mGodUid = godDetailBean.getUid();
                    // An ifOnline of 0 shows offline and any other value shows online, replacing
                    // what displayOnlineState set earlier.
                    mOnLineIv.setImageResource(godDetailBean.getIfOnline() == 0? R.mipmap.icon_offline : R.mipmap.icon_online);
                    mOnLineTv.setText(godDetailBean.getIfOnline() == 0? DemoCache.getContext().getString(R.string.msg_code_god_state_offline) : DemoCache.getContext().getString(R.string.msg_code_god_state_online));
                    updateLiveingView(godDetailBean);
                }
            }
        });
    }

    /**
     * Fetches the mutual follow state. With a body it sets the three flags and passes
     * do-not-disturb and other-to-me to the fragment before redrawing the panels. The follow icon
     * is redrawn on any success, even when the body is null; errors only print the trace.
     */
    private void getIfAttition() {
        if (TextUtils.isEmpty(mAccount)){
            return;
        }
        RequestClient.ifFocusedEach(MessageHelper.getDaiDaiNumberFromAccount(mAccount), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String body, int id) {
                STResponse dataResponse = STResponse.init(body);
                if (dataResponse.isSuccess()){
                    FocuseEachBean object = dataResponse.getObject(FocuseEachBean.class);
                    if (object!= null){
                        isAttition = object.getMeToOther() == 1;
                        isOtherFocusedMe = object.getOtherToMe() == 1;
                        isOtherDnd = object.getOtherIfDnd() == 1;
                        if (messageFragment != null){
                            messageFragment.setData(object.getOtherIfDnd(),object.getOtherToMe());
                        }
                        // Both the order and live layouts are hidden here, then shown again from
                        // the god detail when it has already loaded.
                        mOrderLayout.setVisibility(View.GONE);
                        livingLayout.setVisibility(View.GONE);
                        if (godDetailBean != null){
                            updateLiveingView(godDetailBean);
                        }
                        // For example, do-not-disturb 1 with otherToMe 0 shows the panel, while
                        // otherToMe 1 hides it whatever the do-not-disturb value.
                        mDndLayout.setVisibility(isOtherDnd && !isOtherFocusedMe? View.VISIBLE : View.GONE);
                    }
                    mAttition.setImageResource(isAttition?R.mipmap.btn_attentioned : R.mipmap.btn_attention_n);
                }
            }
        });
    }

    /**
     * 关注
     */
    private void attition() {
        // Logs a click event through the analytics SDK, then asks the server to follow. On success
        // it sets isAttition and the followed icon; otherwise it toasts the server message.
        // Network errors are silent.
        if (TextUtils.isEmpty(mAccount)){
            return;
        }
        StntsDataAPI.sharedInstance().onEvent(this, null, "关注", "click", "用户",""+MessageHelper.getDaiDaiNumberFromAccount(mAccount));
        RequestClient.setFollower(MessageHelper.getDaiDaiNumberFromAccount(mAccount), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String body, int id) {
                STResponse dataResponse = STResponse.init(body);
                if (dataResponse.isSuccess()){
                    isAttition = true;
                    mAttition.setImageResource(R.mipmap.btn_attentioned);
                }else{
                    showToast(dataResponse.getMessage());
                }
            }
        });
    }

    private void cancelAttition() {
        // Mirror of attition: it logs the unfollow event, and on success clears isAttition and
        // restores the unfollowed icon.
        if (TextUtils.isEmpty(mAccount)){
            return;
        }
        StntsDataAPI.sharedInstance().onEvent(this, null, "取消关注", "click", "用户",""+MessageHelper.getDaiDaiNumberFromAccount(mAccount));
        RequestClient.cancelFollower(MessageHelper.getDaiDaiNumberFromAccount(mAccount), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String body, int id) {
                STResponse dataResponse = STResponse.init(body);
                if (dataResponse.isSuccess()){
                    isAttition = false;
                    mAttition.setImageResource(R.mipmap.btn_attention_n);
                }else{
                    showToast(dataResponse.getMessage());
                }
            }
        });
    }

    /**
     * 根据直播间状态切换直播布局和点单布局
     * @param godDetailBean
     */
    private void updateLiveingView(GodDetailBean godDetailBean) {
        // A non-empty room id shows the banner and starts the animation without touching the order
        // panel. Otherwise the banner hides, and the order panel shows only when the screen was
        // opened from a category detail.
        if (!TextUtils.isEmpty(godDetailBean.getRoomId())){
            livingLayout.setVisibility(View.VISIBLE);
            mTvAnimation.playAnimation();
        }else{
            livingLayout.setVisibility(View.GONE);
            mOrderLayout.setVisibility(mFromGategoryDetail? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Holds the derived number until the detail loads, and the server uid after that.
     */
    public String getGodUid() {
        return mGodUid;
    }

    public boolean isMoreShow() {
        return isMoreShow;
    }

    public void setMoreShow(boolean moreShow) {
        isMoreShow = moreShow;
    }

    public boolean isGod() {
        return isGod;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground.
        hideKeyBoard();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Strips the wp_test_ prefix (8 characters) or the wp_ prefix (3 characters): wp_test_42 gives
     * 42, wp_42 gives 42, other input comes back unchanged, and null or empty gives an empty
     * string. The longer prefix has to be checked first because it also starts with wp_.
     */
    public String getDDIDForAccount(String account) {
        if (TextUtils.isEmpty(account)){
            return "";
        }else if (account.startsWith("wp_test_")){
            return account.substring(8);
        }else if (account.startsWith("wp_")){
            return account.substring(3);
        }else{
            return account;
        }
    }

    @Override
    protected boolean enableSensor() {
        return true;
    }
}
