/*
 * Shows the gift panel of a live chat room as a bottom dialog and sends the chosen gift to one or
 * more people through the server. After setData has stored the room, an optional single receiver
 * and the mode flags, bindView wires the views and starts a chain of requests: gift list, then box
 * types, then the user's own box gifts, then a worker thread that filters the categories into one
 * grid page each. That thread then posts to the handler to attach the pager. Selection state, the
 * current send type and the chosen coupon are fields shared by the click handler, the two popups
 * and sendGift.
 */
package com.gartavo.qiudai.avchart.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.Call;

/**
 * 礼物弹窗
 */

public class GiftDialogV3Fragment extends BaseBottomDialog implements View.OnClickListener, GridGiftV2Fragment.OnGiftClickListener {

    /**
     * Holds one GridGiftV2Fragment page per remaining gift category, built by buildGiftDatas and
     * attached by buildView.
     */
    private ViewPager viewPager;
    /**
     * Filled on the worker thread by buildGiftDatas and emptied by setData. Its order matches
     * mGiftList after filtering, so the last page is the backpack whenever the backpack category
     * was appended.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private MagicIndicator magicIndicator;
    private LinearLayout mCounpLayout;
    private TextView mCounpName;
    private TextView mTVGiftReceiver;
    private MyTabFragmentPagerAdapter mMyTabFragmentPagerAdapter;
    private TextView mBtnShowCount;
    private RecyclerView giftCountRecyclerview;
    private RecyclerView giftCounpRecyclerview;
    private EasyPopup giftCountMenu;
    private EasyPopup giftCounpMenu;
    private RecyclerView mOnMicMemberList;
    private GiftOnMicAdapter mGiftOnMicAdapter;
    private LinearLayout mBtngiftReceiver;
    private RoundedImageView mReceiverImageView;
    //礼物
    private GiftBean curCheckedGift;
    /**
     * Remembers the gift whose checked flag must be cleared when another gift is picked. After a
     * selection it points to the same object as curCheckedGift.
     */
    private GiftBean preCheckedGift;
    /**
     * Holds the coupons of the selected gift. GiftCounpAdapter reads and replaces this same field,
     * so the popup always shows whatever was stored here last.
     */
    private List<GiftCounpInfoBean> mCounps;
    private GiftCounpInfoBean mSelectedGiftCounp;//当前选择优惠券数据
    private GiftCounpAdapter mGiftCounpAdapter;
    private GiftCountAdapter giftCountAdapter;
    /**
     * Runs in parallel with giftDesc: row i of the count popup shows giftCounts[i] with
     * giftDesc[i]. onClick swaps both arrays together, so their lengths must stay equal.
     */
    private int[] giftCounts = {1314, 520, 188, 66, 30, 21, 10, 5, 1};
    private String[] titles;
    /**
     * Read from the application context when the fragment object is created, before any view
     * exists.
     */
    private String[] giftDesc = {
            DemoCache.getContext().getString(R.string.msg_code_gift_count_desc_1314),
            DemoCache.getContext().getString(R.string.msg_code_gift_count_desc_520),
            DemoCache.getContext().getString(R.string.msg_code_gift_count_desc_188),
            DemoCache.getContext().getString(R.string.msg_code_gift_count_desc_66),
            DemoCache.getContext().getString(R.string.msg_code_gift_count_desc_30),
            DemoCache.getContext().getString(R.string.msg_code_gift_count_desc_21),
            DemoCache.getContext().getString(R.string.msg_code_gift_count_desc_10),
            DemoCache.getContext().getString(R.string.msg_code_gift_count_desc_5),
            DemoCache.getContext().getString(R.string.msg_code_gift_count_desc_1)
    };
    /**
     * 1聊天室送礼
     * 2包裹礼物
     * 3免费礼物
     */
    private int type = 1;
    /**
     * When set with a non-empty account, the gift goes to this one member only, and the on-mic
     * list is hidden.
     */
    private ChatRoomMember mChatRoomMember;
    private int mRoomMode;
    private UserBean mUserBean;
    private ImageView mPacketUnderLine;
    private ImageView rechargeBtn;//充值钻石
    private ImageView toRerchar;
    private TextView diamondTv;
    private WalletItem diamondWallet;
    private TextView mBtnGift;
    private RoomDetail mRoomDetail;
    private GetMXChatRoomMembersCallback callback;//接口回调
    /**
     * Value 3 changes the panel throughout. Only the category with type id -6 is kept, no backpack
     * is added, the count picker is inert and the pack button is hidden.
     */
    private int mRoomPtype = 0;
    private int pkId;
    private GiftCounpBean mGiftCounpBean;
    /**
     * Taken from the callback in setData. It overrides the stock of the gift with the same id, and
     * sendGift keeps its amount in step after each send.
     */
    private NewUserRewardBean mReward;
    private GiftListBean mGiftListBean;
    /**
     * Filled by getBoxType. addBox turns each entry into a backpack tile, and click searches it to
     * open the lots dialog.
     */
    private List<BoxTypeBean> mBoxTypes = new ArrayList<>();
    /**
     * Taken from callback.getAll() in setData. It feeds the on-mic adapter and the team PK
     * argument of sendGift.
     */
    private List<ChannelConfig> mMXMembers = new ArrayList<>();
    /**
     * When true, buildView opens the pager on its last page, the backpack.
     */
    private boolean isShowPacket;
    /**
     * Created on the first lots-box tap and reused afterwards, so later taps keep the box type and
     * room it was built with.
     */
    private DrawLotsFragment drawLotsFragment;
    /**
     * Holds the categories from the server, with the backpack appended as the last element when
     * mRoomPtype is not 3. buildGiftDatas prunes it in place.
     */
    private List<GiftListBean> mGiftList = new ArrayList<>();
    private TextView mPacketTv;
    private LinearLayout mPacketLayout;
    /**
     * Carries the build signal from the worker thread started by setUpPanel back to the looper of
     * the thread that created the fragment. onDetach sets it to null so a late worker posts
     * nothing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            // Message 0 is the only one sent; it means the gift pages are ready to attach.
            switch (message.what) {
                case 0:
                    buildView();
                    break;
                default:
                    super.handleMessage(message);
                    break;
            }
        }
    };

    /**
     * Arguments stay empty; all state arrives through setData and
     * setMXChatRoomMembersCallbackListener. The callback must be set before setData, because
     * setData reads members and reward from it.
     */
    public static GiftDialogV3Fragment newInstance() {

        Bundle args = new Bundle();

        GiftDialogV3Fragment fragment = new GiftDialogV3Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    public GiftDialogV3Fragment() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_bottom;
    }

