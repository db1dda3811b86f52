/*
 * Bottom-sheet panel where a room user picks a gift from tabbed grids, chooses recipients and a
 * quantity or coupon, and then either sends the gift or, for bag-type-1 prize items, opens them
 * through a bottle request. The host calls setMXChatRoomMembersCallbackListener, then setData,
 * before the view is bound. bindView wires listeners, starts the diamond and coupon requests, and
 * builds the tabs on a background thread that reports back through mHandler, so buildView attaches
 * the pager on the handler's looper. The selection lives in curCheckedGift and preCheckedGift and
 * is shared with the GridGiftV2Fragment tabs, which are refreshed after each change. Request
 * callbacks update the diamond label or backpack counts, or show result dialogs through
 * goFragment.
 */
package com.gartavo.qiudai.avchart.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.Utils.SharedPreferenceHelper;
import com.gartavo.qiudai.Utils.ToastUtils;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.adapter.GiftOnMicAdapter;
import com.gartavo.qiudai.avchart.adapter.MyTabFragmentPagerAdapter;
import com.gartavo.qiudai.avchart.helper.MicHelper;
import com.gartavo.qiudai.avchart.model.BottleResultBean;
import com.gartavo.qiudai.avchart.model.BottleTypeBean;
import com.gartavo.qiudai.avchart.model.BoxTypeBean;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.model.GiftBean;
import com.gartavo.qiudai.avchart.model.GiftCounpBean;
import com.gartavo.qiudai.avchart.model.GiftCounpInfoBean;
import com.gartavo.qiudai.avchart.model.GiftListBean;
import com.gartavo.qiudai.avchart.model.GiftPanelMicItemBean;
import com.gartavo.qiudai.avchart.model.MessageRefreshUserPacketEvent;
import com.gartavo.qiudai.avchart.model.NewUserRewardBean;
import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.avchart.mvp.lot.view.DrawLotsFragment;
import com.gartavo.qiudai.avchart.ui.BottleBuyGiftDialog;
import com.gartavo.qiudai.avchart.ui.BottleResultDialog;
import com.gartavo.qiudai.main.activity.H5CommonActivity;
import com.gartavo.qiudai.wallet.activity.DiamondRechargeActivity;
import com.gartavo.qiudai.wallet.mode.WalletGoldDiamond;
import com.gartavo.qiudai.wallet.mode.WalletItem;
import com.gartavo.qiudai.widget.popup.EasyPopup;
import com.lxj.xpopup.XPopup;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.mode.WalletType;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.LinearLayoutManager;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.view.BindPhoneDialog;
import com.netease.nim.uikit.view.decoration.SpacesItemDecoration;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.stnts.analytics.android.sdk.StntsDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.shaohui.bottomdialog.BaseBottomDialog;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Each tab's grid reports taps back through click(), which owns all selection logic, so the tabs
 * only render the checked flags this class sets on GiftBean objects.
 */
public class GiftDialogV4Fragment extends BaseBottomDialog implements View.OnClickListener, GridGiftV2Fragment.OnGiftClickListener {
    private View rootView;
    private ViewPager viewPager;
    private MagicIndicator magicIndicator;
    /**
     * Replaced wholesale by setData. The last entry is treated as the backpack tab by
     * buildBagDatas, by the auto-select in bindView and by the backpack branch of the send
     * response.
     */
    private List<GiftListBean> mGiftList = new ArrayList<>();
    /**
     * One title per tab, built by buildGiftDatas in the same order as fragments. The backpack tab,
     * matched by its type name, gets an empty title.
     */
    private String[] titles;
    /**
     * Only GridGiftV2Fragment instances are added here, and several loops cast each element
     * without checking, so other fragment types must not be added.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private MyTabFragmentPagerAdapter mMyTabFragmentPagerAdapter;
    private TextView mBtnGift;
    private TextView mBtnShowCount;
    private TextView mCounpName;
    private TextView mPacketTv;
    private ImageView mPacketUnderLine;
    private LinearLayout mCounpLayout;
    private LinearLayout mPacketLayout;
    private EasyPopup giftCountMenu;
    private RecyclerView giftCountRecyclerview;
    private GiftCountAdapter giftCountAdapter;
    private EasyPopup giftCounpMenu;
    private RecyclerView giftCounpRecyclerview;

    private GiftCounpAdapter mGiftCounpAdapter;
    private ImageView toRerchar;
    /**
     * Quantities offered in the count popup, paired index by index with giftDesc. onClick replaces
     * both arrays together depending on the selected gift's type style. GiftCountAdapter sizes
     * itself from this array, so giftDesc must be at least as long.
     */
    private int giftCounts[] = {1314, 520, 188, 66, 30, 21, 10, 5, 1};
    private RoomDetail mRoomDetail;
    private ChatRoomMember mChatRoomMember;
    private ImageView ivCheckAllMic;
    private TextView tvCheckAllMic;
    /**
     * These strings are resolved through the shared application context while the dialog is being
     * constructed, so that context must already be set before newInstance runs.
     */
    private String giftDesc[] = {
            DemoCache.getContext().getString(R.string.msg_code_gift_count_desc_1314),
            DemoCache.getContext().getString(R.string.msg_code_gift_count_desc_520),
            DemoCache.getContext().getString(R.string.msg_code_gift_count_desc_188),
            DemoCache.getContext().getString(R.string.msg_code_gift_count_desc_66),
            DemoCache.getContext().getString(R.string.msg_code_gift_count_desc_30),
            DemoCache.getContext().getString(R.string.msg_code_gift_count_desc_21),
            DemoCache.getContext().getString(R.string.msg_code_gift_count_desc_10),
            DemoCache.getContext().getString(R.string.msg_code_gift_count_desc_5),
            DemoCache.getContext().getString(R.string.msg_code_gift_count_desc_1)};
    private UserBean mUserBean;
    /**
     * Sent with each gift request. click() sets it to 2 for the backpack tab, otherwise to 1 when
     * the gift has a diamond price and to 3 when it does not. The send response checks for 2 to
     * update backpack counts instead of the diamond label.
     */
    private int type = 1;// 1 钻石赠送 2 : 背包赠送
    private TextView diamondTv;
    private RelativeLayout rechargeBtn;
    private TextView mTVGiftReceiver;
    private LinearLayout mBtngiftReceiver;
    private LinearLayout list_on_mic_layout;
    private RoundedImageView mReceiverImageView;
    private RecyclerView mOnMicMemberList;
    private GiftOnMicAdapter mGiftOnMicAdapter;
    private GiftListBean mGiftListBean;
    private GiftCounpInfoBean mSelectedGiftCounp;
    private List<GiftCounpInfoBean> mCounps;
    private GiftCounpBean mGiftCounpBean;
    private DrawLotsFragment drawLotsFragment;
    /**
     * When true, buildView moves the pager to the last tab once it has been attached.
     */
    private boolean isShowPacket;
    private LinearLayout giftDescLayout;
    private LinearLayout openBottleLayout;
    private LinearLayout sendGiftLayout;
    private RelativeLayout micListLayout;

