/*
 * Looks up the four views of the record screen by id and stores them in the activity's fields,
 * then nulls those fields again on unbind.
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

public class RoomManagerRecordActivity_ViewBinding implements Unbinder {
  private RoomManagerRecordActivity target;

  public RoomManagerRecordActivity_ViewBinding(RoomManagerRecordActivity target) {
    // Uses the window's decor view as the root, so the ids are searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public RoomManagerRecordActivity_ViewBinding(RoomManagerRecordActivity target, View source) {
    this.target = target;

    // Throws if a view with this id is missing or has another type, naming the field in the
    // message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rvRecord, "field 'rvRecord'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    RoomManagerRecordActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The nulled fields are what the activity's network callbacks check before touching views.
    target.mTopBar = null;
    target.mRefreshLayout = null;
    target.rvRecord = null;
    target.mEmptyView = null;
  }
}
