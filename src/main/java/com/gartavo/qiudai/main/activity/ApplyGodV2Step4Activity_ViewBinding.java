/*
 * Implements ButterKnife's Unbinder for ApplyGodV2Step4Activity: a constructor finds thirteen
 * views under a root, checks each one's class and stores it in the activity, and unbind nulls the
 * same fields. The single-argument form takes the window's decor view as root, so the activity's
 * layout must already be set. Unbind is allowed once per binding.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.widget.ClearableEditTextWithIcon;
import com.netease.nim.uikit.common.ui.widget.FlowViewHorizontal;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Assigns the views annotated with BindView in ApplyGodV2Step4Activity and clears them again on unbind.
 */
public class ApplyGodV2Step4Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards is what makes a repeated unbind
   * throw.
   */
  private ApplyGodV2Step4Activity target;

  public ApplyGodV2Step4Activity_ViewBinding(ApplyGodV2Step4Activity target) {
    // Delegates with the decor view so the lookups search the whole window's hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view containing these ids, which lets the same binding work on a sub-tree.
   */
  public ApplyGodV2Step4Activity_ViewBinding(ApplyGodV2Step4Activity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws at once, naming the quoted field in the
    // message, so layout changes show up when the screen opens.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    target.mORC = Utils.findRequiredViewAsType(source, R.id.iv_orc, "field 'mORC'", ImageView.class);
    target.mBankCardNo = Utils.findRequiredViewAsType(source, R.id.et_card, "field 'mBankCardNo'", EditText.class);
    target.mRealNameTV = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'mRealNameTV'", TextView.class);
    target.mIDCardTV = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'mIDCardTV'", TextView.class);
    target.mPhoneNo = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneNo'", EditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mCode'", EditText.class);
    target.mSendCode = Utils.findRequiredViewAsType(source, R.id.tv_send_yzm, "field 'mSendCode'", TextView.class);
    target.mNavigation = Utils.findRequiredViewAsType(source, R.id.layout_navigation, "field 'mNavigation'", LinearLayout.class);
    // The flow view is bound with its concrete class because the base activity's setNavigation
    // takes that type.
    target.mFlowview = Utils.findRequiredViewAsType(source, R.id.flowview, "field 'mFlowview'", FlowViewHorizontal.class);
    target.mPicCode = Utils.findRequiredViewAsType(source, R.id.picCode, "field 'mPicCode'", MImageView.class);
    target.mPicCodeEt = Utils.findRequiredViewAsType(source, R.id.edit_login_pic_code, "field 'mPicCodeEt'", ClearableEditTextWithIcon.class);
  }

  @Override
  public void unbind() {
    ApplyGodV2Step4Activity target = this.target;
    // Guards against a second unbind, which would otherwise run on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Released before the fields are cleared, so the binding no longer refers to the activity.
    this.target = null;

    // Every bound field is nulled; code in the activity running after unbind sees null here.
    target.mTopBar = null;
    target.mBtnSubmit = null;
    target.mORC = null;
    target.mBankCardNo = null;
    target.mRealNameTV = null;
    target.mIDCardTV = null;
    target.mPhoneNo = null;
    target.mCode = null;
    target.mSendCode = null;
    target.mNavigation = null;
    target.mFlowview = null;
    target.mPicCode = null;
    target.mPicCodeEt = null;
  }
}
