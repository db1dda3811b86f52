/*
 * Shows a bottom-anchored gift dialog for a voice chat room and sends the chosen gift to one mic
 * member or to every member at once. It reads the gift tabs, room, box types and initial receiver
 * from its arguments, and reads the mic member list and a new-user reward from the host callback.
 * Each tab is a GridGiftV2Fragment that reports taps back through click(), which records the
 * single selected gift and the send type. Pressing send builds a comma-separated recipient id
 * list, posts the gift with the count chosen in the count popup, then updates the balance or the
 * remaining free or backpack amounts and refreshes every tab. The callback must be set before the
 * view is created, because initData reads it then.
 */
package com.gartavo.qiudai.avchart.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.DensityUtils;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.activity.LiveActivity;
import com.gartavo.qiudai.avchart.adapter.MyTabFragmentPagerAdapter;
import com.gartavo.qiudai.avchart.model.BoxTypeBean;
import com.gartavo.qiudai.avchart.model.ChannelConfig;
import com.gartavo.qiudai.avchart.model.GiftBean;
import com.gartavo.qiudai.avchart.model.GiftListBean;
import com.gartavo.qiudai.avchart.model.NewUserRewardBean;
import com.gartavo.qiudai.avchart.model.RoomDetail;
import com.gartavo.qiudai.wallet.mode.WalletGoldDiamond;
import com.gartavo.qiudai.wallet.mode.WalletItem;
import com.gartavo.qiudai.widget.popup.EasyPopup;
import com.gartavo.qiudai.widget.popup.TriangleDrawable;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.mode.WalletType;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.StaticData;
import com.stnts.analytics.android.sdk.StntsDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import okhttp3.Call;

/**
 * 语聊房间礼物弹窗
 */

public class GiftDialogFragment extends DialogFragment implements View.OnClickListener, GridGiftV2Fragment.OnGiftClickListener {

    private TextView mBtnGift;
    private TextView mBtnShowCount;
    private UserBean mUserBean;
    private List<GiftListBean> mGiftList = new ArrayList<>();
    private String receiverName;
    private String receiverAccount;
    private RoomDetail mRoomDetail;
    private TextView diamondTv, rechargeBtn;
    private String[] titles;
    private ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();
    private MyTabFragmentPagerAdapter mMyTabFragmentPagerAdapter;
    private EasyPopup giftCountMenu;
    private RecyclerView giftCountRecyclerview;
    /**
     * Paired by index with giftDesc, so both arrays must keep the same length of nine. The count
     * popup lists them in this order, and its last row is the count 1.
     */
    private int[] giftCounts = new int[]{1314, 520, 188, 66, 30, 21, 10, 5, 1};
    private String[] giftDesc = new String[]{"一生一世", "我爱你", "要抱抱", "一切顺利", "想你", "爱你", "十全十美", "五福临门",
            "一心一意"};
    private LinearLayout mBtngiftReceiver;
    private TextView mTVGiftReceiver;
    private EasyPopup mxMemebrsMenu;
    private RecyclerView mxMemebrsRecyclerview;
    MembersAdapter mMembersAdapter;
    /**
     * Together with curCheckedGift, this keeps a single selection across all tabs: the previous
     * gift is unchecked before the new one is checked.
     */
    private GiftBean preCheckedGift;
    private GiftBean curCheckedGift;
    private WalletItem diamondWallet;//钻石钱包
    /**
     * Supplies mic members, the new-user reward and the recharge action. When it is null, initData
     * leaves mMXMembers empty and mReward null.
     */
    private GetMXChatRoomMembersCallback callback;
    private BoxDialogFragment dialogFragment;
    private NewUserRewardBean mReward;
    private int type = 1; // 赠送类型， 1 钻石  2 背包  3 非钻石礼物
    private List<BoxTypeBean> mBoxTypes = new ArrayList<>();
    /**
     * Receiver choices for the member popup. Once the popup has opened, index 0 is the "all"
     * pseudo-member with account "all".
     */
    private List<ChannelConfig> mMXMembers = new ArrayList<>();

