/*
 * Looks up the completion screen's top bar and submit button by id and assigns them to its fields;
 * unbind nulls them. A second unbind call throws IllegalStateException.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class UserCertificationCompeledActivity_ViewBinding implements Unbinder {
  private UserCertificationCompeledActivity target;

  public UserCertificationCompeledActivity_ViewBinding(UserCertificationCompeledActivity target) {
    // The decor view serves as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  public UserCertificationCompeledActivity_ViewBinding(
      UserCertificationCompeledActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    UserCertificationCompeledActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mBtnSubmit = null;
  }
}
