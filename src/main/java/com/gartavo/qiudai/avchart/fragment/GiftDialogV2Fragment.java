/*
 * Shows a bottom-sheet gift panel for a live chat room: one grid page per gift category, a chooser
 * for who receives the gift, a count picker, a coupon picker and the diamond balance. The host
 * must call setMXChatRoomMembersCallbackListener and then setData before the view is bound,
 * because bindView stops early without a room and setData reads mic members and the reward from
 * the callback. bindView filters the categories on a background thread, then posts to mHandler,
 * which builds the pager and tab strip on the handler's looper. A gift tap in a GridGiftV2Fragment
 * comes back through click, which records the selection, the send type and the coupons. The send
 * button then runs sendGift, whose server reply updates balances and stock and refreshes every
 * page.
 */
package com.gartavo.qiudai.avchart.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.adapter.GiftOnMicAdapter;
import com.gartavo.qiudai.avchart.adapter.MyTabFragmentPagerAdapter;
import com.gartavo.qiudai.avchart.helper.MicHelper;
import com.gartavo.qiudai.avchart.model.BoxTypeBean;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.model.GiftBean;
import com.gartavo.qiudai.avchart.model.GiftCounpBean;
import com.gartavo.qiudai.avchart.model.GiftCounpInfoBean;
import com.gartavo.qiudai.avchart.model.GiftListBean;
import com.gartavo.qiudai.avchart.model.GiftPanelMicItemBean;
import com.gartavo.qiudai.avchart.model.NewUserRewardBean;
import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.avchart.mvp.lot.view.DrawLotsFragment;
import com.gartavo.qiudai.wallet.activity.DiamondRechargeActivity;
import com.gartavo.qiudai.wallet.mode.WalletGoldDiamond;
import com.gartavo.qiudai.wallet.mode.WalletItem;
import com.gartavo.qiudai.widget.popup.EasyPopup;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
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
import com.stnts.analytics.android.sdk.StntsDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Iterator;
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

import okhttp3.Call;

/**
 * Acts both as the click listener for its own buttons and as the gift-tap listener handed to each
 * grid page built in buildGiftDatas.
 */
public class GiftDialogV2Fragment extends BaseBottomDialog implements View.OnClickListener , GridGiftV2Fragment.OnGiftClickListener {

    private MagicIndicator magicIndicator;
    private TextView diamondTv;
    private TextView mTVGiftReceiver;
    private LinearLayout mBtngiftReceiver;
    private LinearLayout mCounpLayout;
    private TextView mCounpName;
    private ImageView mPacketUnderLine;
    private LinearLayout mPacketLayout;
    private TextView mPacketTv;