    public void setMXChatRoomMembersCallbackListener(GetMXChatRoomMembersCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the gifDialog style in onCreate, before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.gifDialog);


    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup
            container, @Nullable Bundle savedInstanceState) {
        // The window changes below must happen here, after the dialog exists but before the view
        // is shown. They make the dialog full width, as tall as its content and pinned to the
        // bottom edge.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        // Zero decor padding lets the MATCH_PARENT width reach the screen edges. The no-argument
        // ColorDrawable set below is transparent, so the window has no background of its own.
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable());
        View view = inflater.inflate(R.layout.fragment_bottom, container, false);

        initGiftView(view);
        return view;
    }

    //初始化礼物弹框礼物列表
    private void initGiftView(View view) {
        viewPager = view.findViewById(R.id.vp_gift_pager);
        // initData must run first, because the indicator and the pager adapter both read the
        // fragments and titles it fills.
        initData();
        initMagicIndicator(view);

        mMyTabFragmentPagerAdapter = new MyTabFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
        // Every tab is kept alive, so refresh() can reach each GridGiftV2Fragment after a send or a
        // selection.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(mMyTabFragmentPagerAdapter);

        mBtnGift = view.findViewById(R.id.btn_gift);
        mBtnShowCount = view.findViewById(R.id.btn_show_gift_count);
        mBtngiftReceiver = view.findViewById(R.id.id_gift_receiver);
        diamondTv = view.findViewById(R.id.tv_zuanshi);
        rechargeBtn = view.findViewById(R.id.tv_chongzhi);
        mTVGiftReceiver = view.findViewById(R.id.tv_gift_receiver);
        mTVGiftReceiver.setText(receiverName);
        mBtnGift.setOnClickListener(this);
        mBtnShowCount.setOnClickListener(this);
        mBtngiftReceiver.setOnClickListener(this);
        rechargeBtn.setOnClickListener(this);
        // The user must be loaded before getDiamond, which returns at once without a user, and
        // before sendGift, which also needs one.
        mUserBean = Preferences.getUser();

        initGiftCountPop();

        initMXMembersPop();

        // Runs last, because its response writes into diamondTv, which is looked up above.
        getDiamond();
    }

    private void initGiftCountPop() {
        giftCountMenu = EasyPopup.create()
                .setContentView(getActivity(), R.layout.layout_center_pop)
                .setAnimationStyle(R.style.TopPopAnim)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup basePopup) {
                        // Draws the small pointer under the popup, using the popup's own
                        // background colour.
                        view.findViewById(R.id.v_arrow_weibo).setBackground(new TriangleDrawable
                                (13, ContextCompat.getColor(getActivity(), R
                                        .color.color_gift_pop_bg)));
                    }
                })
                .setFocusAndOutsideEnable(true)
                .apply();
        giftCountRecyclerview = (RecyclerView) giftCountMenu.findViewById(R.id
                .recyclerview_gift_count);
        GiftCountAdapter adapter = new GiftCountAdapter();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        giftCountRecyclerview.setLayoutManager(mLayoutManager);
        giftCountRecyclerview.setAdapter(adapter);
        // Scrolls to the last row so the count 1 is in view when the popup opens.
        giftCountRecyclerview.scrollToPosition(adapter.getItemCount() - 1);
    }

    private void initMXMembersPop() {
        mxMemebrsMenu = EasyPopup.create()
                .setContentView(getActivity(), R.layout.layout_members_pop)
                .setAnimationStyle(R.style.TopPopAnim)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup basePopup) {
                        view.findViewById(R.id.v_arrow_weibo).setBackground(new TriangleDrawable
                                (12, ContextCompat.getColor(getActivity(), R
                                        .color.color_gift_pop_bg)));
                    }
                })
                .setFocusAndOutsideEnable(true)
                .apply();
        mxMemebrsRecyclerview = (RecyclerView) mxMemebrsMenu.findViewById(R.id.recyclerview_members);
        mMembersAdapter = new MembersAdapter();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mxMemebrsRecyclerview.setLayoutManager(mLayoutManager);
        mxMemebrsRecyclerview.setAdapter(mMembersAdapter);
    }

    public void setDiamondAmount(int amount) {
        // Only valid after onCreateView, because diamondTv is assigned in initGiftView.
        diamondTv.setText("" + amount);
    }

    private void initMagicIndicator(View view) {
        final MagicIndicator magicIndicator = (MagicIndicator) view.findViewById(R.id.magic_indicator);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // One title per tab fragment. titles[index] below relies on titles being filled in
                // the same order as fragments.
                return fragments == null ? 0 : fragments.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                // The title is drawn in pink. Any part clipped by the moving indicator is drawn in
                // white, so the active tab reads white on the pink pill.
                clipPagerTitleView.setText(titles[index]);
                clipPagerTitleView.setBackgroundResource(R.drawable.shape_gift_uncheck_text_bg);
                clipPagerTitleView.setTextSize(DensityUtils.sp2px(context,11));
                clipPagerTitleView.setTextColor(Color.parseColor("#f84db9"));
                clipPagerTitleView.setClipColor(Color.WHITE);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(0);
                float navigatorHeight = context.getResources().getDimension(R.dimen.common_navigator_height);
                float borderWidth = UIUtil.dip2px(context, 1);
                // The line is as tall as the navigator, so the indicator fills the whole tab like
                // a pill. The radius leaves a one-dp border on each side: with a 30px height and a
                // 3px border, the radius is (30 - 6) / 2 = 12.
                float lineHeight = navigatorHeight;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius((lineHeight - borderWidth * 2) / 2);
                indicator.setYOffset(borderWidth);
                indicator.setColors(Color.parseColor("#fb4eb8"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer(); // must after setNavigator
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // An otherwise empty drawable whose intrinsic width puts 15dp gaps between the title
        // views.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(getActivity(), 15);
            }
        });
        // Keeps the indicator in step with the pager's scroll and page selection.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void initData() {
        // Expects arguments under the keys gift_list, receiverName, receiverAccount, room and
        // boxType.
        Bundle bundle = getArguments();
        mGiftList = (List<GiftListBean>) bundle.getSerializable("gift_list");
        receiverName = bundle.getString("receiverName");
        receiverAccount = bundle.getString("receiverAccount");
        // With no receiver given, the default target is every mic member, shown by its label and
        // the account "all" that sendGift checks for.
        if (receiverName == null) {
            receiverName = "全部麦序";
        }
        if (receiverAccount == null) {
            receiverAccount = "all";
        }
        mRoomDetail = (RoomDetail) bundle.getSerializable("room");
        mBoxTypes = (List<BoxTypeBean>) bundle.getSerializable("boxType");
        if (callback != null) {
            mMXMembers = callback.getAll();//获取麦序成员
            mReward = callback.getRewardCount();//获取新用户点赠
        }
        // With no gift tabs, no fragments are made and titles stays null.
        if (mGiftList != null && mGiftList.size() > 0) {
            fragments.clear();
            int i = 0;
            titles = new String[mGiftList.size()];
            for (GiftListBean listBean : mGiftList) {
                // Applies the new-user reward to the first gift in each tab whose id matches it.
                // That gift's amount becomes the reward amount, and the gift is dropped from the
                // tab when the amount is 0. The iterator is used so the removal can happen during
                // the scan.
                if (mReward != null && listBean != null && listBean.getGiftWebVoList() != null) {
                    Iterator<GiftBean> iterator = listBean.getGiftWebVoList().iterator();
                    while (iterator.hasNext()) {
                        GiftBean giftBean = iterator.next();
                        if (mReward.getGiftId() == giftBean.getGiftId()) {
                            giftBean.setGiftAmount(mReward.getAmount());
                            if(mReward.getAmount() == 0){
                               iterator.remove();
                            }
                            break;
                        }
                    }
                }
                // One grid fragment per tab. titles[i] is filled at the same index, so tab names
                // match their pages.
                GridGiftV2Fragment fragment = new GridGiftV2Fragment();
                fragment.setGiftList(listBean, null);
                fragment.setOnGiftClickListener(this);
                fragments.add(fragment);
                titles[i] = listBean.getGiftTypeName();
                i++;
            }
        }
    }

    private void sendGift(final GiftBean gift) {
        // Returns silently without a user, a receiver or a room. Only a missing gift produces a
        // toast.
        if (mUserBean == null || TextUtils.isEmpty(receiverAccount) || mRoomDetail == null) {
            return;
        }
        if (gift == null) {
            Toast.makeText(getActivity(), "请选择一个礼物", Toast.LENGTH_SHORT).show();
            return;
        }
        String recipientIdArr = "";
        String accounts = receiverAccount;
        if (TextUtils.isEmpty(accounts)) {
            return;
        }
        // For "all", the member list is re-read and each real member's number is added with a
        // trailing comma, skipping "all" entries and the sender. For example, members all, 101,
        // 100 (self) and 102 give "101,102," and then "101,102".
        if (accounts.equals("all")) {//判断是谁
            mMXMembers = callback.getAll();
            if (mMXMembers != null) {
                for (int i = 0; i < mMXMembers.size(); i++) {
                    ChannelConfig mRoomUserInfo = mMXMembers.get(i);
                    if (!mRoomUserInfo.getAccount().equals("all")) {
                        String daidaiId = Tools.getDaiDaiNumberFromAccount(mRoomUserInfo.getAccount());
                        if (daidaiId.equals(mUserBean.getUid())) {
                            continue;
                        }
                        recipientIdArr = recipientIdArr + Tools.getDaiDaiNumberFromAccount(mRoomUserInfo.getAccount()) + ",";
                    }
                }
            }
        } else {
            String daidaiId = Tools.getDaiDaiNumberFromAccount(accounts);
            recipientIdArr = daidaiId;
            // A single receiver who is the sender is refused with a toast.
            if (recipientIdArr.equals(mUserBean.getUid())) {
                Toast.makeText(getActivity(), "不能送给自己", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Empty when "all" matched no one but the sender.
        if (TextUtils.isEmpty(recipientIdArr)) {
            Toast.makeText(getActivity(), "请选择一个赠礼对象", Toast.LENGTH_SHORT).show();
            return;
        }
        //去除多余的逗号
        if (recipientIdArr.endsWith(",")) {
            recipientIdArr = recipientIdArr.substring(0, recipientIdArr.length() - 1);
        }
        StntsDataAPI.sharedInstance().onEvent(getActivity(), "语聊房间", "click", "点击赠送礼物", "roomid=" + mRoomDetail.getRoomid() + "&to=" + recipientIdArr);

        final String finalRecipientIdArr = recipientIdArr;
        RequestClient.sendGift(mUserBean.getUid(), mUserBean.getAccessToken(), recipientIdArr,
                Tools.getDaiDaiNumberFromAccount(mRoomDetail.getCreator()), gift.getGiftId(), Integer.parseInt(mBtnShowCount.getText().toString()),
                mRoomDetail.getRoomid(), type, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        STResponse response = STResponse.init(s);
                        if (response.isSuccess()) {
                            // A success with no data leaves the balance, the amounts and the tabs
                            // as they were.
                            if (response.getData() == null) {
                                return;
                            }
                            WalletGoldDiamond walletGoldDiamond = response.getObject(WalletGoldDiamond.class);
                            // For backpack sends, the response's diamond amount is read as the
                            // item's remaining count. At 0 the gift is removed from the last tab's
                            // list; otherwise its amount is updated. Every tab is then refreshed.
                            if (type == 2) {//背包
                                int count = Integer.parseInt(walletGoldDiamond.getDiamondAmount());
                                if (count == 0) {
                                    if (mGiftList != null && mGiftList.size() > 0) {
                                        mGiftList.get(mGiftList.size() - 1).getGiftWebVoList().remove(gift);
                                    }

                                } else {
                                    gift.setGiftAmount(count);
                                }
                                for (Fragment fragment : fragments) {
                                    ((GridGiftV2Fragment) fragment).refresh();
                                }
                            } else {
                                // For diamond and non-diamond sends, the response carries the new
                                // diamond balance.
                                diamondTv.setText(walletGoldDiamond.getDiamondAmount());
                                // When the sent gift is still the checked one and has a free
                                // amount left, one unit is used per recipient, down to a floor of
                                // zero. For example, an amount of 3 sent to "101,102" leaves 1,
                                // while an amount of 1 sent to the same pair leaves 0. The reward
                                // bean is kept in sync, and at 0 the gift is removed from the
                                // first tab.
                                if (curCheckedGift.getGiftId() == gift.getGiftId() && gift.getGiftAmount() > 0) {//减去点赠
                                    gift.setGiftAmount(Math.max(0, gift.getGiftAmount() - finalRecipientIdArr.split(",").length));
                                    mReward.setAmount(gift.getGiftAmount());
                                    if (gift.getGiftAmount() == 0) {
                                        mGiftList.get(0).getGiftWebVoList().remove(gift);
                                    }
                                }
                                for (Fragment fragment : fragments) {
                                    ((GridGiftV2Fragment) fragment).refresh();
                                }
                            }
                            StntsDataAPI.sharedInstance().onEvent(getActivity(), "语聊房间", "",
                                    "礼物赠送成功", "roomid=" + mRoomDetail.getRoomid() + "&hostId=" + Tools.getDaiDaiNumberFromAccount(mRoomDetail.getCreator())
                                            + "&tos=" + finalRecipientIdArr + "&giftId=" + gift.getGiftId() + "&giftAmount=" + Integer.parseInt(mBtnShowCount.getText().toString()) + "&send_type=" + type);

                        } else {
                            // Only the 400 code with this exact message opens the recharge flow,
                            // passing the balance currently shown. Any other failure shows a
                            // toast, and only while the fragment is attached.
                            if (response.getCode() == 400 && response.getMessage().equals("钻石余额不足")) {
                                callback.recharge(diamondTv.getText().toString());
                            } else if (getActivity() != null) {
                                Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });


    }

    /**
     * Returns the reward bean, whose amount sendGift lowers after free sends.
     */
    public NewUserRewardBean getmReward() {
        return mReward;
    }

    @Override
    public void click(GiftListBean listBean, int pos) {
        GiftBean gift = listBean.getGiftWebVoList().get(pos);
        // A positive gift type marks a blind box: it opens the box dialog and leaves the current
        // selection and send type unchanged.
        if (gift.getGiftType() > 0) {//盲盒
            openBoxDialog(gift.getGiftType());
        } else {
            if (preCheckedGift != null) {
                preCheckedGift.setChecked(false);
            }
            curCheckedGift = listBean.getGiftWebVoList().get(pos);
            curCheckedGift.setChecked(true);
            preCheckedGift = curCheckedGift;
            for (Fragment fragment : fragments) {
                ((GridGiftV2Fragment) fragment).refresh();
            }

            // Sets the send type used by sendGift: 2 for the backpack tab, otherwise 1 for a gift
            // priced in diamonds and 3 for one that is not.
            if (listBean.getGiftTypeId() == StaticData.GIFT_BACKPAKE) {
                type = 2;
            } else {
                type = curCheckedGift.getDiamondAmount() > 0 ? 1 : 3;
            }
        }
    }

    /**
     * The parameter shadows the send-type field. It carries the gift's box type, which is passed
     * on as the box dialog's index.
     */
    private void openBoxDialog(int type) {
        // Works only inside LiveActivity, which shows the box dialog through goFragment. This
        // dialog is dismissed first, and one BoxDialogFragment is reused across calls.
        if (getActivity() == null || !(getActivity() instanceof LiveActivity)) {
            return;
        }
        dismiss();
        if (dialogFragment == null) {
            dialogFragment = new BoxDialogFragment();
        }
        Bundle args = new Bundle();
        args.putSerializable("boxType", (Serializable) mBoxTypes);
        args.putString("roomId", mRoomDetail.getRoomid());
        dialogFragment.setmIndex(type);
        dialogFragment.setArguments(args);
        ((LiveActivity) getActivity()).goFragment(dialogFragment);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_gift:
                sendGift(curCheckedGift);
                break;
            case R.id.btn_show_gift_count:
                int xoffset = 0;
                int yoffset = (v.getHeight() - v.getHeight()) / 2;
                giftCountMenu.showAtAnchorView(v, 1, xoffset, 0, yoffset);
                break;
            case R.id.id_gift_receiver:
                // Re-reads the members each time the popup opens, then makes sure the list starts
                // with the "all" entry. The entry is added when the list is empty or when its
                // first account is not "all".
                if (callback != null) {
                    mMXMembers = callback.getAll();
                }
                if (mMXMembers == null || mMXMembers.size() == 0) {
                    addFirstData();
                } else {
                    if (mMXMembers != null && mMXMembers.size() > 0) {
                        if (!"all".equals(mMXMembers.get(0).getAccount())) {
                            addFirstData();
                        }
                    }
                }
                int xoffset2 = 0;
                int yoffset2 = (v.getHeight() - v.getHeight()) / 2;
                mxMemebrsMenu.showAtAnchorView(v, 2, xoffset2, 0, yoffset2);
                // Rebinds the rows, because the member list may have changed since the popup was
                // built.
                mMembersAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_chongzhi:
                if (callback != null) {
                    // Hands the shown balance text to the host, which runs the recharge.
                    callback.recharge(diamondTv.getText().toString());
                }
                break;
        }
    }

    /**
     * Creates the list when it is missing, then inserts the "all" pseudo-member at the front so it
     * is always the first choice.
     */
    private void addFirstData() {
        if (mMXMembers == null) {
            mMXMembers = new ArrayList<>();
        }
        ChannelConfig config = new ChannelConfig();
        config.setNick("全部麦序");
        config.setAccount("all");
        mMXMembers.add(0, config);
    }

    class GiftCountAdapter extends RecyclerView.Adapter<GiftCountAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout
                    .item_gift_count_, parent, false));

        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            holder.tv_count.setText("" + giftCounts[position]);
            holder.tv_des.setText(giftDesc[position]);
            // Picking a row closes the popup and stores its count as the button text. sendGift
            // later parses that text as the quantity.
            holder.layout_count.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    giftCountMenu.dismiss();
                    mBtnShowCount.setText("" + giftCounts[position]);
                }
            });

        }

        @Override
        public int getItemCount() {
            return giftCounts.length;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_count, tv_des;
            LinearLayout layout_count;

            public MyViewHolder(View itemView) {
                super(itemView);
                tv_count = (TextView) itemView.findViewById(R.id.tv_count);
                tv_des = (TextView) itemView.findViewById(R.id.tv_des);
                layout_count = itemView.findViewById(R.id.layout_count);
            }
        }

    }

    class MembersAdapter extends RecyclerView.Adapter<MembersAdapter.MyViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout
                    .item_mx_member, parent, false));

        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // Each row shows a member's nick. Tapping a row sets the receiver label and
            // receiverAccount, which the next sendGift reads.
            holder.tv_name.setText(mMXMembers.get(position).getNick());
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mxMemebrsMenu.dismiss();
                    mTVGiftReceiver.setText(mMXMembers.get(position).getNick());
                    receiverAccount = mMXMembers.get(position).getAccount();
                }
            });

        }

        @Override
        public int getItemCount() {
            return mMXMembers == null ? 0 : mMXMembers.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_name;
            LinearLayout layout;

            public MyViewHolder(View itemView) {
                super(itemView);
                tv_name = itemView.findViewById(R.id.tv_name);
                layout = itemView.findViewById(R.id.layout);
            }
        }

    }

    /**
     * Loads the diamond balance into diamondTv. It does nothing without a user, and errors are
     * ignored, so the text keeps its layout value.
     */
    public void getDiamond() {
        if (mUserBean == null) {
            return;
        }
        RequestClient.getAllDiamond(mUserBean.getUid(), mUserBean.getAccessToken(), new
                StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int i) {
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        STResponse response = STResponse.init(s);
                        if (response.isSuccess()) {
                            MLog.i("s", response.toString());
                            diamondWallet = response.getObject(WalletItem.class);
                            // Tags the loaded wallet item as a diamond wallet.
                            diamondWallet.setWalletType(WalletType.DIAMOND);
                            diamondTv.setText(diamondWallet.getDiamondAmount() + "");

                        }
                    }
                });
    }


    /**
     * GetMXChatRoomMembersCallback.getAll() 获取麦序所有用户
     */
    public interface GetMXChatRoomMembersCallback {
        /**
         * Returns the current mic members. sendGift calls it without a null check on the callback
         * when the receiver is "all".
         */
        List<ChannelConfig> getAll();

        /**
         * Called with the balance text shown in the dialog, both from the recharge button and when
         * the server reports too few diamonds.
         */
        void recharge(String diamond);

        /**
         * Returns the new-user free gift: its gift id and remaining amount, which initData applies
         * to the matching gift.
         */
        NewUserRewardBean getRewardCount();
    }

}
