/*
 * Connects ApplyGodV3Step2aActivity's top bar, both grids and navigation views to their IDs, and
 * clears them on unbind. Every lookup is required, so a missing or mistyped view fails at bind
 * time.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.widget.FlowViewV2Horizontal;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ApplyGodV3Step2aActivity_ViewBinding implements Unbinder {
  private ApplyGodV3Step2aActivity target;

  public ApplyGodV3Step2aActivity_ViewBinding(ApplyGodV3Step2aActivity target) {
    // Without an explicit root, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyGodV3Step2aActivity_ViewBinding(ApplyGodV3Step2aActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.rvGame = Utils.findRequiredViewAsType(source, R.id.rvGame, "field 'rvGame'", RecyclerView.class);
    target.rvEntertain = Utils.findRequiredViewAsType(source, R.id.rvEntertain, "field 'rvEntertain'", RecyclerView.class);
    target.mNavigation = Utils.findRequiredViewAsType(source, R.id.layout_navigation, "field 'mNavigation'", LinearLayout.class);
    target.mFlowview = Utils.findRequiredViewAsType(source, R.id.flowview, "field 'mFlowview'", FlowViewV2Horizontal.class);
  }

  @Override
  public void unbind() {
    ApplyGodV3Step2aActivity target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.rvGame = null;
    target.rvEntertain = null;
    target.mNavigation = null;
    target.mFlowview = null;
  }
}
