/*
 * Connects the views of a TixianV2Activity to its @BindView fields and clears them again later.
 * The two-argument constructor looks up each id in the given source view and casts it to the
 * field's type. The one-argument form uses the activity window's decor view as that source. unbind
 * nulls every field and may be called only once.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class TixianV2Activity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null after unbind, which is how a second unbind is detected.
   */
  private TixianV2Activity target;

  public TixianV2Activity_ViewBinding(TixianV2Activity target) {
    // The decor view is the root of the whole window, so the activity's content must already be
    // set, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public TixianV2Activity_ViewBinding(TixianV2Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when an id is missing or belongs
    // to a view of another type, so a layout that drops any of these ids fails at bind time.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mXieyiCheckBox = Utils.findRequiredViewAsType(source, R.id.iv_xieyi_checked, "field 'mXieyiCheckBox'", ImageView.class);
    target.mXieyiTV = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'mXieyiTV'", TextView.class);
    target.mYueTv = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'mYueTv'", TextView.class);
    target.mTransactionfee = Utils.findRequiredViewAsType(source, R.id.tv_transaction_fee, "field 'mTransactionfee'", TextView.class);
    target.mTransactionfeeRemark = Utils.findRequiredViewAsType(source, R.id.tv_transaction_fee_tips, "field 'mTransactionfeeRemark'", TextView.class);
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mSubmitBtn'", Button.class);
    target.mSendCode = Utils.findRequiredViewAsType(source, R.id.tv_send_yzm, "field 'mSendCode'", TextView.class);
    target.mMoneyET = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mMoneyET'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'mPhone'", TextView.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mCode'", EditText.class);
    target.mTipErrorTipImage = Utils.findRequiredViewAsType(source, R.id.iv_error_tip, "field 'mTipErrorTipImage'", ImageView.class);
    target.mMoneyTip = Utils.findRequiredViewAsType(source, R.id.tv_money_tip, "field 'mMoneyTip'", TextView.class);
    target.mAddCash = Utils.findRequiredViewAsType(source, R.id.addCash, "field 'mAddCash'", LinearLayout.class);
    target.mChooseCash = Utils.findRequiredViewAsType(source, R.id.chooseCash, "field 'mChooseCash'", LinearLayout.class);
    target.ivCashType = Utils.findRequiredViewAsType(source, R.id.ivCashType, "field 'ivCashType'", ImageView.class);
    target.tvTypePay = Utils.findRequiredViewAsType(source, R.id.typePay, "field 'tvTypePay'", TextView.class);
    target.mCashTypeNumber = Utils.findRequiredViewAsType(source, R.id.cashTypeNumber, "field 'mCashTypeNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    TixianV2Activity target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.mTopBar = null;
    target.mXieyiCheckBox = null;
    target.mXieyiTV = null;
    target.mYueTv = null;
    target.mTransactionfee = null;
    target.mTransactionfeeRemark = null;
    target.mSubmitBtn = null;
    target.mSendCode = null;
    target.mMoneyET = null;
    target.mPhone = null;
    target.mCode = null;
    target.mTipErrorTipImage = null;
    target.mMoneyTip = null;
    target.mAddCash = null;
    target.mChooseCash = null;
    target.ivCashType = null;
    target.tvTypePay = null;
    target.mCashTypeNumber = null;
  }
}
