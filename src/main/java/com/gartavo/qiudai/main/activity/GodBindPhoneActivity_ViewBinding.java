/*
 * Connects the nine fields of GodBindPhoneActivity to their views, looked up under the given root
 * and cast to each field's type, and sets them back to null on the single allowed unbind.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.widget.ClearableEditTextWithIcon;
import com.netease.nim.uikit.common.ui.widget.FlowViewHorizontal;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Assigns the views annotated with BindView in GodBindPhoneActivity and clears them again on unbind.
 */
public class GodBindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; while it is null, any further unbind throws.
   */
  private GodBindPhoneActivity target;

  /**
   * Binds against the activity's decor view, so call this after the layout has been set.
   */
  public GodBindPhoneActivity_ViewBinding(GodBindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing or mistyped view throws during construction, before any field is used.
   */
  public GodBindPhoneActivity_ViewBinding(GodBindPhoneActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    // The submit control is bound as a TextView, so the layout can use any TextView subclass for
    // btn_submit.
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    target.mSendCode = Utils.findRequiredViewAsType(source, R.id.tv_send_yzm, "field 'mSendCode'", TextView.class);
    target.mValidEdit = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mValidEdit'", EditText.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhone'", EditText.class);
    target.mFlowview = Utils.findRequiredViewAsType(source, R.id.flowview, "field 'mFlowview'", FlowViewHorizontal.class);
    target.mLogoLayout = Utils.findRequiredViewAsType(source, R.id.layout_logo, "field 'mLogoLayout'", RelativeLayout.class);
    // The field types come from the nim uikit widgets; each must match the widget class used in
    // the layout.
    target.mPicCodeEt = Utils.findRequiredViewAsType(source, R.id.edit_login_pic_code, "field 'mPicCodeEt'", ClearableEditTextWithIcon.class);
    target.mPicCode = Utils.findRequiredViewAsType(source, R.id.picCode, "field 'mPicCode'", MImageView.class);
  }

  @Override
  public void unbind() {
    GodBindPhoneActivity target = this.target;
    // Unbinding twice throws; the binding holds the target only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mBtnSubmit = null;
    target.mSendCode = null;
    target.mValidEdit = null;
    target.mPhone = null;
    target.mFlowview = null;
    target.mLogoLayout = null;
    target.mPicCodeEt = null;
    target.mPicCode = null;
  }
}
