/*
 * Runs step 4 of the application flow: the user enters a bank card number, a phone number, an SMS
 * code and an image captcha, and the card is bound on the server before step 5 opens. getPicCode
 * loads a captcha image keyed by a timestamp kept in mPicCodeTime. The same timestamp is sent with
 * both the SMS request in getCode and the bind request, so the typed captcha must answer the
 * latest image. After a successful SMS request, TimeCount relabels the send button for 60 seconds,
 * and onClick calls getCode only while the label equals the send_yzm string. The name and ID shown
 * come from step 3's extras, or from the review detail when no name is passed.
 */
package com.gartavo.qiudai.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.model.UserInfoV2Detail;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.widget.ClearableEditTextWithIcon;
import com.netease.nim.uikit.common.ui.widget.FlowViewHorizontal;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 神签申请步骤4：银行卡绑定
 */
public class ApplyGodV2Step4Activity extends ApplyGodV2BaseActivity implements View.OnClickListener {

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.btn_submit)
    TextView mBtnSubmit;

    @BindView(R.id.iv_orc)
    ImageView mORC;
    @BindView(R.id.et_card)
    EditText mBankCardNo;

    @BindView(R.id.tv_real_name)
    TextView mRealNameTV;

    @BindView(R.id.tv_id_card)
    TextView mIDCardTV;

    @BindView(R.id.et_phone)
    EditText mPhoneNo;
    @BindView(R.id.et_code)
    EditText mCode;
    @BindView(R.id.tv_send_yzm)
    TextView mSendCode;

    @BindView(R.id.layout_navigation)
    LinearLayout mNavigation;
    @BindView(R.id.flowview)
    FlowViewHorizontal mFlowview;

    @BindView(R.id.picCode)
    MImageView mPicCode;
    @BindView(R.id.edit_login_pic_code)
    ClearableEditTextWithIcon mPicCodeEt;


    /**
     * Name and ID number passed from step 3 as the 'nickname' and 'idcard' extras. This screen
     * only displays them and does not send them.
     */
    private String mNickName;
    private String mIDCard;

    private QMUITipDialog mTipDialog;
    private UserBean mUserBean;

    private UserInfoV2Detail mReviewingDetail;//审核详情
    /**
     * Millisecond timestamp used as the captcha sessionId. Each getPicCode call replaces it, so
     * the value sent later always belongs to the image currently shown.
     */
    private long mPicCodeTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank_card);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);
        super.setNavigation(3, mNavigation, mFlowview);
        mBtnSubmit.setText(getString(R.string.next_step));
        init();
    }

    private void init() {
        initTopBarHeight();
        mTopBar.setTitle(getString(R.string.msg_code_bind_card_title));
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mUserBean = Preferences.getUser();

        mTipDialog = new QMUITipDialog.Builder(this).
                setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading)).create();

        mBtnSubmit.setOnClickListener(this);
        mORC.setOnClickListener(this);
        mSendCode.setOnClickListener(this);

        // 60000 ms in total with a tick every 1000 ms, giving a 60 second wait before the SMS code
        // can be sent again.
        mTimeCount = new TimeCount(60000, 1000);
        mPicCodeEt.setDeleteImage(R.mipmap.icon_home_msg_close_n);
        // Caps the captcha input at 6 characters.
        mPicCodeEt.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(6)        //最大输入长度
        });

        mReviewingDetail = (UserInfoV2Detail) getIntent().getSerializableExtra("data");
        mNickName = getIntent().getStringExtra("nickname");
        mIDCard = getIntent().getStringExtra("idcard");

        // Step 3's values take priority; the review detail fills the name and ID only when no name
        // was passed.
        if (!TextUtils.isEmpty(mNickName)) {
            mRealNameTV.setText(mNickName);
            mIDCardTV.setText(mIDCard);

        }

        if (mReviewingDetail != null) {

            if (TextUtils.isEmpty(mNickName)) {
                mRealNameTV.setText(!TextUtils.isEmpty(mReviewingDetail.getRealName()) ? mReviewingDetail.getRealName() : "");
                mIDCardTV.setText(!TextUtils.isEmpty(mReviewingDetail.getCertNo()) ? mReviewingDetail.getCertNo() : "");


            }

            // The bank card number is never prefilled and must be typed again.
            mBankCardNo.setText("");
            mPhoneNo.setText(!TextUtils.isEmpty(mReviewingDetail.getAccountNo()) ? mReviewingDetail.getAccountPhone() : "");
        }

        // Loads the first captcha as soon as the screen opens, so mPicCodeTime is set before any
        // request uses it.
        getPicCode();
    }

    /**
     * 获取图片验证码
     */
    private void getPicCode() {
        mPicCodeTime = System.currentTimeMillis();
        // For example, a timestamp of 1000 gives
        // /web/api/user/verification?sessionId=1000&width=120&height=40 on the host from
        // RequestClient.getIp().
        String url = RequestClient.getIp() + "/web/api/user/verification" +
                "?sessionId=" + mPicCodeTime + "&width=120&height=40";
        MLog.e("devuser", url);
        mPicCode.setImageUrl(url, R.mipmap.login_pic_code_def);
        // Tapping the image runs getPicCode again through onClick, loading a new captcha under a
        // new timestamp.
        mPicCode.setOnClickListener(ApplyGodV2Step4Activity.this);
    }

    /**
     * 绑定银行卡
     */
    private void bindBankCard() {

        if (mUserBean == null) {
            return;
        }

        // Checks stop at the first empty field with one toast, in this order: card number, phone,
        // SMS code, captcha. The phone format is not checked again here.
        if (TextUtils.isEmpty(mBankCardNo.getText().toString())) {
            showToast(getString(R.string.msg_code_please_bank_card_number));
            return;
        }

        if (TextUtils.isEmpty(mPhoneNo.getText().toString())) {
            showToast(getString(R.string.msg_code_please_bank_phonenumber));
            return;
        }

        if (TextUtils.isEmpty(mCode.getText().toString())) {
            showToast(getString(R.string.msg_code_please_fill_code));
            return;
        }

        if (TextUtils.isEmpty(mPicCodeEt.getText().toString())) {
            showToast(getString(R.string.msg_code_please_enter_imgcode));
            return;
        }
        // Dismissed in onAfter, after either outcome.
        mTipDialog.show();
        RequestClient.bindBankCard(mUserBean.getUid(),
                mUserBean.getAccessToken(),
                mPhoneNo.getText().toString(),
                mCode.getText().toString(),
                "3",
                mBankCardNo.getText().toString().trim(),
                0,
                mPicCodeTime + "",
                mPicCodeEt.getText().toString(),
                new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        STResponse stResponse = STResponse.init(response);
                        // Only code 200 opens step 5, carrying the review detail on; this screen
                        // stays underneath it.
                        if (stResponse.getCode() == 200) {

                            startActivity(new Intent(ApplyGodV2Step4Activity.this, ApplyGodV2Step5Activity.class)
                                    .putExtra("data", mReviewingDetail));

                        } else {
                            showToast(stResponse.getMessage());

                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        mTipDialog.dismiss();
                    }
                });


    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_submit: {
                bindBankCard();

                break;
            }

            case R.id.picCode: {
                getPicCode();
                break;
            }
            // The phone must pass Tools.isMobileNO, be non-empty and be exactly 11 characters
            // long, and the captcha must be filled in, before any SMS request is made.
            case R.id.tv_send_yzm: {
                String btnText = mSendCode.getText().toString();
                String phone = mPhoneNo.getText().toString();
                if (!Tools.isMobileNO(phone)) {
                    showToast(getString(R.string.msg_code_phone_number_valid_c));
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    showToast(getString(R.string.msg_code_phone_number_valid_b));
                    return;
                }
                if (phone.length() != 11) {
                    showToast(getString(R.string.msg_code_phone_number_valid_a));
                    return;
                }
                if (TextUtils.isEmpty(mPicCodeEt.getText().toString())) {
                    showToast(getString(R.string.msg_code_please_enter_imgcode));
                    return;
                }

                // While the countdown runs, the label shows the seconds left, so this comparison
                // fails and clicks are ignored until onFinish restores send_yzm.
                if (btnText.equals(getResources().getString(R.string.send_yzm))) { //倒计时结束
                    getCode();
                }
                break;
            }
        }

    }

    /**
     * 获取验证码
     */
    private void getCode() {
        // Repeats the phone checks from onClick, so the request is never sent without them.
        String phone = mPhoneNo.getText().toString();
        if (!Tools.isMobileNO(phone)) {
            showToast(getString(R.string.msg_code_phone_number_valid_c));
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.msg_code_phone_number_valid_b));
            return;
        }

        if (phone.length() != 11) {
            showToast(getString(R.string.msg_code_phone_number_valid_a));
            return;
        }

        mTipDialog.show();
        // The captcha answer and mPicCodeTime are sent together with the phone number.
        RequestClient.sendCode(phone, 2, mPicCodeTime + "", mPicCodeEt.getText().toString(), new StringCallback() {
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
                    // mTimeCount is null once onDestroy has run, so a late response does not start
                    // the countdown.
                    if (mTimeCount != null) {
                        mTimeCount.start();
                    }
                } else {
                    // Falls back to the local failure text when the server sends an empty message.
                    showToast(TextUtils.isEmpty(stResponse.getMessage()) ?
                            getString(R.string.msg_code_get_code_failed) : stResponse.getMessage());
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                //如果界面已经销毁
                if (isDestroyed()) {
                    return;
                }
                mTipDialog.dismiss();
            }
        });

    }

    /**
     * Created in init and cleared in onDestroy. A running countdown is what blocks repeated SMS
     * requests.
     */
    private TimeCount mTimeCount; //防止多次点击获取验证码

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕
            mSendCode.setText(getString(R.string.send_yzm));
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程
            // Integer division floors the seconds: 45300 ms left shows 45 followed by the resend
            // suffix.
            mSendCode.setText((millisUntilFinished / 1000) + getString(R.string.msg_code_after_second_resend));// 防止计时过程中重复点击
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish calls on the views of a destroyed screen.
        // Nulling the field makes getCode's callback skip start().
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
    }

}
