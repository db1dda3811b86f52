/*
 * Connects H5GameActivity to its layout. The constructor finds the top bar and the game web view
 * and stores them in the activity's fields, and unbind clears them exactly once.
 */
package com.gartavo.qiudai.module.web;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.widget.web.DDWebView;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Assigns the views annotated with BindView in H5GameActivity and clears them again on unbind.
 */
public class H5GameActivity_ViewBinding implements Unbinder {
  private H5GameActivity target;

  public H5GameActivity_ViewBinding(H5GameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public H5GameActivity_ViewBinding(H5GameActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.dwvGame = Utils.findRequiredViewAsType(source, R.id.dwvGame, "field 'dwvGame'", DDWebView.class);
  }

  @Override
  public void unbind() {
    H5GameActivity target = this.target;
    // The reference is cleared before the fields, so any later unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.dwvGame = null;
  }
}
