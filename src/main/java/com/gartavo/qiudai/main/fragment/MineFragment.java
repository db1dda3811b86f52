/*
 * Renders the signed-in user's profile page: avatar, nickname, sex and level icons, a wealth-level
 * progress bar, the guild row and a grid of menu shortcuts, and routes taps to the matching
 * screens. A cached UserBean loaded from Preferences is the shared state every method reads.
 * getToken refreshes that bean from the server, saves it and calls updataUser to redraw, while
 * getUserInfoV4 loads a separate UserCenterInfo that drives the guild row and the edit-profile
 * screen. Other parts of the app refresh the page through the ACTION_USER broadcast and
 * MineRefreshEvent. An IM online-status observer pushes the profile to the IM account after each
 * login.
 */
package com.gartavo.qiudai.main.fragment;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.avchart.model.MineOperationBean;
import com.gartavo.qiudai.contact.helper.UserUpdateHelper;
import com.gartavo.qiudai.main.activity.ApplyGodUtils;
import com.gartavo.qiudai.main.activity.ApplyStep4Activity;
import com.gartavo.qiudai.main.activity.EditUserInfoV3Activity;
import com.gartavo.qiudai.main.activity.H5CommonActivity;
import com.gartavo.qiudai.main.activity.MyOrderActivity;
import com.gartavo.qiudai.main.activity.QualificationActivity;
import com.gartavo.qiudai.main.activity.SettingsActivity;
import com.gartavo.qiudai.main.adapter.MineMenuGridAdapter;
import com.gartavo.qiudai.main.helper.WealthTitleHelper;
import com.gartavo.qiudai.main.model.GodApplyInfoBean;
import com.gartavo.qiudai.main.model.UserCenterInfo;
import com.gartavo.qiudai.main.model.UserSocaiatyReviewBean;
import com.gartavo.qiudai.module.bean.PrivilegeConfigBean;
import com.gartavo.qiudai.module.camaign.CampaignSetActivity;
import com.gartavo.qiudai.module.camaign.RecommendSetActivity;
import com.gartavo.qiudai.module.coupon.MyCouponActivity;
import com.gartavo.qiudai.module.event.MineRefreshEvent;
import com.gartavo.qiudai.module.help.UserHelpActivity;
import com.gartavo.qiudai.module.medal.MedalActivity;
import com.gartavo.qiudai.module.uc.dress.PersonalityDressActivity;
import com.gartavo.qiudai.module.uc.guild.GuildManagerActivity;
import com.gartavo.qiudai.module.uc.privilege.WealthPrivilegeActivity;
import com.gartavo.qiudai.module.uc.room.RoomManagerV2Activity;
import com.gartavo.qiudai.module.web.H5GameActivity;
import com.gartavo.qiudai.module.widget.share.ShareDialog;
import com.gartavo.qiudai.module.widget.share.base.ShareGodInfo;
import com.gartavo.qiudai.wallet.activity.DiamondRechargeActivity;
import com.gartavo.qiudai.wallet.activity.MyWalletActivity;
import com.gartavo.qiudai.widget.GradientColorTextView;
import com.gartavo.qiudai.widget.MyGridView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.dialog.MDialog;
import com.netease.nim.uikit.mode.GodDetailBean;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.support.permission.MPermission;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionDenied;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionGranted;
import com.netease.nim.uikit.support.permission.annotation.OnMPermissionNeverAskAgain;
import com.netease.nim.uikit.util.DaiDaiMessageUtils;
import com.netease.nim.uikit.util.ServiceUtils;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.view.UserNoView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.stnts.analytics.android.sdk.StntsDataAPI;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * init runs from onViewCreated, so every method it starts (getToken, updataUser,
 * observeOnlinStatus) relies on the ButterKnife bindings made in onCreateView. onResume and
 * onHiddenChanged then re-fetch data each time the page becomes visible.
 */
public class MineFragment extends TFragment implements View.OnClickListener {

    /**
     * Broadcast action that UserBroadcastRecever listens on. The receiver is registered with
     * RECEIVER_NOT_EXPORTED, so only broadcasts sent from inside the app reach it.
     */
    public final static String ACTION_USER = "action_user";

    @BindView(R.id.iv_user_icon)
    RoundedImageView mUserIcon;

    @BindView(R.id.iv_sex)
    ImageView mSex;

    @BindView(R.id.tv_nickname)
    TextView mNickName;

    @BindView(R.id.layout_user_info)
    ConstraintLayout mUserInfoLayout;

    @BindView(R.id.tvNo)
    UserNoView mDaiDaiNumber;

    @BindView(R.id.tv_conference)
    TextView mConference;

    @BindView(R.id.tv_conference_status)
    TextView mConferenceStatus;

    @BindView(R.id.iv_arrow_mine)
    ImageView mArrow;

    @BindView(R.id.layout_apply_conference)
    LinearLayout mConferenceLayout;

    @BindView(R.id.iv_link)
    ImageView mLinkImage;

    @BindView(R.id.iv_settings)
    ImageView mSeetings;

    @BindView(R.id.layout_god_player)
    LinearLayout mGodLayout;

    @BindView(R.id.layout_normal_player)
    ImageView mNormalPlayerLayout;

    @BindView(R.id.layout_tixian)
    LinearLayout mTixianLayout;

    @BindView(R.id.tv_caifu_value)
    TextView mMyWealthValue;

    @BindView(R.id.layout_order)
    LinearLayout mOrderLayout;

    @BindView(R.id.layout_zizhi)
    LinearLayout mZiZhiLayout;

    @BindView(R.id.iv_current_role)
    ImageView mCurrentRole;

    @BindView(R.id.iv_next_role)
    ImageView mNextRole;

    @BindView(R.id.iv_next_role_bg)
    ImageView mNextRoleBg;

    @BindView(R.id.iv_cf_level)
    ImageView mWealthLevel;

    @BindView(R.id.iv_meili_level)
    ImageView mMeiliLevel;

    @BindView(R.id.iv_to_wealth)
    ImageView mGoToWealthIV;

    @BindView(R.id.tv_my_current_role)
    TextView mCurrentRoleTV;

    @BindView(R.id.tv_my_next_role)
    TextView mNextRoleTV;

    @BindView(R.id.tv_end_level)
    GradientColorTextView mEndLevel;

