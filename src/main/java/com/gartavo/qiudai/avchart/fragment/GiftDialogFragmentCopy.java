/*
 * Builds the bottom-sheet gift panel of a live room. It loads gift categories, the user's reward,
 * box types, backpack gifts, coupons and the diamond balance from the server, shows each category
 * as a GridGiftV2Fragment page under a tab strip, and tracks the chosen gift, count, coupon and
 * receivers. The host should call setMXChatRoomMembersCallbackListener before setData, and setData
 * before the view is bound, because bindView reads the room, receiver and mic members those calls
 * store. Loading is a chain: getReward, then getGiftList, then getBoxType, then getUserBoxGift,
 * whose completion builds the pager; getDiamond and getGiftCounp run beside it. Gift taps come
 * back through click(), which keeps one selection across all pages, or opens a box or draw-lots
 * screen for box gifts.
 */
package com.gartavo.qiudai.avchart.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.gartavo.qiudai.avchart.model.BoxTypeBean;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.model.GiftBean;
import com.gartavo.qiudai.avchart.model.GiftCounpBean;
import com.gartavo.qiudai.avchart.model.GiftCounpInfoBean;
import com.gartavo.qiudai.avchart.model.GiftListBean;
import com.gartavo.qiudai.avchart.model.GiftPanelMicItemBean;
import com.gartavo.qiudai.avchart.model.NewUserRewardBean;
import com.gartavo.qiudai.avchart.model.RewardBean;
import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.avchart.mvp.lot.view.DrawLotsFragment;
import com.gartavo.qiudai.module.chat.box.LuckBoxDialog;
import com.gartavo.qiudai.wallet.activity.DiamondRechargeActivity;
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
 * Bottom dialog that is both the click handler for its own buttons and the gift-tap listener for
 * every GridGiftV2Fragment page it creates, so all pages report into the same selection state held
 * here.
 */
public class GiftDialogFragmentCopy extends BaseBottomDialog implements View.OnClickListener, GridGiftV2Fragment.OnGiftClickListener {

    /**
     * Created in bindView only when a room detail is present; while it is null, mic-member
     * selection, checkAll, check and the mic branch of sendGift do nothing.
     */
    private GiftOnMicAdapter mGiftOnMicAdapter;
    private ViewPager viewPager;
    MagicIndicator magicIndicator;

    /**
     * Replaced wholesale by the server list in getGiftList; addUserBoxTab and buildGiftData then
     * add and remove entries in place, so page order follows this list.
     */
    private List<GiftListBean> mGiftList = new ArrayList<>();
    /**
     * One GridGiftV2Fragment per kept category, in the same order as mGiftList. In rooms whose
     * ptype is not 3, the last page is the backpack.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private MyTabFragmentPagerAdapter mMyTabFragmentPagerAdapter;
    private TextView mBtnGift, mBtnShowCount;
    private EasyPopup giftCountMenu;
    private GiftCountAdapter giftCountAdapter;
    private RecyclerView giftCountRecyclerview;
    /**
     * Parallel to giftDesc: GiftCountAdapter reads both arrays at the same position, so they must
     * always have equal length. onClick swaps both together to a two-item set (10, 1) for gifts
     * with typeStyle 4.
     */
    private int[] giftCounts = {1314, 520, 188, 66, 30, 21, 10, 5, 1};
    /**
     * Built at field initialisation through DemoCache's context, so it does not depend on the
     * fragment being attached yet.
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
     * The gift the send button acts on. Only click() assigns it, and box gifts return before that
     * point, so a box gift never becomes the current gift.
     */
    private GiftBean curCheckedGift;
    private LinearLayout mBtngiftReceiver, mCounpLayout, mPacketLayout;
    private WalletItem diamondWallet;
    private TextView diamondTv;
    private ImageView rechargeBtn, toRerchar;
    private TextView mTVGiftReceiver;
    private GetMXChatRoomMembersCallback callback;
    private String[] titles;
    /**
     * Set in click(): 2 when the gift comes from the backpack category, 3 when its diamond amount
     * is zero or less, otherwise 1.
     */
    private int type = 1;
    private UserBean mUserBean;
    private EasyPopup giftCounpMenu;
    private RecyclerView giftCounpRecyclerview;
    private GiftCounpAdapter mGiftCounpAdapter;
    private List<GiftCounpInfoBean> mCounps;
    private GiftCounpBean mGiftCounpBean;
    private TextView mCounpName;
    private List<BoxTypeBean> mBoxTypes = new ArrayList<>();
    private LuckBoxDialog dialogFragment;
    private ChatRoomMember mChatRoomMember;
    private RoundedImageView mReceiverImageView;
    private NewUserRewardBean mReward;
    /**
     * Holds the last checked gift so click() can clear its check mark when another gift, possibly
     * on another page, is chosen.
     */
    private GiftBean preCheckedGift;
    private EasyPopup mxMemebrsMenu;
    private RecyclerView mxMemebrsRecyclerview;
    private RecyclerView mOnMicMemberList;
    private TextView mPacketTv;
    private ImageView mPacketUnderLine;
    private DrawLotsFragment drawLotsFragment;
    /**
     * Passed unchanged to GiftOnMicAdapter together with the room id and mRoomPtype.
     */
    private int mRoomMode = 0;
    private RoomDetail mRoomDetail;
    private GiftListBean mGiftListBean;
    private GiftCounpInfoBean mSelectedGiftCounp;
    /**
     * A value of 3 switches the panel to a reduced mode: only category -6 is kept, there is no
     * backpack tab or backpack button, and the count popup is disabled.
     */
    private int mRoomPtype;
    //麦序用户
    private List<ChannelConfig> mMXMembers = new ArrayList<>();