    private MImageView descIvGift;
    private TextView descTvExplain;
    private TextView descTvContent;
    /**
     * When true and no bag-type-1 gift is selected, bindView preselects the first gift of the last
     * tab if that gift has bag type 1.
     */
    private boolean mOpenBottle;
    private LinearLayout bottleCountLayout;
    private TextView tvBottleCount;
    private TextView openBottleOnce;
    private TextView openBottleMore;
    private NewUserRewardBean mReward;
    /**
     * Toggled by btnCheckAllMic. It is passed to checkAll inverted, so after a tap every mic
     * item's checked state equals this flag.
     */
    private boolean checkAllMic;
    private RelativeLayout btnCheckAllMic;
    /**
     * Passed unchanged into the send request.
     */
    private int pkId;
    /**
     * Holds the gift whose checked flag was set last, so the next selection can clear that
     * highlight even when it sits in a different tab.
     */
    private GiftBean preCheckedGift; //上次点击的gift
    private List<BoxTypeBean> mBoxTypes = new ArrayList<>();
    /**
     * Supplied by the callback in setData, and used both to build the mic adapter and to build the
     * team-PK argument in sendGift.
     */
    private List<ChannelConfig> mMXMembers = new ArrayList<>();//当前房间全部用户
    private int mRoomMode = 0;//当前房间类型
    private int mRoomPtype = 0;
    /**
     * Keyed by gift id written as a decimal string, as used in setVisibilityViewBottleInGift.
     */
    private HashMap<String, BottleTypeBean> mBottleMap = new HashMap<>();
    /**
     * The gift that sending, opening and the description panel all act on. Every path in click()
     * that selects a gift sets it to true and records it in preCheckedGift.
     */
    private GiftBean curCheckedGift;//当前选中的GiftBean
    /**
     * Filled by getDiamond. openBottle checks the cost against it only once it is non-null, so
     * before the response arrives no balance check is made.
     */
    private WalletItem diamondWallet;
    private GetMXChatRoomMembersCallback callback;
    private TextView leftRefreshTime;
    private SVGAImageView svgaImageView;
    private RelativeLayout bg;

    /**
     * Arguments stay empty. All content arrives later through setData.
     */
    public static GiftDialogV4Fragment newInstance() {
        GiftDialogV4Fragment dialog = new GiftDialogV4Fragment();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Layout whose view ids bindView looks up.
     */
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_bottom;
    }

    /**
     * Call this before setData, because setData pulls the member list and the reward from the
     * callback only when one is set.
     */
    public void setMXChatRoomMembersCallbackListener(GetMXChatRoomMembersCallback callback) {
        this.callback = callback;
    }