    /**
     * Categories received in setData; buildGiftDatas removes filtered-out categories from this
     * same list, so indexes here match the pages in fragments.
     */
    private List<GiftListBean> mGiftList = new ArrayList<>();
    private UserBean mUserBean;
    private RecyclerView mOnMicMemberList;
    private GiftOnMicAdapter mGiftOnMicAdapter;
    private MyTabFragmentPagerAdapter mMyTabFragmentPagerAdapter;
    private RoomDetail mRoomDetail;
    /**
     * Host callback that supplies mic members and reward data and handles recharge and box
     * opening; it is read in setData, so set it before that call.
     */
    private GetMXChatRoomMembersCallback callback;
    /**
     * Wallet returned by getDiamond, stored with its type set to diamond.
     */
    private WalletItem diamondWallet;
    private TextView mBtnGift;
    private TextView mBtnShowCount;
    private RecyclerView giftCountRecyclerview;
    private EasyPopup giftCountMenu;
    private ViewPager viewPager;
    /**
     * One GridGiftV2Fragment per kept category, in the same order as mGiftList and titles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String[] titles;
    /**
     * Count choices, highest first, so the last entry is 1; onClick swaps in a shorter list for
     * some gifts.
     */
    private  int[] giftCounts = {1314 , 520 , 188 , 66 , 30 , 21 , 10 , 5 , 1};
    /**
     * Labels matched to giftCounts by index; both arrays must keep the same length, because the
     * count adapter reads them with one index.
     */
    private  String[] giftDesc = {DemoCache.getContext().getString(R.string.msg_code_gift_count_desc_1314) , DemoCache.getContext().getString(R.string.msg_code_gift_count_desc_520) , DemoCache.getContext().getString(R.string.msg_code_gift_count_desc_188) , DemoCache.getContext().getString(R.string.msg_code_gift_count_desc_66)
            , DemoCache.getContext().getString(R.string.msg_code_gift_count_desc_30) ,DemoCache.getContext().getString(R.string.msg_code_gift_count_desc_21), DemoCache.getContext().getString(R.string.msg_code_gift_count_desc_10) , DemoCache.getContext().getString(R.string.msg_code_gift_count_desc_5) , DemoCache.getContext().getString(R.string.msg_code_gift_count_desc_1)};
    private GiftCountAdapter giftCountAdapter;
    /**
     * Gift picked last in a grid; sendGift sends this one and sendGift's reply compares against
     * it.
     */
    private GiftBean curCheckedGift;
    /**
     * Send type passed to the server: 1 for a priced gift, 2 for a backpack gift, 3 for a gift
     * with no diamond price; click sets it.
     */
    private int type = 1;
    private List<BoxTypeBean> mBoxTypes = new ArrayList<>();
    /**
     * Mic seat configs from the callback; they feed the receiver list and the team or PK argument
     * in sendGift.
     */
    private List<ChannelConfig> mMXMembers = new ArrayList<>();
    /**
     * Single fixed receiver; when it has an account and a nick, the mic list is hidden and every
     * gift goes to this member.
     */
    private ChatRoomMember mChatRoomMember;
    private RoundedImageView mReceiverImageView;
    private int mRoomMode = 0;
    private int mRoomPtype = 0;
    /**
     * Last gift marked checked, kept so click can uncheck it when another gift is chosen.
     */
    private GiftBean preCheckedGift;
    private NewUserRewardBean mReward;//新手任务奖励
    private DrawLotsFragment drawLotsFragment;
    private RecyclerView giftCounpRecyclerview;
    private EasyPopup giftCounpMenu;
    private GiftCounpAdapter mGiftCounpAdapter;
    /**
     * Coupon data from getGiftCounp, keyed by gift id as a string; it stays null until the first
     * reply arrives.
     */
    private GiftCounpBean mGiftCounpBean;
    /**
     * Coupons for the current gift; GiftCounpAdapter reads and replaces this same list.
     */
    private List<GiftCounpInfoBean> mCounps;
    /**
     * Coupon picked in the coupon popup; its number goes with the next send and it is reset
     * whenever the gift or the coupon data changes.
     */
    private GiftCounpInfoBean mSelectedGiftCounp;
    private GiftListBean mGiftListBean;
    private int pkId;
    private ImageView rechargeBtn;
    private ImageView toRerchar;
    /**
     * When true, buildView opens the pager on its last page, which is the page the backpack button
     * shows.
     */
    private boolean isShowPacket = false;

    /**
     * Arguments are empty; every setting comes in through setData instead.
     */
    public static GiftDialogV2Fragment newInstance() {

        Bundle args = new Bundle();

        GiftDialogV2Fragment fragment = new GiftDialogV2Fragment();
        fragment.setArguments(args);
        return fragment;
    }


    public void setMXChatRoomMembersCallbackListener(GetMXChatRoomMembersCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(BaseBottomDialog.STYLE_NORMAL, R.style.BottomDialog);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_bottom;
    }

