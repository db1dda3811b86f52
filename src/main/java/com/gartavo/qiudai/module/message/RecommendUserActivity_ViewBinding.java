/*
 * Finds the five views that RecommendUserActivity marks with @BindView by id, checks each one's
 * type and assigns it to the matching field; unbind sets every field back to null and detaches the
 * activity. After unbind, the bound fields are null, so any code that still uses them would get a
 * NullPointerException.
 */
package com.gartavo.qiudai.module.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecommendUserActivity_ViewBinding implements Unbinder {
  private RecommendUserActivity target;

  /**
   * Without an explicit root, the lookups use the window's decor view, so they search the whole
   * activity layout.
   */
  public RecommendUserActivity_ViewBinding(RecommendUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecommendUserActivity_ViewBinding(RecommendUserActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is not found or the view is not of the requested class, so a
    // layout missing one of these views fails when binding happens rather than later.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rvInterested = Utils.findRequiredViewAsType(source, R.id.rvInterested, "field 'rvInterested'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecommendUserActivity target = this.target;
    // Calling unbind a second time throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.rvInterested = null;
    target.emptyView = null;
    target.tvSearch = null;
    target.ivSearch = null;
  }
}
