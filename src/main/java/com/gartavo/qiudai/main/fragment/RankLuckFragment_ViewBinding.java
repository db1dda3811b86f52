/*
 * Connects RankLuckFragment's three view fields to the views with matching ids in the inflated
 * layout. Calling unbind clears those fields again.
 */
package com.gartavo.qiudai.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class RankLuckFragment_ViewBinding implements Unbinder {
  private RankLuckFragment target;

  /**
   * Each lookup fails straight away if the id is absent or the view has another type. A bad layout
   * therefore shows up at bind time, not on first use.
   */
  public RankLuckFragment_ViewBinding(RankLuckFragment target, View source) {
    this.target = target;

    target.mLuckList = Utils.findRequiredViewAsType(source, R.id.lv_luck_list, "field 'mLuckList'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", QMUIEmptyView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
  }

  @Override
  public void unbind() {
    RankLuckFragment target = this.target;
    // Binding can be cleared only once; a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLuckList = null;
    target.mEmptyView = null;
    target.mRefreshLayout = null;
  }
}
