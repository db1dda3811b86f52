/*
 * Runs the diamond top-up screen: the user picks one of seven preset amounts or types a custom
 * amount, confirms a payment method, and the app creates an order on the server and hands it to
 * WeChat Pay or Alipay. Selection state lives in checkedIndex and payMoney; changeState, setCustom
 * and the input's TextWatcher keep them, the highlighted item and the price label in step. The pay
 * flow runs pay, then showPayWayDialog, then recharge, and then either toWechatPay or toPay.
 * Alipay results come back through mHandler, and WeChat results through the WXPayReciver
 * broadcast. Promotion ranges loaded by getActDetail decide which amounts get a tag.
 */
package com.gartavo.qiudai.wallet.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.activity.H5CommonActivity;
import com.gartavo.qiudai.main.model.WechatPayResult;
import com.gartavo.qiudai.module.bean.ActDetailBean;
import com.gartavo.qiudai.module.extend.NumberUtils;
import com.gartavo.qiudai.module.utils.MobclickAgentUtils;
import com.gartavo.qiudai.wallet.mode.RechargeResult;
import com.gartavo.qiudai.wallet.mode.WalletItem;
import com.gartavo.qiudai.widget.RechargeDialog;
import com.gartavo.qiudai.widget.RechargeItemView;
import com.gartavo.qiudai.widget.dialog.OrderProgressDialog;
import com.gartavo.qiudai.zhifubao.AuthResult;
import com.gartavo.qiudai.zhifubao.PayResult;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.ServiceUtils;
import com.netease.nim.uikit.util.StaticData;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.stnts.analytics.android.sdk.StntsDataAPI;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;
import java.util.Map;

import okhttp3.Call;

/*
 * 钻石充值页
 * */
public class DiamondRechargeActivity extends UI implements View.OnClickListener {

    /**
     * Seven preset amount items; onClick and changeState refer to them by index 1 to 7, and each
     * supplies its price through getMoneyStr and getMoney.
     */
    @BindView(R.id.riv1)
    RechargeItemView riv1;
    @BindView(R.id.riv2)
    RechargeItemView riv2;
    @BindView(R.id.riv3)
    RechargeItemView riv3;
    @BindView(R.id.riv4)
    RechargeItemView riv4;
    @BindView(R.id.riv5)
    RechargeItemView riv5;
    @BindView(R.id.riv6)
    RechargeItemView riv6;
    @BindView(R.id.riv7)
    RechargeItemView riv7;
    /**
     * Shows the diamond balance, taken from the diamond_amount extra or, when that is zero, from
     * getDiamond.
     */
    @BindView(R.id.tvDiamond)
    TextView tvDiamond;
    /**
     * Shows the custom amount multiplied by 100 and rounded, or a placeholder string when there is
     * no usable amount.
     */
    @BindView(R.id.tvCustom)
    TextView tvCustom;
    /**
     * Tag on the custom area; setCustomBga sets its background and text and decides whether it is
     * visible.
     */
    @BindView(R.id.tvCustomBga)
    TextView tvCustomBga;
    @BindView(R.id.tvCustomSym)
    TextView tvCustomSym;
    @BindView(R.id.etInput)
    EditText etInput;
    @BindView(R.id.llCustom)
    LinearLayout llCustom;
    @BindView(R.id.ivBanner)
    ImageView ivBanner;
    @BindView(R.id.tvService)
    TextView tvService;
    /**
     * Price label that updateMoney rewrites from payMoney.
     */
    @BindView(R.id.tvPayMoney)
    TextView tvPayMoney;

    /**
     * Message.what value that toPay uses to post the Alipay result to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private IWXAPI mWXapi;
    /**
     * True selects WeChat and false selects Alipay; showPayWayDialog sets it before each recharge
     * call.
     */
    private boolean isWeixin = true;
    private UserBean mUserBean;
    /**
     * Read in onCreate and used for the balance request and for analytics user ids; recharge uses
     * mUserBean instead.
     */
    private UserBean mSTUserBean;
    private WXPayReciver mWXPayReciver;
    /**
     * Promotion ranges from getActDetail; stays null until that request succeeds, so custom
     * amounts typed earlier can only get tag 2 or none.
     */
    private List<ActDetailBean.ConfigsBean> actConfigs;

