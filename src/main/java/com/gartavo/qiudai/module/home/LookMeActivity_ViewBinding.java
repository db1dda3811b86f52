/*
 * Fills LookMeActivity's @BindView fields by looking up each id in a source view, and clears them
 * again in unbind. The one-argument constructor uses the activity window's decor view as that
 * source, so it needs the layout to be set first. Each lookup is required, so a missing id or a
 * view of the wrong type makes construction fail, naming the field in the message.
 */
package com.gartavo.qiudai.module.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.view.EmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LookMeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as already cleared.
   */
  private LookMeActivity target;

  public LookMeActivity_ViewBinding(LookMeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookMeActivity_ViewBinding(LookMeActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tvToday, "field 'tvToday'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // clTop is fetched without a type check because its field is a plain View.
    target.clTop = Utils.findRequiredView(source, R.id.clTop, "field 'clTop'");
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LookMeActivity target = this.target;
    // A second unbind on the same instance throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.tvTotal = null;
    target.tvToday = null;
    target.refreshLayout = null;
    target.clTop = null;
    target.emptyView = null;
    target.rvData = null;
  }
}
