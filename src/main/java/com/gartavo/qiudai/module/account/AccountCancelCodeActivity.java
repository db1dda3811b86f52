/*
 * Finishes account cancellation: it sends an SMS code to the phone number, then submits the
 * entered code. A 60-second countdown on the "get code" label blocks repeat requests until it
 * ends. Both requests show a loading dialog, which onAfter dismisses. A successful cancel clears
 * the saved user and token and signs out of the app, the live room and the NIM session, then
 * closes the screen. onDestroy cancels the countdown.
 */
package com.gartavo.qiudai.module.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.Utils.MLog;
import com.gartavo.qiudai.Utils.Tools;
import com.gartavo.qiudai.login.LogoutHelper;
import com.gartavo.qiudai.main.activity.MainActivity;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.netease.nim.uikit.DemoCache;
import com.netease.nim.uikit.common.ui.widget.ClearableEditTextWithIcon;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.config.preference.Preferences;
import com.netease.nim.uikit.mode.UserBean;
import com.netease.nim.uikit.net.RequestClient;
import com.netease.nim.uikit.net.STResponse;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class AccountCancelCodeActivity extends BaseActivity {

  @BindView(R.id.topbar)
  QMUITopBar mTopBar;
  @BindView(R.id.etPhone)
  EditText etPhone;
  @BindView(R.id.etCode)
  EditText etCode;
  @BindView(R.id.tvCode)
  TextView tvCode;
  @BindView(R.id.btnSubmit)
  Button btnSubmit;
  @BindView(R.id.edit_login_pic_code)
  ClearableEditTextWithIcon mPicCodeEt;
  @BindView(R.id.picCode)
  MImageView mPicCode;
  /*  验证码  */
  private TimeCount mTimeCount;
  QMUITipDialog mTipDialog;
  /**
   * Taken from the "mUserBean" extra when present, otherwise from the saved user. accountCancel
   * does nothing while it is null.
   */
  private UserBean mUserBean;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Here the float window flag is set to false before each super call, while
    // AccountCancelActivity sets it to true.
    setShowFloatWindow(false);
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onResume() {
    setShowFloatWindow(false);
    super.onResume();
  }

  @Override
  public void initView() {
    initTopBarHeight();
    mTopBar.setTitle(R.string.msg_res_account_cancel);
    mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    if (getIntent().hasExtra("mUserBean")) {
      mUserBean = (UserBean) getIntent().getSerializableExtra("mUserBean");
    } else {
      mUserBean = Preferences.getUser();
    }
    mTipDialog = new QMUITipDialog.Builder(this)
        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
        .setTipWord(DemoCache.getContext().getString(R.string.msg_code_loading))
        .create();
    // The countdown runs 60 000 ms with a tick every 1000 ms, and tvCode shows the remaining
    // seconds.
    mTimeCount = new TimeCount(60 * 1000, 1000);

    mPicCodeEt.setDeleteImage(R.mipmap.icon_home_msg_close_n);
    mPicCodeEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
    // Taps count only while the label reads the "get" or "get again" text. During the countdown it
    // holds the seconds text, so taps are ignored.
    tvCode.setOnClickListener(view -> {
      String text = tvCode.getText().toString();
      if (getString(R.string.msg_res_code_get).equals(text) ||
          getString(R.string.msg_res_code_reget).equals(text)) {
        getCode();
      }
    });
    btnSubmit.setOnClickListener(view -> accountCancel());
  }

  @Override
  public void initData() {
    // A phone number passed in fills the field and locks it. Without the extra, the user types it.
    if (getIntent().hasExtra("phone")) {
      String phone = getIntent().getStringExtra("phone");
      etPhone.setText(phone);
      etPhone.setEnabled(false);
      etPhone.setFocusableInTouchMode(false);
    }
  }

  @Override
  public int layoutId() {
    return R.layout.activity_account_cancel_code;
  }

  @Override
  public boolean userButterKnife() {
    return true;
  }
  /**
   * 获取验证码
   */
  private void getCode() {
    String phone = etPhone.getText().toString();
    // Any failed check shows a toast and returns before the loading dialog or the request.
    if (!Tools.isMobileNO(phone)) {
      showToast(getString(R.string.msg_code_phone_number_valid_c));
      return;
    } else if (TextUtils.isEmpty(phone)) {
      showToast(getString(R.string.msg_code_phone_number_valid_b));
      return;
    } else if (phone.length() != 11) {
      showToast(getString(R.string.msg_code_phone_number_valid_a));
      return;
    }
    mTipDialog.show();
    RequestClient.sendOtherCode(phone,2, new StringCallback() {
      @Override
      public void onError(Call call, Exception e, int id) {
        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
      }

      @Override
      public void onResponse(String response, int id) {
        MLog.e("获取验证码：" + response);
        STResponse data = STResponse.init(response);
        // Only code 200 starts the countdown. Otherwise the server message is shown, or a generic
        // failure text when that message is empty.
        if (data.getCode() == 200) {
          showToast(getString(R.string.msg_code_get_code_ok));
          if (mTimeCount != null) {
            mTimeCount.start();
          }
        } else {
          showToast(TextUtils.isEmpty(data.getMessage()) ? getString(R.string.msg_code_get_code_failed) : data.getMessage());
        }
      }

      @Override
      public void onAfter(int id) {
        super.onAfter(id);
        // onAfter runs after either onError or onResponse. The dismiss is skipped once the
        // activity is destroyed.
        if (!isDestroyed()) {
          mTipDialog.dismiss();
        }
      }
    });
  }

  /**
   * 账户注销
   */
  private void accountCancel() {
    if (mUserBean == null) {
      return;
    }
    String phone = etPhone.getText().toString();
    if (!Tools.isMobileNO(phone)) {
      showToast(getString(R.string.msg_code_phone_number_valid_c));
      return;
    } else if (TextUtils.isEmpty(phone)) {
      showToast(getString(R.string.msg_code_phone_number_valid_b));
      return;
    } else if (phone.length() != 11) {
      showToast(getString(R.string.msg_code_phone_number_valid_a));
      return;
    }
    String code = etCode.getText().toString();
    if (TextUtils.isEmpty(code)) {
      showToast(getString(R.string.msg_code_empty_code));
      return;
    }
    mTipDialog.show();
    // The phone is validated first, but only the code is sent. Success goes straight to logout.
    RequestClient.accountOut(code, new StringCallback() {
      @Override
      public void onError(Call call, Exception e, int id) {
        showToast(DemoCache.getContext().getString(R.string.msg_code_network_error));
      }

      @Override
      public void onResponse(String response, int id) {
        STResponse data = STResponse.init(response);
        if (data.isSuccess()) {
          logout();
        } else {
          showToast(data.getMessage());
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
  /**
   * 清除用户信息，退出登录
   */
  private void logout() {
    // The saved user and token are cleared first. Then the app-level logout helpers run, live
    // rooms get the close broadcast, and the NIM session is ended before the screen finishes.
    Preferences.saveUser(null);
    Preferences.saveUserToken("");
    LogoutHelper.logout();
    MainActivity.logout(this, true);
    //关闭直播间
    sendBroadcast(new Intent("action_close_live"));
    NIMClient.getService(AuthService.class).logout();
    finish();
  }

  /**
   * 验证码
   */
  private class TimeCount extends CountDownTimer {

    public TimeCount(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
      // Putting back the "get again" text lets the click handler accept taps again.
      tvCode.setText(getString(R.string.msg_res_code_reget));
    }

    @Override
    public void onTick(long millisUntilFinished) {
      // millisUntilFinished is cut to whole seconds, so 45 300 ms shows "45" followed by the
      // resend suffix.
      tvCode.setText((millisUntilFinished / 1000) + getString(R.string.msg_code_after_second_resend));
    }
  }
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancelling stops any further ticks or finish calls from writing to tvCode after the activity
    // is gone.
    if (mTimeCount != null) {
      mTimeCount.cancel();
      mTimeCount = null;
    }
  }
}