    /**
     * Attaches an empty Bundle; all real inputs arrive later through
     * setMXChatRoomMembersCallbackListener and setData.
     */
    public static GiftDialogFragmentCopy newInstance() {
        Bundle bundle = new Bundle();
        GiftDialogFragmentCopy giftDialogFragment = new GiftDialogFragmentCopy();
        giftDialogFragment.setArguments(bundle);
        return giftDialogFragment;
    }

    /**
     * Host hooks: recharge receives the displayed diamond text and an auto flag, getAll supplies
     * the mic-order members, and getRewardCount supplies the new-user reward that setData copies.
     */
    public static interface GetMXChatRoomMembersCallback {
        void recharge(String count, boolean isAuto);

        List<ChannelConfig> getAll();

        NewUserRewardBean getRewardCount();
    }

    public void setMXChatRoomMembersCallbackListener(GetMXChatRoomMembersCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The 0 is DialogFragment's normal style; the BottomDialog theme supplies the bottom-sheet
        // look.
        setStyle(0, R.style.BottomDialog);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_bottom;
    }

    /**
     * Called by BaseBottomDialog with the inflated fragment_bottom layout. It wires views and
     * listeners, builds both popups, and then starts all server loads before returning early when
     * setData gave no room.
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
        mReceiverImageView = v.findViewById(R.id.iv_user_head);

        mBtnGift.setOnClickListener(this);
        mBtnShowCount.setOnClickListener(this);
        mBtngiftReceiver.setOnClickListener(this);
        rechargeBtn.setOnClickListener(this);
        toRerchar.setOnClickListener(this);
        mPacketLayout.setOnClickListener(this);

        // Read once here. getReward, getDiamond and sendGift all depend on this cached user, and
        // getReward returns early on null, so with no stored user no gift list is ever loaded.
        mUserBean = Preferences.getUser();

        // Both popups need an attached activity because they inflate their content through
        // getActivity().
        initGiftCountPop();
        initGiftCounpPop();
        getDiamond();
        getGiftCounp();
        getReward();

        mCounpLayout.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The backpack tab title has zero width, so the separate pack label acts as its
                // visible tab. It is highlighted only when the last page is selected and at least
                // two pages exist (i > 0).
                if (i > 0 && fragments.size() > 0 && i == fragments.size() - 1) {
                    mPacketTv.setTextColor(Color.parseColor("#f068d8"));
                    mPacketUnderLine.setVisibility(View.VISIBLE);
                } else {
                    mPacketTv.setTextColor(Color.parseColor("#ffffff"));
                    mPacketUnderLine.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Without room detail, the mic list, receiver header and ptype-3 adjustments are skipped,
        // although the loads started above still run.
        if (mRoomDetail == null) {
            return;
        }

        mGiftOnMicAdapter = new GiftOnMicAdapter(mMXMembers, mRoomMode, mRoomDetail.getRoomid(), mRoomPtype);
        // The mic adapter reports taps with flags: blockAll forbids the all-members item and
        // allowSingle forbids picking one member. Both refusals show the same toast and leave
        // every check state unchanged.
        mGiftOnMicAdapter.setGiftMicItemClickListener((micItem, blockAll, allowSingle, list) -> {

            // Index -1 marks the all-members item.
            if (micItem.getIndex() == -1) {
                if (blockAll) {
                    Toast.makeText(DemoCache.getContext(),
                            getString(R.string.msg_code_gift_operate_a),
                            Toast.LENGTH_LONG).show();
                    return;
                }

                // The all item's current checked state is passed in, so tapping it flips every
                // item to the opposite of that state.
                checkAll(list, micItem.isChecked());
            } else {
                if (!allowSingle) {
                    Toast.makeText(DemoCache.getContext(),
                            getString(R.string.msg_code_gift_operate_a),
                            Toast.LENGTH_LONG).show();
                    return;
                }

                check(list, micItem);
            }
        });

        // Horizontal strip with a transparent 7 dp gap between members.
        mOnMicMemberList.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.HORIZONTAL,
                false));
        mOnMicMemberList.addItemDecoration(new SpacesItemDecoration(Tools.dip2px(getContext(), 7f),
                0,
                getResources().getColor(R.color.transparent)));
        mOnMicMemberList.setAdapter(mGiftOnMicAdapter);
        mBtngiftReceiver.setVisibility(mChatRoomMember == null ? View.GONE : View.VISIBLE);
        mOnMicMemberList.setVisibility(View.VISIBLE);

        // A receiver is treated as given only when member, account and nick are all present.
        // Otherwise the mic strip is shown for picking receivers, and sendGift then reads its
        // checked items.
        if (mChatRoomMember == null || TextUtils.isEmpty(mChatRoomMember.getAccount())||mChatRoomMember.getNick()==null) {
            mOnMicMemberList.setVisibility(View.VISIBLE);
            mBtngiftReceiver.setVisibility(View.GONE);
        } else {
            mOnMicMemberList.setVisibility(View.GONE);
            mBtngiftReceiver.setVisibility(View.VISIBLE);
            mTVGiftReceiver.setText(mChatRoomMember.getNick());
            if (TextUtils.isEmpty(mChatRoomMember.getAccount())) {
                mReceiverImageView.setImageResource(R.mipmap.nim_avatar_default_circle);
            } else {
                // The account is known to be non-empty on this branch, so the avatar is loaded
                // from the member's URL.
                mReceiverImageView.setImageUrl(mChatRoomMember.getAvatar());
            }
        }
        // In ptype 3 rooms the indicator takes the space freed by the hidden pack button, and the
        // count button loses its drawables because its popup is disabled there.
        if (mRoomPtype == 3) {
            ((RelativeLayout.LayoutParams)magicIndicator.getLayoutParams()).rightMargin=0;
            mBtnShowCount.setCompoundDrawables(null,null,null,null);
        }
        mPacketLayout.setVisibility(mRoomPtype == 3 ? View.GONE : View.VISIBLE);
    }

    /**
     * First step of the load chain. The reward found here, or the one setData already copied from
     * the host when the response carries none, is handed to getGiftList.
     */
    private void getReward() {
        if (mUserBean == null) {
            return;
        }

        RequestClient.getReward(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                // Only a 200 response continues the chain, so an error or other code leaves the
                // panel without pages.
                if (stResponse.getCode() == 200) {
                    RewardBean rewardBean = stResponse.getObject(RewardBean.class);
                    if (rewardBean != null
                            && rewardBean.getData() != null
                            && rewardBean.getData().size() > 0
                            && rewardBean.getData().get(0) != null) {
                        mReward = rewardBean.getData().get(0);
                    }

                    getGiftList(mReward);
                }
            }
        });

    }

    /**
     * Second step: fetches categories, appends the backpack tab, filters and builds pages, then
     * starts getBoxType. A null list stops the chain before any page is built.
     */
    private void getGiftList(NewUserRewardBean rewardGift) {
        RequestClient.getGiftList(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    mGiftList = stResponse.getList(GiftListBean.class);
                    if (mGiftList == null) {
                        return;
                    }

                    // The backpack is appended before filtering; its status of 1 lets it survive
                    // buildGiftData in ordinary rooms.
                    addUserBoxTab();

                    buildGiftData(mGiftList, rewardGift);

                    getBoxType();
                }
            }
        });
    }

    /**
     * Keeps the backpack as the single last category. In a ptype 3 room nothing is added, and if
     * the last category already has the backpack type id, nothing is added either.
     */
    private void addUserBoxTab() {
        if (mRoomPtype == 3) return;

        if (mGiftList != null && mGiftList.size() > 0) {
            GiftListBean typeMeta = mGiftList.get(mGiftList.size() - 1);
            if (typeMeta != null
                    && typeMeta.getGiftTypeId() == StaticData.GIFT_BACKPAKE) {
                return;
            }
        }
        GiftListBean typeMeta = new GiftListBean();
        typeMeta.setGiftTypeId(StaticData.GIFT_BACKPAKE);
        typeMeta.setGiftTypeName(DemoCache.getContext().getString(R.string.msg_code_chat_backpack));
        // Starts empty; getUserBoxGift later fills this same list with the user's own box gifts.
        typeMeta.setGiftWebVoList(new ArrayList<GiftBean>());
        typeMeta.setGiftTypeStatus(1);
        mGiftList.add(typeMeta);
    }

    /**
     * click() finds the draw-lots box in mBoxTypes by its id, the gift's type.
     */
    private void getBoxType() {
        // Third step: stores the box types that click, openLotsDialog and openBoxDialog rely on.
        // Only a success response moves on to getUserBoxGift.
        RequestClient.getBoxType(mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    mBoxTypes = stResponse.getList(BoxTypeBean.class);
                    getUserBoxGift();
                }
            }
        });
    }

    /**
     * Final step of the chain. onAfter builds the pager once the request finishes, even when the
     * backpack list is empty or the response is not a success.
     */
    private void getUserBoxGift() {
        RequestClient.getUserBoxGift(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    List<GiftBean> list = stResponse.getList(GiftBean.class);
                    if (list == null || list.size() == 0)
                        return;
                    // The backpack is found by its display name, not its type id. Box gifts are
                    // added only when the last category carries that name, and otherwise they are
                    // dropped.
                    if (mGiftList == null
                            || mGiftList.size() == 0
                            || mGiftList.get(mGiftList.size() - 1).getGiftTypeName() == null
                            || !mGiftList.get(mGiftList.size() - 1).getGiftTypeName().equals(DemoCache.getContext().getString(R.string.msg_code_chat_backpack))) {

                    } else {
                        List<GiftBean> mGiftList1 = mGiftList.get(mGiftList.size() - 1).getGiftWebVoList();
                        // This adds to the same list object held by the backpack's GiftListBean,
                        // so no new category is created.
                        mGiftList1.addAll(list);
                    }
                } else {
                    Toast.makeText(DemoCache.getContext(), stResponse.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                buildView();
            }
        });
    }

    /**
     * The isAdded check matters because this runs from a network callback that can arrive after
     * the dialog has gone, and getChildFragmentManager needs an attached fragment.
     */
    private void buildView() {
        if (!isAdded()) {
            return;
        }
        initMagicIndicator();
        mMyTabFragmentPagerAdapter = new MyTabFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
        // Keeping every page alive lets click() and getGiftCounp reach every fragment's refresh
        // methods, not only the ones near the current page.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(mMyTabFragmentPagerAdapter);
    }

    /**
     * Stores the user's wealth level in DemoCache as an int, using the part before the first
     * underscore. For example "12_3" splits into "12" and "3", giving 12; a value without an
     * underscore such as "7" gives 7. With no stored user, 0 is stored.
     */
    private void setWealthLevel() {
        int level = 0;
        UserBean bean = Preferences.getUser();
        if (bean == null) {
            level = 0;
        } else {
            String wealthLevel = bean.getWealthLevel();
            if (wealthLevel.contains("_")) {
                String[] split = wealthLevel.split("_");
                if (split == null || split.length <= 0) {

                } else {
                    wealthLevel = split[0];
                }
            }
            level = Integer.parseInt(wealthLevel);
        }
        DemoCache.setWealthLevel(level);
    }

    /**
     * Filters categories and gifts in place, then creates one page per named category and the
     * matching titles array. Pages are only created here, so each call adds to the existing
     * fragments.
     */
    private void buildGiftData(List<GiftListBean> mGiftList, NewUserRewardBean reward) {
        if (mGiftList == null || mGiftList.size() == 0) return;

        setWealthLevel();

        Iterator<GiftListBean> iterator = mGiftList.iterator();
        while (iterator.hasNext()) {
            GiftListBean next = iterator.next();
            // A null category, or one with no gift list, is skipped without being removed. A named
            // category of this kind still gets a page below.
            if (next == null
                    || next.getGiftWebVoList() == null) {
                continue;
            }

            // In a ptype 3 room, only the category with type id -6 is kept. Elsewhere, a category
            // is kept only when its status is 1.
            if (mRoomPtype == 3) {
                if (next.getGiftTypeId() != -6) {
                    iterator.remove();
                    continue;
                }
            } else {
                if (next.getGiftTypeStatus() != 1) {
                    iterator.remove();
                    continue;
                }
            }

            Iterator<GiftBean> iterator1 = next.getGiftWebVoList().iterator();
            while (iterator1.hasNext()) {
                GiftBean next1 = iterator1.next();
                // Gifts whose status is not 1 are dropped before the reward check.
                if (next1.getStatus() != 1) {
                    iterator1.remove();
                    continue;
                }

                // The reward overrides the amount shown for the matching gift. For example, a
                // reward for gift 30 with amount 5 sets that gift's amount to 5, while an amount
                // of 0 removes the gift from the panel.
                if (reward != null && reward.getGiftId() == next1.getGiftId()) {
                    if (reward.getAmount() == 0) {//奖励礼物数量为0时移除
                        iterator1.remove();
                        continue;
                    } else {
                        next1.setGiftAmount(reward.getAmount());
                    }
                }

                // A non-empty room id string limits the gift to rooms whose id appears in it,
                // tested with contains on the text. Gifts with no room ids stay in every room.
                if (!TextUtils.isEmpty(next1.getRoomids())) {
                    if (!next1.getRoomids().contains(mRoomDetail.getRoomid())) {
                        iterator1.remove();
                    }
                }
            }
        }

        // Sized to every category, so the title index lines up with the category index; an entry
        // skipped below keeps a null title.
        titles = new String[mGiftList.size()];
        for (int i = 0; i < mGiftList.size(); i++) {
            GiftListBean giftListBean = mGiftList.get(i);
            if (giftListBean == null ||
                    giftListBean.getGiftTypeName() == null) {
                continue;
            }

            GridGiftV2Fragment mItemFragment = new GridGiftV2Fragment();
            // Each page receives the coupon data known at this point, which may still be null if
            // getGiftCounp has not answered yet. That is why getGiftCounp later pushes its data to
            // every page.
            mItemFragment.setGiftList(giftListBean, mGiftCounpBean);
            mItemFragment.setOnGiftClickListener(this);
            fragments.add(mItemFragment);
            if (giftListBean.getGiftTypeName().equals(DemoCache.getContext().getString(R.string.msg_code_chat_backpack))) {
                // The backpack tab gets an empty title because the separate pack label stands in
                // for it.
                titles[i] = "";
            } else {
                titles[i] = giftListBean.getGiftTypeName();
            }
        }
    }

    /**
     * Sets every item, the all item included, to the opposite of alreadyCheck, then redraws the
     * strip.
     */
    private void checkAll(List<GiftPanelMicItemBean> list, boolean alreadyCheck) {
        if (list == null || list.size() == 0 || mGiftOnMicAdapter == null) return;

        for (GiftPanelMicItemBean bean : list) {
            bean.setChecked(!alreadyCheck);
        }

        mGiftOnMicAdapter.notifyDataSetChanged();
    }

    /**
     * Single choice: clears every item, then checks only the tapped one.
     */
    private void check(List<GiftPanelMicItemBean> list, GiftPanelMicItemBean micItem) {
        if (micItem == null
                || list == null
                || list.size() == 0
                || mGiftOnMicAdapter == null) return;

        for (GiftPanelMicItemBean bean : list) {
            bean.setChecked(false);
        }

        micItem.setChecked(true);

        mGiftOnMicAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the room inputs that bindView and sendGift read. The mic members and reward come from
     * the host callback only if it was registered before this call; otherwise the members list
     * stays empty.
     */
    public void setData(RoomDetail roomDetail, ChatRoomMember member, int roomMode, int roomPtype) {
        mChatRoomMember = member;
        mRoomMode = roomMode;
        mRoomDetail = roomDetail;
        mRoomPtype = roomPtype;
        if (callback != null) {
            mMXMembers = callback.getAll();//麦序成员
            mReward = callback.getRewardCount();
        }
    }

    /**
     * Builds the receiver list and records an analytics event carrying the room id and receivers.
     * It returns early without a user or room, without a gift, or when no receiver remains.
     */
    private void sendGift(GiftBean h) {
        if (mUserBean == null || mRoomDetail == null) {//当前房间数据异常
            return;
        }

        if (h == null) {
            //没选中礼物
            Toast.makeText(getActivity(),
                    getString(R.string.msg_code_gift_operate_b),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        String userId = "";
        if (mChatRoomMember == null || TextUtils.isEmpty(mChatRoomMember.getAccount())) {//指定接收用户为空
            // Checked mic members count only while the mic strip is visible, which bindView
            // arranges exactly when no single receiver was given.
            if (mGiftOnMicAdapter == null || mGiftOnMicAdapter.getDatas() == null || mOnMicMemberList.getVisibility() != View.VISIBLE) {
            } else {
                for (GiftPanelMicItemBean bean : mGiftOnMicAdapter.getDatas()) {
                    if (TextUtils.isEmpty(bean.getAccount())) continue;
                    if (!bean.isChecked()) continue;
                    // The sender is never added as a receiver. When the sender is checked, the
                    // first strip item (the owner, per the comment) must also be checked, or a
                    // toast is shown and sending stops.
                    if (Tools.getDaiDaiNumberFromAccount(bean.getAccount()).equals(mUserBean.getUid())) {
                        //选中自己
                        //先判断选中房主
                        if (mGiftOnMicAdapter.getDatas().get(0) != null && !mGiftOnMicAdapter.getDatas().get(0).isChecked()) {
                            Toast.makeText(getActivity(),
                                    getString(R.string.msg_code_gift_operate_c),
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                        continue;
                    }

                    // Receivers are joined by commas. For example, checked members whose numbers
                    // are 101 and 205 give "101,205", and the sender is left out.
                    if (TextUtils.isEmpty(userId)) {
                        userId = userId + Tools.getDaiDaiNumberFromAccount(bean.getAccount());
                    } else {
                        userId = userId + "," + Tools.getDaiDaiNumberFromAccount(bean.getAccount());
                    }
                }
            }
        } else {
            //指定接收用户非空
            userId = userId + Tools.getDaiDaiNumberFromAccount(mChatRoomMember.getAccount());
        }

        if (TextUtils.isEmpty(userId)) {
            //未选中房间成员
            Toast.makeText(getActivity(),
                    getString(R.string.msg_code_gift_operate_d),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // A trailing comma, if present, is trimmed before the value is used.
        if (userId.endsWith(",")) {
            userId = userId.substring(0, userId.length() - 1);
        }

        StntsDataAPI.sharedInstance().onEvent(getActivity(),
                null,
                "\u8bed\u804a\u623f\u95f4",
                "click",
                "\u70b9\u51fb\u8d60\u9001\u793c\u7269",
                "roomid=" + mRoomDetail.getRoomid()
                        + "&to=" + userId);
    }

    /**
     * Returns the reward last stored, from the host in setData or from the server in getReward; it
     * may be null.
     */
    public NewUserRewardBean getmReward() {
        return mReward;
    }

    /**
     * Called by a page when its gift at position is tapped. Box gifts open another screen and
     * return early. Any other gift becomes the single checked gift across all pages, sets the
     * type, and decides whether the coupon picker shows.
     */
    @Override
    public void click(final GiftListBean giftData, final int position) {
        // position indexes the category's gift list. A gift type above 0 is a box type's id.
        GiftBean giftBean = giftData.getGiftWebVoList().get(position);
        if (giftBean == null)
            return;

        // Type 4 opens draw-lots with the box type whose id is 4. If none matches in mBoxTypes,
        // nothing opens, but the method still returns.
        if (giftBean.getGiftType() == 4) {
            for (BoxTypeBean boxType : mBoxTypes) {
                if (boxType.getId() == giftBean.getGiftType()) {
                    openLotsDialog(boxType);
                }
            }
            return;
        } else if (giftBean.getGiftType() > 0) {
            //打开盲盒
            openBoxDialog(giftBean.getGiftType());
            return;
        }

        // Clearing the old check and then refreshing every page keeps exactly one gift marked,
        // even when the old and new gifts sit on different pages.
        if (preCheckedGift != null)
            preCheckedGift.setChecked(false);

        curCheckedGift = giftBean;
        curCheckedGift.setChecked(true);
        preCheckedGift = curCheckedGift;

        for (Fragment mFragment : fragments) {
            GridGiftV2Fragment giftFragment = (GridGiftV2Fragment) mFragment;
            giftFragment.refresh();
        }

        if (giftData.getGiftTypeId() == StaticData.GIFT_BACKPAKE) {
            type = 2;
        } else if (curCheckedGift.getDiamondAmount() <= 0) {
            type = 3;
        } else {
            type = 1;
        }

        // A coupon chosen for the previous gift does not carry over to the new one.
        mSelectedGiftCounp = null;

        //判断是否弹出礼物券图层
        //保存当前礼物数据
        mGiftListBean = giftData;
        // Coupons are looked up by the gift id as a string key. Backpack gifts never show the
        // coupon picker.
        if (mGiftCounpBean == null
                || mGiftCounpBean.getGiftCouponMap() == null
                || mGiftCounpBean.getGiftCouponMap().get("" + giftBean.getGiftId()) == null
                || giftData.getGiftTypeId() == StaticData.GIFT_BACKPAKE) {
            mCounpLayout.setVisibility(View.GONE);
        } else {
            mCounps = mGiftCounpBean.getGiftCouponMap().get("" + giftBean.getGiftId());
            mCounpLayout.setVisibility(mCounps == null || mCounps.size() <= 0 ? View.GONE : View.VISIBLE);
            mCounpName.setText(getString(R.string.msg_code_please_choose));
        }
    }

    /**
     * Only a LiveActivity host with a known room can show draw-lots. The panel is dismissed first,
     * and the fragment is created on the first call only, so later calls reuse the box type and
     * room it was built with.
     */
    private void openLotsDialog(BoxTypeBean v) {
        if (getActivity() == null || !(getActivity() instanceof LiveActivity))
            return;
        if (mRoomDetail == null)
            return;
        dismiss();
        if (drawLotsFragment == null) {
            drawLotsFragment = DrawLotsFragment.newInstance(v, mRoomDetail.getRoomid());
        }

        // These checks stop the same fragment from being pushed again while it is still shown or
        // being removed.
        if (!drawLotsFragment.isAdded()
                && !drawLotsFragment.isVisible()
                && !drawLotsFragment.isRemoving()) {
            ((LiveActivity) getActivity()).goFragment(drawLotsFragment);
        }
    }

    /**
     * Like openLotsDialog, but the box dialog is built once from the current mBoxTypes, and only
     * its index is updated on each call before it is shown.
     */
    private void openBoxDialog(int index) {
        if (getActivity() == null || !(getActivity() instanceof LiveActivity))
            return;
        if (mRoomDetail == null)
            return;
        dismiss();
        if (dialogFragment == null) {
            dialogFragment = LuckBoxDialog.newInstance(mBoxTypes, mRoomDetail.getRoomid());
        }

        if (!dialogFragment.isAdded() && !dialogFragment.isVisible() && !dialogFragment.isRemoving()) {
            dialogFragment.setmIndex(index);
            ((LiveActivity) getActivity()).goFragment(dialogFragment);
        }
    }

    @Override
    public void onClick(View v) {
        Intent i;
        // Each case handles one of the buttons registered in bindView.
        switch (v.getId()) {
            case R.id.btn_gift:
                sendGift(curCheckedGift);
                break;
            case R.id.btn_show_gift_count:
                //连击弹窗
                if (mRoomPtype == 3) return;
                int xOffSet = 0;
                int yOffSet = 0;
                // The option arrays are rebuilt on each opening because the current gift decides
                // between the short set (10, 1) and the full set.
                if (curCheckedGift != null && curCheckedGift.getTypeStyle() == 4) {
                    giftCounts = new int[]{10, 1};
                    giftDesc = new String[]{
                            getString(R.string.msg_code_gift_count_desc_10),
                            getString(R.string.msg_code_gift_count_desc_1)
                    };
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
                giftCountAdapter.notifyDataSetChanged();
                // Scrolling to the last row brings the count of 1 into view, since counts are
                // stored from largest to smallest.
                giftCountRecyclerview.scrollToPosition(giftCountAdapter.getItemCount() - 1);
                int yPos = -1 * ((v.getHeight() - v.getHeight()) / 2);
                giftCountMenu.showAtAnchorView(v, 1, 0, xOffSet, yPos);
                break;
            case R.id.iv_chongzhi:
                if (callback != null) {
                    // Hands the host the balance exactly as shown, with isAuto false.
                    callback.recharge(diamondTv.getText().toString(), false);
                }
                break;
            case R.id.iv_to_recharge:
                i = new Intent(getActivity(), DiamondRechargeActivity.class);
                startActivityForResult(i, 1);
                break;
            case R.id.layout_counp:
                //选择优惠券
                giftCounpRecyclerview.scrollToPosition(mGiftCounpAdapter.getItemCount() - 1);
                int yPos1 = -1 * ((v.getHeight() - v.getHeight()) / 2);
                giftCounpMenu.showAtAnchorView(v, 1, 0, 0, yPos1);
                // The adapter reads the fragment's mCounps, which click() or getGiftCounp already
                // set for the current gift; a null list leaves it unchanged.
                mGiftCounpAdapter.setData(mCounps);
                break;
            case R.id.layout_pack:
                if (fragments != null && fragments.size() > 0) {
                    // Jumps to the last page, which is the backpack wherever addUserBoxTab added
                    // it.
                    viewPager.setCurrentItem(fragments.size() - 1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the diamond wallet and shows its amount. It does nothing without a user, and error
     * responses leave the text unchanged.
     */
    public void getDiamond() {
        if (mUserBean == null) {
            return;
        }

        RequestClient.getAllDiamond(mUserBean.getUid(), mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                STResponse mResponse = STResponse.init(response);
                if (mResponse.isSuccess()) {
                    MLog.i("s", mResponse.toString());
                    diamondWallet = mResponse.getObject(WalletItem.class);
                    diamondWallet.setWalletType(WalletType.DIAMOND);
                    diamondTv.setText("" + diamondWallet.getDiamondAmount());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }


    /**
     * Runs in parallel with the gift chain. It redoes the coupon picker state for the current gift
     * and pushes the coupon data into every page that already exists, which covers pages built
     * before this response arrived.
     */
    private void getGiftCounp() {
        RequestClient.getGiftCounp(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse mResponse = STResponse.init(response);
                if (mResponse.isSuccess()) {
                    mGiftCounpBean = mResponse.getObject(GiftCounpBean.class);
                    // New coupon data cancels any coupon already chosen.
                    mSelectedGiftCounp = null;

                    if (mGiftCounpBean == null
                            || mGiftCounpBean.getGiftCouponMap() == null
                            || curCheckedGift == null
                            || mGiftCounpBean.getGiftCouponMap().get("" + curCheckedGift.getGiftId()) == null) {
                        mCounpLayout.setVisibility(View.GONE);
                    } else {
                        mCounps = mGiftCounpBean.getGiftCouponMap().get("" + curCheckedGift.getGiftId());
                        mCounpLayout.setVisibility(mCounps == null || mCounps.size() <= 0 ? View.GONE : View.VISIBLE);
                        mCounpName.setText(DemoCache.getContext().getString(R.string.msg_code_please_choose));
                    }

                    // Checked after the lookup above, so a backpack gift hides the picker even
                    // when coupons exist for its id.
                    if (mGiftListBean != null
                            && mGiftListBean.getGiftTypeId() == StaticData.GIFT_BACKPAKE) {
                        mCounpLayout.setVisibility(View.GONE);
                    }

                    for (Fragment mFragment : fragments) {
                        GridGiftV2Fragment giftFragment = (GridGiftV2Fragment) mFragment;
                        giftFragment.forceRefresh(mGiftCounpBean);
                    }
                }
            }
        });
    }

    /**
     * The popup content lists giftCounts and giftDesc. The initial scroll shows the last entry,
     * the count of 1.
     */
    private void initGiftCountPop() {
        giftCountMenu = EasyPopup.create()
                .setContentView(getActivity(), R.layout.layout_center_pop)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .apply();
        giftCountRecyclerview = (RecyclerView) giftCountMenu.findViewById(R.id.recyclerview_gift_count);
        giftCountAdapter = new GiftCountAdapter();
        giftCountRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        giftCountRecyclerview.setAdapter(giftCountAdapter);
        giftCountRecyclerview.scrollToPosition(giftCountAdapter.getItemCount() - 1);
    }

    private void initGiftCounpPop() {
        giftCounpMenu = EasyPopup.create()
                .setContentView(getActivity(), R.layout.layout_gift_counp_pop)
                .setAnimationStyle(R.style.TopPopAnim)
                .setFocusAndOutsideEnable(true)
                .apply();
        giftCounpRecyclerview = (RecyclerView) giftCounpMenu.findViewById(R.id.recyclerview_gift_counp);
        mGiftCounpAdapter = new GiftCounpAdapter();
        giftCounpRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        giftCounpRecyclerview.setAdapter(mGiftCounpAdapter);
    }

    /**
     * Lets the host update the balance directly, for example after a recharge, without a new
     * request.
     */
    public void setDiamondAmount(int amount) {
        diamondTv.setText("" + amount);
    }

    /**
     * Reads the current giftCounts and giftDesc arrays on each bind, so replacing them and then
     * calling notifyDataSetChanged is enough to change the list.
     */
    class GiftCountAdapter extends RecyclerView.Adapter<GiftCountAdapter.MyViewHolder> {
        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_count, tv_des;
            LinearLayout layout_count;

            public MyViewHolder(View itemView) {
                super(itemView);
                tv_count = itemView.findViewById(R.id.tv_count);
                tv_des = itemView.findViewById(R.id.tv_des);
                layout_count = itemView.findViewById(R.id.layout_count);
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            MyViewHolder mMyViewHolder = new MyViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_gift_count_, parent, false));
            return mMyViewHolder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            holder.tv_count.setText(giftCounts[position] + "");
            holder.tv_des.setText(giftDesc[position]);
            holder.layout_count.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    giftCountMenu.dismiss();
                    // The chosen count is stored only as the count button's text.
                    mBtnShowCount.setText(giftCounts[position] + "");
                }
            });
        }

        @Override
        public int getItemCount() {
            return giftCounts.length;
        }
    }

    /**
     * Has no list of its own: it binds from the fragment's mCounps field, which click,
     * getGiftCounp and setData all write.
     */
    class GiftCounpAdapter extends RecyclerView.Adapter<GiftCounpAdapter.MyViewHolder> {
        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_name;

            public MyViewHolder(View itemView) {
                super(itemView);
                tv_name = itemView.findViewById(R.id.tv_name);
            }
        }

        @Override
        public GiftCounpAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            GiftCounpAdapter.MyViewHolder mMyViewHolder = new GiftCounpAdapter.MyViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.item_gift_counp, parent, false));
            return mMyViewHolder;
        }

        void setData(List<GiftCounpInfoBean> data) {
            if (data == null) return;

            mCounps = data;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(GiftCounpAdapter.MyViewHolder holder, final int position) {
            final GiftCounpInfoBean info = mCounps.get(position);
            holder.tv_name.setText(info.getCouponName());
            holder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chosen coupon is remembered until click or new coupon data clears it,
                    // and its price is shown next to the diamond label.
                    mSelectedGiftCounp = info;
                    mCounpName.setText(info.getCouponPrice() + getString(R.string.msg_code_diamond));
                    giftCounpMenu.dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mCounps == null ? 0 : mCounps.size();
        }
    }

    /**
     * Builds one tab title per page from titles and binds the strip to the pager so tab and page
     * stay in step. It relies on fragments and titles having been filled by buildGiftData.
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
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                // Outside ptype 3, the last tab is the backpack, so it is given zero width and the
                // pack label takes its place.
                if (mRoomPtype != 3) {
                    if (fragments != null
                            && fragments.size() > 0
                            && index == fragments.size() - 1) {
                        //包裹Tab
                        simplePagerTitleView.setWidth(0);
                    }
                }

                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setTextSize(11);
                simplePagerTitleView.setNormalColor(Color.parseColor("#cecbd6"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#33eeee"));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Taps on the last tab's title are ignored; that page is reached through
                        // the pack label instead.
                        if (index != fragments.size() - 1) {
                            viewPager.setCurrentItem(index);
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                // A fixed 20 dp underline in the same colour as selected titles.
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setColors(Color.parseColor("#33eeee"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
