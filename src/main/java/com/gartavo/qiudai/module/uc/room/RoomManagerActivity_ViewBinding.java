/*
 * Binds RoomManagerActivity's four @BindView fields by id under a root view, which is the window's
 * decor view when none is given. unbind nulls them once and clears the activity reference.
 */
package com.gartavo.qiudai.module.uc.room;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.view.EmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RoomManagerActivity_ViewBinding implements Unbinder {
  private RoomManagerActivity target;

  public RoomManagerActivity_ViewBinding(RoomManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoomManagerActivity_ViewBinding(RoomManagerActivity target, View source) {
    this.target = target;

    // Each lookup throws at bind time, naming the field, if the id is missing or the view is not
    // of the expected type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rvRoom = Utils.findRequiredViewAsType(source, R.id.rvRoom, "field 'rvRoom'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    RoomManagerActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mRefreshLayout = null;
    target.rvRoom = null;
    target.mEmptyView = null;
  }
}
