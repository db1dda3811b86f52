/*
 * Looks up the activity's top bar, tab strip and pager in its view tree and stores them in the
 * activity's fields, then nulls them again in unbind. The one-argument constructor uses the
 * window's decor view as the root, so the content view must already be set, or the required
 * lookups fail.
 */
package com.gartavo.qiudai.module.camaign;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Assigns the views annotated with BindView in CampaignSetActivity and clears them again on unbind.
 */
public class CampaignSetActivity_ViewBinding implements Unbinder {
  private CampaignSetActivity target;

  public CampaignSetActivity_ViewBinding(CampaignSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CampaignSetActivity_ViewBinding(CampaignSetActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.tabAct = Utils.findRequiredViewAsType(source, R.id.tabAct, "field 'tabAct'", TabLayout.class);
    target.vpAct = Utils.findRequiredViewAsType(source, R.id.vpAct, "field 'vpAct'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CampaignSetActivity target = this.target;
    // A second unbind throws instead of passing silently, since target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.tabAct = null;
    target.vpAct = null;
  }
}