    /**
     * Wires the views and listeners, loads the user, builds both popups, then starts the balance
     * and coupon requests. After that it fills the receiver area and starts the category build.
     * Everything past the mRoomDetail check runs only when setData has given a room; without one
     * the pager is never filled.
     */
    @Override
    public void bindView(View v) {
        viewPager = v.findViewById(R.id.vp_gift_pager);
        magicIndicator = (MagicIndicator) v.findViewById(R.id.magic_indicator);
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
        mReceiverImageView = v.findViewById(R.id.iv_user_head);


        mBtnGift.setOnClickListener(this);
        mBtnShowCount.setOnClickListener(this);
        mBtngiftReceiver.setOnClickListener(this);
        rechargeBtn.setOnClickListener(this);
        toRerchar.setOnClickListener(this);
        mPacketLayout.setOnClickListener(this);
        // mUserBean must be set before getDiamond and sendGift, both of which return at once when
        // it is null.
        mUserBean = Preferences.getUser();
        initGiftCountPop();
        initGiftCounpPop();
        getDiamond();
        getGiftCounp();
        mCounpLayout.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position>0 && fragments.size()>0 && position == fragments.size()-1){
                    mPacketTv.setTextColor(Color.parseColor("#f068d8"));
                    mPacketUnderLine.setVisibility(View.VISIBLE);
                }else {
                    mPacketTv.setTextColor(Color.parseColor("#ffffff"));
                    mPacketUnderLine.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        if (mRoomDetail == null) {
            return;
        }

        mGiftOnMicAdapter = new GiftOnMicAdapter(mMXMembers, mRoomMode, mRoomDetail.getRoomid(), mRoomPtype);
        // Item index -1 is the select-all entry. The stateAll and stateMic flags block the action
        // with a toast; otherwise the tap selects everyone or a single member.
        mGiftOnMicAdapter.setGiftMicItemClickListener((item, stateAll, stateMic, data) -> {
            if (item.getIndex() == -1) {//选中所有人
                if (stateAll) {
                    Toast.makeText(DemoCache.getContext(), getString(R.string.msg_code_gift_operate_a), Toast.LENGTH_LONG).show();
                    return;
                }
                checkAll(data, item.isChecked());
            } else {//选中麦上人
                if (!stateMic) {
                    Toast.makeText(DemoCache.getContext(), getString(R.string.msg_code_gift_operate_a), Toast.LENGTH_LONG).show();
                    return;
                }
                check(data, item);
            }

        });

        mOnMicMemberList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mOnMicMemberList.addItemDecoration(new SpacesItemDecoration(Tools.dip2px(getContext(), 7), 0, getResources().getColor(R.color.transparent)));
        mOnMicMemberList.setAdapter(mGiftOnMicAdapter);
        // Both visibilities are set again by the branch below, which also checks that the member
        // has an account and a nick.
        mBtngiftReceiver.setVisibility(mChatRoomMember == null ? View.GONE : View.VISIBLE);
        mOnMicMemberList.setVisibility(mChatRoomMember == null ? View.VISIBLE : View.VISIBLE);
        // With no usable fixed receiver, the user picks receivers from the mic list. Otherwise the
        // list is hidden and only that member's nick and avatar are shown.
        if (mChatRoomMember == null || TextUtils.isEmpty(mChatRoomMember.getAccount()) || mChatRoomMember.getNick()==null) {
            mOnMicMemberList.setVisibility(View.VISIBLE);
            mBtngiftReceiver.setVisibility(View.GONE);
        } else {
            mOnMicMemberList.setVisibility(View.GONE);
            mBtngiftReceiver.setVisibility(View.VISIBLE);
            mTVGiftReceiver.setText(mChatRoomMember.getNick());
            if (TextUtils.isEmpty(mChatRoomMember.getAccount())) {
                mReceiverImageView.setImageResource(R.mipmap.nim_avatar_default_circle);
            } else {
                mReceiverImageView.setImageUrl(mChatRoomMember.getAvatar());
            }
        }
        // Room type 3 drops the indicator's right margin and the count button's drawable, hides
        // the backpack button (next step) and, in buildGiftDatas, keeps only category id -6.
        if (mRoomPtype == 3){
            ((RelativeLayout.LayoutParams)magicIndicator.getLayoutParams()).rightMargin = 0;
            mBtnShowCount.setCompoundDrawables(null,null,null,null);
        }
        mPacketLayout.setVisibility(mRoomPtype==3 ? View.GONE : View.VISIBLE);
        // buildGiftDatas edits mGiftList and fragments off the main thread; message 0 then runs
        // buildView on mHandler's looper. The local copy means a handler nulled in onDetach after
        // the null check is not used.
        new Thread(() -> {
            buildGiftDatas();
            Handler handler = mHandler;
            if (handler != null) {
                handler.sendEmptyMessage(0);
            }
        }).start();


    }

    //全选或全取消
    private void checkAll(List<GiftPanelMicItemBean> data, boolean checked) {
        if (data == null || data.size() == 0 || mGiftOnMicAdapter == null)
            return;
        for (GiftPanelMicItemBean item : data) {
            item.setChecked(!checked);
        }
        mGiftOnMicAdapter.notifyDataSetChanged();
    }

    //单选
    private void check(List<GiftPanelMicItemBean> data, GiftPanelMicItemBean checkedItem) {
        if (checkedItem == null || data == null || data.size() == 0 || mGiftOnMicAdapter == null)
            return;

        for (GiftPanelMicItemBean item : data) {
            item.setChecked(false);
        }
        checkedItem.setChecked(true);
        mGiftOnMicAdapter.notifyDataSetChanged();

    }






    /**
     * Stores the room and gift data for the next bindView. It pulls mic members and the reward
     * from the callback only if one is already set. Old pages are cleared only when the new list
     * is non-empty, so an empty list leaves earlier pages in place.
     */
    public void setData(List<GiftListBean> list, RoomDetail roomDetail, List<BoxTypeBean> boxTypeBean, ChatRoomMember chatRoomMember, int mode, int roomPtype,boolean isShowPacket,int pkId) {
        this.mGiftList = list;
        this.mChatRoomMember = chatRoomMember;
        this.mRoomMode = mode;
        this.mRoomDetail = roomDetail;
        this.mBoxTypes = boxTypeBean;
        this.mRoomPtype = roomPtype;
        this.pkId = pkId;
        this.isShowPacket = isShowPacket;
        if (callback != null) {
            mMXMembers = callback.getAll();
            mReward = callback.getRewardCount();
        }
        if (mGiftList != null && mGiftList.size() != 0) {
            fragments.clear();
        }

    }

