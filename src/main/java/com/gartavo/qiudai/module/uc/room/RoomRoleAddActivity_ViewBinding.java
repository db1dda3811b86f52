/*
 * Finds each view that RoomRoleAddActivity uses by its resource id and stores it in the activity's
 * field, then clears those fields again on unbind. The one-argument constructor searches the whole
 * window. The two-argument constructor searches any root view it is given. Lookups go through
 * ButterKnife's Utils, which raises an error naming the quoted field when an id is absent or its
 * view has the wrong type.
 */
package com.gartavo.qiudai.module.uc.room;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class RoomRoleAddActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private RoomRoleAddActivity target;

  public RoomRoleAddActivity_ViewBinding(RoomRoleAddActivity target) {
    // Searches from the window's decor view, so it must run after the activity's content view is
    // set; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RoomRoleAddActivity_ViewBinding(RoomRoleAddActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.tvRoleSet = Utils.findRequiredViewAsType(source, R.id.tvRoleSet, "field 'tvRoleSet'", TextView.class);
    target.tvRoleDetail = Utils.findRequiredViewAsType(source, R.id.tvRoleDetail, "field 'tvRoleDetail'", TextView.class);
    target.etRoomSearch = Utils.findRequiredViewAsType(source, R.id.etRoomSearch, "field 'etRoomSearch'", AppCompatEditText.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", Button.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", RoundedImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvResultTip = Utils.findRequiredViewAsType(source, R.id.tvResultTip, "field 'tvResultTip'", TextView.class);
    // clResult is fetched without a type check, so any View at that id is accepted.
    target.clResult = Utils.findRequiredView(source, R.id.clResult, "field 'clResult'");
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", Button.class);
  }

  @Override
  public void unbind() {
    RoomRoleAddActivity target = this.target;
    // Unbinding twice throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer holds the
    // activity.
    this.target = null;

    target.mTopBar = null;
    target.tvRoleSet = null;
    target.tvRoleDetail = null;
    target.etRoomSearch = null;
    target.btnSearch = null;
    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvState = null;
    target.tvResultTip = null;
    target.clResult = null;
    target.btnAdd = null;
  }
}