    /**
     * Applies the BottomDialog style before the dialog window is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomDialog);
    }

    /**
     * Looks up views, wires click listeners, starts the diamond and coupon requests, and sets up
     * the receiver area. It returns early when setData has not supplied a room, and in that case
     * the mic list, the receiver section and the gift tabs are never built.
     */
    @Override
    public void bindView(View v) {

        viewPager = v.findViewById(R.id.vp_gift_pager);
        magicIndicator = v.findViewById(R.id.magic_indicator);
        mBtnGift = v.findViewById(R.id.btn_gift);
        mBtnShowCount = v.findViewById(R.id.btn_show_gift_count);
        mBtngiftReceiver = v.findViewById(R.id.id_gift_receiver);
        diamondTv = v.findViewById(R.id.tv_zuanshi);
        rechargeBtn = v.findViewById(R.id.iv_chongzhi);
        mTVGiftReceiver = v.findViewById(R.id.tv_gift_receiver);
        toRerchar = v.findViewById(R.id.iv_to_recharge);
        mCounpLayout = v.findViewById(R.id.layout_counp);
        mCounpName = v.findViewById(R.id.tv_counp_name);
        mPacketTv = v.findViewById(R.id.tv_pack);
        mPacketUnderLine = v.findViewById(R.id.iv_under_line);
        mPacketLayout = v.findViewById(R.id.layout_pack);
        mOnMicMemberList = v.findViewById(R.id.list_on_mic);
        list_on_mic_layout = v.findViewById(R.id.list_on_mic_layout);
        mReceiverImageView = v.findViewById(R.id.iv_user_head);
        giftDescLayout = v.findViewById(R.id.giftDescLayout);
        openBottleLayout = v.findViewById(R.id.openBottleLayout);
        sendGiftLayout = v.findViewById(R.id.sendGiftLayout);
        micListLayout = v.findViewById(R.id.micListLayout);
        descIvGift = v.findViewById(R.id.descGiftIv);
        descTvExplain = v.findViewById(R.id.descExplain);
        descTvContent = v.findViewById(R.id.descGift);
        bottleCountLayout = v.findViewById(R.id.bottleCountLayout);
        tvBottleCount = v.findViewById(R.id.tvBottleCount);
        openBottleOnce = v.findViewById(R.id.openBottleOnce);
        openBottleMore = v.findViewById(R.id.openBottleMore);
        rootView = v.findViewById(com.netease.nim.uikit.R.id.rootView);
        btnCheckAllMic = v.findViewById(R.id.btnCheckAllMic);
        ivCheckAllMic = v.findViewById(R.id.allMicIV);
        tvCheckAllMic = v.findViewById(R.id.allMicTv);
        svgaImageView = v.findViewById(R.id.svgaImageView);
        bg = v.findViewById(R.id.bg);
        leftRefreshTime = v.findViewById(R.id.leftRefreshTime);


        mBtnGift.setOnClickListener(this);
        mBtnShowCount.setOnClickListener(this);
        mBtngiftReceiver.setOnClickListener(this);
        rechargeBtn.setOnClickListener(this);
        toRerchar.setOnClickListener(this);
        mPacketLayout.setOnClickListener(this);
        bottleCountLayout.setOnClickListener(this);
        openBottleMore.setOnClickListener(this);
        openBottleOnce.setOnClickListener(this);
        rootView.setOnClickListener(this);
        list_on_mic_layout.setOnClickListener(this);
        descTvExplain.setOnClickListener(this);
        btnCheckAllMic.setOnClickListener(this);
        // Setting any listener marks this view clickable, so taps on it are consumed here rather
        // than passed on.
        bg.setOnClickListener(v1 -> {

        });

        // getDiamond and getRecipients both return early while this is null.
        mUserBean = Preferences.getUser();

        // Both popups and their adapters must exist before onClick can scroll or show them.
        initGiftCountPop();
        initGiftCounpPop();
        // Both requests are asynchronous. Their responses later fill the diamond label, the wallet
        // and the coupon state, and refresh the tabs.
        getDiamond();
        getGiftCounp();
        mCounpLayout.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Highlights the separate backpack label only when the last page is selected and it is
            // not page 0. With four tabs, position 3 colours the label and shows the underline,
            // while positions 0 to 2 reset it. With one tab, position 0 never highlights.
            @Override
            public void onPageSelected(int position) {
                if (position > 0 && fragments.size() > 0) {
                    if (position == fragments.size() - 1) {
                        mPacketTv.setTextColor(Color.parseColor("#f068d8"));
                        mPacketUnderLine.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                mPacketTv.setTextColor(Color.parseColor("#ffffff"));
                mPacketUnderLine.setVisibility(View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });

        // Without a room from setData nothing below runs, including the background tab build at
        // the end.
        if (mRoomDetail == null) {
            return;
        }
        // Built from the member list captured in setData, so members who join later are not shown
        // until the panel is rebuilt.
        mGiftOnMicAdapter = new GiftOnMicAdapter(mMXMembers, mRoomMode, mRoomDetail.getRoomid(),mRoomPtype);
        // An item with index -1 is the select-all entry. When the adapter reports checkAllMic for
        // the tap it is refused with a toast. Otherwise every item is set to the opposite of that
        // entry's current checked state.
        mGiftOnMicAdapter.setGiftMicItemClickListener((data, checkAllMic, checkMic, datas) -> {
            if (data.getIndex() == -1) {
                if (checkAllMic) {
                    Toast.makeText(DemoCache.getContext(), getString(R.string.msg_code_gift_operate_a), Toast.LENGTH_LONG).show();
                    return;
                }
                checkAll(datas, data.isChecked());
                return;
            }
            // A regular member tap is refused when the adapter reports checkMic false. Otherwise
            // it toggles only that member.
            if (!checkMic) {
                Toast.makeText(DemoCache.getContext(), getString(R.string.msg_code_gift_operate_a), Toast.LENGTH_LONG).show();
                return;
            }
            check(datas, data);
        });
        mOnMicMemberList.setLayoutManager(new com.netease.nim.uikit.util.LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mOnMicMemberList.addItemDecoration(new SpacesItemDecoration(Tools.dip2px(getContext(), 7), 0, getResources().getColor(R.color.transparent)));
        mOnMicMemberList.setAdapter(mGiftOnMicAdapter);
        // These defaults are replaced by the branch below, which sets both visibilities in either
        // case.
        mBtngiftReceiver.setVisibility(mChatRoomMember == null ? View.GONE : View.VISIBLE);
        list_on_mic_layout.setVisibility(mChatRoomMember == null ? View.VISIBLE : View.VISIBLE);


        // Single-receiver mode applies when a member with an account and a nickname was passed in.
        // The mic list is hidden, and that member's name and avatar are shown instead.
        if (mChatRoomMember != null && !TextUtils.isEmpty(mChatRoomMember.getAccount()) && mChatRoomMember.getNick() != null) {
            list_on_mic_layout.setVisibility(View.GONE);
            mBtngiftReceiver.setVisibility(View.VISIBLE);
            mTVGiftReceiver.setText(mChatRoomMember.getNick());
            if (TextUtils.isEmpty(mChatRoomMember.getAccount())) {
                mReceiverImageView.setImageResource(R.mipmap.nim_avatar_default_circle);
            } else {
                mReceiverImageView.setImageUrl(mChatRoomMember.getAvatar());
            }

        } else {
            list_on_mic_layout.setVisibility(View.VISIBLE);
            mBtngiftReceiver.setVisibility(View.GONE);
        }

        // Room ptype 3 drops the indicator's right margin and the count button's drawable. onClick
        // also ignores count taps for this ptype, and getTitleView keeps the last tab title at
        // normal width.
        if(mRoomPtype==3){
            RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams)magicIndicator.getLayoutParams();
            layoutParams.rightMargin=0;
            mBtnShowCount.setCompoundDrawables(null,null,null,null);
        }

        mPacketLayout.setVisibility(mRoomPtype==3?View.GONE:View.VISIBLE);

        // Preselects the first backpack gift when opening was requested. For example, if the last
        // tab's first gift has bag type 1, it becomes curCheckedGift and any earlier highlight is
        // cleared, so the open-bottle layout shows below.
        if(mOpenBottle&&(curCheckedGift==null||curCheckedGift.getBagType()!=1)){
            if(mGiftList!=null&&mGiftList.size()>0){
               GiftListBean data=mGiftList.get(mGiftList.size()-1);
                if(data!=null&&data.getGiftWebVoList()!=null&&data.getGiftWebVoList().size()>0){
                    GiftBean giftBean=data.getGiftWebVoList().get(0);
                    if(giftBean!=null&&giftBean.getBagType()==1){
                        giftBean.setChecked(true);
                        curCheckedGift=giftBean;
                        if(preCheckedGift !=null&&preCheckedGift !=curCheckedGift){
                            preCheckedGift.setChecked(false);
                        }
                        preCheckedGift = curCheckedGift;
                    }
                }
            }
        }
        // Reapplies the panel for a selection that survived from before. Bag type 1 uses the prize
        // layout, and other gifts use the bottle-map lookup.
        if (null!=curCheckedGift) {
            if (curCheckedGift.getBagType() == 1) {
                setVisibilityView(curCheckedGift);
            } else {
                setVisibilityViewBottleInGift();
            }
        }

        // Restores the multi-open count saved by showBottleCountMenu. The text is later parsed as
        // an integer by openBottle.
        String stringNum=SharedPreferenceHelper.getInstance(getContext()).getStr("last_bottle_num");
        if(!TextUtils.isEmpty(stringNum)){
            tvBottleCount.setText(stringNum);
            openBottleMore.setText("玩"+stringNum+"次");
        }


        // Tab construction runs off the UI thread and posts message 0 to mHandler when done, so
        // buildView touches views on the handler's looper.
        new Thread(new Runnable() {
            @Override
            public void run() {
                buildGiftDatas();
            }
        }).start();
    }

    /**
     * Sets every item to the opposite of the flag passed in, so callers pass the inverse of the
     * state they want. Nothing happens on an empty list or before the adapter exists.
     */
    private void checkAll(List<GiftPanelMicItemBean> datas, boolean checkAllMic) {
        if (datas == null || datas.size() == 0 || mGiftOnMicAdapter == null) {
            return;
        }
        for (GiftPanelMicItemBean bean : datas) {
            bean.setChecked(!checkAllMic);
        }
        mGiftOnMicAdapter.notifyDataSetChanged();
    }

    /**
     * Toggles one member. The list argument is only used in the emptiness guard.
     */
    private void check(List<GiftPanelMicItemBean> datas, GiftPanelMicItemBean data) {
        if (data == null || datas == null || datas.size() == 0 || mGiftOnMicAdapter == null) {
            return;
        }
        data.setChecked(!data.isChecked());
        mGiftOnMicAdapter.notifyDataSetChanged();

    }

    /**
     * Must run before bindView, which returns early without a room. The type argument becomes
     * mRoomMode, not the send type field. fragments is cleared so the next buildGiftDatas starts
     * from an empty tab list.
     */
    public void setData(List<GiftListBean> giftList,RoomDetail roomDetail, ChatRoomMember chatRoomMember, int type, int ptype, boolean isShowPacket, int pkId,HashMap<String, BottleTypeBean> bottleMap, boolean openBottle) {
        this.mChatRoomMember = chatRoomMember;
        this.mRoomMode = type;
        this.mRoomDetail=roomDetail;
        this.mRoomPtype=ptype;
        this.mGiftList=giftList;
        this.mOpenBottle=openBottle;
        this.pkId = pkId;
        this.isShowPacket = isShowPacket;
        if(callback!=null){
            this.mMXMembers = callback.getAll();
            this.mReward = callback.getRewardCount();
        }
        fragments.clear();
        mBottleMap = bottleMap;
    }

    /**
     * Runs through mHandler after buildGiftDatas and does nothing once the host activity is gone.
     * Setting the offscreen limit to the tab count keeps every tab's fragment attached, so the
     * refresh loops elsewhere reach all of them.
     */
    private void buildView() {
        if(getActivity()==null||isDetached()){
            return;
        }
        initMagicIndicator();
        mMyTabFragmentPagerAdapter = new MyTabFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(mMyTabFragmentPagerAdapter);
        if (isShowPacket) {
            viewPager.setCurrentItem(fragments.size() - 1);
        }
    }
    /**
     * Options for the multi-open count popup, read from resources when the dialog is constructed.
     */
    private String[] bottleNum= DemoCache.getContext().getResources().getStringArray(R.array.bottle_num);
    /**
     * Picking an option updates the count label and the multi-open button text, and saves the
     * choice under last_bottle_num for bindView to restore.
     */
    private void showBottleCountMenu() {


        new XPopup.Builder(getContext())
                .isDarkTheme(true)
                .atView(bottleCountLayout)
                .asAttachList(bottleNum,
                        null,
                        (position, text) -> {
                            tvBottleCount.setText(""+bottleNum[position]);
                            openBottleMore.setText("玩"+bottleNum[position]+"次");
                            SharedPreferenceHelper.getInstance(getActivity()).saveStr("last_bottle_num",""+bottleNum[position]);
                        })

                .show();
    }

    /**
     * Needs a selected gift and a room id, and num must parse as an integer. A gift with a
     * give-prop id shows the purchase dialog unless the reminder is turned off. Otherwise the cost
     * is checked first: an onceDiamond of 20 with num "10" costs 200, so a balance of 150 routes
     * to recharge and closes the panel. Gifts with an animation play it before opening.
     */
    private void openBottle(String num) {
        if(mRoomDetail==null||getActivity()==null||isDetached()){
            return;
        }
        if(curCheckedGift==null||TextUtils.isEmpty(mRoomDetail.getRoomid())){
            return;
        }
        if(curCheckedGift.getGivePropId()>0&&!DemoCache.isOpenBottleNoRemind()){
            BottleBuyGiftDialog bottleBuyGiftDialog = BottleBuyGiftDialog.newInstance(curCheckedGift, Integer.parseInt(num), mRoomDetail.getRoomid());
            goFragment(bottleBuyGiftDialog);
        }else{
            if(diamondWallet!=null){
                if(curCheckedGift.getOnceDiamond()*Integer.parseInt(num)>diamondWallet.getDiamondAmount()){
                    ((LiveActivity)getContext()).showRechargeDialog(0,true,2);
                    dismiss();
                    return;
                }
            }
            if(!TextUtils.isEmpty(curCheckedGift.getAnimationApp())){
                openAnim(curCheckedGift.getAnimationApp(),num);
            }else{
                open(num);
            }
        }
    }

    /**
     * Shows the animation view and decodes the animation from the formatted URL. A decode error or
     * an exception opens directly, and otherwise open is reached from onFinished once playback
     * ends.
     */
    private void openAnim(String url,String num){
        if(getActivity()==null||isDetached()){
            return;
        }
        svgaImageView.setVisibility(View.VISIBLE);
        SVGAParser parser = new SVGAParser(getActivity());
        try {
            parser.decodeFromURL(new URL(StaticData.formatImageUrl(url)), new SVGAParser.ParseCompletion() {
                @Override
                public void onError() {
                    //有一些图片动画无法解析，直接开启宝箱
                    open(num);
                }
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    svgaImageView.setImageDrawable(drawable);
                    svgaImageView.startAnimation();
                }
            });
        } catch (Exception e) {
            //保底，如果解析有问题，直接开启宝箱
            open(num);
        }
        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                open(num);
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });

    }

    /**
     * Relies on openBottle having checked mRoomDetail and curCheckedGift. The refresh event is
     * posted on every response, before the activity check, so the backpack is refreshed even if
     * this panel has gone. A non-empty result list opens the result dialog. Code 2 asks the host
     * to recharge, and any other failure shows the server message.
     */
    private void open(String num){
        if(getActivity()==null||isDetached()){
            return;
        }
        if(TextUtils.isEmpty(mRoomDetail.getRoomid())){
            return;
        }
        RequestClient.openBottle(mRoomDetail.getRoomid(), curCheckedGift.getGiftType(), num, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                EventBus.getDefault().post(new MessageRefreshUserPacketEvent());

                if(getActivity()==null){
                    return;
                }
                STResponse result=STResponse.init(response);
                if(result.isSuccess()){
                   List<BottleResultBean> list= result.getList(BottleResultBean.class);
                   if(list==null||list.size()==0){
                       return;
                   }
                   BottleResultDialog bottleResultDialog = new BottleResultDialog();
                   bottleResultDialog.setData(list,mRoomDetail.getRoomid(), curCheckedGift,Integer.parseInt(num));
                   goFragment(bottleResultDialog);
                }else{
                    if (result.getCode() == 2) {
                        if (callback != null) {
                            callback.recharge("", true);
                        }
                    } else {
                        ToastUtils.showToast(result.getMessage());
                    }
                }
            }
        });
    }
    /**
     * Adds the dialog as a child under its simple class name only if that tag is not present yet.
     * executePendingTransactions applies the change at once instead of waiting for the next frame.
     */
    public void goFragment(DialogFragment dialog) {
        if (isDetached()) {
            return;
        }
        FragmentManager fragmentManager1 = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager1.beginTransaction();
        if (fragmentManager1.findFragmentByTag(dialog.getClass().getSimpleName()) == null) {
            fragmentTransaction.add(dialog, dialog.getClass().getSimpleName());
        } else {
            fragmentTransaction.show(dialog);
        }
        fragmentTransaction.commitAllowingStateLoss();
        fragmentManager1.executePendingTransactions();
    }

    /**
     * Runs on the background thread started in bindView and reads the list stored by setData. It
     * creates one grid tab per list entry, attached to this class as listener, and the backpack
     * entry is recognised by its localized type name. It posts message 0 when done.
     */
    private void buildGiftDatas() {
        titles = new String[mGiftList.size()];
        int index=0;
        fragments.clear();
        for (GiftListBean data : mGiftList) {
            GridGiftV2Fragment giftFragment = new GridGiftV2Fragment();
            giftFragment.setGiftList(data,mGiftCounpBean);
            giftFragment.setOnGiftClickListener(this);
            if(data.getGiftTypeName().equals(DemoCache.getContext().getString(R.string.msg_code_chat_backpack))){
                titles[index]="";
            }else {
                titles[index]=data.getGiftTypeName();
            }
            fragments.add(giftFragment);
            index++;
        }
       mHandler.sendEmptyMessage(0);
    }

    /**
     * Works only when the tabs were built for the current list and the last entry is the backpack.
     * Among bag-type-1 gifts, the one with the same gift type as the selection is re-checked and
     * recorded in preCheckedGift, and all others are unchecked before that tab is redrawn with the
     * current coupon data.
     */
    private void buildBagDatas() {
        if(fragments==null||mGiftList==null||fragments.size()==0||fragments.size()!=mGiftList.size()||mGiftList.size()==0){
            return;
        }
        if (mGiftList.get(mGiftList.size() - 1) == null || mGiftList.get(mGiftList.size() - 1).getGiftTypeId() != StaticData.GIFT_BACKPAKE) {
                return;
        }
        GridGiftV2Fragment giftFragment = (GridGiftV2Fragment) fragments.get(mGiftList.size() - 1);
        GiftListBean data=mGiftList.get(mGiftList.size()-1);
        if(data==null||data.getGiftWebVoList()==null||curCheckedGift==null){
            return;
        }
        for(GiftBean gift:data.getGiftWebVoList()){
            if(gift.getBagType()==1&&curCheckedGift.getGiftType()==gift.getGiftType()){
                gift.setChecked(true);
                preCheckedGift=gift;
            }else {
                gift.setChecked(false);
            }
        }
        giftFragment.setGiftList(data,mGiftCounpBean);
        giftFragment.forceRefresh(mGiftCounpBean);
    }

    /**
     * Returns recipient ids joined by commas, or an empty string after a toast. With a single
     * preset member that member's id is used. Otherwise checked mic items with an account are
     * collected and the sender is skipped. If the sender is checked while the first adapter item
     * is not, the whole send is refused. Checked B and C give "B,C" once the trailing comma is
     * cut.
     */
    private String getRecipients(GiftBean gift) {
        if (mUserBean == null || mRoomDetail==null) {
            return "";
        }

        if (gift == null) {
            Toast.makeText(getActivity(), getString(R.string.msg_code_gift_operate_b), Toast.LENGTH_SHORT).show();
            return "";
        }

        String recipientIdArr = "";
        if (mChatRoomMember != null && !TextUtils.isEmpty(mChatRoomMember.getAccount())) {
            recipientIdArr = Tools.getDaiDaiNumberFromAccount(mChatRoomMember.getAccount());
        } else if (mGiftOnMicAdapter != null && mGiftOnMicAdapter.getDatas() != null && list_on_mic_layout.getVisibility() == View.VISIBLE) {
            for (GiftPanelMicItemBean bean : mGiftOnMicAdapter.getDatas()) {
                if (TextUtils.isEmpty(bean.getAccount()) || !bean.isChecked()) {
                    continue;
                }

                String daidaiNumber = Tools.getDaiDaiNumberFromAccount(bean.getAccount());
                if (daidaiNumber.equals(mUserBean.getUid())) {
                    if (mGiftOnMicAdapter.getDatas().get(0) != null && !mGiftOnMicAdapter.getDatas().get(0).isChecked()) {
                        Toast.makeText(getActivity(), getString(R.string.msg_code_gift_operate_c), Toast.LENGTH_SHORT).show();
                        return "";
                    }
                } else {
                    recipientIdArr += Tools.getDaiDaiNumberFromAccount(bean.getAccount()) + ",";
                }
            }
        }
        if (TextUtils.isEmpty(recipientIdArr)) {
            Toast.makeText(getActivity(), getString(R.string.msg_code_gift_operate_d), Toast.LENGTH_SHORT).show();
            return "";
        }

        if (recipientIdArr.endsWith(",")) {
            recipientIdArr = recipientIdArr.substring(0, recipientIdArr.length() - 1);
        }
        return recipientIdArr;
    }

    /**
     * Sends the gift with the count shown on the count button, the selected coupon number or "",
     * and, for room modes 8 and 9, a team-PK argument built from all room members. Type style 5
     * marks the cost type as bottle. The recipient list goes both into the analytics event and
     * into the request.
     */
    private void sendGift(GiftBean gift, String finalRecipientIdArr) {
        if (null==gift||TextUtils.isEmpty(finalRecipientIdArr)) {
            return;
        }

        String heddenPkInfo = "";
        String mPropCostType="";
        if (mRoomMode == 8 || mRoomMode == 9) {
            heddenPkInfo = MicHelper.getInstance().buildTeamPkArg(mMXMembers);
        }
        if(gift.getTypeStyle()==5){
            mPropCostType="bottle";
        }

        StntsDataAPI.sharedInstance().onEvent(getActivity(), null, "语聊房间", "click", "点击赠送礼物", "roomid=" + mRoomDetail.getRoomid() + "&to=" + finalRecipientIdArr);

        String senderIdStr = mUserBean.getUid();
        String defaultRecipientIdStr = Tools.getDaiDaiNumberFromAccount(mRoomDetail.getCreator());
        int giftId = gift.getGiftId();
        int giftCount = Integer.parseInt(mBtnShowCount.getText().toString());
        String giftSourceZB = mRoomDetail.getRoomid();
        RequestClient.sendGift(senderIdStr, finalRecipientIdArr, defaultRecipientIdStr, giftId, giftCount, giftSourceZB, this.type,mSelectedGiftCounp!=null?mSelectedGiftCounp.getCouponNo():"", mRoomMode, pkId, heddenPkInfo,mPropCostType, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                if(getActivity()==null){
                    return;
                }
                STResponse result=STResponse.init(response);
                if(result.isSuccess()){
                    if(result.getData()==null){
                        return;
                    }
                    WalletGoldDiamond walletGoldDiamond=result.getObject(WalletGoldDiamond.class);
                    // For backpack sends, the response's diamond amount field is used as this
                    // gift's remaining count. At 0 the gift is removed from the last tab's list,
                    // otherwise its amount is updated, and every tab is then redrawn.
                    if (type == 2) {
                        int num=Integer.parseInt(walletGoldDiamond.getDiamondAmount());
                        if(num==0){
                            if(mGiftList!=null&&mGiftList.size()>0){
                                GiftListBean data=mGiftList.get(mGiftList.size()-1);
                                data.getGiftWebVoList().remove(gift);
                            }
                        }else {
                            gift.setGiftAmount(num);
                        }
                        for (Fragment fragment : fragments) {
                            ((GridGiftV2Fragment) fragment).forceRefresh(mGiftCounpBean);
                        }
                    } else {
                        diamondTv.setText(walletGoldDiamond.getDiamondAmount());
                        if (mSelectedGiftCounp != null) {
                            // A used coupon is consumed, so the coupon data is fetched again, and
                            // that response also clears the selected coupon.
                            getGiftCounp();//刷新礼券信息后置空
                        }
                    }
                    StntsDataAPI.sharedInstance().onEvent(getActivity(), null, "语聊房间", "", "礼物赠送成功", "roomid=" + mRoomDetail.getRoomid() + "&hostId=" + Tools.getDaiDaiNumberFromAccount(mRoomDetail.getCreator()) + "&tos=" + finalRecipientIdArr + "&giftId=" + gift.getGiftId() + "&giftAmount=" + Integer.parseInt(mBtnShowCount.getText().toString()) + "&send_type=" + GiftDialogV4Fragment.this.type);
                }else{
                    // Lack of funds is detected by code 400 plus a specific localized message. The
                    // host is then asked to recharge the full cost, for example a price of 52 and
                    // a count of 10 gives "520".
                    if (result.getCode() == 400 && result.getMessage().equals(DemoCache.getContext().getString(R.string.msg_code_gift_operate_e))) {
                        int counts = Integer.parseInt(TextUtils.isEmpty(mBtnShowCount.getText().toString()) ? "0" : mBtnShowCount.getText().toString());
                        int price = gift.getDiamondAmount();
                        int currentExistedDiamond = Integer.parseInt(!TextUtils.isEmpty(diamondTv.getText().toString()) ? diamondTv.getText().toString() : "0");
                        callback.recharge(String.valueOf(price * counts), true);
                    } else if (result.getCode() == 401) {
                        // Code 401 closes both this panel and the room activity.
                        dismiss();
                        if (getActivity() != null) {
                            ((LiveActivity) getActivity()).finish();
                        }
                    } else if (result.getCode() == 3) {
                        BindPhoneDialog bindPhoneDialog = new BindPhoneDialog(getActivity());
                        bindPhoneDialog.show();
                    } else {
                        Toast.makeText(getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    /**
     * Lets the host re-mark the selected backpack gift after the backpack data changes.
     */
    public void refreshGiftPanel() {
        buildBagDatas();
    }

    /**
     * Taps with an out-of-range position, a null gift or gift type 4 are ignored. A non-prize gift
     * with a positive gift type is not selected: the panel closes and the host opens that box
     * type. Any other tap selects the gift, resets the send layout, applies the prize or bottle
     * panel, and recomputes the send type and the coupons.
     */
    @Override
    public void click(GiftListBean rmation, int position) {
        if (position >= rmation.getGiftWebVoList().size()) {
            return;
        }
        GiftBean giftBean = rmation.getGiftWebVoList().get(position);
        if (null == giftBean) return;
        if (giftBean.getGiftType() == 4) return;

        boolean isPrizeGift = giftBean.getBagType() == 1;
        if (!isPrizeGift) {
            if (giftBean.getGiftType() > 0) {
                openBoxDialog(giftBean.getGiftType());
               return;
            }
        }

        // Clearing the previous highlight first keeps the old gift from staying checked in another
        // tab after the refresh below.
        if (preCheckedGift !=null) {
            preCheckedGift.setChecked(false);
        }

        this.curCheckedGift=giftBean;

        curCheckedGift.setChecked(true);
        sendGiftLayout.setVisibility(View.VISIBLE);
        openBottleLayout.setVisibility(View.GONE);
        micListLayout.setVisibility(View.VISIBLE);

        if (isPrizeGift){
            setVisibilityView(giftBean);
        }else{
            setVisibilityViewBottleInGift();
        }

        preCheckedGift = curCheckedGift;
        for (Fragment fragment : fragments) {
            ((GridGiftV2Fragment) fragment).refresh();
        }

        this.type = rmation.getGiftTypeId() == StaticData.GIFT_BACKPAKE ? 2 : (curCheckedGift.getDiamondAmount() > 0 ? 1 : 3);
        mSelectedGiftCounp = null;
        mGiftListBean = rmation;
        // Coupons apply only outside the backpack tab and only when the coupon map has a list for
        // this gift id. The label resets to the please-choose prompt because any earlier coupon
        // was cleared above.
        if (mGiftCounpBean != null && mGiftCounpBean.getGiftCouponMap() != null && mGiftCounpBean.getGiftCouponMap().get("" + giftBean.getGiftId()) != null && rmation.getGiftTypeId() != StaticData.GIFT_BACKPAKE) {
            mCounps = mGiftCounpBean.getGiftCouponMap().get("" + giftBean.getGiftId());
            mCounpLayout.setVisibility((mCounps == null || mCounps.size() <= 0) ? View.GONE : View.VISIBLE);
            mCounpName.setText(getString(R.string.msg_code_please_choose));
        } else {
            mCounpLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Bag type 1 swaps the send and mic areas for the open-bottle area. The prize description is
     * shown only when the prize has a non-empty title, and the countdown only when its end date is
     * positive.
     */
    private void setVisibilityView(GiftBean giftBean) {
        boolean isPrizeGift = giftBean.getBagType() == 1;
        openBottleLayout.setVisibility(isPrizeGift ? View.VISIBLE : View.GONE);
        sendGiftLayout.setVisibility(isPrizeGift ? View.GONE : View.VISIBLE);
        micListLayout.setVisibility(isPrizeGift ? View.GONE : View.VISIBLE);
        if (isPrizeGift && giftBean.getPrize() != null) {
            giftDescLayout.setVisibility((isPrizeGift && (!TextUtils.isEmpty(giftBean.getPrize().getGiftTitle()))) ? View.VISIBLE : View.GONE);
            if(giftDescLayout.getVisibility()==View.VISIBLE&&giftBean.getPrize().getEndDate()>0){
                displayExplainView(giftBean.getPrize().getEndDate(),true);
            }
            descIvGift.setImageUrl(giftBean.getPrize().getGiftPic());
            descTvContent.setText(Html.fromHtml(DemoCache.getContext().getString(R.string.msg_desc_gift_panel_content,"购买",giftBean.getGiftName(),giftBean.getPrize().getGiftTitle())));
        }
    }

    /**
     * Uses server-adjusted time and truncated whole minutes, so 150000 ms left shows 2. Java
     * division rounds toward zero, so -30000 ms also gives 0 and no reload. Only at -60000 ms or
     * less does the host reload box or bottle gifts, and the label then shows 0.
     */
    private void displayExplainView(long endTime,boolean isBox) {
        long nowTime=DemoCache.getTimeDiffWithServer()+System.currentTimeMillis();
        long diff=endTime-nowTime;
        int minute = (int) (diff / (1000 * 60));
        if(minute<0){
            if(getActivity()!=null&&!isDetached()){
                if(isBox){
                    ((LiveActivity)getActivity()).getUserBoxGift();
                }else{
                    ((LiveActivity)getActivity()).getBottleGift();
                }
            }
            minute=0;
        }
        leftRefreshTime.setText(Html.fromHtml(DemoCache.getContext().getString(R.string.msg_refresh_goods_for_bottle,""+minute)));
    }

    /**
     * The description is hidden first and reappears only when the gift id is in the bottle map and
     * its prize has a title. The bottle's coupon picture, coupon name and id are copied onto the
     * selected gift, so later dialogs read them from the gift itself.
     */
    private void setVisibilityViewBottleInGift() {
        boolean isPrizeGift = mBottleMap!=null&&curCheckedGift!=null&&mBottleMap.get(""+curCheckedGift.getGiftId())!=null;

        giftDescLayout.setVisibility(View.GONE);
        if(isPrizeGift){
            BottleTypeBean bottleTypeBean=mBottleMap.get(""+curCheckedGift.getGiftId());
            curCheckedGift.setLuckCouponPic(bottleTypeBean.getLuckCouponPic());
            curCheckedGift.setLuckCouponName(bottleTypeBean.getLuckCouponName());
            curCheckedGift.set_bottleId(bottleTypeBean.getId());
            if(bottleTypeBean.getPrize()!=null){
                BottleTypeBean prize=mBottleMap.get(""+curCheckedGift.getGiftId());
                giftDescLayout.setVisibility((isPrizeGift && (!TextUtils.isEmpty(prize.getPrize().getGiftTitle()))) ? View.VISIBLE : View.GONE);
                if(giftDescLayout.getVisibility()==View.VISIBLE&&prize.getPrize().getEndDate()>0){
                    displayExplainView(prize.getPrize().getEndDate(),false);
                }
                descIvGift.setImageUrl(prize.getPrize().getGiftPic());
                descTvContent.setText(Html.fromHtml(DemoCache.getContext().getString(R.string.msg_desc_gift_panel_content,"赠送",prize.getBottleName(),prize.getPrize().getGiftTitle())));
            }
        }
    }

    /**
     * Closes this panel, then shows one cached lots fragment through the room activity. The
     * fragment is built from the first box type passed in, and the method returns without showing
     * it when the fragment is already added, visible or being removed.
     */
    private void openLotsDialog(BoxTypeBean boxType) {
        if (getActivity() != null && getActivity() instanceof LiveActivity && mRoomDetail != null) {
            dismiss();
            if (drawLotsFragment == null) {
                drawLotsFragment = DrawLotsFragment.newInstance(boxType, mRoomDetail.getRoomid());
            }
            if (drawLotsFragment.isAdded() || drawLotsFragment.isVisible() || drawLotsFragment.isRemoving()) {
                return;
            }
            ((LiveActivity) getActivity()).goFragment(drawLotsFragment);
        }
    }
    /**
     * Hands the box type to the host after closing this panel. Nothing happens outside the room
     * activity or without a room.
     */
    private void openBoxDialog(int boxType) {
        if (getActivity() != null && getActivity() instanceof LiveActivity && mRoomDetail != null) {
            dismiss();
            if(callback!=null){
                callback.openBox(boxType);
            }
        }
    }
    /**
     * True when the room activity's bottle map has an entry for the selected gift with a positive
     * give-prop id and the reminder has not been turned off. This decides whether sending first
     * goes through the purchase dialog.
     */
    private boolean isNeedBuy() {
        return getActivity() != null&&((LiveActivity)getActivity()).getBottleMap()!=null&&curCheckedGift!=null&&mRoomDetail != null&&((LiveActivity)getActivity()).getBottleMap().get(""+curCheckedGift.getGiftId())!=null&&((LiveActivity)getActivity()).getBottleMap().get(""+curCheckedGift.getGiftId()).getGivePropId()>0&&!DemoCache.isOpenBottleNoRemind();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bottleCountLayout:
                showBottleCountMenu();
                break;
            case R.id.layout_pack:
                if (fragments != null && fragments.size() > 0) {
                    viewPager.setCurrentItem(fragments.size() - 1);
                }
                break;

            // Refused with a toast when nobody is on the mic. Otherwise the flag flips, the icons
            // follow it, and each item ends up equal to the new flag because checkAll receives its
            // inverse.
            case R.id.btnCheckAllMic:
                if(mGiftOnMicAdapter==null){
                    return;
                }
                if (mGiftOnMicAdapter.noMemberOnMic()) {
                    Toast.makeText(DemoCache.getContext(), getString(R.string.msg_code_gift_operate_a), Toast.LENGTH_LONG).show();
                    return;
                }
                checkAllMic = !checkAllMic;
                ivCheckAllMic.setImageResource(checkAllMic ? R.mipmap.icon_all_mic_gift_s : R.mipmap.icon_all_mic_gift);
                tvCheckAllMic.setBackgroundResource(checkAllMic ? R.mipmap.icon_gift_mic_tag_s : R.mipmap.icon_gift_mic_tag);
                tvCheckAllMic.setText(DemoCache.getContext().getString(R.string.msg_code_chat_mic_all));
                checkAll(mGiftOnMicAdapter.getDatas(), !checkAllMic);
                break;

            case com.netease.nim.uikit.R.id.rootView:
                dismiss();
                break;

            // The purchase quantity is the chosen count times the number of recipients, so 10
            // gifts to 3 people buys 30. The bottle's picture, unit, price and brief-picture
            // fields are copied onto the gift before the dialog opens, and the gift is sent only
            // from the dialog's confirm callback.
            case R.id.btn_gift:
                String recipients = getRecipients(curCheckedGift);
                if (TextUtils.isEmpty(recipients)) {
                    return;
                }
                boolean needBuy=isNeedBuy();
                int bottleCount=1;
                    String[] subject =recipients.split(",");
                    if(subject==null||subject.length<=0){
                        bottleCount=1;
                    }else{
                        bottleCount=subject.length;
                    }

                if(needBuy){
                    BottleBuyGiftDialog bottleBuyGiftDialog = BottleBuyGiftDialog.newInstance(curCheckedGift, Integer.parseInt(mBtnShowCount.getText().toString())*bottleCount,  mRoomDetail.getRoomid());
                    BottleTypeBean bottleTypeBean=((LiveActivity)getActivity()).getBottleMap().get(""+curCheckedGift.getGiftId());
                    curCheckedGift.setGivePropPic(bottleTypeBean.getGivePropPic());
                    curCheckedGift.setGivePropUnit(bottleTypeBean.getGivePropUnit());
                    curCheckedGift.setOnceDiamond(bottleTypeBean.getOnceDiamond());
                    curCheckedGift.setBriefPic(bottleTypeBean.getLuxuryPic());
                    bottleBuyGiftDialog.setData(true,()->{
                        sendGift(curCheckedGift, recipients);
                    });
                    goFragment(bottleBuyGiftDialog);
                }else{
                    sendGift(curCheckedGift, recipients);
                }
                break;
            // Type style 4 offers 10 and 1, type style 5 offers five options from 30 down to 1,
            // and other gifts offer ten options including 99. The adapter reads the replaced
            // arrays on bind, so notifyDataSetChanged is enough. It then scrolls to the last row,
            // the smallest count.
            case R.id.btn_show_gift_count:
                if(mRoomPtype==3){
                    return;
                }
                if (curCheckedGift != null && curCheckedGift.getTypeStyle() == 4) {
                    giftCounts = new int[]{10, 1};
                    giftDesc = new String[]{getString(R.string.msg_code_gift_count_desc_10),
                            getString(R.string.msg_code_gift_count_desc_1)};
                } else if (curCheckedGift != null && curCheckedGift.getTypeStyle() == 5) {
                    giftCounts = new int[]{30, 21, 10, 5, 1};
                    giftDesc = new String[]{getString(R.string.msg_code_gift_count_desc_30),

                            getString(R.string.msg_code_gift_count_desc_21),
                            getString(R.string.msg_code_gift_count_desc_10),
                            getString(R.string.msg_code_gift_count_desc_5),
                            getString(R.string.msg_code_gift_count_desc_1)};
                } else {
                    giftCounts = new int[]{1314, 520, 188, 99, 66, 30, 21, 10, 5, 1};
                    giftDesc = new String[]{getString(R.string.msg_code_gift_count_desc_1314),
                            getString(R.string.msg_code_gift_count_desc_520),
                            getString(R.string.msg_code_gift_count_desc_188),
                            getString(R.string.msg_code_gift_count_desc_99),
                            getString(R.string.msg_code_gift_count_desc_66),
                            getString(R.string.msg_code_gift_count_desc_30),
                            getString(R.string.msg_code_gift_count_desc_21),
                            getString(R.string.msg_code_gift_count_desc_10),
                            getString(R.string.msg_code_gift_count_desc_5),
                            getString(R.string.msg_code_gift_count_desc_1)};
                }

                giftCountAdapter.notifyDataSetChanged();
                //滚动到底部
                giftCountRecyclerview.scrollToPosition(giftCountAdapter.getItemCount() - 1);
                //设置Y方向偏移量
                int yOff;
                // The subtraction yields 0, so the popup opens with no vertical shift from the
                // anchor.
                yOff = (view.getHeight() - view.getHeight()) / 2;
                giftCountMenu.showAtAnchorView(view, 1, 0, 0, yOff);
                break;
            // Opens the recharge screen with request code 1.
            case R.id.iv_to_recharge:
                startActivityForResult(new Intent(getActivity(), DiamondRechargeActivity.class), 1);
                break;
            // Passes the current balance text to the host, with fromGift set to false.
            case R.id.iv_chongzhi:
                if (callback != null) {
                    callback.recharge(diamondTv.getText().toString(), false);
                }
                break;
            // Shows the coupon popup for the list computed in click() or in getGiftCounp.
            case R.id.layout_counp:
                //滚动到底部
                giftCounpRecyclerview.scrollToPosition(mGiftCounpAdapter.getItemCount() - 1);
                //设置Y方向偏移量
                int yOff1;
                yOff1 = (view.getHeight() - view.getHeight()) / 2;
                giftCounpMenu.showAtAnchorView(view, 1, 0, 0, yOff1);
                mGiftCounpAdapter.setData(mCounps);
                break;
            case R.id.openBottleOnce:
                openBottle("1");
                break;
            // Uses the count shown in the label, which is either restored in bindView or picked in
            // showBottleCountMenu.
            case R.id.openBottleMore:
                String num=tvBottleCount.getText().toString();
                openBottle(num);
                break;

            // Opens the help page for the bottle game with request code 1.
            case R.id.descExplain:
                startActivityForResult(new Intent(getActivity(), H5CommonActivity.class)
                        .putExtra("url", StaticData.bottleUrl)
                        .putExtra("title", "\"幸运瓶\"玩法说明"),1);
                break;


        }
    }
    /**
     * Fills diamondWallet and the balance label from the server. A failed or unsuccessful response
     * leaves both unchanged.
     */
    public void getDiamond() {
        if (mUserBean == null) {
            return;
        }
        RequestClient.getAllDiamond(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse result = STResponse.init(response);
                if (result.isSuccess()) {
                    MLog.i("s", result.toString());
                    diamondWallet = result.getObject(WalletItem.class);
                    diamondWallet.setWalletType(WalletType.DIAMOND);
                    diamondTv.setText(diamondWallet.getDiamondAmount() + "");

                }
            }
        });
    }

    /**
     * The selected coupon is cleared on every successful response. The coupon list is recomputed
     * for the current gift and hidden on the backpack tab, and every tab receives the new coupon
     * data.
     */
    private void getGiftCounp() {
        RequestClient.getGiftCounp(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse result = STResponse.init(response);
                if (result.isSuccess()) {
                    mGiftCounpBean = result.getObject(GiftCounpBean.class);
                    mSelectedGiftCounp = null;
                    if (mGiftCounpBean != null && mGiftCounpBean.getGiftCouponMap() != null && curCheckedGift != null && mGiftCounpBean.getGiftCouponMap().get("" + curCheckedGift.getGiftId()) != null) {
                        mCounps = mGiftCounpBean.getGiftCouponMap().get("" + curCheckedGift.getGiftId());
                        mCounpLayout.setVisibility((mCounps == null || mCounps.size() <= 0) ? View.GONE : View.VISIBLE);
                        mCounpName.setText(DemoCache.getContext().getString(R.string.msg_code_please_choose));
                    } else {
                        mCounpLayout.setVisibility(View.GONE);
                    }
                    if (mGiftListBean != null && mGiftListBean.getGiftTypeId() == StaticData.GIFT_BACKPAKE) {
                        mCounpLayout.setVisibility(View.GONE);
                    }
                    for (Fragment fragment : fragments) {
                        ((GridGiftV2Fragment) fragment).forceRefresh(mGiftCounpBean);
                    }
                }
            }
        });
    }

    //初始化送礼个数弹窗
    private void initGiftCountPop() {
        // Uses getActivity for its content view, so it must run while the dialog is attached, as
        // it does from bindView.
        giftCountMenu = EasyPopup.create()
                //加载布局
                .setContentView(getActivity(), R.layout.layout_center_pop)
                //动画样式
                .setAnimationStyle(R.style.TopPopAnim)
                //设置可获取焦点
                .setFocusAndOutsideEnable(true)
                .apply();
        giftCountRecyclerview = (RecyclerView) giftCountMenu.findViewById(R.id.recyclerview_gift_count);
        giftCountAdapter = new GiftCountAdapter();
        giftCountRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        giftCountRecyclerview.setAdapter(giftCountAdapter);
        //滚动到底部
        giftCountRecyclerview.scrollToPosition(giftCountAdapter.getItemCount() - 1);
    }

    //初始化礼券弹窗
    private void initGiftCounpPop() {
        // Built like the count popup. Its list is filled later through GiftCounpAdapter.setData
        // when the coupon layout is tapped.
        giftCounpMenu = EasyPopup.create()
                //加载布局
                .setContentView(getActivity(), R.layout.layout_gift_counp_pop)
                //动画样式
                .setAnimationStyle(R.style.TopPopAnim)
                //设置可获取焦点
                .setFocusAndOutsideEnable(true)
                .apply();

        giftCounpRecyclerview = (RecyclerView) giftCounpMenu.findViewById(R.id.recyclerview_gift_counp);
        mGiftCounpAdapter = new GiftCounpAdapter();
        giftCounpRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        giftCounpRecyclerview.setAdapter(mGiftCounpAdapter);
    }

    /**
     * Requires bindView to have run, since diamondTv is assigned there.
     */
    public void setDiamondAmount(int diamondAmount) {
        diamondTv.setText(diamondAmount + "");
    }

    /**
     * Titles come from the titles array built in buildGiftDatas. Outside ptype 3 the last title
     * has zero width, so the backpack tab is reached through mPacketLayout. Tapping the last title
     * never changes the page.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                if(mRoomPtype!=3){
                    if(fragments!=null&&fragments.size()>0&&index==fragments.size()-1){
                        simplePagerTitleView.setWidth(0);
                    }
                }
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setTextSize(11);
                simplePagerTitleView.setNormalColor(Color.parseColor("#75747c"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                simplePagerTitleView.setOnClickListener(v -> {
                    if(index!=fragments.size() - 1){
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setColors(Color.parseColor("#ffffff"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Reads and writes the outer mCounps directly, so the list shown always matches the one
     * click() and getGiftCounp computed. A tapped row becomes the coupon sent by sendGift, and the
     * label shows its price with the diamond unit.
     */
    class GiftCounpAdapter extends RecyclerView.Adapter<GiftCounpAdapter.MyViewHolder> {

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(getActivity()).
                    inflate(R.layout.item_gift_counp, parent, false));
        }

        /**
         * A null list is ignored, so the previous rows stay on screen.
         */
        void setData(List<GiftCounpInfoBean> counps) {
            if (counps == null) {
                return;
            }
            mCounps = counps;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            GiftCounpInfoBean giftCounpInfoBean = mCounps.get(position);
            holder.tv_name.setText(giftCounpInfoBean.getCouponName());
            holder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectedGiftCounp = giftCounpInfoBean;
                    mCounpName.setText(giftCounpInfoBean.getCouponPrice() + getString(R.string.msg_code_diamond));
                    giftCounpMenu.dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mCounps == null ? 0 : mCounps.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_name;

            public MyViewHolder(View itemView) {
                super(itemView);
                tv_name = itemView.findViewById(R.id.tv_name);
            }
        }
    }

    //送礼个数adapte
    class GiftCountAdapter extends RecyclerView.Adapter<GiftCountAdapter.MyViewHolder> {

        /**
         * Rows come from giftCounts and giftDesc at the same index. Tapping a row writes the count
         * into mBtnShowCount, which sendGift later parses.
         */
        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(getActivity()).
                    inflate(R.layout.item_gift_count_, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
            holder.tv_count.setText(giftCounts[position] + "");
            holder.tv_des.setText(giftDesc[position]);
            holder.layout_count.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    giftCountMenu.dismiss();
                    mBtnShowCount.setText(giftCounts[position] + "");
                }
            });
        }

        @Override
        public int getItemCount() {
            return giftCounts.length;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_count;
            TextView tv_des;
            LinearLayout layout_count;

            public MyViewHolder(View itemView) {
                super(itemView);
                tv_count = itemView.findViewById(R.id.tv_count);
                tv_des = itemView.findViewById(R.id.tv_des);
                layout_count = itemView.findViewById(R.id.layout_count);
            }
        }
    }


    /**
     * Created with the looper of the thread that constructs the dialog. Message 0 is the signal
     * from buildGiftDatas that the tabs are ready for buildView.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 0:
                    buildView();
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    };

    /**
     * Host contract: getAll supplies room members for the mic list and the team-PK argument.
     * openBox opens a box type. recharge receives an amount string and whether a gift send
     * triggered it. getRewardCount is read once in setData.
     */
    public interface GetMXChatRoomMembersCallback {
        List<ChannelConfig> getAll();
        void openBox(int type);
        void recharge(String diamond, boolean fromGift);
        NewUserRewardBean getRewardCount();
    }


}
