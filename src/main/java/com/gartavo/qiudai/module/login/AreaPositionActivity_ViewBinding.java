/*
 * Binds AreaPositionActivity's top bar, list and side bar from a source view by id, defaulting to
 * the window's decor view, and nulls them in unbind. Each lookup is required and type-checked, so
 * a missing or mismatched view fails construction. A second unbind throws IllegalStateException.
 */
package com.gartavo.qiudai.module.login;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.widget.WaveSideBar;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class AreaPositionActivity_ViewBinding implements Unbinder {
  private AreaPositionActivity target;

  public AreaPositionActivity_ViewBinding(AreaPositionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AreaPositionActivity_ViewBinding(AreaPositionActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.rvContacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'rvContacts'", RecyclerView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", WaveSideBar.class);
  }

  @Override
  public void unbind() {
    AreaPositionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.rvContacts = null;
    target.sideBar = null;
  }
}
