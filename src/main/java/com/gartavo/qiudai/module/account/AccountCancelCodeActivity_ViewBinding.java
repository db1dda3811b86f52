/*
 * Ties AccountCancelCodeActivity's seven view fields, including the picture-code input and image,
 * to views found under a root view. The constructor looks up each id, checks its type with
 * ButterKnife's Utils.findRequiredViewAsType and stores it in the matching field; a missing view
 * or wrong type fails with the quoted field description. unbind sets the same fields to null.
 */
package com.gartavo.qiudai.module.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.widget.ClearableEditTextWithIcon;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class AccountCancelCodeActivity_ViewBinding implements Unbinder {
  private AccountCancelCodeActivity target;

  public AccountCancelCodeActivity_ViewBinding(AccountCancelCodeActivity target) {
    // This constructor searches from the window's decor view, so the whole activity layout is in
    // reach.
    this(target, target.getWindow().getDecorView());
  }

  public AccountCancelCodeActivity_ViewBinding(AccountCancelCodeActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.mPicCodeEt = Utils.findRequiredViewAsType(source, R.id.edit_login_pic_code, "field 'mPicCodeEt'", ClearableEditTextWithIcon.class);
    target.mPicCode = Utils.findRequiredViewAsType(source, R.id.picCode, "field 'mPicCode'", MImageView.class);
  }

  @Override
  public void unbind() {
    AccountCancelCodeActivity target = this.target;
    // A second unbind call throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.btnSubmit = null;
    target.mPicCodeEt = null;
    target.mPicCode = null;
  }
}