    @BindView(R.id.pb) ZzHorizontalProgressBar
    mProgress;

    @BindView(R.id.tv_need_diamond)
    TextView mNeedDiamondToNextRole;

    @BindView(R.id.layout_need_coast)
    LinearLayout mNeedCoastLayout;

    @BindView(R.id.layout_activity_settings)
    LinearLayout mActivitySettings;

    @BindView(R.id.layout_recommend)
    LinearLayout mRecommendSettings;

    @BindView(R.id.llSm)
    View mStatusSM;

    /**
     * Cached user shared by all methods: loaded from Preferences in init, patched by getToken and
     * the broadcast receiver, and written back to Preferences after each patch. Methods that need
     * a uid return early when it is null.
     */
    private UserBean mSTUserBean;

    /**
     * Parallel to mMenuTitle: initGridView pairs entry i of both arrays, so both must keep the
     * same length and order. The grid's click handler identifies an item by its resource id here,
     * so each id must stay unique.
     */
    private int[] mMenuImageRes = {
            R.mipmap.icon_my_wallet,
            R.mipmap.icon_my_order,
            R.mipmap.icon_my_coupon,
            R.mipmap.icon_mine_gxzb,
            R.mipmap.icon_mine_room,
            R.mipmap.icon_my_tequan,
            R.mipmap.icon_help,
            R.mipmap.icon_peiwan,
            R.drawable.anim_icon_voice,
            R.mipmap.icon_mine_invite,
            R.mipmap.icon_mine_medal,
            R.mipmap.icon_mine_liang,
            R.mipmap.icon_mine_account_settings,  //个人信息设置选项
    };

    /**
     * Built at construction time through DemoCache's context, so that context must be set before
     * the fragment is created.
     */
    private String[] mMenuTitle = {DemoCache.getContext().getString(R.string.msg_code_title_my_wallet),
            DemoCache.getContext().getString(R.string.msg_code_my_order),
            DemoCache.getContext().getString(R.string.msg_code_title_coupon),
            DemoCache.getContext().getString(R.string.msg_code_title_gxz),
            DemoCache.getContext().getString(R.string.msg_code_room_manager),
            DemoCache.getContext().getString(R.string.msg_code_title_caifu_level),
            DemoCache.getContext().getString(R.string.msg_code_title_user_help),
            DemoCache.getContext().getString(R.string.peiwan_tip3),
            DemoCache.getContext().getString(R.string.msg_code_voice_jianding),
            DemoCache.getContext().getString(R.string.msg_res_mine_invite_title),
            DemoCache.getContext().getString(R.string.msg_res_medal),
            DemoCache.getContext().getString(R.string.msg_res_no_ordinary),
            DemoCache.getContext().getString(R.string.settings),
    };

    /**
     * Kept in fields so onDestroy can unregister the same receiver and observer instances that
     * init registered.
     */
    private UserBroadcastRecever mUserBroadcastRecever;
    private Observer<StatusCode> mOnlineObserver;

    @BindView(R.id.tvTip)
    TextView tvTip;

    @BindView(R.id.tvTip2)
    TextView tvTip2;

    @BindView(R.id.gridview)
    MyGridView myGridView;

    /**
     * Rebuilt on every initGridView call, so it always wraps the current operationList.
     */
    MineMenuGridAdapter gridAdapter;

    /**
     * Checked before saving a shared image to external storage. Request code 110 in
     * requestBasicPermission ties these to the annotated result callbacks.
     */
    private final String [] BASIC_PERMISSIONS = {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            android.Manifest.permission.READ_EXTERNAL_STORAGE
    };

    public static final int REQUEST_CODE_EDIT_USER = 4357;
    /**
     * Loading popup created in init and shown only while getGodApplyInfo waits for the server.
     */
    LoadingPopupView mTipDialog;
    /**
     * Cached after the first successful getGodDetail call, so later share taps open the dialog
     * without another request.
     */
    private GodDetailBean mGodDetailBean;
    /**
     * Holds the image from the share dialog while a storage-permission request is pending, so
     * onBasicPermissionSuccess can still save it.
     */
    private Bitmap shareBitmap;
    List<MineOperationBean> operationList = new ArrayList<>();
    /**
     * Filled by getUserInfoV4. It stays null until the first successful response, and the guild
     * row and edit-profile launch handle that case.
     */
    private UserCenterInfo mUserCenterInfo;
    public static MineFragment newInstance() {
        // The bundle is empty. The fragment reads its data from Preferences and the server rather
        // than from arguments.
        Bundle bundle = new Bundle();
        MineFragment midSurperFragment = new MineFragment();
        midSurperFragment.setArguments(bundle);
        return midSurperFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden){
            // Re-fetching the user whenever the page is shown again keeps wealth and god status
            // current after changes made on other screens.
            getToken();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroy. The subscriber is onUserRefreshEvent.
        EventBus.getDefault().register(this);
        init();
    }

    private void init() {
        // NoAnimation makes the loading popup appear at once for the short god-apply request.
        mTipDialog =  new XPopup.Builder(getContext())
                .popupAnimation(PopupAnimation.NoAnimation)
                .asLoading(DemoCache.getContext().getString(R.string.msg_code_loading));
        // Must be loaded before getToken and updataUser below, since both return early or draw
        // defaults when the bean is null.
        mSTUserBean = Preferences.getUser();

        DaiDaiMessageUtils.initMessageCode();
        addClicklistener();
        mUserBroadcastRecever = new UserBroadcastRecever();
        ContextCompat.registerReceiver(getContext(), mUserBroadcastRecever, new IntentFilter(ACTION_USER),
                ContextCompat.RECEIVER_NOT_EXPORTED);
        // Order matters: getToken fires an async refresh, updataUser first draws the cached
        // values, and when the response arrives getToken redraws with the fresh ones.
        getToken();
        updataUser();
        observeOnlinStatus();
    }

    private void addClicklistener() {
        mOrderLayout.setOnClickListener(this);
        mZiZhiLayout.setOnClickListener(this);
        mTixianLayout.setOnClickListener(this);
        mLinkImage.setOnClickListener(this);
        mUserIcon.setOnClickListener(this);
        mNickName.setOnClickListener(this);
        mUserInfoLayout.setOnClickListener(this);
        mDaiDaiNumber.setOnClickListener(this);
        mConferenceLayout.setOnClickListener(this);
        mSeetings.setOnClickListener(this);
        mNormalPlayerLayout.setOnClickListener(this);
        mActivitySettings.setOnClickListener(this);
        mRecommendSettings.setOnClickListener(this);
        mGoToWealthIV.setOnClickListener(this);
    }

