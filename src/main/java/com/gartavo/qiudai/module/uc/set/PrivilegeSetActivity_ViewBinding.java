/*
 * Binds the activity's top bar and five privilege items from a view tree to its fields, and clears
 * them on unbind. The one-argument constructor uses the window's decor view as the source. Each
 * lookup is required and typed, so a missing view or one of a different type makes binding fail.
 */
package com.gartavo.qiudai.module.uc.set;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.widget.PrivilegeItemView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class PrivilegeSetActivity_ViewBinding implements Unbinder {
  private PrivilegeSetActivity target;

  public PrivilegeSetActivity_ViewBinding(PrivilegeSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivilegeSetActivity_ViewBinding(PrivilegeSetActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.piv1 = Utils.findRequiredViewAsType(source, R.id.piv1, "field 'piv1'", PrivilegeItemView.class);
    target.piv2 = Utils.findRequiredViewAsType(source, R.id.piv2, "field 'piv2'", PrivilegeItemView.class);
    target.piv3 = Utils.findRequiredViewAsType(source, R.id.piv3, "field 'piv3'", PrivilegeItemView.class);
    target.piv4 = Utils.findRequiredViewAsType(source, R.id.piv4, "field 'piv4'", PrivilegeItemView.class);
    target.piv5 = Utils.findRequiredViewAsType(source, R.id.piv5, "field 'piv5'", PrivilegeItemView.class);
  }

  @Override
  public void unbind() {
    PrivilegeSetActivity target = this.target;
    // Unbinding can happen only once. The target is nulled first, so a second call throws here
    // before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.piv1 = null;
    target.piv2 = null;
    target.piv3 = null;
    target.piv4 = null;
    target.piv5 = null;
  }
}
