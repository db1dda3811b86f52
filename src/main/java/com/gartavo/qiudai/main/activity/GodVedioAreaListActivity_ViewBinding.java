/*
 * Connects the activity's @BindView fields to views in its layout, and unbind clears them again.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class GodVedioAreaListActivity_ViewBinding implements Unbinder {
  private GodVedioAreaListActivity target;

  public GodVedioAreaListActivity_ViewBinding(GodVedioAreaListActivity target) {
    // Uses the window's decor view as the root to search, so every view in the activity's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public GodVedioAreaListActivity_ViewBinding(GodVedioAreaListActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type. A missing view or one of
    // the wrong type fails with an error naming the field in the quoted text.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mGodListView = Utils.findRequiredViewAsType(source, R.id.lv_god_list, "field 'mGodListView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, 2131296937, "field 'mEmptyView'", QMUIEmptyView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    GodVedioAreaListActivity target = this.target;
    // Clearing target first makes a second unbind fail here rather than touch the activity again.
    // The fields are then nulled, so the activity no longer refers to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mGodListView = null;
    target.mEmptyView = null;
    target.mRefreshLayout = null;
  }
}