    /**
     * Must run after buildGiftDatas, because the adapter and the tab strip read fragments and
     * titles, and titles has one slot per page.
     */
    private void buildView(){
        initMagicIndicator();
        mMyTabFragmentPagerAdapter = new MyTabFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
        // Setting the limit to the page count keeps every page's view alive, so refresh calls
        // reach pages that are off screen.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(mMyTabFragmentPagerAdapter);
        if (isShowPacket){
            viewPager.setCurrentItem(fragments.size()-1);
        }
    }

    /**
     * Bound to the looper of the thread that created the fragment; only message 0, sent by
     * bindView's worker thread, is handled.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    buildView();
                    break;
                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    };

    @Override
    public void onDetach() {
        // Clearing the two gift references drops the selection state, so a later send has no gift
        // to send.
        super.onDetach();
        // The handler is nulled on detach. If the background thread in bindView finishes after
        // this, it sends no message.
        mHandler.removeMessages(0);
        mHandler = null;
        curCheckedGift = null;
        preCheckedGift = null;
    }

    /**
     * 构建显示数据
     */
    private void buildGiftDatas() {
        for (Iterator<GiftListBean> iterator = mGiftList.iterator(); iterator.hasNext(); ) {
            GiftListBean bean = iterator.next();
            if (mRoomPtype != 3){
                if (bean.getGiftTypeStatus() != 1) {
                    iterator.remove();
                    continue;
                }
            }else {
                if (bean.getGiftTypeId() != -6) {
                    iterator.remove();
                    continue;
                }
            }


            // For the reward gift, the server reward count replaces the gift's amount, and a count
            // of 0 removes the gift. Each gift visited up to the match is unchecked; the loop
            // stops at the first match.
            if (mReward != null && bean != null && bean.getGiftWebVoList() != null) {
                for (Iterator<GiftBean> iterator1 = bean.getGiftWebVoList().iterator(); iterator1.hasNext(); ) {
                    GiftBean giftBean = iterator1.next();
                    giftBean.setChecked(false);
                    if (mReward.getGiftId() == giftBean.getGiftId()) {
                        giftBean.setGiftAmount(mReward.getAmount());
                        if (mReward.getAmount() == 0)
                            iterator1.remove();
                        break;
                    }
                }
            }
            Fragment fragment = new GridGiftV2Fragment();
            GridGiftV2Fragment gridGiftFragment = (GridGiftV2Fragment)fragment;
            // mGiftCounpBean may still be null here if the coupon reply has not arrived;
            // getGiftCounp later pushes the data through forceRefresh.
            gridGiftFragment.setGiftList(bean , mGiftCounpBean);
            gridGiftFragment.setOnGiftClickListener(this);
            fragments.add(fragment);

        }
        // Built after filtering, so its length equals the number of kept categories. The backpack
        // category gets an empty title, because the backpack is reached through its own button
        // rather than a tab.
        titles = new String[mGiftList.size()];
        for (int i = 0; i < mGiftList.size(); i++) {
            GiftListBean listBean = mGiftList.get(i);
            if (listBean.getGiftTypeName().equals(DemoCache.getContext().getString(R.string.msg_code_chat_backpack))){
                titles[i] = "";
            }else {
                titles[i] = listBean.getGiftTypeName();
            }
        }
    }

