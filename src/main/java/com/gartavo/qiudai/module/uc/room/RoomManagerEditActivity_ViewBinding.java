/*
 * Fills the activity's bound view fields by looking up each id under a root view and casting it to
 * the field's type, and sets them back to null on unbind.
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

public class RoomManagerEditActivity_ViewBinding implements Unbinder {
  private RoomManagerEditActivity target;

  /**
   * Uses the window's decor view as the root, so the whole activity layout is searched.
   */
  public RoomManagerEditActivity_ViewBinding(RoomManagerEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoomManagerEditActivity_ViewBinding(RoomManagerEditActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or has the wrong type, and the quoted
    // field name appears in that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.tvRoomId = Utils.findRequiredViewAsType(source, R.id.tvRoomId, "field 'tvRoomId'", TextView.class);
    target.etRName = Utils.findRequiredViewAsType(source, R.id.etRName, "field 'etRName'", EditText.class);
    target.tvBgName = Utils.findRequiredViewAsType(source, R.id.tvBgName, "field 'tvBgName'", TextView.class);
    target.tvPType = Utils.findRequiredViewAsType(source, R.id.tvPType, "field 'tvPType'", TextView.class);
    target.tvCType = Utils.findRequiredViewAsType(source, R.id.tvCType, "field 'tvCType'", TextView.class);
    target.ivRoomIcon = Utils.findRequiredViewAsType(source, R.id.ivRoomIcon, "field 'ivRoomIcon'", RoundedImageView.class);
    target.rlRoles = Utils.findRequiredViewAsType(source, R.id.rlRoles, "field 'rlRoles'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RoomManagerEditActivity target = this.target;
    // Unbinding works only once: target is nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.tvRoomId = null;
    target.etRName = null;
    target.tvBgName = null;
    target.tvPType = null;
    target.tvCType = null;
    target.ivRoomIcon = null;
    target.rlRoles = null;
  }
}
