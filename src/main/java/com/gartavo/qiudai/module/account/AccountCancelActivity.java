/*
 * Explains account cancellation and shows the account's phone number, then forwards that number to
 * AccountCancelCodeActivity when the confirm button is pressed. The number comes from the "phone"
 * intent extra. Only 11-character numbers are masked before display.
 */
package com.gartavo.qiudai.module.account;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class AccountCancelActivity extends BaseActivity {

  @BindView(R.id.topbar)
  QMUITopBar mTopBar;
  @BindView(R.id.btnConfirm)
  Button btnConfirm;
  @BindView(R.id.textView19)
  TextView textView19;
  @Override
  public void initView() {
    setShowFloatWindow(true);
    initTopBarHeight();
    mTopBar.setTitle(getString(R.string.msg_res_account_cancel));
    mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    String phone = getIntent().getStringExtra("phone");
    // An 11-character number keeps its first 3 and last 4 characters: "12345678901" becomes
    // "123****8901". Any other value, including an empty one, is put into the text unchanged.
    if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
      String logStr = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4, phone.length());
      textView19.setText(getString(R.string.msg_res_account_cancel_phone, logStr));
    } else {
      textView19.setText(getString(R.string.msg_res_account_cancel_phone, phone));
    }
    // The next screen receives the unmasked number from the extra.
    btnConfirm.setOnClickListener(view -> {
      startActivity(new Intent(AccountCancelActivity.this, AccountCancelCodeActivity.class).putExtra("phone", phone));
    });
  }

  @Override
  public void initData() {

  }

  @Override
  public int layoutId() {
    return R.layout.activity_account_cancel;
  }

  @Override
  public boolean userButterKnife() {
    return true;
  }
}