    /**
     * Builds a comma-separated list of receiver numbers, reports an analytics event and sends the
     * request. The quantity is the number shown on the count button, and the coupon number is sent
     * only if a coupon was picked.
     */
    private void sendGift(GiftBean giftBean) {
        if (mUserBean == null || mRoomDetail == null)
            return;

        if (giftBean == null) {
            Toast.makeText(getActivity(), getString(R.string.msg_code_gift_operate_b), Toast.LENGTH_SHORT).show();
            return;
        }
        String recipientIdArr = "";
        // A fixed receiver takes priority. Otherwise each checked mic entry with an account is
        // added; for example, checked accounts mapping to 101 and 102 give "101,102,", which is
        // trimmed to "101,102" below.
        if (mChatRoomMember != null && !TextUtils.isEmpty(mChatRoomMember.getAccount())) {
            recipientIdArr = Tools.getDaiDaiNumberFromAccount(mChatRoomMember.getAccount());
        } else {
            if (mGiftOnMicAdapter != null && mGiftOnMicAdapter.getDatas() != null && mOnMicMemberList.getVisibility() == View.VISIBLE) {
                for (GiftPanelMicItemBean bean : mGiftOnMicAdapter.getDatas()) {
                    if (!TextUtils.isEmpty(bean.getAccount()) && bean.isChecked()) {
                        // The sender's own entry is left out. If the first entry is not checked,
                        // the send stops with a toast instead; with it checked, the sender is
                        // skipped silently.
                        if (Tools.getDaiDaiNumberFromAccount(bean.getAccount()).equals(mUserBean.getUid())) {
                            if (mGiftOnMicAdapter.getDatas().get(0) != null && !mGiftOnMicAdapter.getDatas().get(0).isChecked()) {
                                Toast.makeText(getActivity(), getString(R.string.msg_code_gift_operate_c), Toast.LENGTH_SHORT).show();
                                return;
                            }

                        } else
                            recipientIdArr += Tools.getDaiDaiNumberFromAccount(bean.getAccount()) + ",";
                    }
                }
            }
        }


        if (TextUtils.isEmpty(recipientIdArr)) {
            Toast.makeText(getActivity(), getString(R.string.msg_code_gift_operate_d), Toast.LENGTH_SHORT).show();
            return;
        }

        if (recipientIdArr.endsWith(",")) {
            recipientIdArr = recipientIdArr.substring(0, recipientIdArr.length() - 1);
        }

        final String finalRecipientIdArr = recipientIdArr;
        String arg = "";
        // Modes 8 and 9 add a team or PK argument built from the mic members; other modes send an
        // empty string.
        if (mRoomMode == 8 || mRoomMode == 9) {//组队模式and pk模式
            arg = MicHelper.getInstance().buildTeamPkArg(mMXMembers);
        }
        StntsDataAPI.sharedInstance().onEvent (getActivity(), null, "\u8bed\u804a\u623f\u95f4", "click", "\u70b9\u51fb\u8d60\u9001\u793c\u7269", "roomid=" + mRoomDetail.getRoomid() + "&to=" + recipientIdArr);

        // The count text is parsed as an int, so the count button must always hold a plain number,
        // which the count popup ensures.
        RequestClient.sendGift(mUserBean.getUid(), recipientIdArr, Tools.getDaiDaiNumberFromAccount(mRoomDetail.getCreator()), giftBean.getGiftId(), Integer.parseInt(mBtnShowCount.getText().toString()), mRoomDetail.getRoomid(), type, mSelectedGiftCounp != null ? mSelectedGiftCounp.getCouponNo() : "", mRoomMode, pkId, arg, "", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                // Drops the reply if the fragment is no longer attached to an activity.
                if (getActivity() == null) return;
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    if (stResponse.getData() == null)
                        return;
                    WalletGoldDiamond walletGoldDiamond = stResponse.getObject(WalletGoldDiamond.class);
                    // For backpack gifts, the returned amount is the gift's remaining stock. At 0
                    // the gift is removed from the last category, which holds the backpack;
                    // otherwise the new stock is shown.
                    if (type == 2) {//背包礼物
                        int amount = Integer.parseInt(walletGoldDiamond.getDiamondAmount());
                        if (amount == 0) {
                            if (mGiftList != null && mGiftList.size() > 0) {
                                mGiftList.get(mGiftList.size() - 1).getGiftWebVoList().remove(giftBean);
                            }
                        } else
                            giftBean.setGiftAmount(amount);

                        for (Fragment fragment: fragments){
                            ((GridGiftV2Fragment)fragment).refresh();
                        }
                    } else {
                        diamondTv.setText(walletGoldDiamond.getDiamondAmount());
                        // Reward stock drops by one per receiver and never goes below 0. For
                        // example, stock 3 sent to "101,102" leaves 1; at 0 the gift is removed
                        // from the first category.
                        if (curCheckedGift.getGiftId() == giftBean.getGiftId()) {
                            if (giftBean.getGiftAmount() > 0) {
                                giftBean.setGiftAmount(Math.max(0, giftBean.getGiftAmount() - finalRecipientIdArr.split(",").length));
                                mReward.setAmount(giftBean.getGiftAmount());
                                if (giftBean.getGiftAmount() == 0) {//规定消耗完的礼物从列表中移除
                                    mGiftList.get(0).getGiftWebVoList().remove(giftBean);
                                }
                            }
                        }
                        for (Fragment fragment: fragments){
                            ((GridGiftV2Fragment)fragment).refresh();
                        }
                        // Coupons are fetched again after a coupon was used, which also clears the
                        // selection.
                        if (mSelectedGiftCounp != null){
                            getGiftCounp();
                        }
                    }


                    StntsDataAPI.sharedInstance().onEvent (getActivity(), null, "\u8bed\u804a\u623f\u95f4", "", "\u793c\u7269\u8d60\u9001\u6210\u529f", "roomid=" + mRoomDetail.getRoomid() + "&hostId=" + Tools.getDaiDaiNumberFromAccount(mRoomDetail.getCreator()) + "&tos=" + finalRecipientIdArr + "&giftId=" + giftBean.getGiftId() + "&giftAmount=" + Integer.parseInt(mBtnShowCount.getText().toString()) + "&send_type=" + type);

                } else if (stResponse.getCode() == 400 && stResponse.getMessage().equals(DemoCache.getContext().getString(R.string.msg_code_gift_operate_e))) {
                        int giftCount = Integer.parseInt(TextUtils.isEmpty(mBtnShowCount.getText().toString()) ? "0" : mBtnShowCount.getText().toString());
                        int giftDiamond = giftBean.getDiamondAmount();
                        int myDiamond = Integer.parseInt(TextUtils.isEmpty(diamondTv.getText().toString()) ? "0" : diamondTv.getText().toString());
                        int needDiamond = giftDiamond * giftCount;
                        callback.recharge(String.valueOf(needDiamond) , true);
                } else if (stResponse.getCode() == 401) {
                    // A 401 reply closes the panel and finishes the live activity.
                    dismiss();
                    if (getActivity() != null) {
                        ((LiveActivity) getActivity()).finish();
                    }
                } else if (stResponse.getCode() == 3) {
                    new BindPhoneDialog(getActivity()).show();
                } else {
                    Toast.makeText(getActivity(), stResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public NewUserRewardBean getmReward() {
        return mReward;
    }


    /**
     * A plain gift becomes the single checked gift across all pages. The send type follows from
     * the category and price, and the coupon row shows only if that gift has coupons and is not in
     * the backpack. Box-type gifts return before any selection changes.
     */
    @Override
    public void click(GiftListBean mGiftListBean,int pos){
        // giftType 4 opens draw lots, the box type in mBoxTypes with that id. Any other positive
        // giftType opens a box instead of selecting the gift.
        GiftBean bean = mGiftListBean.getGiftWebVoList().get(pos);
        if (bean == null ) return;
        if (bean.getGiftType() == 4){
            // Every box type whose id equals 4 triggers openLotsDialog; the loop does not stop at
            // the first match.
            for (BoxTypeBean boxType : mBoxTypes) {
                if (boxType.getId() == bean.getGiftType()) {
                    openLotsDialog(boxType);
                }
            }
            return;
        }else {
            if (bean.getGiftType() > 0){
                openBoxDialog(bean.getGiftType());
                return;
            }
        }
        if (preCheckedGift != null)
            preCheckedGift.setChecked(false);
        curCheckedGift = bean;
        curCheckedGift.setChecked(true);
        preCheckedGift = curCheckedGift;
        // Every page is refreshed, because the previously checked gift may sit on another page.
        for (Fragment fragment: fragments){
            ((GridGiftV2Fragment)fragment).refresh();
        }
        type = mGiftListBean.getGiftTypeId() == StaticData.GIFT_BACKPAKE ? 2 : (curCheckedGift.getDiamondAmount() <= 0 ? 3 : 1);
        // Changing gift drops any chosen coupon, since coupons are tied to one gift id.
        mSelectedGiftCounp = null;
        this.mGiftListBean = mGiftListBean;
        if (mGiftCounpBean != null && mGiftCounpBean.getGiftCouponMap() != null && mGiftCounpBean.getGiftCouponMap().get(bean.getGiftId() + "") != null && mGiftListBean.getGiftTypeId() != StaticData.GIFT_BACKPAKE){
            mCounps = mGiftCounpBean.getGiftCouponMap().get(bean.getGiftId() + "");
            mCounpLayout.setVisibility(mCounps != null && mCounps.size() > 0 ? View.VISIBLE : View.GONE);
            mCounpName.setText( getString(R.string.msg_code_please_choose));
        }else {
            mCounpLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Runs only inside a LiveActivity with a room. The panel closes first, and the draw-lots
     * fragment is created once and then reused. It is shown only when it is not already added,
     * visible or being removed, so repeated taps do not stack it.
     */
    private void openLotsDialog(BoxTypeBean bean){
        if (getActivity() != null && getActivity() instanceof LiveActivity && mRoomDetail != null){
            dismiss();
            if (drawLotsFragment == null){
                    drawLotsFragment = DrawLotsFragment.newInstance(bean,mRoomDetail.getRoomid());
            }
            if (!drawLotsFragment.isAdded() && !drawLotsFragment.isVisible() && !drawLotsFragment.isRemoving()){
                ((LiveActivity) getActivity()).goFragment(drawLotsFragment);
            }

        }
    }

    /**
     * Closes the panel and leaves the box to the host callback, under the same LiveActivity and
     * room check as openLotsDialog.
     */
    private void openBoxDialog(int boxId){
        if (getActivity() != null && getActivity() instanceof LiveActivity && mRoomDetail != null){
            dismiss();
            if (callback != null)
                callback.openBox(boxId);
        }
    }




    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Passes the balance as shown, with the flag false, unlike the insufficient-balance
            // path in sendGift, which passes the amount needed and true.
            case R.id.iv_chongzhi:
                if (callback != null)
                    callback.recharge(diamondTv.getText().toString() , false);
                break;
            case R.id.btn_gift:
                sendGift(curCheckedGift);
                break;
            case R.id.iv_to_recharge:
                startActivityForResult(new Intent(getActivity(), DiamondRechargeActivity.class), 1);
                break;
            case R.id.btn_show_gift_count:
                // In room type 3 the count picker never opens, so the count stays at the button's
                // current text.
                if (mRoomPtype == 3)
                    return;
                // Gifts with typeStyle 4 offer only 10 and 1; all others get the full list. Both
                // arrays are swapped together so their indexes stay matched.
                if (curCheckedGift != null && curCheckedGift.getTypeStyle() == 4){
                     giftCounts = new int[]{10 , 1};
                     giftDesc = new String[]{getString(R.string.msg_code_gift_count_desc_10) , getString(R.string.msg_code_gift_count_desc_1)};
                }else {
                    giftCounts = new int[]{1314 , 520 , 188 , 66 , 30 , 21 , 10 , 5 , 1};
                    giftDesc = new String[]{getString(R.string.msg_code_gift_count_desc_1314) , getString(R.string.msg_code_gift_count_desc_520) , getString(R.string.msg_code_gift_count_desc_188) , getString(R.string.msg_code_gift_count_desc_66)
                            , getString(R.string.msg_code_gift_count_desc_30) ,getString(R.string.msg_code_gift_count_desc_21), getString(R.string.msg_code_gift_count_desc_10) , getString(R.string.msg_code_gift_count_desc_5) , getString(R.string.msg_code_gift_count_desc_1)};
                }
                giftCountAdapter.notifyDataSetChanged();
                // Scrolls to the last entry, which is count 1 in both lists.
                giftCountRecyclerview.scrollToPosition(giftCountAdapter.getItemCount() - 1);

                // The height minus itself is 0, so the popup opens with a vertical offset of 0.
                int mPopHeight = (v.getHeight() - v.getHeight()) / 2;
                giftCountMenu.showAtAnchorView(v, 1, 0, 0, mPopHeight);
                break;
            case R.id.layout_counp:
                giftCounpRecyclerview.scrollToPosition(mGiftCounpAdapter.getItemCount() - 1);
                int popHeight = (v.getHeight() - v.getHeight()) / 2;
                giftCounpMenu.showAtAnchorView(v, 1, 0, 0, popHeight);
                // The list is set after the popup opens; a null mCounps leaves the adapter's
                // current list unchanged.
                mGiftCounpAdapter.setData(mCounps);
                break;
            case R.id.layout_pack:
                // The backpack is always the last page.
                if (fragments != null && fragments.size() >0)
                viewPager.setCurrentItem(fragments.size()-1);
                break;
        }
    }



    /**
     * Fetches the diamond wallet and shows its amount; does nothing without a logged-in user.
     */
    public void getDiamond() {
        if (mUserBean == null)
            return;
        RequestClient.getAllDiamond(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    MLog.i("s", stResponse.toString());
                    diamondWallet = stResponse.getObject(WalletItem.class);
                    diamondWallet.setWalletType(WalletType.DIAMOND);
                    diamondTv.setText(diamondWallet.getDiamondAmount() + "");
                }
            }
        });
    }

