/*
 * Runs the order confirmation screen for booking one of a player's categories. It reads the chosen
 * CategoryDetial from the launching intent, shows the unit price, count, coupon and totals, and
 * places the order through RequestClient. Totals are recomputed by getTotalDisbursements whenever
 * the price, count, coupon or full-send state changes, and getTotalAmountDiamond repeats the same
 * arithmetic to get the diamonds to charge, at 100 diamonds per currency unit. Submitting opens
 * OrderDialog, which either places the order at once or first tops up through WeChat or Alipay; a
 * successful top-up reaches addOrder through WXPayReciver or mHandler. Network callbacks in
 * getFullGive and getGodCategoryDetailed change mCount, fullSendMoney and useFullSend later on, so
 * the shown count and totals can shift after the screen opens.
 */
package com.gartavo.qiudai.main.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.dialog.OrderCouponDialog;
import com.gartavo.qiudai.main.model.OrderCoupon;
import com.gartavo.qiudai.main.model.WechatPayResult;
import com.gartavo.qiudai.wallet.activity.DiamondRechargeActivity;
import com.gartavo.qiudai.wallet.mode.RechargeResult;
import com.gartavo.qiudai.wallet.mode.WalletItem;
import com.gartavo.qiudai.widget.OrderDialog;
import com.gartavo.qiudai.widget.dialog.OrderProgressDialog;
import com.gartavo.qiudai.widget.dialog.QMUIBottomSheet;
import com.gartavo.qiudai.zhifubao.AuthResult;
import com.gartavo.qiudai.zhifubao.PayResult;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.dialog.MDialog;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nim.uikit.mode.CategoryDetial;
import com.netease.nim.uikit.mode.GodCategory;
import com.netease.nim.uikit.mode.GodDetailBean;
import com.netease.nim.uikit.mode.OrderDetailBean;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.MLog;
import com.netease.nim.uikit.util.StaticData;
import com.netease.nim.uikit.util.Utils;
import com.netease.nim.uikit.view.BindPhoneDialog;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.stnts.analytics.android.sdk.StntsDataAPI;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class OrderActivity extends UI implements View.OnClickListener{

    /**
     * Message code posted to mHandler by toPay's worker thread with the Alipay payV2 result map;
     * SDK_AUTH_FLAG selects the authorisation branch of the same handler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Created in init; used both for the WeChat install check and to send the PayReq in
     * toWechatPay.
     */
    private IWXAPI mWXapi;
    private WXPayReciver mWXPayReciver;

    /**
     * Registered in init for ACTION_WX_PAY and unregistered in onDestroy; it does not inspect the
     * intent, so every matching broadcast leads straight to addOrder.
     */
    public class WXPayReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            addOrder();
        }
    }

    /**
     * Views filled by ButterKnife.bind in onCreate; they are null until that call has run.
     */
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.layout_game)
    RelativeLayout mChooseGameLayout;
    @BindView(R.id.btn_submit_order)
    Button mSubmitOrderBtn;
    @BindView(R.id.layout_coupon)
    RelativeLayout mCouponLayout;
    @BindView(R.id.tv_coupon)
    TextView mCouponTv;
    @BindView(R.id.tv_actual_amount)
    TextView mActualAmount;
    @BindView(R.id.tv_total_price)
    TextView mTotalPrice;
    @BindView(R.id.tv_disbursements_diamond)
    TextView mDisbursementsDiamond;
    @BindView(R.id.tv_total_diamond)
    TextView mTotalDiamond;
    @BindView(R.id.tv_discount_diamond)
    TextView mDiscountDiamond;
    @BindView(R.id.tv_game)
    TextView mGame;
    @BindView(R.id.tv_unit)
    TextView mUnit;
    @BindView(R.id.layout_discount_diamond)
    LinearLayout mDiscountDiamondLayout;
    @BindView(R.id.tv_price_top)
    TextView mTopPrice;
    @BindView(R.id.iv_add)
    ImageView mAddBtn;
    @BindView(R.id.iv_minus)
    ImageView mMinBtn;
    @BindView(R.id.tv_count)
    TextView mOrderCountTv;
    @BindView(R.id.iv_user_icon)
    RoundedImageView mUserIcon;
    @BindView(R.id.tv_nickname)
    TextView mNickName;
    @BindView(R.id.tv_remark)
    TextView mRemark;
    @BindView(R.id.iv_full_send)
    ImageView ivFullSend;
    @BindView(R.id.iv_close)
    ImageView mClose;
    @BindView(R.id.layout_ordering)
    RelativeLayout mOrderingLayout;

    /**
     * Detail passed in as the "CategoryDetial" extra, holding the player's profile and category
     * list; init dereferences it at once, so the extra must be present.
     */
    private CategoryDetial mCategoryDetial;
    /**
     * Unit price parsed from mGodCategory's price string; every total starts as mAmount * mCount
     * before any deduction.
     */
    private float mAmount;
    /**
     * Number of units; the plus and minus buttons keep it between 1 and 50, but the "count" extra
     * and server callbacks set it directly.
     */
    private int mCount = 1;
    /**
     * Currently selected category; starts as the entry whose id matches mCategoryDetial's category
     * id and is replaced from the game picker.
     */
    private GodCategory mGodCategory;
    /**
     * Selected coupon or null; it is cleared whenever the count or category changes because its
     * discount was checked against the old total.
     */
    private OrderCoupon mCoupon;
    /**优惠券ID*/
    private String mCouponId;
    private QMUITipDialog mTipDialog;
    private UserBean mUserBean;
    private OrderProgressDialog mOrderProgressDialog;
    /**
     * While true the full-send deduction is skipped and totals use the coupon path; every
     * full-send branch needs it false, and getFullGive replaces it with the server's value.
     */
    private boolean useFullSend = true;
    /**
     * Full-send deduction as a numeric string; "0" sends the totals down the coupon path, any
     * other value is one unit price subtracted once the count reaches 3.
     */
    private String fullSendMoney = "0";
    private long mCurrentTime;
    private int mTimeCount;
    /**
     * 可用钻石
     */
    private int mDiamond;
    /**
     * From the "isEightEnter" extra; when true the count cannot be raised, the coupon dialog gets
     * state 2, the full-give lookup is skipped and the flag is passed to RequestClient.addOrder.
     */
    private boolean isEightEnter;
    /**
     * From the "isNewOne" extra; it suppresses getFullGive's coupon fetch and fullSendState's
     * coupon branch, and makes getGodCategoryDetailed reset to 1 unit with no deduction.
     */
    private boolean isNewOne;
    /**
     * Id of the latest top-up order, taken from the recharge response.
     */
    private String mOrderId = "";

    /**
     * Built with the no-argument constructor, so it is tied to the looper of the thread creating
     * the activity, the main thread, letting toPay's worker thread hand the Alipay result back for
     * toasts and UI work.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The unchecked cast relies on toPay putting the payV2 result map into
                    // msg.obj.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(getApplicationContext(), DemoCache.getContext().getString(R.string.msg_code_pay_success),
                                Toast.LENGTH_SHORT).show();
                        // The top-up and the order are separate requests, so only a successful
                        // top-up goes on to place the order here.
                        addOrder();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        Toast.makeText(getApplicationContext(), DemoCache.getContext().getString(R.string.msg_code_pay_failed),
                                Toast.LENGTH_SHORT).show();
                        // Failed or cancelled payments are reported to the analytics API and no
                        // order is placed.
                        StntsDataAPI.sharedInstance().onEvent(OrderActivity.this, null, "陪玩订单", "click", "老板陪玩未支付订单数", "老板陪玩未支付订单数-支付宝");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    StntsDataAPI.sharedInstance().onEvent(OrderActivity.this, null, "陪玩订单", "click", "老板陪玩未支付订单数", "老板陪玩未支付订单数-支付宝");
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(getApplicationContext(),
                                DemoCache.getContext().getString(R.string.msg_code_auth_success) + String.format("authCode:%s", authResult.getAuthCode()),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(getApplicationContext(),
                                DemoCache.getContext().getString(R.string.msg_code_auth_failed) + String.format("authCode:%s", authResult.getAuthCode()),
                                Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        QMUIStatusBarHelper.translucent(this);
        // setContentView must run before ButterKnife.bind, and init must run before getDiamond and
        // getGodDetail because it loads mUserBean and mCategoryDetial, which both requests read.
        ButterKnife.bind(this);
        init();
        getDiamond();
        getGodDetail();
        // The full-give status is fetched only outside the isEightEnter flow; until it answers,
        // useFullSend stays true and totals use the coupon path.
        if(!isEightEnter){
            getFullGive();
            mCategoryDetial.getFullGiveStutas();
        }
    }

    /**
     * Reads the intent extras, wires the click listeners, resolves mGodCategory, fills the views
     * and registers the WeChat pay receiver; mGodCategory must be resolved before setData, which
     * reads its name, price and unit.
     */
    private void init() {
        initTopBarHeight();
        mTopBar.setTitle(R.string.msg_code_confirm_order);
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCategoryDetial = (CategoryDetial) getIntent().getSerializableExtra("CategoryDetial");
        isEightEnter = getIntent().getBooleanExtra("isEightEnter",false);
        isNewOne = getIntent().getBooleanExtra("isNewOne",false);
        // The extra's count is taken as given, defaulting to 1; it is not clamped to the 1 to 50
        // range the buttons keep.
        mCount = getIntent().getIntExtra("count",1);
        mChooseGameLayout.setOnClickListener(this);
        mMinBtn.setOnClickListener(this);
        mAddBtn.setOnClickListener(this);
        mSubmitOrderBtn.setOnClickListener(this);
        mClose.setOnClickListener(this);
        mCouponLayout.setOnClickListener(this);
        mUserBean = Preferences.getUser();
        // getGodCategory returns null when the list lacks this id, so the passed detail must list
        // its own starting category for the next line to work.
        mGodCategory = getGodCategory(mCategoryDetial.getCategoryId());
        // Copies the full-give status onto the category because all later full-send checks read it
        // from mGodCategory.
        mGodCategory.setFullGiveStutas(mCategoryDetial.getFullGiveStutas());
        setData();
        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.msg_code_loading))
                .create();

        mWXapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mWXPayReciver = new WXPayReciver();
        // Registered as not exported, so only broadcasts from this app reach it; paired with
        // unregisterReceiver in onDestroy.
        ContextCompat.registerReceiver(this, mWXPayReciver, new IntentFilter(ACTION_WX_PAY), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Fills the header from mGodCategory and mCategoryDetial and recomputes the totals; mAmount
     * must be set before getTotalDisbursements runs, e.g. price "25" with count 2 gives totals of
     * 50.
     */
    private void setData() {
        //游戏名
        mGame.setText(mGodCategory.getCategoryName());
        // Float.valueOf throws NumberFormatException if the price string is not numeric.
        mAmount = Float.valueOf(mGodCategory.getPrice());
        //大神头像
        mUserIcon.setImageUrl(mCategoryDetial.getHeadPic());
        //大神昵称
        mNickName.setText(mCategoryDetial.getNickName());
        //订单数量
        mOrderCountTv.setText(mCount + "");
        //展示开单者签名……
        mRemark.setText(mCategoryDetial.getOrderRemark());
        //大神游戏的开单价格
        mTopPrice.setText("¥" + Utils.subZeroAndDot(mGodCategory.getPrice()));
        //大神接单的单位
        mUnit.setText("/" + mGodCategory.getUnit());
        getTotalDisbursements();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_game:
                showGameListView(mCategoryDetial.getGodCategoryList());
                break;
            case R.id.btn_submit_order:

                // mOrderingLayout is shown only when getGodDetail reports ifOnline 2; while it is
                // visible, submitting first asks for a confirmation, and the close button hides it
                // so later submits go straight to the payment dialog.
                if (mOrderingLayout.getVisibility() == View.VISIBLE) {
                    String content1 = getString(R.string.msg_code_confirm_take_order);
                    String content = getString(R.string.msg_code_confirm_contact_god);
                    SpannableString spannableString = new SpannableString(content);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#6b60d9"));
                    // The colour span covers the whole second line of the confirmation text.
                    spannableString.setSpan(foregroundColorSpan, 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    EasyAlertDialogHelper.OnDialogActionListener listener = new EasyAlertDialogHelper.OnDialogActionListener() {
                        @Override
                        public void doCancelAction() {


                        }

                        @Override
                        public void doOkAction() {

                            // The diamond amount is computed when the user confirms, so it
                            // includes any count or coupon change made before.
                            showConfirmDialog(getTotalAmountDiamond());
                        }
                    };
                    EasyAlertDialogHelper.createOkCancelDiolag2(OrderActivity.this, null, content1, spannableString, getString(R.string.confirm), getString(R.string.cancel), true, listener).show();
                } else {
                    showConfirmDialog(getTotalAmountDiamond());
                }
                break;
            case R.id.iv_add:

                // Raising the count is blocked in the isEightEnter flow, and the cap is 50 units.
                if(!isEightEnter) {
                    // The coupon is dropped before the count changes because its eligibility and
                    // discount were checked against the old total.
                    clearSelectedCoupon();
                    MLog.e("加号点击");
                    if (mCount < 50) {
                        mCount++;
                        mOrderCountTv.setText(mCount + "");
                        // fullSendState decides whether the full-send deduction applies at the new
                        // count and then recomputes the totals.
                        fullSendState();
                    }
                }
                break;
            case R.id.iv_minus:

                MLog.e("减号点击");
                // At 1 unit the click returns early, leaving the coupon and totals untouched.
                if (mCount > 1) {
                    mCount--;
                } else {
                    return;
                }
                mOrderCountTv.setText(mCount + "");
                clearSelectedCoupon();
                fullSendState();
                break;
            case R.id.layout_coupon://选择优惠券
                showCouponDialog();
                break;
            case R.id.iv_close:

                mOrderingLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Opens the coupon picker with a state code: 2 in the isEightEnter flow, 3 when addOrder would
     * take the full-send route, 1 otherwise. Example: count 3 in a category with full-give status
     * 1 and useFullSend false gives state 3; the same category at count 2 gives state 1.
     */
    private void showCouponDialog() {
        int mCouponState;
        if(isEightEnter){
            mCouponState = 2;
        }else {
            if (!useFullSend && mGodCategory.getFullGiveStutas() == 1 && mCount >= 3) {
                mCouponState = 3;
            } else {
                mCouponState = 1;
            }
        }

        OrderCouponDialog dialog = new OrderCouponDialog();
        // The total is passed as a float string, e.g. mAmount 12.5 and count 2 give "25.0".
        dialog.setData(mCount, mAmount*mCount + "", mGodCategory.getCategoryId(), mCoupon, mCouponState);
        OrderCouponDialog.OnClickListener listener = new OrderCouponDialog.OnClickListener() {
            @Override
            public void confirm(OrderCoupon coupon) {
                mCoupon = coupon;
                if (mCoupon != null) {
                    float discount ;
                    // The shown saving is capped at the total: a total of 20 with a coupon worth
                    // 25 gives a discount of 20 and a diamond line of 2000.
                    if(mAmount*mCount > coupon.getDiscountPrice()){
                        discount = coupon.getDiscountPrice();
                    }else {
                        discount = mAmount*mCount;
                    }
                    String tips = getString(R.string.msg_code_economize_tips) + Utils.subZeroAndDot(String.format("%.2f",discount));
                    SpannableStringBuilder spb = new SpannableStringBuilder(tips);
                    // Characters 0 to 3 of the tips text are grey and everything after, including
                    // the amount, is red.
                    spb.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spb.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7575")), 3, tips.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    mCouponTv.setText(spb);
                    // Diamonds are the discount times 100, rounded, so 12.5 shows 1250.
                    mDiscountDiamond.setText(Math.round(discount*100) + "");
                    mCouponTv.setTextColor(Color.parseColor("#FFFFFF"));

                    mDiscountDiamondLayout.setVisibility(View.VISIBLE);
                } else {
                    mCouponTv.setBackgroundResource(0);
                    mCouponTv.setText(getString(R.string.msg_code_please_choose));
                    mCouponTv.setTextColor(Color.parseColor("#CCCCCC"));

                    mDiscountDiamondLayout.setVisibility(View.GONE);
                }
                // Totals are recomputed both after choosing a coupon and after clearing one.
                getTotalDisbursements();
            }
        };
        dialog.setListener(listener);
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Re-evaluates the full-send deduction after a count change. Below 3 units in an eligible
     * category (useFullSend false, not isEightEnter, not isNewOne, status 1) the label is cleared
     * and getCoupon sets fullSendMoney to "0"; otherwise a status-1 category gets one unit price
     * as fullSendMoney. Example: price 10 dropping from 3 to 2 units sets "0", going back to 3
     * sets "10".
     */
    private void fullSendState() {
        if(mCount < 3 && !useFullSend && !isEightEnter && !isNewOne && mGodCategory != null && mGodCategory.getFullGiveStutas()==1){
            ivFullSend.setImageResource(0);
            getCoupon();
        } else {
            if(mGodCategory != null && mGodCategory.getFullGiveStutas() == 1)
                fullSendMoney = mGodCategory.getPrice();

        }
        // Runs on every path so the labels always reflect the new count.
        getTotalDisbursements();


    }

    /**
     * Lists the player's categories in a bottom sheet; a null or empty list shows nothing. Picking
     * one replaces mGodCategory and its price, then either restores the full-send setup locally,
     * when the pick is the category passed in and full-send applies, or asks the server for the
     * pick's full-give status.
     */
    private void showGameListView(final List<GodCategory> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(OrderActivity.this);
        for (int i = 0; i < list.size(); i++) {
            builder.addItem(list.get(i).getCategoryName());
        }
        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                dialog.dismiss();
                mGodCategory = list.get(position);
                mGame.setText(mGodCategory.getCategoryName());
                mAmount = Float.valueOf(mGodCategory.getPrice());
                mTopPrice.setText("¥" + Utils.subZeroAndDot(mGodCategory.getPrice()));
                mUnit.setText("/" + mGodCategory.getUnit());
                if (!useFullSend && mGodCategory.getCategoryId().equals(mCategoryDetial.getCategoryId()) && mCategoryDetial.getFullGiveStutas() == 1) {
                    mGodCategory.setFullGiveStutas(mCategoryDetial.getFullGiveStutas());
                    // Inside this branch useFullSend is false, so the count always becomes 3 and
                    // one unit price is set as the deduction.
                    mCount = useFullSend ? 1 : 3;
                    ivFullSend.setImageResource((mCount > 2 && mCategoryDetial.getFullGiveStutas() == 1) ? R.mipmap.icon_full_send_label : 0);
                    mOrderCountTv.setText(mCount + "");
                    fullSendMoney = mGodCategory.getPrice();
                } else {
                    if(!isEightEnter) {
                        // The request answers later and may change mCount and fullSendMoney again;
                        // totals are recomputed below first and again in its callback.
                        getGodCategoryDetailed(mGodCategory.getUid(), mGodCategory.getCategoryId());
                    }
                }

                // The coupon is dropped because the price it was checked against has changed.
                clearSelectedCoupon();
                getTotalDisbursements();
            }
        }).build().show();
    }

    /**
     * Puts the coupon selection and its label back to the empty state; callers recompute the
     * totals afterwards where needed.
     */
    private void clearSelectedCoupon() {
        mCoupon = null;
        mCouponTv.setBackgroundResource(0);
        mCouponTv.setText(getString(R.string.msg_code_please_choose));
        mCouponTv.setTextColor(Color.parseColor("#CCCCCC"));
        mDiscountDiamondLayout.setVisibility(View.GONE);
    }

    /**
     * @param godUid     大神uid
     * @param categoryId 分类id
     */
    private void getGodCategoryDetailed(String godUid, String categoryId) {
        // Returns without a request when either id is empty. On success it applies the server's
        // full-give status: an eligible category (useFullSend false, status 1) shows the label and
        // gets 3 units with one unit price deducted, anything else clears the label and falls back
        // to 1 unit with no deduction.
        if (TextUtils.isEmpty(godUid) || TextUtils.isEmpty(categoryId)) {
            return;
        }
        RequestClient.getGodCategoryDetailed(godUid, categoryId, 1, 20, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.getCode() == 200) {
                    CategoryDetial categoryDetial = stResponse.getObject(CategoryDetial.class);
                    // A 200 response without a body is ignored, leaving the previous state.
                    if(categoryDetial == null) return;
                    mGodCategory.setFullGiveStutas(categoryDetial.getFullGiveStutas());
                    if(!useFullSend && categoryDetial.getFullGiveStutas() == 1) {
                        ivFullSend.setImageResource(R.mipmap.icon_full_send_label);
                    } else {
                        ivFullSend.setImageResource(0);
                        getCoupon();
                    }


                    // The isEightEnter and isNewOne flows always fall back to 1 unit with no
                    // deduction, whatever the status.
                    if(isEightEnter || isNewOne){
                        mCount = 1;
                        mOrderCountTv.setText(mCount + "");
                        fullSendMoney = "0";
                    } else { if (!useFullSend && categoryDetial.getFullGiveStutas() == 1) {
                        mCount = 3;
                        mOrderCountTv.setText(mCount + "");
                        fullSendMoney = mGodCategory.getPrice();
                    } else{
                        mCount = 1;
                        mOrderCountTv.setText(mCount + "");
                        fullSendMoney = "0";
                    }
                    }

                    getTotalDisbursements();
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }


    /**
     * Shows OrderDialog with the balance mDiamond and the diamonds needed. Listener type 0 tops up
     * through WeChat, type 1 through Alipay, and any other value places the order directly. The
     * top-up amount is the diamond count divided by 100, so 2550 diamonds becomes 25.5 before
     * Utils.subZeroAndDot.
     */
    private void showConfirmDialog(final int diamond) {
        OrderDialog dialog = new OrderDialog(OrderActivity.this);
        dialog.setPayMoney(mDiamond, diamond);
        OrderDialog.PayListener listener = new OrderDialog.PayListener() {
            @Override
            public void pay(int type) {
                if (type == 0) {
                    recharge(true, Utils.subZeroAndDot(diamond/100.0 + ""));
                } else if(type == 1){
                    recharge(false, Utils.subZeroAndDot(diamond/100.0 + ""));
                } else {
                    addOrder();
                }

            }
        };
        dialog.setListener(listener);
        dialog.show();
    }

    //充值
    private void recharge(boolean isWechat, final String amount) {
        // Returns silently without a logged-in user and with a toast when the chosen payment app
        // is missing. The server type code is 6 for WeChat and 3 for Alipay; the response's payRes
        // feeds toWechatPay and its payCode feeds toPay, and a missing one shows the top-up
        // failure toast.
        if (mUserBean == null) {
            return;
        }
        if (!checkAppInstall(isWechat)) {
            showToast(getString(isWechat ? R.string.msg_code_noinstall_wx : R.string.msg_code_noinstall_alipay));
            return;
        }
        showOrderProgress();
        // Kept final so the callback can pick the WeChat or Alipay branch from the same code it
        // sent.
        final int type = isWechat ? 6 : 3;
        RequestClient.recharge(mUserBean.getUid(), mUserBean.getAccessToken(),
                amount, type, 1, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                        dismissOrderProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The progress dialog is closed before the payment app is launched,
                        // whatever the response.
                        dismissOrderProgress();
                        STResponse stResponse = STResponse.init(response);
                        com.gartavo.qiudai.Utils.MLog.e("充值订单：" + response);
                        if (stResponse.getCode() == 200) {
                            RechargeResult result = stResponse.getObject(RechargeResult.class);
                            if (result != null) {
                                // The top-up order id is stored before the payment branch runs.
                                mOrderId = result.getId();
                                if (type == 6) {
                                    if (result.getPayRes() == null) {
                                        Toast.makeText(getApplicationContext(), getString(R.string.msg_code_chongzhi_failed), Toast.LENGTH_SHORT).show();
                                    } else {
                                        toWechatPay(result.getPayRes());
                                    }
                                } else {
                                    if (TextUtils.isEmpty(result.getPayCode())) {
                                        Toast.makeText(getApplicationContext(), getString(R.string.msg_code_chongzhi_failed), Toast.LENGTH_SHORT).show();
                                    } else {
                                        toPay(result.getPayCode());
                                    }
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), getString(R.string.msg_code_chongzhi_failed), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            showToast(stResponse.getMessage());

                        }
                    }
                });
    }

    /**
     * Shown when addOrder's response code is 2; its button opens DiamondRechargeActivity with
     * request code 1 and the undiscounted total as "dd_recharge_money", e.g. 3 units at 10 pass
     * 30.0.
     */
    public void showRechargeDialog() {
        final MDialog dialog = new MDialog(this);
        String body = getString(R.string.msg_code_chat_yue_notenought_for_recharge);
        dialog.setMessage(body);
        dialog.setNegativeButton(getString(R.string.cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButtonTextColor(Color.parseColor("#826cf6"));
        dialog.setPositiveButton("充值", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double money = mAmount * mCount;
                startActivityForResult(new Intent(OrderActivity.this, DiamondRechargeActivity.class).putExtra("dd_recharge_money", money), 1);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Request code 1 is used both for DiamondRechargeActivity and for the chat opened after a
     * successful order; returning from either closes the progress dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            dismissOrderProgress();
        }
    }

    /**
     * 获取分类
     */
    private GodCategory getGodCategory(String categoryId) {
        // Linear search by id through mCategoryDetial's list; returns null when the list is null
        // or has no match. categoryId must be non-null because equals is called on it.
        if (mCategoryDetial.getGodCategoryList() != null) {
            for (GodCategory category : mCategoryDetial.getGodCategoryList()) {
                if (categoryId.equals(category.getCategoryId())) {
                    return category;
                }
            }
        }
        return null;
    }

    /**
     * Places the order for the current category and count; returns without a request if the user
     * or category is missing. Three or more units in an eligible category (useFullSend false,
     * status 1) go through addFullSendOrder, which sends neither price nor coupon; every other
     * case sends price, count, unit, a local creation time and the coupon id through addOrder.
     */
    private void addOrder() {
        if (mUserBean == null || mGodCategory == null) {
            return;
        }
        showOrderProgress();
        // Creation time is the device clock formatted as "yyyy-MM-dd HH:mm:ss".
        String createTime = Tools.fomatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        if (mCoupon != null) {
            // The coupon id is sent as a string, and as null when no coupon is chosen.
            mCouponId = mCoupon.getId() + "";
        } else {
            mCouponId = null;
        }
        final StringCallback stringCallback = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissOrderProgress();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                MLog.e("提交订单：" + response);
                STResponse stResponse = STResponse.init(response);
                if (stResponse.getCode() == 200) {
                    showToast(DemoCache.getContext().getString(R.string.msg_code_take_order_success));
                    String godAccount = mGodCategory.getUid();
                    // The uid is given the IM account prefix if it lacks one, so
                    // getDaiDaiNumberFromAccount always receives a prefixed account; the chat
                    // account is then rebuilt as prefix plus that number.
                    if (!godAccount.startsWith(StaticData.getIMHead())) {
                        godAccount = StaticData.getIMHead() + godAccount;
                    }
                    StntsDataAPI.sharedInstance().onEvent(OrderActivity.this, null, "下单成功", "open", "下单成功-打开私聊", mGodCategory.getUid() + "");
                    Intent intent = new Intent(OrderActivity.this, P2PMessageActivity.class);
                    intent.putExtra("account", StaticData.getIMHead() + Tools.getDaiDaiNumberFromAccount(godAccount));
                    intent.putExtra("nickname", mCategoryDetial.getNickName());
                    intent.putExtra("customization", NimUIKitImpl.getCommonP2PSessionCustomization());
                    // Request code 1 routes the return from the chat to onActivityResult.
                    startActivityForResult(intent, 1);
                    mCurrentTime = System.currentTimeMillis();
                } else if (stResponse.getCode() == 2) {//余额不足
                    showRechargeDialog();
                } else if (stResponse.getCode() == 44) {
                    showToast(DemoCache.getContext().getString(R.string.msg_code_unpay_order));
                } else if (stResponse.getCode() == 3) {//需要绑定手机
                    new BindPhoneDialog(OrderActivity.this).show();
                } else {
                    showToast(stResponse.getMessage());
                }
                // Closes the progress dialog after every response branch.
                dismissOrderProgress();
            }
        };
        if (!useFullSend && mGodCategory.getFullGiveStutas() == 1 && mCount >= 3) {
            Log.e("ZZYY","买二送一下单接口");
            RequestClient.addFullSendOrder(mUserBean.getUid(), mUserBean.getAccessToken(), mGodCategory.getCategoryId(), mGodCategory.getUid(), mCount, stringCallback);
        }  else {
            Log.e("ZZYY",isEightEnter ? "八元下单接口" : "普通下单接口");
            RequestClient.addOrder(mUserBean.getUid(), mUserBean.getAccessToken(),
                    mGodCategory.getCategoryId(), mGodCategory.getUid(), Utils.subZeroAndDot(mGodCategory.getPrice()),
                    mCount, mGodCategory.getUnit(), createTime, mCouponId, isEightEnter,stringCallback);
        }
    }

    /**
     * Reports a placed order to the analytics API. Its amount follows only the coupon path and
     * ignores fullSendMoney, and cash is always 0, so price 10, count 2 and a coupon worth 5
     * report diamond=1500.
     */
    private void upLoadEvent(final String orderId) {
        float actualAmount = mAmount * mCount;
        if (mCoupon != null) {
            actualAmount = actualAmount > mCoupon.getDiscountPrice() ? actualAmount - mCoupon.getDiscountPrice() : 0;
        }

        float cash = 0;
        int diamond = Math.round(actualAmount  * 100);

        StntsDataAPI.sharedInstance().onEvent(OrderActivity.this, null, "大神主页", "", "下陪玩单成功", "orderid=" + orderId + "&num=" + mCount + "&price=" + Utils.subZeroAndDot(mGodCategory.getPrice()) + "&coupon=" + mCouponId + "&cash=" + cash + "&diamond=" + diamond + "&godUid=" + mGodCategory.getUid() + "&categoryId=" + mGodCategory.getCategoryId());
    }

    /**
     * Returns at once when the user or order id is missing. Status 2 shows the success toast,
     * reports the event, opens MyOrderActivity and finishes this screen; any other status shows
     * the failure toast.
     */
    private void getOrderDetail(final String orderId) {
        if (mUserBean == null || TextUtils.isEmpty(orderId)) {
            return;
        }
        RequestClient.getOrderDetail(mUserBean.getUid(), mUserBean.getAccessToken(), orderId, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissOrderProgress();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.getCode() == 200) {
                    OrderDetailBean bean = stResponse.getObject(OrderDetailBean.class);
                    if (bean == null) {
                        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                        return;
                    }
                    if (bean.getOrderStatus() == 2) {//已支付
                        showToast(DemoCache.getContext().getString(R.string.msg_code_pay_success));
                        //上报事件
                        upLoadEvent(orderId);
                        startActivity(new Intent(OrderActivity.this, MyOrderActivity.class));
                        finish();
                    } else {
                        //未支付
                        showToast(DemoCache.getContext().getString(R.string.msg_code_pay_failed));
                    }
                } else {
                    showToast(stResponse.getMessage());
                }
                dismissOrderProgress();
            }
        });
    }

    /**
     * Created lazily once and reused, so every show and dismiss act on the same dialog.
     */
    private void showOrderProgress() {
        if (mOrderProgressDialog == null) {
            mOrderProgressDialog = new OrderProgressDialog(this);
        }
        mOrderProgressDialog.show();
    }

    /**
     * Does nothing when the dialog was never created.
     */
    private void dismissOrderProgress() {
        if (mOrderProgressDialog != null) {
            mOrderProgressDialog.dismiss();
        }
    }

    /**
     * 获取可用优惠券
     */
    private void getCoupon() {
        // fullSendMoney is reset before the coupon check, so every call, even with a coupon
        // already chosen, turns off the full-send deduction and sends totals down the coupon path.
        // Returns without a request when a coupon is selected.
        fullSendMoney = "0";

        if(mCoupon != null) return;
        RequestClient.getCouponV2(mCount, mAmount * mCount + "", mGodCategory.getCategoryId(),1, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                com.gartavo.qiudai.Utils.MLog.e("获取优惠券" + response);
                STResponse stResponse = STResponse.init(response);
                if (stResponse.getCode() == 200) {
                    List<OrderCoupon> list = stResponse.getList(OrderCoupon.class);
                    if (list != null && list.size() == 0) {
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init.
        unregisterReceiver(mWXPayReciver);
    }

    /**
     * 计算实付款
     */
    private void getTotalDisbursements() {
        // Recomputes all price and diamond labels. On the coupon path (useFullSend true or
        // fullSendMoney "0") the totals show the undiscounted price while the paid amount
        // subtracts the coupon, floored at 0; on the full-send path 3 or more units subtract
        // fullSendMoney from both. Example: price 10, count 3, fullSendMoney "10" shows 20 and
        // 2000 diamonds everywhere; price 10, count 2 with a 25 coupon shows 20 total and 0 paid.
        float actualAmount = mAmount * mCount;
        if(useFullSend || "0".equals(fullSendMoney)) {
            if (mCoupon != null) {
                actualAmount = actualAmount > mCoupon.getDiscountPrice() ? actualAmount - mCoupon.getDiscountPrice() : 0;
                mTotalPrice.setText("￥" + Utils.subZeroAndDot(String.format("%.2f", mAmount * mCount)));
                mTotalDiamond.setText(Math.round(mAmount * mCount * 100) + "");
            } else {
                mTotalPrice.setText("￥" + Utils.subZeroAndDot(String.format("%.2f", mAmount * mCount)));
                mTotalDiamond.setText(Math.round(mAmount * mCount * 100) + "");
            }
        } else {
            if(mCount < 3) {
                ivFullSend.setImageResource(0);
            } else {
                ivFullSend.setImageResource(R.mipmap.icon_full_send_label);
                // Only reached with fullSendMoney not "0", so it holds a price string; a
                // non-numeric one would throw NumberFormatException.
                actualAmount -= Float.parseFloat(fullSendMoney);
            }
            mTotalPrice.setText("￥" + Utils.subZeroAndDot(String.format("%.2f", actualAmount)));
            mTotalDiamond.setText(Math.round(actualAmount * 100) + "");
        }
        mActualAmount.setText("￥" + Utils.subZeroAndDot(String.format("%.2f",actualAmount)));
        // Diamonds are the paid amount times 100, rounded, so 19.99 shows 1999.
        mDisbursementsDiamond.setText(Math.round(actualAmount* 100) + "");
    }

    /**
     * Repeats getTotalDisbursements' arithmetic without touching views and returns the paid amount
     * in diamonds; both must change together, or the dialog would charge a different amount from
     * the one shown.
     */
    private int getTotalAmountDiamond() {
        float actualAmount = mAmount * mCount;
        if(useFullSend || "0".equals(fullSendMoney)) {
            if (mCoupon != null) {
                actualAmount = actualAmount > mCoupon.getDiscountPrice() ? actualAmount - mCoupon.getDiscountPrice() : 0;
            }
        } else {
            if(mCount >= 3) {
                actualAmount -= Float.parseFloat(fullSendMoney);
            }
        }
        return Math.round(actualAmount * 100);
    }

    /**
     * Shows mOrderingLayout when the player's ifOnline is 2 and hides it otherwise; errors and
     * non-200 responses leave it as it is.
     */
    private void getGodDetail() {
        RequestClient.getGodDetail(mCategoryDetial.getUid(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.getCode() == 200) {
                    GodDetailBean godDetailBean = stResponse.getObject(GodDetailBean.class);
                    if(godDetailBean == null) return;
                    mOrderingLayout.setVisibility(godDetailBean.getIfOnline() == 2 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    /**
     * Loads the server flag into useFullSend. When true, and outside isEightEnter and isNewOne, it
     * fetches coupons; when false and the category's status is 1 it switches to the full-send
     * setup of 3 units with one unit price deducted, e.g. price 15 gives a paid amount of 30.
     */
    private void getFullGive() {
        RequestClient.fullGiveStatus(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.getCode() == 200) {
                    // The Boolean result is auto-unboxed into the primitive field.
                    useFullSend = stResponse.getObject(Boolean.class);
                    if(!isEightEnter && !isNewOne && useFullSend){
                        getCoupon();
                    }
                    if (!useFullSend && mGodCategory.getFullGiveStutas() == 1) {
                        mCount = 3;
                        mOrderCountTv.setText(mCount + "");
                        fullSendMoney = mGodCategory.getPrice();
                        getTotalDisbursements();
                    }
                }

            }
        });
    }


    /***
     * 检测APP是否安装
     * @return true 正常安装
     */
    private boolean checkAppInstall(boolean isWechat) {
        // Returns the WeChat SDK's install check for WeChat and the Tools check for Alipay.
        if (isWechat) {
            return mWXapi.isWXAppInstalled();
        }
        return Tools.checkAliPayInstalled(this);
    }

    /**
     * Action string WXPayReciver is registered for; the receiver reacts to any broadcast carrying
     * it.
     */
    public static final String ACTION_WX_PAY = "action_wx_pay";

    /**
     * 支付宝支付
     *
     * @param payCode
     */
    private void toPay(final String payCode) {
        // Shows a toast and returns when Alipay is missing. payV2 blocks until the user finishes
        // paying, so it runs on a new thread and posts the result map to mHandler as SDK_PAY_FLAG.
        if (!Tools.checkAliPayInstalled(this)) {
            Toast.makeText(getApplicationContext(), getString(R.string.msg_code_noinstall_alipay), Toast.LENGTH_SHORT).show();
            return;
        }
        final String orderInfo = payCode;   // 订单信息

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付调用
     *
     * @param result
     */
    private void toWechatPay(WechatPayResult result) {
        // Copies the server's prepay fields one to one into a PayReq and hands it to the WeChat
        // app; nothing here waits for the result, which WXPayReciver handles when the
        // ACTION_WX_PAY broadcast arrives.
        if (result == null) {
            return;
        }
        PayReq request = new PayReq();
        request.appId = result.getAppid();
        request.partnerId = result.getPartnerid();
        request.prepayId = result.getPrepayid();
        request.packageValue = result.getPackageExt();
        request.nonceStr = result.getNonceStr();
        request.timeStamp = result.getTimeStamp();
        request.sign = result.getSign();
        mWXapi.sendReq(request);
    }

    /**
     * 获取可用钻石
     */
    private void getDiamond() {
        // Loads the diamond balance into mDiamond for OrderDialog; without a logged-in user, on
        // errors or with an empty body it leaves the balance at 0.
        if (mUserBean == null) return;

        RequestClient.getAllDiamond(this.mUserBean.getUid(), this.mUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse res = STResponse.init(response);
                if (res.isSuccess()) {
                    WalletItem walletItem = res.getObject(WalletItem.class);
                    if (walletItem == null) return;
                    mDiamond = walletItem.getDiamondAmount();
                }
            }
        });
    }
}
