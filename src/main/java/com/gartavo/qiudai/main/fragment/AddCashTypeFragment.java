/*
 * Collects a withdrawal account (an Alipay account or a bank card number, chosen by the type
 * argument), a phone number, an image captcha and an SMS code, then submits them to bind the
 * account. When the view is created it loads a captcha image keyed by a timestamp. The send button
 * checks the phone and captcha and requests an SMS code, starting a 60-second countdown on
 * success. The submit button checks all four inputs and posts them with the same timestamp,
 * notifying the registered AddDataSuccessInterface when the server answers with code 200.
 */
package com.gartavo.qiudai.main.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.main.helper.AddDataSuccessInterface;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nim.uikit.common.ui.widget.ClearableEditTextWithIcon;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class AddCashTypeFragment extends TFragment implements View.OnClickListener {

    @BindView(R.id.et_zhifubao)
    EditText et_zhifubao;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.edit_ali_login_pic_code)
    ClearableEditTextWithIcon mPicCodeEt;
    @BindView(R.id.ali_picCode)
    MImageView mPicCode;
    @BindView(R.id.tv_send_yzm)
    TextView mSendCode;
    @BindView(R.id.titleType)
    TextView mTitleType;
    @BindView(R.id.btnSubmit)
    TextView btnSubmit;


    private TimeCount mTimeCount; //倒计时

    private int mType;//0:支付宝，其他：银行卡

    private LoadingPopupView mTipDialog;

    private AddDataSuccessInterface mListener;

    /**
     * Timestamp used as the captcha sessionId. Each getPicCode() call sets it, and both the
     * SMS-code request and the submit request send it, so they refer to the image loaded most
     * recently.
     */
    private long mPicCodeTime;


    private static final String ARG_PARAM1 = "type";

    /**
     * Stores the type in the fragment arguments so that it survives re-creation. onCreate reads it
     * back, and mType stays 0 when there are no arguments.
     */
    public static AddCashTypeFragment newInstance(int type) {
        AddCashTypeFragment fragment = new AddCashTypeFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Both types share this layout; init() swaps the title and hint texts according to mType.
        View v = inflater.inflate(R.layout.fragment_add_tixian_alipay,container,false);
        ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        // One popup is built here and reused for every request. Touching outside does not close
        // it, so it stays until onAfter dismisses it.
        mTipDialog = new XPopup.Builder(getContext())
                .popupAnimation(PopupAnimation.NoAnimation)//关闭动画效果
                .dismissOnTouchOutside(false)
                .asLoading(DemoCache.getContext().getString(R.string.msg_code_commiting));
        // 60000 ms in 1000 ms steps gives about sixty ticks that update the send button text. The
        // timer is created here but started only after a successful SMS request.
        mTimeCount = new TimeCount(60000, 1000);
        btnSubmit.setOnClickListener(this);
        mSendCode.setOnClickListener(this);
        mTitleType.setText(mType == 0 ? getString(R.string.msg_res_withdraw_ali) : getString(R.string.msg_res_withdraw_bank_card_no));
        et_zhifubao.setHint(mType == 0 ? getString(R.string.msg_res_withdraw_ali_account) : getString(R.string.msg_res_bank_no_hint));

        // Limits the image code field to 6 characters.
        mPicCodeEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        getPicCode();
    }

    private void getPicCode() {
        // Each refresh takes a new millisecond timestamp, so the URL asks for a fresh 120×40 image
        // under a new sessionId and the old typed code no longer pairs with it.
        mPicCodeTime = System.currentTimeMillis();
        String picUrl = RequestClient.getIp() + "/web/api/user/verification?sessionId=" + mPicCodeTime + "&width=120&height=40";
        MLog.e("chaisheng", picUrl);
        mPicCode.setImageUrl(picUrl,R.mipmap.login_pic_code_def);
        mPicCode.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Three clickable views share this handler; their listeners are registered in init() and
        // getPicCode().
        switch (v.getId()) {
            case R.id.btnSubmit:
                String no = et_zhifubao.getText().toString();
                String phone = et_phone.getText().toString();
                String picCode = mPicCodeEt.getText().toString();
                String code = et_code.getText().toString();
                // The validator has already shown a toast for the failing field, so this only
                // stops.
                if (!validForm(no, phone, picCode, code)) {
                    return;
                }
                add(no, phone, picCode, code);
                break;
            case R.id.tv_send_yzm:
                String phoneNum = et_phone.getText().toString();
                if (!validGetCode(phoneNum)) {
                    return;
                }
                getCode(phoneNum);
                break;
            case R.id.ali_picCode:
                getPicCode();
                break;
        }
    }

    public void setAddDataSuccessListener(AddDataSuccessInterface listener) {
        this.mListener = listener;
    }

    /**
     * 绑定账户
     *
     * @param no
     * @param phone
     * @param picCode
     * @param code
     */
    private void add(String no, String phone, String picCode, String code) {
        UserBean userBean = Preferences.getUser();
        // With no stored user or an empty uid, the method returns before the popup is shown, so no
        // request is sent and no message appears.
        if (userBean == null || TextUtils.isEmpty(userBean.getUid())) {
            return;
        }
        mTipDialog.show();
        // The request sends type 1 when mType is 0 and type 3 for any other mType. The captcha
        // session id is sent as a decimal string.
        RequestClient.setWithdrawExtract(userBean.getUid(), phone, code, mType == 0 ? 1 : 3, no, mPicCodeTime + "", picCode, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                STResponse stResponse = STResponse.init(response);
                // Only code 200 counts as success. The listener is optional, so with none
                // registered a success has no visible effect here.
                if (stResponse.getCode() == 200) {
                    if (mListener != null) {
                        mListener.success();
                    }
                } else {
                    showToast(stResponse.getMessage());
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // The callback can arrive after the fragment is gone, and the popup is left alone
                // in that case.
                if (isDestroyed() || isDetached() || getContext() == null) return;
                mTipDialog.dismiss();
            }
        });
    }

    /**
     * 验证数据
     *
     * @param no
     * @param phone
     * @param picCode
     * @param code
     * @return
     */
    private boolean validForm(String no, String phone, String picCode, String code) {
        // Checks run in order and stop at the first failure, each with its own toast: account,
        // phone format through Tools.isMobileNO, phone emptiness, phone length, image code, then
        // SMS code. An empty account stops at the first check even when every other field is also
        // empty.
        if (TextUtils.isEmpty(no)) {
            showToast(mType == 0 ? getString(R.string.msg_code_please_alipay_account) : getString(R.string.msg_code_please_bank_card_number));
            return false;
        }

        if (!Tools.isMobileNO(phone)) {
            showToast(getString(R.string.msg_code_phone_number_valid_c));
            return false;
        }

        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.msg_code_phone_number_valid_b));
            return false;
        }

        // The phone must be exactly 11 characters long.
        if (phone.length() != 11) {
            showToast(getString(R.string.msg_code_phone_number_valid_a));
            return false;
        }

        if (TextUtils.isEmpty(picCode)) {
            showToast(getString(R.string.msg_code_please_enter_imgcode));
            return false;
        }

        if (TextUtils.isEmpty(code)) {
            showToast(getString(R.string.msg_res_code_input_hint));
            return false;
        }
        return true;
    }

    /**
     * 验证输入
     *
     * @param phoneNum
     * @return
     */
    private boolean validGetCode(String phoneNum) {
        // Repeats the three phone checks of validForm and also requires the image code, because
        // getCode sends it with the session id. The account and SMS code are not needed at this
        // step.
        if (!Tools.isMobileNO(phoneNum)) {
            showToast(getString(R.string.msg_code_phone_number_valid_c));
            return false;
        }
        if (TextUtils.isEmpty(phoneNum)) {
            showToast(getString(R.string.msg_code_phone_number_valid_b));
            return false;
        }

        if (phoneNum.length() != 11) {
            showToast(getString(R.string.msg_code_phone_number_valid_a));
            return false;
        }
        if (TextUtils.isEmpty(mPicCodeEt.getText().toString())) {
            showToast(getString(R.string.msg_code_please_enter_imgcode));
            return false;
        }
        return true;
    }

    /**
     * 获取验证码
     *
     * @param phoneNum
     */
    private void getCode(String phoneNum) {

        mTipDialog.show();
        // The second argument is a fixed 3. The image code is read straight from the field that
        // validGetCode has just checked.
        RequestClient.sendCode(phoneNum, 3, "" + mPicCodeTime, mPicCodeEt.getText().toString(), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error only shows a toast. The countdown does not start, so the user
                // can retry at once.
                showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
            }

            @Override
            public void onResponse(String response, int id) {
                MLog.e("获取验证码：" + response);
                // onDetach sets mTimeCount to null, and getContext() returns null once the
                // fragment is detached. A late response then only logs.
                if (mTimeCount == null || getContext() == null) return;
                STResponse stResponse = STResponse.init(response);
                if (stResponse.getCode() == 200) {
                    showToast(getString(R.string.msg_code_get_code_ok));
                    // On success the countdown starts; it changes only the send button's text.
                    mTimeCount.start();
                } else {
                    showToast(TextUtils.isEmpty(stResponse.getMessage()) ? getString(R.string.msg_code_get_code_failed) : stResponse.getMessage());
                }
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                // Only a destroyed fragment skips the dismiss.
                if (isDestroyed()) return;
                mTipDialog.dismiss();
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancelling stops further onTick calls that would change mSendCode after detach. Setting
        // the field to null also tells the getCode callback not to start the timer.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
    }

    /**
     * 验证码倒计时
     */
    class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
         *                          until the countdown is done and {@link #onFinish()} is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the original label when the countdown ends.
            mSendCode.setText(getString(R.string.send_yzm));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows the whole seconds left: 45300 ms becomes 45, followed by the resend text.
            mSendCode.setText((millisUntilFinished / 1000) + getString(R.string.msg_code_after_second_resend));
        }
    }
}
