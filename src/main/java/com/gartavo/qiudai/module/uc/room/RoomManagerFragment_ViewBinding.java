/*
 * Fills the fragment's bound view fields from the given root view, throwing if an id is missing or
 * has the wrong type, and sets them back to null on unbind.
 */
package com.gartavo.qiudai.module.uc.room;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RoomManagerFragment_ViewBinding implements Unbinder {
  private RoomManagerFragment target;

  public RoomManagerFragment_ViewBinding(RoomManagerFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rvRoom = Utils.findRequiredViewAsType(source, R.id.rvRoom, "field 'rvRoom'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyview, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    RoomManagerFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.rvRoom = null;
    target.mEmptyView = null;
  }
}