    //选中项，8 为自定义金额
    private int checkedIndex = 1;
    /**
     * Amount in yuan as a decimal string, sent to the server and shown as the price; it starts at
     * "5" while checkedIndex starts at 1.
     */
    private String payMoney = "5";
    /**
     * Amount passed in by the caller; when positive it preselects the custom area and earns the
     * recommended tag when typed again exactly.
     */
    private double rechargeMoney = 0;
    /**
     * Server order id from the last successful recharge call; the success and cancel events attach
     * it, or "" before any order exists.
     */
    private String mOrderId = "";
    private int diamondAmound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diamond_recharge);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);
        riv1.setOnClickListener(this);
        riv2.setOnClickListener(this);
        riv3.setOnClickListener(this);
        riv4.setOnClickListener(this);
        riv5.setOnClickListener(this);
        riv6.setOnClickListener(this);
        riv7.setOnClickListener(this);
        // For example, an extra of 12.5 gives payMoney "12.5", etInput "12.5" and tvCustom 1250.
        // The filter and the watcher are attached only further down, so this setText is not
        // filtered and does not fire afterTextChanged; that is why the custom state and tag are
        // set by hand here.
        rechargeMoney = getIntent().getDoubleExtra("dd_recharge_money", 0);
        if (rechargeMoney > 0) {
            payMoney = NumberUtils.cutZero(String.valueOf(rechargeMoney));
            etInput.setText(payMoney);
            int customMoney = (int) Math.round(rechargeMoney * 100);
            tvCustom.setText(String.valueOf(customMoney));
            changeState(8);
            setCustom(true);
            setCustomBga(2);
        }
        // Loaded before getActDetail and init run, because getDiamond returns early while this is
        // null.
        mSTUserBean = Preferences.getUser();
        getActDetail();
        tvService.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Returning "" throws away the typed text, and returning null keeps it unchanged.
                int dotPos = -1;
                int len = dest.length();
                // Blocks a decimal point as the first character, so the field can never hold a
                // bare ".".
                if (source.equals(".") && len == 0) {
                    return "";
                }
                // Caps the length: once the current text is five or more characters, even after
                // NumberUtils.cutZero, new input is dropped. For example, nothing more can be
                // typed after "12345".
                if (len >= 5 && NumberUtils.cutZero(dest.toString()).length() >= 5) {
                    return "";
                }

                // Finds the first separator, and accepts a comma as well as a dot.
                for (int i = 0; i < len; i++) {
                    char c = dest.charAt(i);
                    if (c == '.' || c == ',') {
                        dotPos = i;
                        break;
                    }
                }
                if (dotPos >= 0) {
                    // 已有小数点时不再接受小数点
                    if (source.equals(".") || source.equals(",")) {
                        return "";
                    }
                    // 在小数点前输入不受限制
                    if (dend <= dotPos) {
                        return null;
                    }
                    // 小数点后只能输入两位
                    if (len - dotPos > 2) {
                        return "";
                    }
                }
                return null;
            }
        };
        // Shows the cursor on touch; onClick hides it again when a preset is chosen. Returning
        // false lets the EditText still handle the touch and take focus.
        etInput.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                etInput.setCursorVisible(true);
            }
            return false;
        });
        etInput.setFilters(new InputFilter[]{filter});
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 传入的charSequence就是输入框中的数字，将这个对象转换为字符串。
                String charSequenceString = s.toString();
                // A lone "." is treated as empty, because Double.parseDouble would throw on it
                // below.
                if (".".equals(charSequenceString)) {
                    charSequenceString = "";
                }
                if (!TextUtils.isEmpty(charSequenceString)) {
                    // Any typed amount selects the custom area. changeState(8) keeps the payMoney
                    // set just above, and setCustom(true) refreshes the price.
                    payMoney = charSequenceString;
                    changeState(8);
                    setCustom(true);
                    // For example, "0.05" shows 5, while "0" rounds to 0 and shows the placeholder
                    // string instead.
                    int customMoney = (int) Math.round(Double.parseDouble(payMoney) * 100);
                    tvCustom.setText(customMoney == 0 ? getString(R.string.msg_code_defind_jine) : customMoney + "");
                } else if (!"0".equals(payMoney) && checkedIndex == 8) {
                    payMoney = "" + 0;
                    changeState(8);
                    setCustom(true);
                    int customMoney = (int) (Double.parseDouble(payMoney) * 100);
                    tvCustom.setText(customMoney == 0 ? getString(R.string.msg_code_defind_jine_mh) : customMoney + "");
                } else {
                    // Reached when the field is cleared by setCustom(false) after a preset is
                    // chosen; payMoney keeps the preset price.
                    tvCustom.setText(getString(R.string.msg_code_defind_jine));
                }
                // Picks the tag: a promotion range wins, then an exact match with the amount
                // passed in, and otherwise no tag.
                if (!TextUtils.isEmpty(charSequenceString)) {
                    double ds = Double.parseDouble(charSequenceString);
                    if (actConfigs != null && actConfigs.size() > 0) {
                        boolean isActive = false;
                        for (ActDetailBean.ConfigsBean bean : actConfigs) {
                            // Both range ends are inclusive, so with a range from 10 to 50, both
                            // 10 and 50 get the promotion tag.
                            if (ds >= bean.getRechargeSectionMin() && ds <= bean.getRechargeSectionMax()) {
                                isActive = true;
                                break;
                            }
                        }
                        if (isActive) {
                            setCustomBga(1);
                        } else {
                            // Exact double comparison: "12.50" parses to 12.5 and matches a
                            // passed-in 12.5.
                            if (rechargeMoney > 0 && rechargeMoney == ds) {
                                setCustomBga(2);
                            } else {
                                setCustomBga(3);
                            }
                        }
                    } else {
                        if (rechargeMoney > 0 && rechargeMoney == ds) {
                            setCustomBga(2);
                        } else {
                            setCustomBga(3);
                        }
                    }
                } else {
                    setCustomBga(3);
                }
            }
        });
        // Runs after the watcher is attached, so registering the receiver and loading the balance
        // come last.
        init();
    }

    /**
     * Type 1 marks an amount inside a promotion range, 2 marks the amount passed in by the caller,
     * and any other value hides the tag.
     */
    private void setCustomBga(int type) {
        if (type == 1) {
            tvCustomBga.setBackgroundResource(R.drawable.icon_label_gift);
            tvCustomBga.setText(getString(R.string.msg_code_title_haoli));
            tvCustomBga.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            tvCustomBga.setBackgroundResource(R.drawable.icon_label_recomend);
            tvCustomBga.setText(getString(R.string.msg_code_title_tuijian));
            tvCustomBga.setVisibility(View.VISIBLE);
        } else {
            tvCustomBga.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the seven preset ids are handled here; the custom area is selected by typing into
        // etInput.
        etInput.setCursorVisible(false);
        switch (v.getId()) {
            case R.id.riv1:
                changeState(1);
                break;
            case R.id.riv2:
                changeState(2);
                break;
            case R.id.riv3:
                changeState(3);
                break;
            case R.id.riv4:
                changeState(4);
                break;
            case R.id.riv5:
                changeState(5);
                break;
            case R.id.riv6:
                changeState(6);
                break;
            case R.id.riv7:
                changeState(7);
                break;
        }
    }

    /**
     * Selecting 1 to 7 also copies that item's price into payMoney. Selecting 8 leaves payMoney to
     * the caller, which sets it first.
     */
    private void changeState(int index) {
        // Re-selecting the current index does nothing, so a custom amount already being edited is
        // not reset.
        if (checkedIndex == index) return;
        // Index 8 has no item view, so leaving the custom area unchecks nothing here;
        // setCustom(false) below clears it instead.
        switch (checkedIndex) {
            case 1:
                riv1.setChecked(false);
                break;
            case 2:
                riv2.setChecked(false);
                break;
            case 3:
                riv3.setChecked(false);
                break;
            case 4:
                riv4.setChecked(false);
                break;
            case 5:
                riv5.setChecked(false);
                break;
            case 6:
                riv6.setChecked(false);
                break;
            case 7:
                riv7.setChecked(false);
                break;
        }
        checkedIndex = index;
        switch (checkedIndex) {
            case 1:
                riv1.setChecked(true);
                payMoney = riv1.getMoneyStr();
                break;
            case 2:
                riv2.setChecked(true);
                payMoney = riv2.getMoneyStr();
                break;
            case 3:
                riv3.setChecked(true);
                payMoney = riv3.getMoneyStr();
                break;
            case 4:
                riv4.setChecked(true);
                payMoney = riv4.getMoneyStr();
                break;
            case 5:
                riv5.setChecked(true);
                payMoney = riv5.getMoneyStr();
                break;
            case 6:
                riv6.setChecked(true);
                payMoney = riv6.getMoneyStr();
                break;
            case 7:
                riv7.setChecked(true);
                payMoney = riv7.getMoneyStr();
                break;
        }
        // setCustom(false) clears etInput. The watcher then sees empty text with checkedIndex no
        // longer 8, so it shows the placeholder and hides the tag without changing payMoney.
        if (checkedIndex != 8)
            setCustom(false);
    }

    /**
     * Switches the custom area between its selected and normal look. Deselecting also empties the
     * input, and both paths refresh the price label.
     */
    private void setCustom(boolean isCheck) {
        llCustom.setBackgroundResource(isCheck ? R.drawable.bg_recharge_item_sel : R.drawable.bg_recharge_item_normal);
        tvCustom.setTextColor(Color.parseColor(isCheck ? "#627cf8" : "#424141"));
        tvCustomSym.setTextColor(Color.parseColor(isCheck ? "#6c6bf3" : "#424242"));
        if (!isCheck)
            etInput.setText("");
        updateMoney();
    }

    private void updateMoney() {
        // Prefixes the fullwidth yen sign, so payMoney "12.5" is shown as ¥12.5 after
        // NumberUtils.cutZero.
        tvPayMoney.setText("\uffe5" + NumberUtils.cutZero(payMoney));
    }

    public void pay(View view) {
        // Rejects an empty amount or one of zero or less, such as the "0" left after the custom
        // field is cleared.
        if (TextUtils.isEmpty(payMoney) || Double.parseDouble(payMoney) <= 0) {
            showToast(getString(R.string.msg_code_choose_recharge_jine));
            return;
        }
        showPayWayDialog();
    }

    private void init() {
        mUserBean = Preferences.getUser();
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // A non-zero diamond_amount extra is shown as it is; zero triggers a network fetch
        // instead.
        diamondAmound = getIntent().getIntExtra("diamond_amount", 0);
        if (diamondAmound != 0)
            tvDiamond.setText(diamondAmound + "");
        else
            getDiamond();
        mWXapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mWXPayReciver = new WXPayReciver();
        // Registered as not exported, so only broadcasts from within this app reach WXPayReciver;
        // onDestroy unregisters it.
        ContextCompat.registerReceiver(this, mWXPayReciver, new IntentFilter("action_wx_pay"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void getDiamond() {
        // Skips the request when no stored user exists, leaving the balance label as laid out.
        if (mSTUserBean == null) return;
        RequestClient.getAllDiamond(mSTUserBean.getUid(), mSTUserBean.getAccessToken(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                // Only a successful response updates the balance; failures are silent apart from
                // the network-error toast in onError.
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    WalletItem walletItem = stResponse.getObject(WalletItem.class);
                    diamondAmound = walletItem.getDiamondAmount();
                    tvDiamond.setText(diamondAmound + "");
                }
            }
        });
    }

    //充值
    private OrderProgressDialog mOrderProgressDialog;

    private void recharge() {
        if (mUserBean == null) return;
        // Checks that the chosen payment app is installed before any order is created, so no
        // server order is made for a missing app.
        if (!checkAppInstall(isWeixin)) {
            showToast(getString(isWeixin ? R.string.msg_code_noinstall_wx : R.string.msg_code_noinstall_alipay));
            return;
        }
        // Shown before the request and dismissed in both callbacks, so a failed request also
        // closes it.
        showOrderProgress();
        // The server takes 6 for WeChat and 3 for Alipay; the success events below repeat the same
        // codes as payType.
        int payWay = isWeixin ? 6 : 3;
        RequestClient.recharge(mUserBean.getUid(), mUserBean.getAccessToken(), payMoney, payWay, 1, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                dismissOrderProgress();
            }

            @Override
            public void onResponse(String response, int id) {
                dismissOrderProgress();
                STResponse stResponse = STResponse.init(response);
                MLog.e("充值订单：" + response);
                // Only code 200 continues; any other code shows the server message as a toast.
                if (stResponse.getCode() == 200) {
                    RechargeResult rechargeResult = stResponse.getObject(RechargeResult.class);
                    if (rechargeResult != null) {
                        MobclickAgentUtils.submitPayEvent(mSTUserBean.getUid(), rechargeResult.getId(), "daidai_diamond_" + payMoney);
                        // Stored before the payment app opens, so the success event sent later by
                        // mHandler or WXPayReciver can report this order.
                        mOrderId = rechargeResult.getId();
                        // WeChat needs the payRes object and Alipay needs the payCode string; if
                        // the needed one is missing, a failure toast is shown and no payment app
                        // opens.
                        if (payWay == 6) {
                            if (rechargeResult.getPayRes() == null) {
                                Toast.makeText(getApplicationContext(), getString(R.string.msg_code_chongzhi_failed), Toast.LENGTH_SHORT).show();
                            } else {
                                toWechatPay(rechargeResult.getPayRes());
                            }
                        } else {
                            if (TextUtils.isEmpty(rechargeResult.getPayCode())) {
                                Toast.makeText(getApplicationContext(), getString(R.string.msg_code_chongzhi_failed), Toast.LENGTH_SHORT).show();
                            } else {
                                toPay(rechargeResult.getPayCode());
                            }
                        }
                        //钱包模块,充值
                        StntsDataAPI.sharedInstance().onEvent(
                                DiamondRechargeActivity.this,
                                null,
                                "钱包",
                                "click",
                                "钱包-点击充值",
                                "uid=" + mUserBean.getUid() + "&payFee=" + payMoney + "&payType=" + payWay + "&action=1"
                        );
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.msg_code_chongzhi_failed), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }

    private void showOrderProgress() {
        // Created once on first use and reused for later orders.
        if (mOrderProgressDialog == null)
            mOrderProgressDialog = new OrderProgressDialog(this);
        mOrderProgressDialog.show();
    }

    private void dismissOrderProgress() {
        // Assumes showOrderProgress ran first, because the dialog field is only set there.
        mOrderProgressDialog.dismiss();
    }

    private void toPay(String payCode) {
        // Checks again just before launching, on top of the check in recharge.
        if (!Tools.checkAliPayInstalled(this)) {
            Toast.makeText(getApplicationContext(), getString(R.string.msg_code_noinstall_alipay), Toast.LENGTH_SHORT).show();
            return;
        }
        // PayTask.payV2 blocks until Alipay returns, so it runs on a new thread and passes its
        // result map to mHandler on the UI thread.
        final Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(DiamondRechargeActivity.this);
            Map<String, String> result = alipay.payV2(payCode, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created on the thread that builds the activity, so handleMessage runs there and can show
     * toasts and finish the screen.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(getApplicationContext(), getString(R.string.msg_code_pay_success), Toast.LENGTH_SHORT).show();
                        // finish only schedules the close, so the analytics calls after it still
                        // run with the current payMoney and mOrderId.
                        setResult(RESULT_OK);
                        finish();
                        MobclickAgentUtils.rechargeEvent(mSTUserBean.getUid(), TextUtils.isEmpty(mOrderId) ? "" : mOrderId,
                                "daidai_diamond_" + payMoney);
                        //钱包模块,充值成功
                        StntsDataAPI.sharedInstance().onEvent(
                                DiamondRechargeActivity.this,
                                null,
                                "充值订单",
                                "",
                                "充值成功",
                                "payFee=" + payMoney + "&payType=3&action=1&orderId=" + (TextUtils.isEmpty(mOrderId) ? "" : mOrderId)
                        );
                    } else {
                        // Any status other than "9000" counts as a failure and is logged as a
                        // cancelled order.
                        Toast.makeText(getApplicationContext(), getString(R.string.msg_code_pay_failed), Toast.LENGTH_SHORT).show();
                        StntsDataAPI.sharedInstance().onEvent(
                                DiamondRechargeActivity.this,
                                null,
                                "充值订单",
                                "",
                                "老板取消充值的订单",
                                "payFee=" + payMoney + "&payType=3&action=1&orderId=" + (TextUtils.isEmpty(mOrderId) ? "" : mOrderId)
                        );
                    }
                    break;
                }
                // Logs a cancelled-order event first, then reports the authorization outcome in a
                // toast.
                case SDK_AUTH_FLAG: {
                    String resultInfo = "";
                    //获取订单id
                    if (!TextUtils.isEmpty(mOrderId)) {
                        resultInfo = mOrderId;
                    }
                    StntsDataAPI.sharedInstance().onEvent(
                            DiamondRechargeActivity.this,
                            null,
                            "充值订单",
                            "",
                            "老板取消充值的订单",
                            "payFee=" + payMoney + "&payType=3&action=1&orderId=" + resultInfo
                    );
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(getApplicationContext(),
                                getString(R.string.msg_code_auth_success) + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(getApplicationContext(),
                                getString(R.string.msg_code_auth_failed) + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void showPayWayDialog() {
        // The dialog shows payMoney and reports the chosen option; index 0 means WeChat and any
        // other index means Alipay, and recharge starts right away.
        new RechargeDialog(this)
                .setPayMoney(payMoney)
                .setListener(index -> {
                    isWeixin = index == 0;
                    recharge();
                }).show();
    }

    private void toWechatPay(WechatPayResult wechatPayResult) {
        // Copies the server's signed prepay fields into a PayReq and sends it through mWXapi; the
        // result later arrives as the action_wx_pay broadcast.
        if (wechatPayResult == null) return;
        PayReq req = new PayReq();
        req.appId = wechatPayResult.getAppid();
        req.partnerId = wechatPayResult.getPartnerid();
        req.prepayId = wechatPayResult.getPrepayid();
        req.packageValue = wechatPayResult.getPackageExt();
        req.nonceStr = wechatPayResult.getNonceStr();
        req.timeStamp = wechatPayResult.getTimeStamp();
        req.sign = wechatPayResult.getSign();
        mWXapi.sendReq(req);
    }

    //获取活动
    private void getActDetail() {
        // Also controls the banner: it is shown when promotion configs exist and hidden when the
        // list is empty. The banner stays as laid out if the request fails or returns
        // unsuccessfully.
        RequestClient.getActDetail("1", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.isSuccess()) {
                    ActDetailBean actDetailBean = stResponse.getObject(ActDetailBean.class);
                    if (actDetailBean != null && actDetailBean.getConfigs() != null && actDetailBean.getConfigs().size() != 0) {
                        ivBanner.setVisibility(View.VISIBLE);
                        actConfigs = actDetailBean.getConfigs();
                        // Each config is checked against each preset item, so an item inside any
                        // inclusive range shows its tag, possibly more than once.
                        for (ActDetailBean.ConfigsBean bean : actConfigs) {
                            if (riv1.getMoney() >= bean.getRechargeSectionMin() && riv1.getMoney() <= bean.getRechargeSectionMax()) {
                                riv1.showBga();
                            }
                            if (riv2.getMoney() >= bean.getRechargeSectionMin() && riv2.getMoney() <= bean.getRechargeSectionMax()) {
                                riv2.showBga();
                            }
                            if (riv3.getMoney() >= bean.getRechargeSectionMin() && riv3.getMoney() <= bean.getRechargeSectionMax()) {
                                riv3.showBga();
                            }
                            if (riv4.getMoney() >= bean.getRechargeSectionMin() && riv4.getMoney() <= bean.getRechargeSectionMax()) {
                                riv4.showBga();
                            }
                            if (riv5.getMoney() >= bean.getRechargeSectionMin() && riv5.getMoney() <= bean.getRechargeSectionMax()) {
                                riv5.showBga();
                            }
                            if (riv6.getMoney() >= bean.getRechargeSectionMin() && riv6.getMoney() <= bean.getRechargeSectionMax()) {
                                riv6.showBga();
                            }
                            if (riv7.getMoney() >= bean.getRechargeSectionMin() && riv7.getMoney() <= bean.getRechargeSectionMax()) {
                                riv7.showBga();
                            }
                        }
                    } else {
                        ivBanner.setVisibility(View.GONE);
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
     * Receiving the action_wx_pay broadcast alone counts as a completed WeChat payment: the
     * intent's contents are not read, and the screen returns RESULT_OK and logs success with
     * payType 6.
     */
    public class WXPayReciver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            DiamondRechargeActivity.this.setResult(RESULT_OK);
            finish();
            MobclickAgentUtils.rechargeEvent(mSTUserBean.getUid(), TextUtils.isEmpty(mOrderId) ? "" : mOrderId,
                    "daidai_diamond_" + payMoney);
            //钱包模块,充值成功
            StntsDataAPI.sharedInstance().onEvent(
                    DiamondRechargeActivity.this,
                    null,
                    "充值订单",
                    "click",
                    "充值成功",
                    "payFee=" + payMoney + "&payType=6&action=1&orderId=" + (TextUtils.isEmpty(mOrderId) ? "" : mOrderId)
            );
        }
    }

    private boolean checkAppInstall(boolean isWeixin) {
        // Uses the WeChat SDK check for WeChat and Tools.checkAliPayInstalled for Alipay.
        return isWeixin ? mWXapi.isWXAppInstalled() : Tools.checkAliPayInstalled(this);
    }

    public void close(View view) {
        finish();
    }

    public void explanation(View view) {
        // Opens the recharge explanation page from StaticData.rechargePageUrl in the in-app web
        // screen, with a localized title.
        Intent intent = new Intent(this, H5CommonActivity.class);
        intent.putExtra("url", StaticData.rechargePageUrl);
        intent.putExtra("title", getString(R.string.msg_code_first_chongzhi));
        startActivity(intent);
    }

    public void detail(View view) {
        startActivity(new Intent(this, DiamondDetailActivity.class));
    }

    public void service(View view) {
        ServiceUtils.startSobotChat(this);
    }
}