    /**
     * 获得礼物优惠券详情
     */
    private void getGiftCounp() {

        RequestClient.getGiftCounp(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    mGiftCounpBean = stResponse.getObject(GiftCounpBean.class);
                    mSelectedGiftCounp = null;
                    if (mGiftCounpBean != null && mGiftCounpBean.getGiftCouponMap() != null && curCheckedGift != null && mGiftCounpBean.getGiftCouponMap().get(curCheckedGift.getGiftId() + "") != null){
                        mCounps = mGiftCounpBean.getGiftCouponMap().get(curCheckedGift.getGiftId() + "");
                        mCounpLayout.setVisibility(mCounps != null && mCounps.size() > 0 ? View.VISIBLE : View.GONE);
                        mCounpName.setText( DemoCache.getContext().getString(R.string.msg_code_please_choose));
                    }else {
                        mCounpLayout.setVisibility(View.GONE);
                    }
                    if (mGiftListBean != null && mGiftListBean.getGiftTypeId() == StaticData.GIFT_BACKPAKE)
                        mCounpLayout.setVisibility(View.GONE);
                    for (Fragment fragment: fragments){
                        ((GridGiftV2Fragment)fragment).forceRefresh(mGiftCounpBean);
                    }
                }
            }
        });
    }

    /**
     * Count popup with a vertical list backed by giftCounts and giftDesc; it is built once per
     * bind, and onClick only swaps the arrays and refreshes it.
     */
    private void initGiftCountPop() {
        giftCountMenu = EasyPopup.create().setContentView(getActivity(), R.layout.layout_center_pop)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true).apply();
        giftCountRecyclerview = giftCountMenu.findViewById(R.id.recyclerview_gift_count);
        giftCountAdapter = new GiftCountAdapter();
        giftCountRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        giftCountRecyclerview.setAdapter(giftCountAdapter);
        giftCountRecyclerview.scrollToPosition(giftCountAdapter.getItemCount() - 1);
    }

    private void initGiftCounpPop() {
        giftCounpMenu = EasyPopup.create().setContentView(getActivity(), R.layout.layout_gift_counp_pop)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true).apply();
        giftCounpRecyclerview = giftCounpMenu.findViewById(R.id.recyclerview_gift_counp);
        mGiftCounpAdapter = new GiftCounpAdapter();
        giftCounpRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        giftCounpRecyclerview.setAdapter(mGiftCounpAdapter);
    }



    /**
     * Lets the host update the shown balance from outside, for example after a recharge.
     */
    public void setDiamondAmount(int diamond) {
        this.diamondTv.setText(diamond + "");
    }

    /**
     * Builds one tab per page from titles. Outside room type 3, the last tab is given zero width
     * and ignores clicks, so the backpack page is reached only by swipe or the backpack button.
     * Binding to the pager keeps the tabs and pages in sync.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                if (mRoomPtype != 3 && fragments != null && fragments.size() > 0 && index == fragments.size()-1){
                    simplePagerTitleView.setWidth(0);
                }
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setTextSize(11);
                simplePagerTitleView.setNormalColor(Color.parseColor("#cecbd6"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#33eeee"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (index != fragments.size()-1)
                            viewPager.setCurrentItem(index);

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setColors(Color.parseColor("#33eeee"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    /**
     * Host hooks: mic members and reward data are read in setData, recharge is called from the
     * recharge button and the insufficient-balance reply, and openBox is called from click.
     */
    public interface GetMXChatRoomMembersCallback {
        List<ChannelConfig> getAll();
        NewUserRewardBean getRewardCount();
        void  recharge(String diamondAmount , boolean isNeedRecharge);
        void openBox(int boxId);
    }


    /**
     * Reads the outer giftCounts and giftDesc directly, so swapping those arrays and calling
     * notifyDataSetChanged is enough to change the list.
     */
    class GiftCountAdapter extends RecyclerView.Adapter<GiftCountAdapter.MyViewHolder> {


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new MyViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_gift_count_, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder MyViewHolder, int i) {
            MyViewHolder.tv_count.setText(giftCounts[i] + "");
            MyViewHolder.tv_des.setText(giftDesc[i]);
            MyViewHolder.layout_count.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    giftCountMenu.dismiss();
                    // The chosen count becomes the button text, which sendGift parses as the send
                    // quantity.
                    mBtnShowCount.setText(giftCounts[i] + "");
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

            public MyViewHolder(View view) {
                super(view);
                tv_count = view.findViewById(R.id.tv_count);
                tv_des = view.findViewById(R.id.tv_des);
                layout_count = view.findViewById(R.id.layout_count);
            }
        }
    }


    /**
     * Shares mCounps with the outer class, so click and getGiftCounp also change what this list
     * shows.
     */
    class GiftCounpAdapter extends RecyclerView.Adapter<GiftCounpAdapter.MyViewHolder> {



        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new MyViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_gift_counp, viewGroup, false));
        }

        /**
         * Replaces the outer mCounps too; null is ignored.
         */
        void setData(List<GiftCounpInfoBean> list){
            if (list == null)
                return;
            mCounps = list;
            notifyDataSetChanged();


        }

        @Override
        public void onBindViewHolder(MyViewHolder MyViewHolder, int i) {
            GiftCounpInfoBean bean = mCounps.get(i);
            MyViewHolder.tv_name.setText(bean.getCouponName());
            MyViewHolder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mSelectedGiftCounp = bean;
                    // The row label becomes the coupon price followed by the diamond unit text,
                    // and the coupon is used on the next send.
                    mCounpName.setText(bean.getCouponPrice() + getString(R.string.msg_code_diamond));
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

            public MyViewHolder(View view) {
                super(view);
                tv_name = view.findViewById(R.id.tv_name);
            }
        }
    }
}
