/*
 * Drives a withdrawal screen: it shows the balance passed in the "rmb" intent extra, loads the
 * user's bound withdrawal accounts and preselects the first, checks the typed amount live against
 * the balance and the 100 to 20000 limits while asking the server for the fee, sends an SMS code
 * to the selected account's phone with a 60-second resend countdown, and finally submits amount,
 * code and account id. Every network call goes through RequestClient with a StringCallback, and
 * the shared state sits in mUserBean, mSettingBeans and mChooseCashType. The account dialogs
 * change that state through the listener interfaces this class implements. mTipDialog is shown
 * before the send-code, account-list and submit requests and dismissed in their onAfter unless the
 * activity is destroyed.
 */
package com.gartavo.qiudai.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.dialog.AddTiXianTypeDialog;
import com.gartavo.qiudai.main.dialog.TixianCardListDialog;
import com.gartavo.qiudai.main.helper.AddDataSuccessInterface;
import com.gartavo.qiudai.main.model.TixianSettingBean;
import com.gartavo.qiudai.main.model.TixianTransactionfeeInfoBean;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nim.uikit.util.StaticData;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * Handles taps on its own views, reloads accounts when AddDataSuccessInterface reports a new one,
 * and receives the choose or add actions from the card-list dialog.
 */
public class TixianV2Activity extends UI implements View.OnClickListener, AddDataSuccessInterface, TixianCardListDialog.OnChooseTixianDialogListener {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.iv_xieyi_checked)
    ImageView mXieyiCheckBox;
    @BindView(R.id.tv_xieyi)
    TextView mXieyiTV;
    @BindView(R.id.tv_yue)
    TextView mYueTv;
    @BindView(R.id.tv_transaction_fee)
    TextView mTransactionfee;
    @BindView(R.id.tv_transaction_fee_tips)
    TextView mTransactionfeeRemark;
    @BindView(R.id.btn_submit)
    Button mSubmitBtn;
    @BindView(R.id.tv_send_yzm)
    TextView mSendCode;
    @BindView(R.id.et_money)
    EditText mMoneyET;
    @BindView(R.id.tvPhone)
    TextView mPhone;
    @BindView(R.id.et_code)
    EditText mCode;
    @BindView(R.id.iv_error_tip)
    ImageView mTipErrorTipImage;
    @BindView(R.id.tv_money_tip)
    TextView mMoneyTip;
    @BindView(R.id.addCash)
    LinearLayout mAddCash;
    @BindView(R.id.chooseCash)
    LinearLayout mChooseCash;
    @BindView(R.id.ivCashType)
    ImageView ivCashType;
    @BindView(R.id.typePay)
    TextView tvTypePay;
    @BindView(R.id.cashTypeNumber)
    TextView mCashTypeNumber;


    /**
     * User from Preferences; when it is null, checkWithdraw, confirmCash and getMyBindCashType
     * return without sending a request.
     */
    private UserBean mUserBean;
    private QMUITipDialog mTipDialog;
    //验证码
    private TimeCount mTimeCount;
    /**
     * Available balance, read once from the "rmb" extra with 0 as the default; both the live
     * amount check and submit reject amounts above it.
     */
    private float mRmb;
    /**
     * Bound accounts from the last successful getWithdrawExtract; it stays null until then, and
     * showTixianCardListDialog does nothing while it is null.
     */
    private List<TixianSettingBean> mSettingBeans;
    /**
     * Account that submit will use; it is set to the first list entry on load or by the card-list
     * dialog, and confirmCash returns silently unless it carries a non-empty withdraw id.
     */
    private TixianSettingBean mChooseCashType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian_v2);
        QMUIStatusBarHelper.translucent(this);
        // Must run after setContentView so the @BindView fields can be found, and before init,
        // which uses them.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mRmb = getIntent().getFloatExtra("rmb", 0);
        initView();
        // Attached before any text is typed, so every edit of the amount field re-validates and
        // requests the fee.
        addMoneyEtListener();
        mUserBean = Preferences.getUser();

        mTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.msg_code_commiting))
                .create();
        // For example, a balance of 250.5 gives the balance label string, then "250.5", then the
        // yuan unit string.
        mYueTv.setText(getString(R.string.msg_code_user_account_yue) + mRmb + getString(R.string.msg_code_rmb_unit_yuan));
        mXieyiTV.setOnClickListener(this);
        mAddCash.setOnClickListener(this);
        mChooseCash.setOnClickListener(this);
        mXieyiCheckBox.setOnClickListener(this);
        // The agreement box starts checked; submit refuses while it is unselected.
        mXieyiCheckBox.setSelected(true);

        initTopBarHeight();
        // Runs after mUserBean is read, because it returns early when no user is stored.
        getMyBindCashType();
    }

    private void initView() {
        mTopBar.setTitle(this.getString(R.string.tixian));
        mTopBar.addRightTextButton(getString(R.string.tixian_record), R.id.topbar_right_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TixianV2Activity.this, TixianRecordActivity.class));
            }
        });
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        mSendCode.setOnClickListener(this);
        mSubmitBtn.setOnClickListener(this);
        // A 60 s countdown that ticks each second; it is created once here and reused for every
        // code request until onDestroy cancels and clears it.
        mTimeCount = new TimeCount(60 * 1000, 1000);// 构造CountDownTimer对象

    }

    /**
     * 获取验证码
     *
     * @param phoneNumber
     */
    private void getCode(String phoneNumber) {
        // Validates again even though onClick already did, so a bad number only shows a toast and
        // neither the dialog nor the request starts.
        if (!phoneVerify1(phoneNumber)) {
            return;
        }
        mTipDialog.show();
        RequestClient.sendOtherCode(phoneNumber, 3, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {

                MLog.e("获取验证码：" + response);
                STResponse stResponse = STResponse.init(response);

                if (stResponse.getCode() == 200) {
                    showToast(getString(R.string.msg_code_get_code_ok));
                    if (mTimeCount != null) {
                        // The countdown starts only after the server accepts the request, so a
                        // failed send leaves the label on the send text and the user can tap
                        // again.
                        mTimeCount.start();
                    }
                } else {
                    // Falls back to the generic failure text when the server sends no message.
                    showToast(TextUtils.isEmpty(stResponse.getMessage()) ? getString(R.string.msg_code_get_code_failed) : stResponse.getMessage());
                }

            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // onAfter runs after both success and error; the check skips the dismissal once
                // the activity has been destroyed during the request.
                if (!isDestroyed()) {
                    mTipDialog.dismiss();
                }

            }
        });

    }

    /**
     * 检查提现
     *
     * @param money
     */
    private void checkWithdraw(String money) {
        // The fee lookup needs uid and token, so with no stored user nothing is fetched and the
        // fee views keep their previous state.
        if (mUserBean == null) {
            return;
        }
        RequestClient.checkWithdraw(mUserBean.getUid(), mUserBean.getAccessToken(), money, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);

                if (stResponse.getCode() == 200) {
                    TixianTransactionfeeInfoBean transactionfeeInfoBean = stResponse.getObject(TixianTransactionfeeInfoBean.class);
                    if (transactionfeeInfoBean != null) {
                        if (!TextUtils.isEmpty(transactionfeeInfoBean.getRemark())) {
                            // The remark is shown as the second item of a numbered tip list; for
                            // example, remark "X" becomes "2.X". An empty remark leaves the
                            // previous text in place.
                            mTransactionfeeRemark.setText("2." + transactionfeeInfoBean.getRemark());
                        }

                        // The fee row is hidden for an empty poundage or the exact string "0.0";
                        // "0" or "0.00" would still be shown. For example, "2.5" displays as label
                        // + "2.5" + yuan unit.
                        if (!TextUtils.isEmpty(transactionfeeInfoBean.getPoundage()) && !"0.0".equals(transactionfeeInfoBean.getPoundage())) {
                            mTransactionfee.setText(getString(R.string.msg_code_shouxufei) + transactionfeeInfoBean.getPoundage() + getString(R.string.msg_code_rmb_unit_yuan));
                            mTransactionfee.setVisibility(View.VISIBLE);
                        } else {
                            mTransactionfee.setVisibility(View.GONE);
                        }

                    }


                } else {
                    showToast(stResponse.getMessage());
                }
            }
        });
    }


    /**
     * Returns true only for a string that Tools.isMobileNO accepts and that is non-empty with
     * exactly 11 characters; each failed check shows its own toast, and the first one that fails
     * decides.
     */
    private boolean phoneVerify1(String phoneNumber) {
        if (!Tools.isMobileNO(phoneNumber)) {
            showToast(getString(R.string.msg_code_phone_number_valid_c));
            return false;
        } else if (TextUtils.isEmpty(phoneNumber)) {
            showToast(getString(R.string.msg_code_phone_number_valid_b));
            return false;
        } else if (phoneNumber.length() != 11) {
            showToast(getString(R.string.msg_code_phone_number_valid_a));
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addCash://添加提现方式

                showAddTixianTypeDialog();

                break;
            case R.id.chooseCash://选择提现方式弹窗

                showTixianCardListDialog();

                break;
            case R.id.btn_submit://提交

                // Checks run in this order and stop at the first failure: code entered, amount
                // entered, amount within balance, at least 100, at most 20000, agreement checked.
                String codeContent = mCode.getText().toString();
                if (TextUtils.isEmpty(codeContent)) {
                    showToast(getString(R.string.msg_res_code_input_hint));
                    return;
                }

                String moneyContent = mMoneyET.getText().toString();
                if (TextUtils.isEmpty(moneyContent)) {
                    showToast(getString(R.string.msg_code_please_fill_tixian_jine));
                    return;
                }
                int money = Integer.valueOf(moneyContent);

                // money is widened to float for this comparison; for example, 150 against a
                // balance of 120.0 fails here before the 100 minimum is checked.
                if (money > mRmb) {
                    showToast(getString(R.string.msg_code_yue_notenough));
                    return;
                }
                if (money < 100) {
                    showToast(getString(R.string.msg_code_tixian_less_100));
                    return;
                }

                if (money > 20000) {
                    showToast(getString(R.string.msg_code_tixian_max_edu));
                    return;
                }

                if (!mXieyiCheckBox.isSelected()) {
                    showToast(getString(R.string.msg_code_please_check_user_xieyi));
                    return;
                }

                // The amount goes to the server as its decimal string; for example, 150 becomes
                // "150".
                confirmCash(money + "", codeContent);//提交
                break;

            case R.id.tv_send_yzm://获取验证码
                String hintContent = mSendCode.getText().toString();
                String phoneNumber = mPhone.getText().toString();

                // A code is requested only while the label still reads the send text; during the
                // countdown it shows seconds, so taps are ignored until onFinish restores it.
                if (phoneVerify1(phoneNumber) && hintContent.equals(getResources().getString(R.string.send_yzm))) {
                    getCode(phoneNumber);
                }
                break;

            case R.id.tv_xieyi:
                startActivity(new Intent(TixianV2Activity.this, H5CommonActivity.class)
                        .putExtra("url", StaticData.tixianXieYiH5ExplandeUrl));
                break;

            case R.id.iv_xieyi_checked:
                mXieyiCheckBox.setSelected(!mXieyiCheckBox.isSelected());
                break;

        }
    }

    //提交
    private void confirmCash(String money, String code) {
        if (mUserBean == null) {
            return;
        }
        // Without a selected account that carries a withdraw id, submit returns with no message
        // and no request.
        if (mChooseCashType == null || mChooseCashType.getWithdrawSetVo() == null || TextUtils.isEmpty(mChooseCashType.getWithdrawSetVo().getWithdrawId())) {
            return;
        }
        mTipDialog.show();
        RequestClient.extractWithdrawCash(mUserBean.getUid(), money, code, mChooseCashType.getWithdrawSetVo().getWithdrawId(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                showToast(getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                // Success here is decided by STResponse.isSuccess, not by the code 200 test used
                // by the other requests.
                if ((stResponse.isSuccess())) {
                    showToast(getString(R.string.msg_code_commit_ok));
                    // RESULT_OK tells the calling screen that the withdrawal was accepted, before
                    // this screen closes.
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    showToast(stResponse.getMessage());
                }

            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                if (!isDestroyed()) {
                    mTipDialog.dismiss();
                }

            }
        });
    }

    private void showAddTixianTypeDialog() {
        AddTiXianTypeDialog dialog = new AddTiXianTypeDialog();
        // This activity receives success() after an account is added, and that reloads the account
        // list.
        dialog.setAddDataSuccessListener(this);
        dialog.show(getSupportFragmentManager());
    }

    private void showTixianCardListDialog() {
        // Nothing opens until the account list has loaded at least once.
        if (mSettingBeans == null) {
            return;
        }
        TixianCardListDialog dialog = new TixianCardListDialog();
        dialog.setData(mSettingBeans);
        dialog.setOnChooseTixianDialogListener(this);
        dialog.show(getSupportFragmentManager());
    }

    private void alipayPurseCash() {
        if (mUserBean == null) {
            return;
        }
        if (TextUtils.isEmpty(mMoneyET.getText().toString())) {
            showToast(getString(R.string.msg_code_please_fill_tixian_jine));
            return;
        }

        if (TextUtils.isEmpty(mCode.getText().toString())) {
            showToast(getString(R.string.msg_code_please_fill_code));
            return;
        }
        mTipDialog.show();


    }

    @Override
    public void success() {
        // Reloads the accounts from the server, which also reselects the first entry and replaces
        // any earlier choice.
        getMyBindCashType();
    }

    @Override
    public void addCashType() {
        // Called from the card-list dialog to add a new account instead of picking one.
        showAddTixianTypeDialog();
    }

    @Override
    public void cashTypeClick(TixianSettingBean settingBean) {
        if (settingBean == null) {
            return;
        }
        // Replaces the account that submit uses and refreshes the account row and the phone
        // number.
        mChooseCashType = settingBean;
        setChooseCashTypeView();
    }


    private void addMoneyEtListener() {
        mMoneyET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = mMoneyET.getText().toString();
                // Clearing the field returns early, so the last warning and fee text stay visible.
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                int money = Integer.valueOf(content);
                // Same thresholds as submit, checked in the same order: 50 with a balance of 500
                // shows the under-100 tip, 30000 with a balance of 50000 shows the maximum tip,
                // and 500 with a balance of 500 hides both.
                if (money > mRmb) {
                    mTipErrorTipImage.setVisibility(View.VISIBLE);
                    mMoneyTip.setVisibility(View.VISIBLE);
                    mMoneyTip.setText(getString(R.string.msg_code_yue_notenough));
                } else if (money < 100) {
                    mTipErrorTipImage.setVisibility(View.VISIBLE);
                    mMoneyTip.setVisibility(View.VISIBLE);
                    mMoneyTip.setText(getString(R.string.msg_code_tixian_less_100));
                } else if (money > 20000) {
                    mTipErrorTipImage.setVisibility(View.VISIBLE);
                    mMoneyTip.setVisibility(View.VISIBLE);
                    mMoneyTip.setText(getString(R.string.msg_code_tixian_max_edu));
                } else {
                    mMoneyTip.setVisibility(View.GONE);
                    mTipErrorTipImage.setVisibility(View.GONE);
                }

                // The fee is requested on every edit, even for an amount that failed the checks
                // above, and no progress dialog is shown.
                checkWithdraw(money + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 获取我绑定的提现方式
     */
    private void getMyBindCashType() {
        if (mUserBean == null) {
            return;
        }
        mTipDialog.show();
        RequestClient.getWithdrawExtract(mUserBean.getUid(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                if (stResponse.getCode() == 200) {
                    mSettingBeans = stResponse.getList(TixianSettingBean.class);

                    // An empty or missing list keeps the previous selection and account row as
                    // they were.
                    if (mSettingBeans == null || mSettingBeans.size() == 0) {
                        return;
                    }
                    // The first account is preselected whenever the list loads, so a reload after
                    // adding an account resets the choice.
                    mChooseCashType = mSettingBeans.get(0);
                    setChooseCashTypeView();

                } else {
                    showToast(stResponse.getMessage());
                }

            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);

                // As in the other callbacks, the dialog is dismissed only while the screen is alive.
                if (!isDestroyed()) {
                    mTipDialog.dismiss();
                }
            }
        });
    }

    /**
     * 提现方式
     */
    private void setChooseCashTypeView() {

        // Exactly one of the add row and the chosen-account row is visible: the add row only when
        // nothing is selected.
        mAddCash.setVisibility(mChooseCashType == null ? View.VISIBLE : View.GONE);
        mChooseCash.setVisibility(mChooseCashType == null ? View.GONE : View.VISIBLE);
        if (mChooseCashType == null) {
            return;
        }
        // Account type 1 is shown as Alipay; any other value is shown as a bank card.
        ivCashType.setImageResource(mChooseCashType.getAccountType() == 1 ? R.mipmap.icon_alipay : R.mipmap.icon_bank_card);
        tvTypePay.setText(mChooseCashType.getAccountType() == 1 ? "支付宝" : "银行卡");
        mCashTypeNumber.setText(mChooseCashType.getWithdrawSetVo() == null ? "" : mChooseCashType.getWithdrawSetVo().getAccountNo());

        // This is the number that the send-code tap validates and sends the code to, so the code
        // goes to the phone tied to the selected account.
        mPhone.setText(mChooseCashType.getWithdrawSetVo() != null ? mChooseCashType.getWithdrawSetVo().getPhone() : "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would write to mSendCode after the screen is gone; nulling
        // makes a late getCode response skip start().
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 计时器
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            mSendCode.setText(TixianV2Activity.this.getString(R.string.send_yzm));
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Shows whole seconds left by integer division; for example, 45,900 ms remaining shows
            // 45 followed by the resend suffix.
            mSendCode.setText(millisUntilFinished / 1000 + getString(R.string.msg_code_after_second_resend));

        }
    }
}
