/*
 * Fills HomeFragmentV3's nine @BindView fields from an inflated view and clears them again. The
 * constructor looks up each id under source and casts it to the field's type.
 * Utils.findRequiredViewAsType throws when an id is missing or holds another view type, so layout
 * ids and field types must change together.
 */
package com.gartavo.qiudai.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.view.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragmentV3_ViewBinding implements Unbinder {
  private HomeFragmentV3 target;

  public HomeFragmentV3_ViewBinding(HomeFragmentV3 target, View source) {
    this.target = target;

    // The quoted name is used only in the exception message when the lookup fails.
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", LoadingView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rlSearch, "field 'rlSearch'", RelativeLayout.class);
    target.tabHomeCate = Utils.findRequiredViewAsType(source, R.id.tabHomeCate, "field 'tabHomeCate'", TabLayout.class);
    target.vpHomeCate = Utils.findRequiredViewAsType(source, R.id.vpHomeCate, "field 'vpHomeCate'", ViewPager.class);
    target.rvPlayFast = Utils.findRequiredViewAsType(source, R.id.rvPlayFast, "field 'rvPlayFast'", RecyclerView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tvFilter, "field 'tvFilter'", TextView.class);
    target.appCompatImageView8 = Utils.findRequiredViewAsType(source, R.id.appCompatImageView8, "field 'appCompatImageView8'", ImageView.class);
    // This field's name differs from its id, iv_invitation_new, so a rename must keep this line,
    // the annotation and the layout in sync.
    target.ivInvitationNew = Utils.findRequiredViewAsType(source, R.id.iv_invitation_new, "field 'ivInvitationNew'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeFragmentV3 target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old view tree.
    target.loadingView = null;
    target.refreshLayout = null;
    target.rlSearch = null;
    target.tabHomeCate = null;
    target.vpHomeCate = null;
    target.rvPlayFast = null;
    target.tvFilter = null;
    target.appCompatImageView8 = null;
    target.ivInvitationNew = null;
  }
}