    /**
     * Draws the wealth progress area from wealthLevel, a string of the form "<level>_<x>" of which
     * only the part before the underscore is used. Levels below 11 whose amount stays under the
     * threshold are drawn locally from WealthTitleHelper. All other cases are handed to
     * getPrivilegeConfig, which fills the same views after a server call.
     */
    private void updateWealthBar(){
        if (mSTUserBean == null) return;
        String wealthLevel = mSTUserBean.getWealthLevel();
        mMyWealthValue.setText(""+mSTUserBean.getWealthAmount());
        // Reset to orange on every redraw because getPrivilegeConfig switches this text to gray.
        mNeedDiamondToNextRole.setTextColor(Color.parseColor("#ff7800"));
        // Empty, "0" and "0_0" all count as level 0: icons 0 and 1 are shown along with a fixed
        // one-diamond hint, and the method stops.
        if (TextUtils.isEmpty(wealthLevel)||"0".equals(wealthLevel)||"0_0".equals(wealthLevel)){
            mCurrentRole.setImageResource(Tools.getResId("icon_tequan_small_0",R.mipmap.class));
            mNextRole.setImageResource(Tools.getResId("icon_tequan_small_1",R.mipmap.class));
            mCurrentRoleTV.setText(WealthTitleHelper.getCurrentTitle(0));
            mNextRoleTV.setText(WealthTitleHelper.getNextLevelTitel(0));
            mNeedDiamondToNextRole.setText(DemoCache.getContext().getString(R.string.msg_code_one_diamond));
            tvTip2.setVisibility(View.VISIBLE);
            return;
        }
        // A level string without an underscore, such as "5", falls through and leaves the views as
        // they were.
        if (wealthLevel.contains("_")){
            String[] data = wealthLevel.split("_");
            if (data != null && data.length>0){
                String curSt = data[0];
                try {
                // "5_3" gives cur_level 5, so icons small_5 and small_6 are shown. A non-numeric
                // prefix throws, the empty catch swallows it, and the views keep their previous
                // state.
                int cur_level = Integer.parseInt(curSt);
                    if (cur_level < 11){
                        if (this.mSTUserBean.getWealthAmount() >= 200000000){//财富超过2亿时按超级贵族配置展示
                            getPrivilegeConfig(cur_level, this.mSTUserBean.getWealthAmount());
                        }else{
                            mCurrentRole.setImageResource(Tools.getResId("icon_tequan_small_"+curSt,R.mipmap.class));
                            mNextRole.setImageResource(Tools.getResId("icon_tequan_small_"+(cur_level+1),R.mipmap.class));
                            mCurrentRoleTV.setText(WealthTitleHelper.getCurrentTitle(cur_level));
                            mNextRoleTV.setText(WealthTitleHelper.getNextLevelTitel(cur_level));
                            mNeedCoastLayout.setVisibility(View.VISIBLE);
                            mEndLevel.setVisibility(View.GONE);
                            // The diamonds still needed for the next level come from
                            // WealthTitleHelper, using the current level and the total wealth,
                            // followed by a unit suffix string.
                            mNeedDiamondToNextRole.setText( WealthTitleHelper.getNeedWealthForUpgradeLevel(cur_level,this.mSTUserBean.getWealthAmount()) +DemoCache.getContext().getString( R.string.msg_code_msg_holder_text_c) );
                            tvTip2.setVisibility(View.VISIBLE);
                            mProgress.setProgress(WealthTitleHelper.upgradeProgress(cur_level,this.mSTUserBean.getWealthAmount()));
                        }
                    } else {
                        // Level 11 and above always take the server-driven path, whatever the
                        // amount.
                        getPrivilegeConfig(cur_level, this.mSTUserBean.getWealthAmount());
                    }
                 }catch (Exception e){

                }
            }
        }
    }

