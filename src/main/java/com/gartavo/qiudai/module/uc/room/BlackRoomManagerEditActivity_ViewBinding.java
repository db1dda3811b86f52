/*
 * Binds BlackRoomManagerEditActivity's seven @BindView fields to the views with matching ids under
 * a root view. The one-argument constructor uses the activity window's decor view as that root.
 * unbind nulls the same fields and drops the activity reference.
 */
package com.gartavo.qiudai.module.uc.room;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class BlackRoomManagerEditActivity_ViewBinding implements Unbinder {
  private BlackRoomManagerEditActivity target;

  public BlackRoomManagerEditActivity_ViewBinding(BlackRoomManagerEditActivity target) {
    // Using the decor view as the root means the ids are searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public BlackRoomManagerEditActivity_ViewBinding(BlackRoomManagerEditActivity target, View source) {
    this.target = target;

    // Each ButterKnife lookup throws straight away, naming the field, if the id is missing or the
    // view has another type. A layout change therefore fails at bind time rather than later.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.tvRoomId = Utils.findRequiredViewAsType(source, R.id.tvRoomId, "field 'tvRoomId'", TextView.class);
    target.etRName = Utils.findRequiredViewAsType(source, R.id.etRName, "field 'etRName'", EditText.class);
    target.tvBgName = Utils.findRequiredViewAsType(source, R.id.tvBgName, "field 'tvBgName'", TextView.class);
    target.rlRoles = Utils.findRequiredViewAsType(source, R.id.rlRoles, "field 'rlRoles'", RelativeLayout.class);
    target.layoutSet = Utils.findRequiredViewAsType(source, R.id.layoutSet, "field 'layoutSet'", RelativeLayout.class);
    target.ivRoomIcon = Utils.findRequiredViewAsType(source, R.id.ivRoomIcon, "field 'ivRoomIcon'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    BlackRoomManagerEditActivity target = this.target;
    // unbind can run only once, because the target is cleared next and a second call hits this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.tvRoomId = null;
    target.etRName = null;
    target.tvBgName = null;
    target.rlRoles = null;
    target.layoutSet = null;
    target.ivRoomIcon = null;
  }
}
