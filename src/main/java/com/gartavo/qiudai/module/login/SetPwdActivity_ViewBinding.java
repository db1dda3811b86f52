/*
 * Assigns every view field of SetPwdActivity that carries @BindView by id, and nulls those fields
 * on unbind. Lookups throw if a view is missing or of the wrong type, and unbind may run only
 * once.
 */
package com.gartavo.qiudai.module.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;

public class SetPwdActivity_ViewBinding implements Unbinder {
  private SetPwdActivity target;

  /**
   * Searches from the window's decor view, so it needs the layout to be set first.
   */
  public SetPwdActivity_ViewBinding(SetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every field is required, so each view id must be present in the layout under the given root.
   */
  public SetPwdActivity_ViewBinding(SetPwdActivity target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.ivLook = Utils.findRequiredViewAsType(source, R.id.ivLook, "field 'ivLook'", ImageView.class);
    target.ivLook2 = Utils.findRequiredViewAsType(source, R.id.ivLook2, "field 'ivLook2'", ImageView.class);
    target.mPwdEt = Utils.findRequiredViewAsType(source, R.id.edit_login_password, "field 'mPwdEt'", AppCompatEditText.class);
    target.mPwdEt2 = Utils.findRequiredViewAsType(source, R.id.edit_login_password2, "field 'mPwdEt2'", AppCompatEditText.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    target.llSet = Utils.findRequiredViewAsType(source, R.id.llSet, "field 'llSet'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivLook = null;
    target.ivLook2 = null;
    target.mPwdEt = null;
    target.mPwdEt2 = null;
    target.btnConfirm = null;
    target.llSet = null;
  }
}