    /**
     * Asks the server for the level-keep state and draws either the level 10 to 11 progress or the
     * top-level upkeep status. tvTip2 is hidden before the request, so it stays hidden even when
     * the call fails. The redraw happens in the network callback.
     */
    private void getPrivilegeConfig(int cur_level, int myAmount) {
        tvTip2.setVisibility(View.GONE);
        RequestClient.getPrivilege(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse obj = STResponse.init(response);
                if (obj.isSuccess()){
                    PrivilegeConfigBean data = obj.getObject(PrivilegeConfigBean.class);
                    if (data != null){
                        // levelKeep is the only input of this branch. Stage 0 means the user is
                        // still climbing from level 10 to 11. Any other stage shows level 11 as
                        // the top, with no next icon.
                        PrivilegeConfigBean.LevelKeepBean levelKeep = data.getLevelKeep();
                        if (levelKeep != null){
                            tvTip.setVisibility(View.GONE);
                            mNeedDiamondToNextRole.setTextColor(Color.parseColor("#333333"));
                            if (levelKeep.getStage() == 0){
                                mCurrentRole.setImageResource(Tools.getResId("icon_tequan_small_10", R.mipmap.class));
                                mNextRole.setImageResource(Tools.getResId("icon_tequan_small_11", R.mipmap.class));
                                mCurrentRoleTV.setText(WealthTitleHelper.getCurrentTitle(10));
                                mNextRoleTV.setText(WealthTitleHelper.getNextLevelTitel(10));
                                mNextRoleTV.setVisibility(View.VISIBLE);
                                mNextRole.setVisibility(View.VISIBLE);
                                mNextRoleBg.setVisibility(View.VISIBLE);
                                mNeedCoastLayout.setVisibility(View.VISIBLE);
                                mEndLevel.setVisibility(View.GONE);
                                // Progress is a percentage of a fixed 25,000,000 total: a consume
                                // amount of 5,000,000 gives 0.2, which becomes 20.
                                mProgress.setProgress((int) ((levelKeep.getConsumeAmount() /(double) (25000000L))*100));
                                // The remainder is filled into an HTML string resource, so the
                                // resource may carry markup: 25,000,000 minus 5,000,000 consumed
                                // fills in 20,000,000.
                                mNeedDiamondToNextRole.setText(Html.fromHtml(getString(R.string.msg_res_tequan_des_end_9, ""+(25000000L-levelKeep.getConsumeAmount()))));
                            }else{
                                mCurrentRole.setImageResource(Tools.getResId("icon_tequan_small_11", R.mipmap.class));
                                mCurrentRoleTV.setText(WealthTitleHelper.getCurrentTitle(11));
                                mNextRoleBg.setVisibility(View.GONE);
                                mNextRoleTV.setVisibility(View.INVISIBLE);
                                mNextRole.setVisibility(View.INVISIBLE);
                                mNeedCoastLayout.setVisibility(View.VISIBLE);
                                mEndLevel.setVisibility(View.GONE);
                                // Below the requirement, progress uses a fixed 20,000,000 total,
                                // so 10,000,000 consumed shows 50. The text gives requirement
                                // minus consumed.
                                if (levelKeep.getConsumeAmount() < levelKeep.getRequirementAmount()){
                                    mProgress.setProgress((int) ((levelKeep.getConsumeAmount() /(double) (20000000L))*100));
                                    mNeedDiamondToNextRole.setText(Html.fromHtml(getString(R.string.msg_res_tequan_des_end_7,""+(levelKeep.getRequirementAmount()-levelKeep.getConsumeAmount()))));
                                }else{
                                    mProgress.setProgress(100);
                                    // Once the requirement is met the bar is full and the text
                                    // shows whole days until endTime. Integer division truncates,
                                    // so 2.5 days remaining shows 2.
                                    long remain = levelKeep.getEndTime() - System.currentTimeMillis();
                                    int day = Integer.parseInt((remain/(60*60*24*1000))+"");
                                    mNeedDiamondToNextRole.setText(Html.fromHtml(getString(R.string.msg_res_tequan_des_end_8,""+day)));
                                }
                            }
                        }else {
                            // Without levelKeep only level 10 is redrawn, as an end-of-track state
                            // with a full bar and no next role. Other levels keep whatever the
                            // views showed before.
                            if (cur_level == 10){
                                mCurrentRole.setImageResource(R.mipmap.icon_tequan_small_10);
                                mCurrentRoleTV.setText(WealthTitleHelper.getCurrentTitle(10));
                                mNextRoleBg.setImageResource(R.mipmap.me_medal_bg2);
                                mNextRoleTV.setVisibility(View.INVISIBLE);
                                mNextRole.setVisibility(View.INVISIBLE);
                                mNeedCoastLayout.setVisibility(View.GONE);
                                mProgress.setProgress(100);
                                mEndLevel.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }else{
                    // A server-side failure shows the server's message, while a network failure
                    // above shows a generic error.
                    showToast(obj.getMessage());
                }
            }
        });
    }

    /**
     * Redraws everything that depends on the cached user and then on god status, which switches
     * the god panels, the share icon, the guild row and the grid contents. With a null bean, isGod
     * stays false and the non-god layout is shown.
     */
    private void updataUser(){
        boolean isGod =false;
        if (mSTUserBean != null) {
            mUserIcon.setImageUrl(mSTUserBean.getAvatar());
            mNickName.setText(mSTUserBean.getNickname());
            isGod = mSTUserBean.getIfGod() == 1;
            //性别
            mSex.setImageResource(mSTUserBean.getSex() == 1 ? R.mipmap.me_girl : R.mipmap.me_boy);
            try {
                // Any exception while resolving a level icon hides that icon instead of breaking
                // the redraw. The second argument selects wealth (1) or glamour (0) artwork.
                mWealthLevel.setImageResource(Tools.getResImg(mSTUserBean.getWealthLevel(), 1));
            } catch (Exception e) {
                mWealthLevel.setVisibility(View.GONE);
            }
            try {
                mMeiliLevel.setImageResource(Tools.getResImg(mSTUserBean.getGlamourLevel(), 0));
            } catch (Exception e) {
                mMeiliLevel.setVisibility(View.GONE);
            }
        }
        updateWealthBar();
        // The grid is rebuilt on every redraw because its item set depends on isGod.
        initGridView(isGod);
        mGodLayout.setVisibility(isGod ? View.VISIBLE : View.GONE);
        mNormalPlayerLayout.setVisibility(isGod ? View.GONE : View.VISIBLE);
        mLinkImage.setVisibility(isGod ? View.VISIBLE : View.GONE);
        mConferenceLayout.setVisibility(isGod ? View.VISIBLE : View.GONE);
        // Runs last and draws nothing until getUserInfoV4 has stored mUserCenterInfo.
        updateSociaty();
    }

    /**
     * Draws the user number and the guild row from mUserCenterInfo. Statuses 1, 2, 4 and 6 show
     * the guild name, and any other status or a missing guild shows the join-guild prompt. The
     * displayed text is later read by onClick to decide where a tap goes.
     */
    private void updateSociaty(){
        if (mUserCenterInfo != null){
            // An empty uid is passed when no user is cached, so the view always receives a
            // non-null string.
            mDaiDaiNumber.setUserNo(mUserCenterInfo.getNoLevel(), mUserCenterInfo.getNoName(),
                    mSTUserBean == null?"":mSTUserBean.getUid());
            UserSocaiatyReviewBean socaiaty = mUserCenterInfo.getUserSociatyVo();
            if (socaiaty != null && (socaiaty.getSociatyStatus() == 1 || socaiaty.getSociatyStatus() == 2 || socaiaty.getSociatyStatus() == 4||socaiaty.getSociatyStatus() == 6)){
                mConference.setText(socaiaty.getSociatyName());
                mConference.setTextColor(Color.BLACK);
                // setFlags replaces every paint flag, so this also removes an underline left from
                // the join-guild state.
                mConference.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);

                if (socaiaty.getSociatyStatus() == 1){
                    mConferenceStatus.setVisibility(View.VISIBLE);
                    // Only status 1 shows the extra apply-status line, using the label text the
                    // server sent.
                    mConferenceStatus.setText(socaiaty.getSociatyApplyStatusString());
                }else{
                    mConferenceStatus.setVisibility(View.GONE);
                }

            }else {
                mConference.setText( DemoCache.getContext().getString(R.string.msg_code_join_union) );
                // The underline marks the join text as a link. It is compared against in onClick,
                // so the string resource must stay identical in both places.
                mConference.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                mConferenceStatus.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fetches UserCenterInfo on every resume and on each MineRefreshEvent, then updates the
     * certification badge and the guild row. Failures only show a toast and keep the previous
     * info.
     */
    private void getUserInfoV4() {
        if (mSTUserBean==null){
            return;
        }
        RequestClient.getUserCenterInfoV4(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse obj = STResponse.init(response);
                if (obj.isSuccess()) {
                    mUserCenterInfo = obj.getObject(UserCenterInfo.class);
                    if (mUserCenterInfo != null&&mUserCenterInfo.getUserCertVo()!=null) {
                        // Certification status 2 shows the llSm badge, and any other status hides
                        // it.
                        mStatusSM.setVisibility(mUserCenterInfo.getUserCertVo().getCertStatus() == 2 ? View.VISIBLE : View.GONE);
                    }
                    if (mUserCenterInfo != null) {
                        updateSociaty();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_settings:
                startActivity(new Intent(getContext(), SettingsActivity.class));
                break;
            case R.id.iv_to_wealth:
                toTeQuanActivity();
                break;
            case R.id.layout_order:
                // Order screens receive isGod true from the god panel and false from the grid,
                // which is how they tell the two views apart.
                startActivity(new Intent(getContext(), MyOrderActivity.class).putExtra("isGod", true));
                break;
            case R.id.layout_zizhi:
                startActivity(new Intent(getContext(), QualificationActivity.class));
                break;
            case R.id.layout_tixian:
                startActivity(new Intent(getContext(), MyWalletActivity.class));
                break;
            case R.id.iv_link:
                // Sharing needs a live activity for the dialog and a uid for the link, so a tap
                // before either is ready does nothing.
                if (getActivity()==null){
                    return;
                }

                if (mSTUserBean == null || TextUtils.isEmpty(mSTUserBean.getUid())) {
                    //未登陆，不能分享
                    return;
                }
                getGodDetail();
                break;
            case R.id.iv_user_icon:
            case R.id.tv_nickname:
            case R.id.layout_user_info:
                if (mSTUserBean != null) {
                    mSTUserBean.getIfGod();
                }
                // Without loaded center info the editor opens with no extra. Otherwise the info is
                // passed so the editor starts from it.
                if (mUserCenterInfo == null) {
                    getActivity().startActivity(new Intent(getContext(), EditUserInfoV3Activity.class));
                    break;
                }
                getActivity().startActivity(new Intent(getContext(), EditUserInfoV3Activity.class).putExtra("userCenterInfo", mUserCenterInfo));
                break;
            case R.id.layout_apply_conference:

                // Guild tap routing: status 2 opens guild management, status 3 offers to re-apply,
                // status 4 asks whether to accept the termination. Any other case falls back to
                // comparing the shown label with the join text, so it relies on updateSociaty
                // having drawn that label.
                if (mUserCenterInfo!=null&&mUserCenterInfo.getUserSociatyVo()!=null) {
                    UserSocaiatyReviewBean socaiaty = mUserCenterInfo.getUserSociatyVo();

                    if (!TextUtils.isEmpty(socaiaty.getSociatyName())) {

                        if (socaiaty.getSociatyStatus() == 2) {
                            startActivity(new Intent(getContext(), GuildManagerActivity.class).putExtra("isFromMine", true));
                        }
                        if (socaiaty.getSociatyStatus() == 3) {
                            // A rejected application (status 3) offers to re-apply. The break
                            // after the dialog stops the label checks below from also running.
                            EasyAlertDialogHelper.createOkCancelDiolag(getContext(), null, getString(R.string.msg_code_union_apply_unpass),
                                    getString(R.string.msg_code_union_reapply), getString(R.string.cancel), true, new EasyAlertDialogHelper.OnDialogActionListener() {
                                        @Override
                                        public void doOkAction() {
                                            startActivity(new Intent(getContext(), ApplyStep4Activity.class).putExtra("isFromMine", true));
                                        }

                                        @Override
                                        public void doCancelAction() {

                                        }
                                    }).show();
                            break;
                        }
                        //解约
                        if (socaiaty.getSociatyStatus() == 4) {

                            String str = getString(R.string.msg_code_please_contact_union_admin);
                            SpannableString spStr = new SpannableString(str);
                            spStr.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                            // The agree button reaches doOkAction and sends type "1", while the
                            // disagree button reaches doCancelAction and sends "2". Listener order
                            // in the anonymous class differs from the button order.
                            EasyAlertDialogHelper.createOkCancelDiolag2(getContext(),  null, getString(R.string.msg_code_confirm_union_jieyue), spStr,
                                    getString(R.string.agree), getString(R.string.msg_code_disagree), true, new EasyAlertDialogHelper.OnDialogActionListener() {
                                        @Override
                                        public void doCancelAction() {
                                            cancelUserSociaty(socaiaty.getSociatyId(), "2");
                                        }

                                        @Override
                                        public void doOkAction() {
                                            cancelUserSociaty(socaiaty.getSociatyId(), "1");
                                        }
                                    }).show();
                            break;
                        }
                        // With status 2 the label shows the guild name, so this apply screen opens
                        // only when the label still reads as the join prompt.
                        if (mConference.getText().toString().equals(getString(R.string.msg_code_join_union))) {
                            startActivity(new Intent(getContext(), ApplyStep4Activity.class).putExtra("isFromMine", true));
                        }

                    } else {

                        // A guild with an empty name is routed by the label alone: the join prompt
                        // opens the apply flow, anything else opens management.
                        if (mConference.getText().toString().equals(getString(R.string.msg_code_join_union))) {
                            startActivity(new Intent(getContext(), ApplyStep4Activity.class).putExtra("isFromMine", true));
                        } else {
                            startActivity(new Intent(getContext(), GuildManagerActivity.class).putExtra("isFromMine", true));
                        }

                    }

                }else if (mConference.getText().toString().equals(getString(R.string.msg_code_join_union))) {
                    // No guild data at all: only the join prompt reacts, and any other label
                    // ignores the tap.
                    startActivity(new Intent(getContext(), ApplyStep4Activity.class).putExtra("isFromMine", true));
                }

                break;
            case R.id.layout_normal_player:
                // Same apply-as-player flow as the icon_peiwan grid item.
                getGodApplyInfo();
                break;
            case R.id.layout_activity_settings:
                startActivity(new Intent(getContext(), CampaignSetActivity.class));
                break;
                case R.id.layout_recommend:
                startActivity(new Intent(getContext(), RecommendSetActivity.class));
                break;
        }
    }

    /**
     * Loads the user's god profile once and opens the share dialog. A network error, a failed
     * response or an empty body all fall back to copyShareLink, so a tap always yields either the
     * dialog or a copied link.
     */
    private void getGodDetail() {
        if(mGodDetailBean==null) {
            RequestClient.getGodDetail(mSTUserBean.getUid(), new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    copyShareLink();
                }

                @Override
                public void onResponse(String response, int id) {
                    STResponse obj = STResponse.init(response);
                    if (obj.isSuccess()) {
                        mGodDetailBean = obj.getObject(GodDetailBean.class);
                        if(mGodDetailBean==null){
                            copyShareLink();
                            return;
                        }
                        share();
                    } else {
                        copyShareLink();
                    }
                }
            });
        }else{
            share();
        }
    }

    private void share() {
        // The uid fills both query parameters, and the channel id is appended so the page knows
        // the source channel.
        String link = StaticData.H5_HEAD + "/godInfo/index.html?dsid=" + mGodDetailBean.getUid() + "&uid=" + mGodDetailBean.getUid()
                +"&channelId="+ StaticData.APP_CHANNEL_ID;
        String uid = mGodDetailBean.getUid();

        // The share target expects the IM account id, so the IM prefix is added only when it is
        // missing, which keeps a prefixed uid from being prefixed twice.
        if (!uid.startsWith(StaticData.getIMHead())) {
            uid = StaticData.getIMHead() + uid;
        }

        ShareDialog shareDialog = new ShareDialog();
        ShareGodInfo shareGodInfo = new ShareGodInfo(getActivity(), uid, StaticData.formatImageUrl(mGodDetailBean.getHeadPic()), link,
                "【邀请函】" + mGodDetailBean.getNickName() + "邀请你一起聊聊天，上上分！", mGodDetailBean.getSpecificSign());
        shareDialog.setShareType(shareGodInfo);
        shareDialog.setGodDetailBean(mGodDetailBean);
        // The bitmap is stored before the permission check so that, when a request is needed, the
        // granted callback can still save it.
        shareDialog.setSaveLocalListener(bitmap -> {
            shareBitmap = bitmap;
            if (lacksPermissions(getContext(), BASIC_PERMISSIONS)) {
                requestBasicPermission();
                return;
            }
            saveBitmap(shareBitmap);
        });
        shareDialog.setShareItemListener((typt1, type2) -> {
            // Each share choice is reported as an analytics click event naming the two share-type
            // values and the shared uid.
            StntsDataAPI.sharedInstance().onEvent(getActivity(), null,"大神分享","click","点击分享" + typt1 + "到" + type2,mGodDetailBean.getUid());
        });
        shareDialog.show(getFragmentManager());
    }

    /**
     * True only when the platform reports the permission as denied.
     */
    private static boolean lacksPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_DENIED;
    }

    /**
     * Returns true at the first missing permission. An empty array returns false.
     */
    public boolean lacksPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (lacksPermission(context, permission)) {
                Log.e("TAG", "-------没有开启权限");
                return true;
            }
        }
        Log.e("TAG", "-------权限已开启");
        return false;
    }

