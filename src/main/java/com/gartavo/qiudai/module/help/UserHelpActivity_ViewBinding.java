/*
 * Fills UserHelpActivity.mTopBar from its layout on construction and sets it back to null on
 * unbind. One binding object serves one bind and one unbind.
 */
package com.gartavo.qiudai.module.help;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Assigns the views annotated with BindView in UserHelpActivity and clears them again on unbind.
 */
public class UserHelpActivity_ViewBinding implements Unbinder {
  private UserHelpActivity target;

  public UserHelpActivity_ViewBinding(UserHelpActivity target) {
    // An activity's own views sit under its window's decor view, so that is the root searched.
    this(target, target.getWindow().getDecorView());
  }

  public UserHelpActivity_ViewBinding(UserHelpActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
  }

  @Override
  public void unbind() {
    UserHelpActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
  }
}
