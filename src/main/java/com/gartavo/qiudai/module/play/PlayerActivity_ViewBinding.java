/*
 * Fills and clears the @BindView fields of PlayerActivity. Each field is looked up by its id
 * inside the given root view and cast to its declared type. Utils.findRequiredViewAsType throws if
 * a view is missing or has another type, and its message names the field.
 */
package com.gartavo.qiudai.module.play;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlayerActivity_ViewBinding implements Unbinder {
  private PlayerActivity target;

  /**
   * Uses the activity window's decor view as the root, so the content layout must already be set
   * when this runs.
   */
  public PlayerActivity_ViewBinding(PlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlayerActivity_ViewBinding(PlayerActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tabCategory = Utils.findRequiredViewAsType(source, R.id.tabCategory, "field 'tabCategory'", TabLayout.class);
    target.vpCate = Utils.findRequiredViewAsType(source, R.id.vpCate, "field 'vpCate'", ViewPager.class);
    target.appCompatImageView11 = Utils.findRequiredViewAsType(source, R.id.appCompatImageView11, "field 'appCompatImageView11'", ImageView.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.ivAll, "field 'ivAll'", ImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    PlayerActivity target = this.target;
    // unbind works only once. The target reference is dropped first, so a second call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound view field on the activity is null, so code reading these fields
    // later gets null.
    target.ivBack = null;
    target.mRefreshLayout = null;
    target.tabCategory = null;
    target.vpCate = null;
    target.appCompatImageView11 = null;
    target.ivAll = null;
    target.tvTip = null;
  }
}
