/*
 * Binds FansFragment's three view fields from the inflated layout and clears them again when
 * unbinding.
 */
package com.gartavo.qiudai.module.message;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FansFragment_ViewBinding implements Unbinder {
  private FansFragment target;

  /**
   * Each lookup fails with an exception if the id is missing or the view has another type.
   */
  public FansFragment_ViewBinding(FansFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.rvFans = Utils.findRequiredViewAsType(source, R.id.rvFans, "field 'rvFans'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    FansFragment target = this.target;
    // Unbinding twice throws; the target is dropped first so the fragment is no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.rvFans = null;
    target.emptyView = null;
  }
}
