/*
 * Finds each view that RoomRoleListActivity uses by its resource id and stores it in the
 * activity's field, and clears the fields on unbind. The one-argument constructor searches the
 * window's decor view, so the activity's content view must already be set. Each lookup goes
 * through ButterKnife's Utils, which raises an error naming the field when an id is missing or its
 * view is of the wrong type.
 */
package com.gartavo.qiudai.module.uc.room;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RoomRoleListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and a second unbind then throws.
   */
  private RoomRoleListActivity target;

  public RoomRoleListActivity_ViewBinding(RoomRoleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoomRoleListActivity_ViewBinding(RoomRoleListActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rvUsers = Utils.findRequiredViewAsType(source, R.id.rvUsers, "field 'rvUsers'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", QMUIEmptyView.class);
    target.etRoomSearch = Utils.findRequiredViewAsType(source, R.id.etRoomSearch, "field 'etRoomSearch'", AppCompatEditText.class);
    target.btnAdd = Utils.findRequiredViewAsType(source, R.id.btnAdd, "field 'btnAdd'", Button.class);
  }

  @Override
  public void unbind() {
    RoomRoleListActivity target = this.target;
    // A repeated unbind fails loudly instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped before its view fields are nulled.
    this.target = null;

    target.mTopBar = null;
    target.mRefreshLayout = null;
    target.rvUsers = null;
    target.emptyView = null;
    target.etRoomSearch = null;
    target.btnAdd = null;
  }
}
