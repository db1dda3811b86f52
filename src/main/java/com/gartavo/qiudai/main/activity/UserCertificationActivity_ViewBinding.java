/*
 * Connects the certification screen's eight view fields to the views with matching ids, and clears
 * them again on unbind. findRequiredViewAsType fails when a view is missing or has the wrong type.
 * The binding keeps a reference to its target only until unbind.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class UserCertificationActivity_ViewBinding implements Unbinder {
  private UserCertificationActivity target;

  public UserCertificationActivity_ViewBinding(UserCertificationActivity target) {
    // With no explicit source view, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UserCertificationActivity_ViewBinding(UserCertificationActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    target.mORC = Utils.findRequiredViewAsType(source, R.id.iv_orc, "field 'mORC'", ImageView.class);
    target.mCardFont = Utils.findRequiredViewAsType(source, R.id.iv_card_font, "field 'mCardFont'", MImageView.class);
    target.mCardBack = Utils.findRequiredViewAsType(source, R.id.iv_card_back, "field 'mCardBack'", MImageView.class);
    target.mCardHand = Utils.findRequiredViewAsType(source, R.id.iv_card_hand, "field 'mCardHand'", MImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.et_real_name, "field 'mName'", EditText.class);
    target.mIdCard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'mIdCard'", EditText.class);
  }

  @Override
  public void unbind() {
    UserCertificationActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.mTopBar = null;
    target.mBtnSubmit = null;
    target.mORC = null;
    target.mCardFont = null;
    target.mCardBack = null;
    target.mCardHand = null;
    target.mName = null;
    target.mIdCard = null;
  }
}
