/*
 * Binds the top bar and submit button of PreCertificationActivity's layout to its fields and sets
 * them to null again on unbind, which may run only once.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Assigns the views annotated with BindView in PreCertificationActivity and clears them again on unbind.
 */
public class PreCertificationActivity_ViewBinding implements Unbinder {
  private PreCertificationActivity target;

  public PreCertificationActivity_ViewBinding(PreCertificationActivity target) {
    // Searches within the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public PreCertificationActivity_ViewBinding(PreCertificationActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if either id is missing or the view is of another type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    PreCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mBtnSubmit = null;
  }
}
