/*
 * Connects ApplyGodV2Step1Activity's view fields to the views of its layout and releases them
 * again. The constructor looks up each id in the source view, checks its type and assigns it to
 * the matching field, and unbind clears the same fields. The activity must have its content view
 * set before binding, and unbind may run only once per binding.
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
import com.netease.nim.uikit.common.ui.widget.FlowViewHorizontal;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ApplyGodV2Step1Activity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as cleared.
   */
  private ApplyGodV2Step1Activity target;

  /**
   * Uses the window's decor view as the search root, so it must run after setContentView or the
   * lookups fail.
   */
  public ApplyGodV2Step1Activity_ViewBinding(ApplyGodV2Step1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyGodV2Step1Activity_ViewBinding(ApplyGodV2Step1Activity target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is missing from the layout or the view has
    // another type. A layout change that drops one of these ids therefore breaks binding at once.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mUserIcon'", MImageView.class);
    target.mNicknameEt = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mNicknameEt'", EditText.class);
    target.mBoyTv = Utils.findRequiredViewAsType(source, R.id.tv_boy, "field 'mBoyTv'", TextView.class);
    target.mGirlTv = Utils.findRequiredViewAsType(source, R.id.tv_girl, "field 'mGirlTv'", TextView.class);
    target.mBirthdayTv = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mBirthdayTv'", TextView.class);
    target.mLocationTv = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mLocationTv'", TextView.class);
    target.mQQEt = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'mQQEt'", EditText.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneEt'", EditText.class);
    target.mSignatureEt = Utils.findRequiredViewAsType(source, R.id.et_signature, "field 'mSignatureEt'", EditText.class);
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mSubmitBtn'", Button.class);
    target.mNavigation = Utils.findRequiredViewAsType(source, R.id.layout_navigation, "field 'mNavigation'", LinearLayout.class);
    target.mFlowview = Utils.findRequiredViewAsType(source, R.id.flowview, "field 'mFlowview'", FlowViewHorizontal.class);
    target.mDeleteBtn = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mDeleteBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is read and cleared before the fields, so a second call finds null and throws
    // instead of clearing twice.
    ApplyGodV2Step1Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity drop its references to the views after unbinding.
    target.mTopBar = null;
    target.mUserIcon = null;
    target.mNicknameEt = null;
    target.mBoyTv = null;
    target.mGirlTv = null;
    target.mBirthdayTv = null;
    target.mLocationTv = null;
    target.mQQEt = null;
    target.mPhoneEt = null;
    target.mSignatureEt = null;
    target.mSubmitBtn = null;
    target.mNavigation = null;
    target.mFlowview = null;
    target.mDeleteBtn = null;
  }
}