    /**
     * The layout is inflated by the base dialog, which hands the root view here. Everything in the
     * panel, including the network chain that fills it, starts from this method.
     */
    @Override
    public void bindView(View v) {
        viewPager = (ViewPager) v.findViewById(R.id.vp_gift_pager);
        magicIndicator = (MagicIndicator) v.findViewById(R.id.magic_indicator);
        mBtnGift = (TextView) v.findViewById(R.id.btn_gift);
        mBtnShowCount = (TextView) v.findViewById(R.id.btn_show_gift_count);
        mBtngiftReceiver = (LinearLayout) v.findViewById(R.id.id_gift_receiver);
        diamondTv = (TextView) v.findViewById(R.id.tv_zuanshi);
        rechargeBtn = (ImageView) v.findViewById(R.id.iv_chongzhi);
        mTVGiftReceiver = (TextView) v.findViewById(R.id.tv_gift_receiver);
        toRerchar = (ImageView) v.findViewById(R.id.iv_to_recharge);
        mCounpLayout = (LinearLayout) v.findViewById(R.id.layout_counp);
        mCounpName = (TextView) v.findViewById(R.id.tv_counp_name);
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
        // Read before any request starts, because getDiamond, getBoxType, getUserBoxGift and
        // sendGift all dereference it.
        mUserBean = Preferences.getUser();

        // Starts the gift-list chain, which ends in buildView. The popups are built here too, so
        // they exist before any click can reach onClick.
        loadGift();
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
                // Highlights the separate pack label only when the last page is selected and there
                // is more than one page. With a single page, position 0 fails the first test.
                if (position > 0 && fragments.size() > 0 && position == fragments.size() - 1) {
                    mPacketTv.setTextColor(Color.parseColor("#f068d8"));
                    mPacketUnderLine.setVisibility(View.VISIBLE);
                } else {
                    mPacketTv.setTextColor(Color.parseColor("#ffffff"));
                    mPacketUnderLine.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Without a room the on-mic adapter is never created, so check, checkAll and the mic
        // branch of sendGift all do nothing.
        if (mRoomDetail == null) {
            return;
        }

        mGiftOnMicAdapter = new GiftOnMicAdapter(mMXMembers, mRoomMode, mRoomDetail.getRoomid(), mRoomPtype);
        mGiftOnMicAdapter.setGiftMicItemClickListener(new GiftOnMicAdapter.GiftMicItemClickListener() {
            @Override
            public void onMicItemClick(GiftPanelMicItemBean bean, boolean isPkAwardLock, boolean canAward, List<GiftPanelMicItemBean> data) {
                // If a PK lock is active, a toast is shown instead of toggling.
                if (bean.getIndex() == -1) {//pk全选
                    if (isPkAwardLock) {
                        Toast.makeText(DemoCache.getContext(), getString(R.string.msg_code_gift_operate_a), Toast.LENGTH_LONG).show();
                    } else {
                        // 如果   not_check -》 check
                        //  check -》 not_check
                        checkAll(data, bean.isChecked());
                    }
                } else {
                    // A member who cannot receive gives only a toast; otherwise the tap becomes a
                    // single selection through check.
                    if (!canAward) {
                        Toast.makeText(DemoCache.getContext(), getString(R.string.msg_code_gift_operate_a), Toast.LENGTH_LONG).show();
                    } else {
                        check(data, bean);
                    }
                }
            }
        });
        // The on-mic avatars scroll horizontally with a 7 dp transparent gap between items.
        mOnMicMemberList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        mOnMicMemberList.addItemDecoration(new SpacesItemDecoration(Tools.dip2px(getContext(), 7), 0, getResources().getColor(R.color.transparent)));
        mOnMicMemberList.setAdapter(mGiftOnMicAdapter);

        mBtngiftReceiver.setVisibility(mChatRoomMember == null ? View.GONE : View.VISIBLE);
        mOnMicMemberList.setVisibility(mChatRoomMember == null ? View.VISIBLE : View.VISIBLE);
        // A member with an account and a nick switches the panel to single-receiver mode: that
        // member's name and avatar are shown and the mic list is hidden.
        if (mChatRoomMember != null && !TextUtils.isEmpty(mChatRoomMember.getAccount()) && mChatRoomMember.getNick() != null) {
            mOnMicMemberList.setVisibility(View.GONE);
            mBtngiftReceiver.setVisibility(View.VISIBLE);
            mTVGiftReceiver.setText(mChatRoomMember.getNick());
            if (TextUtils.isEmpty(mChatRoomMember.getAccount())) {
                mReceiverImageView.setImageResource(R.mipmap.nim_avatar_default_circle);
            } else {
                mReceiverImageView.setImageUrl(mChatRoomMember.getAvatar());
            }
        } else {
            mOnMicMemberList.setVisibility(View.VISIBLE);
            mBtngiftReceiver.setVisibility(View.GONE);
        }

        // In room ptype 3 the indicator takes the full width and the count button loses its
        // drawable, matching the count picker being disabled in onClick.
        if (mRoomPtype == 3) {
            ((RelativeLayout.LayoutParams) magicIndicator.getLayoutParams()).rightMargin = 0;
            mBtnShowCount.setCompoundDrawables(null, null, null, null);
        }
        mPacketLayout.setVisibility(mRoomPtype == 3 ? View.GONE : View.VISIBLE);
    }

    /**
     * Sets every item to the opposite of the tapped select-all item's state. For example, tapping
     * it while unchecked checks all items, the select-all item included.
     */
    private void checkAll(List<GiftPanelMicItemBean> micItemBeans, boolean isChecked) {
        if (micItemBeans == null || micItemBeans.size() == 0 || mGiftOnMicAdapter == null) {
            return;
        }
        for (GiftPanelMicItemBean micItemBean : micItemBeans) {
            micItemBean.setChecked(!isChecked);
        }
        mGiftOnMicAdapter.notifyDataSetChanged();
    }

    /**
     * Failures are only printed, and an empty or missing list stops the chain, so no pages are
     * ever built for that case.
     */
    private void loadGift() {
        RequestClient.getGiftList(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                // The reply replaces mGiftList wholesale. Any backpack appended earlier is
                // dropped, and addUserBoxTab decides again whether to add one.
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    mGiftList = stResponse.getList(GiftListBean.class);
                    if (mGiftList == null || mGiftList.size() == 0) {
                        return;
                    }
                    addUserBoxTab();
                }
            }
        });
    }

    /**
     * Single selection: every item is cleared, then only the tapped one is checked.
     */
    private void check(List<GiftPanelMicItemBean> micItemBeans, GiftPanelMicItemBean bean) {
        if (bean == null || micItemBeans == null || micItemBeans.size() == 0 || mGiftOnMicAdapter == null) {
            return;
        }
        for (GiftPanelMicItemBean micItemBean : micItemBeans) {
            micItemBean.setChecked(false);
        }
        bean.setChecked(true);
        mGiftOnMicAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the room context for the next bind and pulls fresh mic members and reward from the
     * callback if one is set.
     */
    public void setData(RoomDetail roomDetail, ChatRoomMember chatRoomMember, int roomMode, int roomPtype, boolean isPacket, int pkId) {
        mChatRoomMember = chatRoomMember;
        mRoomMode = roomMode;
        mRoomDetail = roomDetail;
        mRoomPtype = roomPtype;
        this.pkId = pkId;
        isShowPacket = isPacket;
        if (callback != null) {
            mMXMembers = callback.getAll();
            mReward = callback.getRewardCount();
        }

        // Cleared so that a rebuild by buildGiftDatas does not append pages after stale ones.
        fragments.clear();
    }

    /**
     * Runs on the handler's looper once buildGiftDatas has filled fragments and titles. It is
     * skipped if the dialog lost its activity in the meantime.
     */
    private void buildView() {
        if (getActivity() == null || isDetached()) {
            return;
        }
        initMagicIndicator();
        mMyTabFragmentPagerAdapter = new MyTabFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
        // Keeps every page alive, so refresh and forceRefresh reach all grids, not just the
        // visible ones.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(mMyTabFragmentPagerAdapter);
        if (isShowPacket) {
            viewPager.setCurrentItem(fragments.size() - 1);
        }
    }


    /**
     * In ptype 3 the panel is built straight from the server categories. Otherwise a backpack
     * category is appended and the box-type and owned-gift requests run before the build.
     */
    private void addUserBoxTab() {
        if (mRoomPtype == 3) {
            setUpPanel();
            return;
        }

        // A list whose last category already has the backpack id is left as is, and no second
        // backpack is appended.
        if (mGiftList != null && mGiftList.size() > 0) {
            GiftListBean backBean = mGiftList.get(mGiftList.size() - 1);
            if (backBean != null && backBean.getGiftTypeId() == StaticData.GIFT_BACKPAKE) {
                return;
            }
        }

        GiftListBean backPack = new GiftListBean();
        backPack.setGiftTypeId(StaticData.GIFT_BACKPAKE);
        backPack.setGiftTypeName(DemoCache.getContext().getString(R.string.msg_code_chat_backpack));
        backPack.setGiftWebVoList(new ArrayList<GiftBean>());
        // Status 1 keeps the backpack through the category filter in buildGiftDatas.
        backPack.setGiftTypeStatus(1);
        mGiftList.add(backPack);

        getBoxType();
    }

    /**
     * Fills the backpack with box tiles followed by the user's owned gifts, then builds the panel
     * on success.
     */
    public void getUserBoxGift() {
        RequestClient.getUserBoxGift(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                clearUserPack();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                // Reset runs before the success check, so a failed reply still leaves only the box
                // tiles, never stale owned gifts.
                clearUserPack();
                if (stResponse.isSuccess()) {
                    List<GiftBean> mUserBoxes = stResponse.getList(GiftBean.class);
                    if (mUserBoxes != null) {
                        // Appends to the last category, which addUserBoxTab made the backpack
                        // before this request started.
                        mGiftList.get(mGiftList.size() - 1).getGiftWebVoList().addAll(mUserBoxes);
                    }
                    setUpPanel();
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    /**
     * Runs buildGiftDatas off the main thread, so its list pruning and fragment creation happen
     * there. The pager itself is only touched later, on the handler's looper.
     */
    private void setUpPanel() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                buildGiftDatas();
                // The handler is null after onDetach, in which case the finished build is dropped.
                if (mHandler != null) {
                    mHandler.sendEmptyMessage(0);
                }
            }
        }).start();
    }

    /**
     * Needs the access token only. On success it continues to getUserBoxGift, so box tiles exist
     * before the owned gifts are added.
     */
    private void getBoxType() {
        RequestClient.getBoxType(
                mUserBean.getAccessToken()
                , new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse stResponse = STResponse.init(response);
                        if (stResponse.isSuccess()) {
                            // Replaces the box types that clearUserPack turns into tiles and that
                            // click searches.
                            mBoxTypes = stResponse.getList(BoxTypeBean.class);
                            getUserBoxGift();
                        } else {
                            showToast(stResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * Uses the application context, so the toast still works when the dialog has no activity.
     */
    private void showToast(String message) {
        Toast.makeText(DemoCache.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Resets the last category (the backpack) and refills it with one entry per box type. Owned
     * gifts are then appended after these box entries.
     */
    private void clearUserPack() {
        // Returns without change when there is no category, or the last one is null. A missing
        // gift list is replaced with an empty one before clearing.
        if (mGiftList == null || mGiftList.size() == 0) {
            return;
        }
        if (mGiftList.get(mGiftList.size() - 1) == null) {
            return;
        }
        if (mGiftList.get(mGiftList.size() - 1).getGiftWebVoList() == null) {
            mGiftList.get(mGiftList.size() - 1).setGiftWebVoList(new ArrayList<GiftBean>());
        }
        mGiftList.get(mGiftList.size() - 1).getGiftWebVoList().clear();

        if (mBoxTypes != null && mBoxTypes.size() > 0) {
            addBox(mBoxTypes);
        }
    }

    /**
     * Each box type becomes a tile whose gift type is the box id. This is what click uses to route
     * box taps away from normal selection. For example, a box with id 4 opens the lots dialog.
     */
    private void addBox(List<BoxTypeBean> boxTypeBeans) {
        for (BoxTypeBean boxTypeBean : boxTypeBeans) {
            GiftBean giftBean = new GiftBean();
            giftBean.setBriefPic(boxTypeBean.getBriefPic());
            giftBean.setLuxuryPic(boxTypeBean.getLuxuryPic());
            giftBean.setGiftName(boxTypeBean.getBoxName());
            giftBean.setGiftType(boxTypeBean.getId());
            mGiftList.get(mGiftList.size() - 1).getGiftWebVoList().add(giftBean);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops a pending build message and nulls the handler, so a worker that finishes later
        // posts nothing.
        mHandler.removeMessages(0);
        mHandler = null;
        curCheckedGift = null;
        preCheckedGift = null;
    }

    /**
     * Filters mGiftList in place and creates one grid page per remaining category. It then builds
     * titles from the same pruned list, so titles[i] belongs to fragments[i].
     */
    private void buildGiftDatas() {
        Iterator<GiftListBean> iterator = mGiftList.iterator();
        while (iterator.hasNext()) {
            GiftListBean bean = iterator.next();

            // In ptype 3 only the category with type id -6 survives. Otherwise only categories
            // with status 1 survive, the backpack included.
            if (mRoomPtype == 3) {
                if (bean.getGiftTypeId() != -6) {
                    iterator.remove();
                    continue;
                }
            } else {
                if (bean.getGiftTypeStatus() != 1) {
                    iterator.remove();
                    continue;
                }
            }

            if (bean != null && bean.getGiftWebVoList() != null) {
                Iterator itera = bean.getGiftWebVoList().iterator();
                while (itera.hasNext()) {
                    GiftBean giftBean = (GiftBean) itera.next();
                    // Clears stale checks from an earlier build, since the gift objects are
                    // reused.
                    giftBean.setChecked(false);
                    if (mReward != null) {
                        // The reward's amount replaces the gift's stock. A reward amount of 0
                        // removes the gift from its category.
                        if (mReward.getGiftId() == giftBean.getGiftId()) {
                            giftBean.setGiftAmount(mReward.getAmount());
                            if (mReward.getAmount() == 0) {
                                itera.remove();
                                continue;
                            }
                        }
                    }

                    // Gifts with a status other than 1 are removed, except in the category named
                    // like the backpack. That keeps box tiles and owned gifts whatever their
                    // status.
                    if (giftBean.getStatus() != 1) {
                        if (bean.getGiftTypeName().equals(DemoCache.getContext().getString(R.string.msg_code_chat_backpack))) {
                        } else {
                            itera.remove();
                            continue;
                        }
                    }
                    // A gift with a non-empty room list is kept only if that string contains this
                    // room's id as a substring.
                    if (!TextUtils.isEmpty(giftBean.getRoomids())) {
                        if (mRoomDetail != null && !giftBean.getRoomids().contains(mRoomDetail.getRoomid())) {
                            itera.remove();
                            continue;
                        }
                    }
                }
            }

            // Each page gets its category and the coupon data current at build time. Clicks on its
            // grid come back to click.
            Fragment fragment = new GridGiftV2Fragment();
            ((GridGiftV2Fragment) fragment).setGiftList(bean, mGiftCounpBean);
            ((GridGiftV2Fragment) fragment).setOnGiftClickListener(this);
            fragments.add(fragment);
        }
        titles = new String[mGiftList.size()];

        for (int i = 0; i < mGiftList.size(); i++) {
            GiftListBean bean = mGiftList.get(i);
            // The backpack tab gets an empty title, since the panel shows it through its own pack
            // label.
            if (bean.getGiftTypeName().equals(DemoCache.getContext().getString(R.string.msg_code_chat_backpack))) {
                titles[i] = "";
            } else {
                titles[i] = bean.getGiftTypeName();
            }
        }
    }

    /**
     * 发送礼物
     *
     * @param curCheckedGift
     */
    private void sendGift(final GiftBean curCheckedGift) {
        // Returns silently without a user or a room. A missing gift selection shows a toast
        // instead.
        if (mUserBean == null || mRoomDetail == null) {
            return;
        }
        if (curCheckedGift == null) {
            Toast.makeText(getActivity(), getString(R.string.msg_code_gift_operate_b), Toast.LENGTH_SHORT).show();
            return;
        }

        // Built as a comma-separated list of the numbers returned by
        // Tools.getDaiDaiNumberFromAccount, one per recipient.
        String recipientIdArr = "";

        // In single-receiver mode only that member is sent to, whatever is checked in the mic
        // list.
        if (mChatRoomMember != null && !TextUtils.isEmpty(mChatRoomMember.getAccount())) {
            recipientIdArr = Tools.getDaiDaiNumberFromAccount(mChatRoomMember.getAccount());
        } else {
            // The mic selection counts only while the list is visible. Items without an account
            // are skipped.
            if (mGiftOnMicAdapter != null && mGiftOnMicAdapter.getDatas() != null && mOnMicMemberList.getVisibility() == View.VISIBLE) {
                for (GiftPanelMicItemBean bean : mGiftOnMicAdapter.getDatas()) {
                    if (TextUtils.isEmpty(bean.getAccount())) {
                        continue;
                    }
                    if (bean.isChecked()) {
                        // The sender's own entry is left out. If the adapter's first item is not
                        // checked, picking yourself aborts with a toast; if it is checked, the
                        // sender is just skipped.
                        if (Tools.getDaiDaiNumberFromAccount(bean.getAccount()).equals(mUserBean.getUid())) {
                            if (mGiftOnMicAdapter.getDatas().get(0) == null) {
                                continue;
                            }
                            if (!mGiftOnMicAdapter.getDatas().get(0).isChecked()) {
                                Toast.makeText(getActivity(), getString(R.string.msg_code_gift_operate_c), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // 自己不作为收礼人
                            continue;
                        }
                        recipientIdArr = recipientIdArr + Tools.getDaiDaiNumberFromAccount(bean.getAccount()) + ",";
                    }
                }
            }
        }

        // An empty list means nobody valid was picked, so nothing is sent.
        if (TextUtils.isEmpty(recipientIdArr)) {
            Toast.makeText(getActivity(), getString(R.string.msg_code_gift_operate_d), Toast.LENGTH_SHORT).show();
            return;
        }
        // For example, "101,102," becomes "101,102".
        if (recipientIdArr.endsWith(",")) {
            recipientIdArr = recipientIdArr.substring(0, recipientIdArr.length() - 1);
        }
        final String finalRecipientIdArr = recipientIdArr;

        // Only room modes 8 and 9 send the team PK argument, built from the mic members.
        String teamPkGift = "";
        if (mRoomMode == 8 || mRoomMode == 9) {
            teamPkGift = MicHelper.getInstance().buildTeamPkArg(mMXMembers);
        }

        StntsDataAPI.sharedInstance().onEvent(getActivity(), null, "语聊房间", "click", "点击赠送礼物", "roomid=" + mRoomDetail.getRoomid() + "&to=" + recipientIdArr);
        // The count is parsed from the count button's text, which the count popup sets. The send
        // type and the coupon number come from the last click and coupon choice.
        RequestClient.sendGift(
                mUserBean.getUid()
                , recipientIdArr
                , Tools.getDaiDaiNumberFromAccount(mRoomDetail.getCreator())
                , curCheckedGift.getGiftId()
                , Integer.parseInt(mBtnShowCount.getText().toString())
                , mRoomDetail.getRoomid()
                , type
                , mSelectedGiftCounp != null ? mSelectedGiftCounp.getCouponNo() : ""
                , mRoomMode
                , pkId
                , teamPkGift
                , ""
                , new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A reply after the dialog lost its activity is ignored, so no view is
                        // touched.
                        if (getActivity() == null) {
                            return;
                        }
                        STResponse stResponse = STResponse.init(response);
                        if (stResponse.isSuccess()) {
                            // A success without data changes nothing locally.
                            if (stResponse.getData() == null) {
                                return;
                            }
                            WalletGoldDiamond walletGoldDiamond = stResponse.getObject(WalletGoldDiamond.class);

                            // For backpack sends the reply's diamond amount is read as the
                            // remaining stock of that owned gift. At 0 the gift is removed from
                            // the backpack, the last category; otherwise the tile shows the new
                            // count.
                            if (type == 2) {//包裹礼物
                                int numLeft = Integer.parseInt(walletGoldDiamond.getDiamondAmount());
                                if (numLeft == 0) {
                                    if (mGiftList != null && mGiftList.size() > 0) {
                                        mGiftList.get(mGiftList.size() - 1).getGiftWebVoList().remove(curCheckedGift);
                                    }
                                } else {
                                    curCheckedGift.setGiftAmount(numLeft);
                                }

                                // Every grid is refreshed, since the changed gift may appear on
                                // more than one page.
                                Iterator<Fragment> iterator = fragments.iterator();
                                while (iterator.hasNext()) {
                                    Fragment fragment = iterator.next();
                                    ((GridGiftV2Fragment) fragment).refresh();
                                }
                            } else {
                                // For paid or free sends, the reply's diamond amount is the new
                                // balance shown in the header.
                                diamondTv.setText(walletGoldDiamond.getDiamondAmount());
                                // This applies only if the panel's current selection is still the
                                // gift that was sent. Local stock drops by count × recipients; for
                                // example, 5 to 3 guests costs 15. The stock, and so the stored
                                // reward, stops at 0, and an exhausted gift is removed from the
                                // first category.
                                if (GiftDialogV3Fragment.this.curCheckedGift.getGiftId() == curCheckedGift.getGiftId()) {
                                    if (curCheckedGift.getGiftAmount() <= 0) {
                                        //礼物赠送完了
                                    } else {

                                        curCheckedGift.setGiftAmount(Math.max(0, curCheckedGift.getGiftAmount() - (Integer.parseInt(mBtnShowCount.getText().toString()) * finalRecipientIdArr.split(",").length)));
                                        if (mReward != null) {
                                            mReward.setAmount(curCheckedGift.getGiftAmount());
                                        }
                                        if (curCheckedGift.getGiftAmount() == 0) {
                                            mGiftList.get(0).getGiftWebVoList().remove(curCheckedGift);
                                        }
                                    }
                                }

                                Iterator<Fragment> iterator = fragments.iterator();
                                while (iterator.hasNext()) {
                                    Fragment fragment = iterator.next();
                                    ((GridGiftV2Fragment) fragment).refresh();
                                }

                                //如果使用优惠券
                                if (mSelectedGiftCounp != null) {
                                    // Reloading coupons also clears the chosen coupon and rebuilds
                                    // the coupon row for the current gift.
                                    getGiftCounp();
                                }
                            }

                            // Logs the send with room, host, recipients, gift, count and send
                            // type, after the local state is updated.
                            StntsDataAPI.sharedInstance().onEvent(getActivity(), null, "语聊房间", "", "礼物赠送成功", "roomid=" + mRoomDetail.getRoomid() + "&hostId=" + Tools.getDaiDaiNumberFromAccount(mRoomDetail.getCreator()) + "&tos=" + finalRecipientIdArr + "&giftId=" + curCheckedGift.getGiftId() + "&giftAmount=" + Integer.parseInt(mBtnShowCount.getText().toString()) + "&send_type=" + type);
                        } else {
                            // A 400 with the insufficient-balance message asks the host to
                            // recharge the gift's cost. For example, price 20 times count 5 gives
                            // "100".
                            if (stResponse.getCode() == 400 && stResponse.getMessage().equals(DemoCache.getContext().getString(R.string.msg_code_gift_operate_e))) {
                                int num = Integer.parseInt(TextUtils.isEmpty(mBtnShowCount.getText().toString()) ? "0" : mBtnShowCount.getText().toString());
                                int price = curCheckedGift.getDiamondAmount();
                                int hasRecharge = Integer.parseInt(!TextUtils.isEmpty(diamondTv.getText().toString()) ? diamondTv.getText().toString() : "0");
                                callback.recharge(String.valueOf(price * num), true);
                            } else if (stResponse.getCode() == 401) {// 登录过期
                                // Login expired, so the dialog and the hosting live activity are
                                // both closed.
                                dismiss();
                                if (getActivity() != null) {
                                    ((LiveActivity) getActivity()).finish();
                                }
                            } else if (stResponse.getCode() == 3) {//未绑定手机号
                                // An account without a bound phone is prompted to bind one.
                                BindPhoneDialog dialog = new BindPhoneDialog(getActivity());
                                dialog.show();

                            } else {
                                Toast.makeText(getActivity(), stResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * Exposes the reward, whose amount sendGift lowers as the gift is sent.
     */
    public NewUserRewardBean getmReward() {
        return mReward;
    }

    /**
     * Called by a grid page with its category and the tapped index into that category's gift list.
     */
    @Override
    public void click(final GiftListBean bean, final int internalPagerPosition) {
        // The position is an index into this category's gift list. A box entry's gift type is
        // its box type's id (addBox).
        final GiftBean currBean = bean.getGiftWebVoList().get(internalPagerPosition);
        if (currBean == null) {
            return;
        }
        // Tile type 4 opens the lots dialog with the matching box type. If several box types share
        // id 4, the dialog is built from the first, since drawLotsFragment is created once.
        if (currBean.getGiftType() == 4) {
            for (BoxTypeBean boxType : mBoxTypes) {
                if (boxType.getId() == currBean.getGiftType()) {
                    openLotsDialog(boxType);
                }
            }
            return;
        }
        // Any other positive type is a box tile and is opened through the host callback. Only
        // tiles with type 0 or below become selectable gifts.
        if (currBean.getGiftType() > 0) {
            openBoxDialog(currBean.getGiftType());
            return;
        }

        // Moves the check mark: the previous gift is cleared before the new one is marked, then
        // all grids redraw.
        if (preCheckedGift != null) {
            preCheckedGift.setChecked(false);
        }
        curCheckedGift = currBean;
        curCheckedGift.setChecked(true);
        preCheckedGift = curCheckedGift;
        Iterator<Fragment> iterator = fragments.iterator();
        while (iterator.hasNext()) {
            Fragment fragment = iterator.next();
            ((GridGiftV2Fragment) fragment).refresh();
        }
        // Send type: backpack gifts are 2, a priced gift is 1 and a zero-priced gift is 3.
        if (bean.getGiftTypeId() == StaticData.GIFT_BACKPAKE) {
            type = 2;
        } else {
            type = curCheckedGift.getDiamondAmount() > 0 ? 1 : 3;
        }
        // Any coupon picked for the previous gift is dropped, and the category is stored so
        // getGiftCounp can hide the row for backpack gifts.
        mSelectedGiftCounp = null;
        mGiftListBean = bean;
        // Coupons are looked up by the gift id as a string key. The row appears only for
        // non-backpack gifts with at least one coupon.
        if (mGiftCounpBean != null && mGiftCounpBean.getGiftCouponMap() != null && mGiftCounpBean.getGiftCouponMap().get("" + currBean.getGiftId()) != null && bean.getGiftTypeId() != StaticData.GIFT_BACKPAKE) {
            mCounps = mGiftCounpBean.getGiftCouponMap().get("" + currBean.getGiftId());
            mCounpLayout.setVisibility(mCounps != null && mCounps.size() > 0 ? View.VISIBLE : View.GONE);
            mCounpName.setText(getString(R.string.msg_code_please_choose));
        } else {
            mCounpLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Acts only inside LiveActivity with a room. The gift dialog is closed first, then the lots
     * fragment is pushed.
     */
    private void openLotsDialog(BoxTypeBean bean) {
        if (getActivity() != null && getActivity() instanceof LiveActivity && mRoomDetail != null) {

            dismiss();
            if (drawLotsFragment == null) {
                drawLotsFragment = DrawLotsFragment.newInstance(bean,
                        mRoomDetail.getRoomid());
            }
            // An already added, visible or removing lots fragment is not pushed again.
            if (drawLotsFragment.isAdded() || drawLotsFragment.isVisible()
                    || drawLotsFragment.isRemoving()) {
            } else {
                ((LiveActivity) getActivity()).goFragment(drawLotsFragment);
            }
        }
    }

    /**
     * Closes the panel and lets the host open the box of this type.
     */
    private void openBoxDialog(int giftType) {
        if (getActivity() != null && getActivity() instanceof LiveActivity && mRoomDetail != null) {
            dismiss();
            if (callback != null) {
                callback.openBox(giftType);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_gift:
                sendGift(curCheckedGift);
                break;
            case R.id.btn_show_gift_count:
                // In ptype 3 the count cannot be changed.
                if (mRoomPtype == 3) {
                    return;
                }
                // Gifts with type style 4 offer only counts 10 and 1; all others get the full
                // list.
                if (curCheckedGift != null && curCheckedGift.getTypeStyle() == 4) {
                    giftCounts = new int[]{10, 1};
                    giftDesc = new String[]{getString(R.string.msg_code_gift_count_desc_10), getString(R.string.msg_code_gift_count_desc_1)};
                } else {
                    giftCounts = new int[]{1314, 520, 188, 66, 30, 21, 10, 5, 1};
                    giftDesc = new String[]{
                            getString(R.string.msg_code_gift_count_desc_1314),
                            getString(R.string.msg_code_gift_count_desc_520),
                            getString(R.string.msg_code_gift_count_desc_188),
                            getString(R.string.msg_code_gift_count_desc_66),
                            getString(R.string.msg_code_gift_count_desc_30),
                            getString(R.string.msg_code_gift_count_desc_21),
                            getString(R.string.msg_code_gift_count_desc_10),
                            getString(R.string.msg_code_gift_count_desc_5),
                            getString(R.string.msg_code_gift_count_desc_1)
                    };
                }
                // The adapter reads the swapped arrays, so this redraw shows the new rows.
                // Scrolling to the last row shows the count 1 at the bottom.
                giftCountAdapter.notifyDataSetChanged();
                giftCountRecyclerview.scrollToPosition(giftCountAdapter.getItemCount() - 1);
                int offsetY = (v.getHeight() - v.getHeight()) / 2;
                giftCountMenu.showAtAnchorView(v
                        , 1
                        , 0, 0, offsetY);
                break;
            case R.id.iv_chongzhi:
                if (callback != null) {
                    // Hands the current balance text to the host; false means no toast.
                    callback.recharge(diamondTv.getText().toString(), false);
                }
                break;
            case R.id.iv_to_recharge:
                // Opens the diamond recharge screen with request code 1.
                startActivityForResult(new Intent(getActivity(), DiamondRechargeActivity.class), 1);
                break;
            case R.id.layout_counp://选择优惠券
                giftCounpRecyclerview.scrollToPosition(mGiftCounpAdapter.getItemCount() - 1);
                int offsetY2 = (v.getHeight() - v.getHeight()) / 2;
                giftCounpMenu.showAtAnchorView(v
                        , 1
                        , 0, 0, offsetY2);

                // The list is set after the popup is shown. A null list leaves the previous
                // coupons in place.
                mGiftCounpAdapter.setData(mCounps);
                break;
            case R.id.layout_pack:
                if (fragments != null && fragments.size() > 0) {
                    // The pack label jumps straight to the backpack page, since its tab in the
                    // indicator cannot be tapped.
                    viewPager.setCurrentItem(fragments.size() - 1);
                }
                break;
            default:
                break;
        }
    }

    //获取用户钻石
    public void getDiamond() {
        // Loads the diamond balance into the header. Failures leave the previous text.
        if (mUserBean == null) {
            return;
        }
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
                    // The wallet is tagged as the diamond type before its amount is shown.
                    diamondWallet.setWalletType(WalletType.DIAMOND);
                    diamondTv.setText("" + diamondWallet.getDiamondAmount());
                }
            }
        });
    }

    //获取礼物优惠券
    private void getGiftCounp() {
        // Reloads coupons, resets the chosen coupon and rebuilds the coupon row for the current
        // gift.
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
                    if (mGiftCounpBean != null && mGiftCounpBean.getGiftCouponMap() != null && curCheckedGift != null
                            && mGiftCounpBean.getGiftCouponMap().get("" + curCheckedGift.getGiftId()) != null) {
                        mCounps = mGiftCounpBean.getGiftCouponMap().get("" + curCheckedGift.getGiftId());
                        mCounpLayout.setVisibility(mCounps != null && mCounps.size() > 0 ? View.VISIBLE : View.GONE);
                        mCounpName.setText(DemoCache.getContext().getString(R.string.msg_code_please_choose));
                    } else {
                        mCounpLayout.setVisibility(View.GONE);
                    }
                    // Backpack gifts never show the coupon row, whatever the map holds.
                    if (mGiftListBean != null && mGiftListBean.getGiftTypeId() == StaticData.GIFT_BACKPAKE) {
                        mCounpLayout.setVisibility(View.GONE);
                    }

                    // Grids built before this reply get the new coupons here. Grids built later
                    // take mGiftCounpBean in buildGiftDatas.
                    Iterator<Fragment> iterator = fragments.iterator();
                    while (iterator.hasNext()) {
                        Fragment fragment = iterator.next();
                        ((GridGiftV2Fragment) fragment).forceRefresh(mGiftCounpBean);
                    }
                }
            }
        });
    }

    /**
     * Builds the count popup once, in bindView; it needs the activity. Opening it scrolls to the
     * last row, the count 1.
     */
    private void initGiftCountPop() {
        giftCountMenu = EasyPopup.create()
                .setContentView(getActivity(), R.layout.layout_center_pop)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .apply();
        giftCountRecyclerview = (RecyclerView) giftCountMenu.findViewById(R.id.recyclerview_gift_count);
        giftCountAdapter = new GiftCountAdapter();
        giftCountRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        giftCountRecyclerview.setAdapter(giftCountAdapter);
        giftCountRecyclerview.scrollToPosition(giftCountAdapter.getItemCount() - 1);
    }

    /**
     * Builds the coupon popup once; its rows come from mCounps when opened.
     */
    private void initGiftCounpPop() {
        giftCounpMenu = EasyPopup.create()
                .setContentView(getActivity(), R.layout.layout_gift_counp_pop)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .apply();
        giftCounpRecyclerview = (RecyclerView) giftCounpMenu.findViewById(R.id.recyclerview_gift_counp);
        mGiftCounpAdapter = new GiftCounpAdapter();
        giftCounpRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        giftCounpRecyclerview.setAdapter(mGiftCounpAdapter);
    }

    /**
     * Lets the host overwrite the shown balance, for example after a recharge.
     */
    public void setDiamondAmount(int nowDiamond) {
        diamondTv.setText(nowDiamond + "");

    }

    /**
     * Rows come straight from the fragment's giftCounts and giftDesc fields, read at bind time.
     */
    class GiftCountAdapter extends RecyclerView.Adapter<GiftCountAdapter.MyViewHolder> {
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_gift_count_, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(GiftCountAdapter.MyViewHolder holder, final int position) {
            holder.tv_count.setText(giftCounts[position] + "");
            holder.tv_des.setText(giftDesc[position]);
            holder.layout_count.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    giftCountMenu.dismiss();
                    // The chosen count is written to the count button, which sendGift parses.
                    mBtnShowCount.setText(giftCounts[position] + "");
                }
            });
        }

        @Override
        public int getItemCount() {
            return giftCounts.length;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_count;// 礼物个数
            TextView tv_des;// 礼物描述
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
     * Lists mCounps, the coupons of the selected gift, which this adapter shares with the
     * fragment.
     */
    class GiftCounpAdapter extends RecyclerView.Adapter<GiftCounpAdapter.MyViewHolder> {
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_gift_counp, parent, false);
            return new MyViewHolder(view);
        }

        /**
         * Null is ignored, so the earlier coupons stay listed.
         */
        void setData(List<GiftCounpInfoBean> counpInfoBeans) {
            if (counpInfoBeans == null) {
                return;
            }
            mCounps = counpInfoBeans;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(GiftCounpAdapter.MyViewHolder holder, final int position) {
            final GiftCounpInfoBean giftCounpInfoBean = mCounps.get(position);
            holder.tv_name.setText(giftCounpInfoBean.getCouponName());
            holder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tapped coupon becomes the one sendGift sends, and the row shows its
                    // price with the diamond label.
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
            TextView tv_name;//优惠券描述

            public MyViewHolder(View itemView) {
                super(itemView);
                tv_name = itemView.findViewById(R.id.tv_name);
            }
        }
    }

    /**
     * Builds one tab per page from fragments and titles and binds it to the pager. It must run
     * after buildGiftDatas, because it indexes titles by page.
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
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                // Outside ptype 3 the last tab, the backpack, gets zero width; the separate pack
                // label stands in for it.
                if (mRoomPtype != 3 && fragments != null&& fragments.size() > 0 &&  index == fragments.size() - 1) {
                    titleView.setWidth(0);
                }
                titleView.setText(titles[index]);
                titleView.setTextSize(11);
                titleView.setNormalColor(Color.parseColor("#cecbd6"));
                titleView.setSelectedColor(Color.parseColor("#33eeee"));
                titleView.setOnClickListener(new View.OnClickListener() {//包裹tab不能点击
                    @Override
                    public void onClick(View v) {
                        // A tap on the last tab does nothing; every other tab switches the pager
                        // to its page.
                        if (index == fragments.size() - 1) {

                        } else {
                            viewPager.setCurrentItem(index);
                        }
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator line is 20 dp wide, in the same color as the selected title.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setColors(Color.parseColor("#33eeee"));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Keeps tab selection and pager scrolling in step in both directions.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the bottom-dialog style before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.BottomDialog);

    }

    /**
     * Must be called before setData, which reads members and reward from it. The recharge and box
     * paths also use it.
     */
    public void setMXChatRoomMembersCallbackListener(GetMXChatRoomMembersCallback callback) {
        this.callback = callback;
    }

    //接口回调方法
    public interface GetMXChatRoomMembersCallback {
        /**
         * Supplies the mic members that setData passes to the on-mic list and to the team PK
         * argument.
         */
        public List<ChannelConfig> getAll();

        /**
         * Takes a diamond amount as text and whether to show a toast; called from the recharge
         * button and on an insufficient-balance reply.
         */
        public void recharge(String num, boolean isShowToast);

        /**
         * Receives the box id of a tapped backpack box tile after the panel closes.
         */
        public void openBox(int giftType);

        /**
         * Supplies the reward whose amount overrides the matching gift's stock.
         */
        public NewUserRewardBean getRewardCount();

    }

}
