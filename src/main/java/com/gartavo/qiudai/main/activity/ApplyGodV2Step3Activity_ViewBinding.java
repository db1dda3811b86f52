/*
 * Connects ApplyGodV2Step3Activity's view fields to the views with matching ids in its layout, and
 * clears them again on unbind. The one-argument constructor searches the activity's window decor
 * view. The two-argument constructor searches any given root and assigns each field in turn.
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
import com.netease.nim.uikit.common.ui.widget.FlowViewHorizontal;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ApplyGodV2Step3Activity_ViewBinding implements Unbinder {
  private ApplyGodV2Step3Activity target;

  public ApplyGodV2Step3Activity_ViewBinding(ApplyGodV2Step3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyGodV2Step3Activity_ViewBinding(ApplyGodV2Step3Activity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when source has no view with that id or the view is not of the
    // given class; the quoted field name appears in that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    target.mORC = Utils.findRequiredViewAsType(source, R.id.iv_orc, "field 'mORC'", ImageView.class);
    target.mCardFont = Utils.findRequiredViewAsType(source, R.id.iv_card_font, "field 'mCardFont'", MImageView.class);
    target.mCardBack = Utils.findRequiredViewAsType(source, R.id.iv_card_back, "field 'mCardBack'", MImageView.class);
    target.mCardHand = Utils.findRequiredViewAsType(source, R.id.iv_card_hand, "field 'mCardHand'", MImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'mName'", EditText.class);
    target.mIdCard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'mIdCard'", EditText.class);
    target.mNavigation = Utils.findRequiredViewAsType(source, R.id.layout_navigation, "field 'mNavigation'", LinearLayout.class);
    target.mFlowview = Utils.findRequiredViewAsType(source, R.id.flowview, "field 'mFlowview'", FlowViewHorizontal.class);
  }

  @Override
  public void unbind() {
    ApplyGodV2Step3Activity target = this.target;
    // A second unbind call throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views.
    target.mTopBar = null;
    target.mBtnSubmit = null;
    target.mORC = null;
    target.mCardFont = null;
    target.mCardBack = null;
    target.mCardHand = null;
    target.mName = null;
    target.mIdCard = null;
    target.mNavigation = null;
    target.mFlowview = null;
  }
}