    private void copyShareLink() {
        // Fallback share: the user's share URL goes onto the clipboard as plain text and a toast
        // confirms the copy.
        String shareText = DaiDaiMessageUtils.getShareUrl(mSTUserBean.getUid());
        ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(getContext().CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", shareText);
        clipboardManager.setPrimaryClip(clipData);
        showToast(getString(R.string.msg_code_copy_room_link_ok));
    }

    private void requestBasicPermission() {
        // Request code 110 must match the @OnMPermission annotations below, or the result reaches
        // no handler.
        MPermission.with(getActivity())
                .setRequestCode(110)
                .permissions(BASIC_PERMISSIONS)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissions == null) {
            return;
        }

        // MPermission matches the request code and calls the annotated method for granted, denied
        // or never-ask-again.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @OnMPermissionGranted(110)
    public void onBasicPermissionSuccess() {
        // Saves the image kept in shareBitmap by the share dialog's save listener.
        saveBitmap(shareBitmap);
    }

    @OnMPermissionDenied(110)
    @OnMPermissionNeverAskAgain(110)
    public void onBasicPermissionFailed() {
        Toast.makeText(getContext(), getString(R.string.msg_code_save_failed_for_nopermission) , Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 under the Pictures folder of external storage,
     * naming the file with the current millisecond time so repeated saves get distinct names.
     * Every failure, including unmounted storage, is only printed to the log, so the user then
     * sees no toast.
     */
    private void saveBitmap(Bitmap bitmap) {

        try {
            try {
                //判断sdcard是否存在
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    File sdcardPath = Environment.getExternalStorageDirectory();
                    long time = System.currentTimeMillis();
                    File file = new File(sdcardPath, "Pictures/" + time + ".jpg");
                    FileOutputStream fos = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                    fos.flush();
                    fos.close();
                    Uri uri = Uri.fromFile(file);
                    // The media-scan broadcast makes gallery apps index the new file without
                    // waiting for a full rescan.
                    getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    Toast.makeText(getContext(), getString(R.string.msg_code_save_success) , Toast.LENGTH_SHORT).show();
                } else {
                    // Unmounted storage is turned into an exception so it takes the same
                    // logged-failure path as write errors.
                    throw new Exception(getString(R.string.msg_code_create_file_failed));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
        }
    }

    private void toTeQuanActivity() {
        Intent intent = new Intent(getContext(), WealthPrivilegeActivity.class);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }


    private void showGuideRechargeDilog() {
        MDialog dialog = new MDialog(getActivity());
        dialog.setMessage(getString(R.string.msg_code_toast_chongzhi_one_diamond));
        dialog.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton(getString(R.string.msg_code_chongzhi_now), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), DiamondRechargeActivity.class));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Applies profile changes broadcast from other screens to the cached bean and the visible
     * views, then saves the bean. An extra that is absent leaves its field unchanged: an empty
     * string for text, -1 for sex and perfectStatus, false for freshGod.
     */
    public class UserBroadcastRecever extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String nickName = intent.getStringExtra("nickName");
                String userIcon = intent.getStringExtra("userIcon");
                int sex = intent.getIntExtra("sex", -1);
                int perfectStatus = intent.getIntExtra("perfectStatus", -1);
                boolean freshGod = intent.getBooleanExtra("freshGod", false);

                if (!TextUtils.isEmpty(nickName) && !TextUtils.isEmpty(userIcon)) {
                    if (nickName.equals(mSTUserBean.getNickname()) && userIcon.equals(mSTUserBean.getAvatar())) {
                    }
                }
                if (!TextUtils.isEmpty(nickName)) {
                    mSTUserBean.setNickname(nickName);
                    mNickName.setText(nickName);
                    MLog.e("Mine nickName" + nickName);
                }
                if (!TextUtils.isEmpty(userIcon)) {
                    mSTUserBean.setAvatar(userIcon);
                    mUserIcon.setImageUrl(userIcon);
                    MLog.e("Mine 设置usericon" + userIcon);
                }
                if (sex != -1) {
                    mSTUserBean.setSex(sex);
                    mSex.setImageResource(sex == 1 ? R.mipmap.me_girl : R.mipmap.me_boy);
                }
                // A god-status change affects many views, so instead of patching fields the whole
                // user is re-fetched through getToken.
                if (freshGod) {
                    getToken();
                }
                if (perfectStatus != -1) {
                    mSTUserBean.setPerfectStatus(perfectStatus);
                }
                // Saved even when no extra changed anything, so Preferences always mirrors the
                // bean this fragment holds.
                Preferences.saveUser(mSTUserBean);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            EventBus.getDefault().unregister(this);
            // Left registered, it would write this user's name into the next account's IM info.
            NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(mOnlineObserver, false);
            getContext().unregisterReceiver(mUserBroadcastRecever);
        }catch (Exception e){

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Center info is re-fetched on every resume, so guild and certification changes made on
        // other screens show on return.
        getUserInfoV4();
    }

    /**
     * Rebuilds the menu from the two parallel arrays and reattaches the adapter and click
     * listener. The list is cleared first so repeated redraws do not duplicate items. God users do
     * not get the icon_peiwan entry.
     */
    private void initGridView(boolean isGod) {
        operationList.clear();
        for (int i = 0; i < mMenuImageRes.length; i++) {
            if (isGod&&mMenuImageRes[i] == R.mipmap.icon_peiwan){continue;}
            MineOperationBean bean = new MineOperationBean(mMenuImageRes[i], mMenuTitle[i], false);
            operationList.add(bean);
        }
        gridAdapter = new MineMenuGridAdapter(getContext(), operationList);
        myGridView.setAdapter(gridAdapter);
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items are dispatched by their icon resource id rather than by position, since
                // the god and non-god lists differ in length.
                MineOperationBean bean = (MineOperationBean) parent.getAdapter().getItem(position);
                //我的钱包
                if (bean.getResId() == R.mipmap.icon_my_wallet) {
                    startActivity(new Intent(getContext(), MyWalletActivity.class));
                }
                //我的订单
                else if (bean.getResId() == R.mipmap.icon_my_order) {
                    startActivity(new Intent(getContext(), MyOrderActivity.class).putExtra("isGod", false));
                }
                //优惠券
                else if (bean.getResId() ==R.mipmap.icon_my_coupon ){
                    startActivity(new Intent(getContext(), MyCouponActivity.class));
                }
                //形象装扮
                else if (bean.getResId() == R.mipmap.icon_mine_gxzb) {
                    startActivity(new Intent(getContext(), PersonalityDressActivity.class));
                }
                //个人设置
                else if (bean.getResId() == R.mipmap.icon_mine_account_settings) {
                    startActivity(new Intent(getContext(), SettingsActivity.class));
                }
                //房间管理
                else if (bean.getResId() == R.mipmap.icon_mine_room) {
                    startActivity(new Intent(getContext(), RoomManagerV2Activity.class));
                }
                //财富等级
                else if (bean.getResId() == R.mipmap.icon_my_tequan) {
                    toTeQuanActivity();
                }
                //在线客服
                else if (bean.getResId() == R.mipmap.icon_online_kefu) {
                    ServiceUtils.startSobotChat(MineFragment.this.getContext());
                }
                //帮组中心
                else if (bean.getResId() == R.mipmap.icon_help) {
                    startActivity(new Intent(getContext(), UserHelpActivity.class));
                }
                //声音鉴定
                else if (bean.getResId() == R.drawable.anim_icon_voice) {
                    // Voice items open the shared H5 page with voiceReport set, while the invite
                    // item below sets it false and also hides sharing.
                    Intent intent =new Intent(MineFragment.this.getContext(),H5CommonActivity.class);
                    intent.putExtra("url",StaticData.voiceReportUrl);
                    intent.putExtra("title",MineFragment.this.getString(R.string.msg_code_voice_jianding));
                    intent.putExtra("voiceReport",true);
                    startActivity(intent);
                }
                //游戏中心
                else if (bean.getResId() == R.mipmap.icon_mine_game) {
                    getThirdToken();
                } else if (bean.getResId() == R.mipmap.icon_peiwan) {
                    getGodApplyInfo();
                }else if (bean.getResId() ==R.mipmap.icon_mine_invite){
                    //我的邀请
                    Intent intent =new Intent(MineFragment.this.getContext(),H5CommonActivity.class);
                    intent.putExtra("url",StaticData.inviteShareUrl);
                    intent.putExtra("title",MineFragment.this.getString(R.string.msg_res_mine_invite_title));
                    intent.putExtra("voiceReport",false);
                    intent.putExtra("showShare",false);
                    startActivity(intent);
                } else if (bean.getResId() == R.mipmap.icon_mine_medal){
                    //我的勋章
                    Intent intent = new Intent(MineFragment.this.getContext(), MedalActivity.class);
                    startActivity(intent);
                } else if (bean.getResId() == R.mipmap.icon_mine_liang){
                    //我的靓号
                    startActivity(new Intent(MineFragment.this.getContext(), H5CommonActivity.class).putExtra("showShare", false).putExtra("url", StaticData.prettyAcoountUrl).putExtra("title", DemoCache.getContext().getString(R.string.msg_code_title_my_lianghao)));
                }
            }
        });
    }

    /**
     * Requests a third-party token for the user and opens the game page in H5GameActivity, with
     * the uid and the returned token as query parameters. With no cached user it does nothing.
     */
    private void getThirdToken() {
        if (mSTUserBean==null){
            return;
        }
        RequestClient.getThirdToken(mSTUserBean.getUid(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_interface_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse obj = STResponse.init(response);
                if (obj.isSuccess()) {
                    String data = obj.getData();
                    String url = "http://account.partner.example/thirdParty/way/redirect/daidai?game_code=&pid=&dd_uid=" + mSTUserBean.getUid() + "&dd_token=" + data;
                    Intent intent = new Intent(getContext(), H5GameActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);

                } else {
                    showToast(obj.getMessage());
                }
            }
        });
    }

    /**
     * Sends the user's answer about leaving the guild: type "1" accepts, "2" declines. On success
     * the center info is reloaded so the guild row shows the new status.
     */
    private void cancelUserSociaty(String  id, String type) {

        RequestClient.cancelUserSociaty(id, type, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_interface_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse st = STResponse.init(response);
                if (st.isSuccess()) {
                    // Only acceptance gets a success toast. A decline just refreshes silently.
                    if ("1".equals(type)){
                        showToast(DemoCache.getContext().getString(R.string.msg_code_gonghui_jieyue_ok));
                    }
                    getUserInfoV4();
                } else {
                    showToast(st.getMessage());
                }
            }
        });
    }

    /**
     * Refreshes the cached user from the server using its uid and access token. Only code 200 is
     * handled, and errors are logged without a toast, since this runs in the background on show
     * and on init.
     */
    private void getToken(){
        if (mSTUserBean == null){
            return;
        }
        RequestClient.getToken(mSTUserBean.getUid(), mSTUserBean.getAccessToken(),new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse obj = STResponse.init(response);
                int code = obj.getCode();
                if (code == 200) {
                    UserBean newUserBean = obj.getObject(UserBean.class);
                    // Fields are copied one by one onto the existing bean instead of replacing it,
                    // so values not listed here, such as the access token, are kept.
                    mSTUserBean.setAvatar(newUserBean.getAvatar());
                    mSTUserBean.setNickname(newUserBean.getNickname());
                    mSTUserBean.setIfGod(newUserBean.getIfGod());
                    mSTUserBean.setWealthAmount(newUserBean.getWealthAmount());
                    mSTUserBean.setWealthLevel(newUserBean.getWealthLevel());
                    mSTUserBean.setSex(newUserBean.getSex());
                    mSTUserBean.setGlamourLevel(newUserBean.getGlamourLevel());
                    mSTUserBean.setRisk(newUserBean.isRisk());
                    mSTUserBean.setSign(newUserBean.getSign());
                    // Saved before the redraw so later reads from Preferences see the same data
                    // the screen shows.
                    Preferences.saveUser(mSTUserBean);
                    updataUser();
                }
            }

        });
    }

    private void setAccountSettingsStatus(boolean isGod) {
    }

    private void observeOnlinStatus() {
        // The observer is stored in mOnlineObserver during registration, so onDestroy can pass the
        // same instance when unregistering.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(mOnlineObserver = new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode statusCode) {
                // Only a transition to LOGINED pushes the profile. Other status codes are ignored.
                if (statusCode.getValue() == StatusCode.LOGINED.getValue()) {
                    updateIMUserInfo();
                }
            }
        }, true);
    }

    /**
     * Pushes avatar, name and an extension map to the IM account's user info. Missing values are
     * sent as empty strings so the IM side is cleared instead of keeping old data. The result
     * callback ignores the outcome.
     */
    private void updateIMUserInfo(){
        if (mSTUserBean == null){
            return;
        }
        Map<UserInfoFieldEnum,Object> fields = new HashMap<>();
        if(!TextUtils.isEmpty(mSTUserBean.getAvatar())){
            fields.put(UserInfoFieldEnum.AVATAR,mSTUserBean.getAvatar());
        }else{
            fields.put(UserInfoFieldEnum.AVATAR,"");
        }
        if (!TextUtils.isEmpty(mSTUserBean.getNickname())){
            fields.put(UserInfoFieldEnum.Name,mSTUserBean.getNickname());
        }else{
            fields.put(UserInfoFieldEnum.Name,"");
        }
        // The extension carries the uid, god flag and risk flag for other IM clients to read, with
        // sys false on every profile sent from here.
        Map<String,Object> extend = new HashMap<>();
        extend.put("sys",false);
        extend.put("uid",mSTUserBean.getUid());
        extend.put("ifGod",mSTUserBean.getIfGod());
        extend.put("isRisk",mSTUserBean.isRisk());
        fields.put(UserInfoFieldEnum.EXTEND, extend);
        UserUpdateHelper.update2(fields, new RequestCallbackWrapper<Void>() {
            @Override
            public void onResult(int i, Void aVoid, Throwable throwable) {
            }
        });
    }

    /**
     * Shows the loading popup, fetches the user's last god application and hands it, together with
     * mUserCenterInfo (possibly null), to ApplyGodUtils to pick the next screen. mTipDialog must
     * exist, so this runs only after init.
     */
    private void getGodApplyInfo(){
        mTipDialog.show();
        RequestClient.getGodApplyInfo(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // onAfter runs after both success and error, so the popup is dismissed on every
                // path unless the fragment is already destroyed.
                if(!isDestroyed())
                {mTipDialog.dismiss();}
            }

            @Override
            public void onResponse(String response, int id) {
                // Late responses after the fragment is gone are dropped, because the next step
                // needs a live context.
                if (isDestroyed() || isDetached()){
                    return;
                }
                STResponse sts = STResponse.init(response);
                if (sts.isSuccess()){
                    GodApplyInfoBean godApplyInfoBean = sts.getObject(GodApplyInfoBean.class);
                    //判断上次申请状态
                    ApplyGodUtils.toApplyGodForLastStatus(getContext(),mUserCenterInfo,godApplyInfoBean,true);
                }else{
                    // On failure the raw response text is shown rather than a parsed message.
                    showToast(response);
                }
            }
        });
    }

    /**
     * Delivered on the main thread, so getUserInfoV4 can later touch views from its callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserRefreshEvent(MineRefreshEvent event){
        this.getUserInfoV4();
    }
}
