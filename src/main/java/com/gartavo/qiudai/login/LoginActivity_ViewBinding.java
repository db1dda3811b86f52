/*
 * Implements ButterKnife's Unbinder for LoginActivity: the constructor looks up each view under a
 * root and writes it into the activity's fields, and unbind writes null back to the same fields.
 * The one-argument constructor uses the window's decor view as that root, so it must run after the
 * activity has set its content view. A binding can be unbound once; a second call throws.
 */
package com.gartavo.qiudai.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.widget.ClearableEditTextWithIcon;
import com.netease.nim.uikit.common.ui.widget.MImageView;

/**
 * Binds the eleven annotated fields of LoginActivity to its views; each lookup is required and
 * checked for type.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value marks the binding as already cleared.
   */
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window, so every id below must be present in the layout set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class;
    // the quoted field name is used only in that error message.
    target.mQQBtn = Utils.findRequiredViewAsType(source, R.id.iv_qq, "field 'mQQBtn'", ImageView.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.iv_close_login, "field 'mClose'", ImageView.class);
    target.mSendYzmTv = Utils.findRequiredViewAsType(source, R.id.tv_send_yzm, "field 'mSendYzmTv'", TextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tvPassword, "field 'tvPassword'", TextView.class);
    target.mLoginBtn = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mLoginBtn'", Button.class);
    target.mXieyiTv = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'mXieyiTv'", TextView.class);
    target.mPrivacyXieyiTv = Utils.findRequiredViewAsType(source, R.id.tvPrivacyXieyi, "field 'mPrivacyXieyiTv'", TextView.class);
    target.mWeixinBtn = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'mWeixinBtn'", ImageView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    target.mPicCode = Utils.findRequiredViewAsType(source, R.id.picCode, "field 'mPicCode'", MImageView.class);
    target.mPicCodeEt = Utils.findRequiredViewAsType(source, R.id.edit_login_pic_code, "field 'mPicCodeEt'", ClearableEditTextWithIcon.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind twice throws here instead of clearing an already cleared activity a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding stops holding the activity even while the views
    // are being dropped.
    this.target = null;

    // After this the activity sees null in every bound field, so code running after unbind must
    // not touch them.
    target.mQQBtn = null;
    target.mClose = null;
    target.mSendYzmTv = null;
    target.tvPassword = null;
    target.mLoginBtn = null;
    target.mXieyiTv = null;
    target.mPrivacyXieyiTv = null;
    target.mWeixinBtn = null;
    target.tvCountry = null;
    target.mPicCode = null;
    target.mPicCodeEt = null;
  }
}
