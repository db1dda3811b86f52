/*
 * Looks up the coupon screen's top bar, tab strip and pager and stores them in the activity's
 * fields, then nulls them in unbind. The one-argument form binds against the window's decor view,
 * so the content view must be set first.
 */
package com.gartavo.qiudai.module.coupon;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Assigns the views annotated with BindView in MyCouponActivity and clears them again on unbind.
 */
public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    // Delegates to the two-argument constructor with the whole window tree as the root.
    this(target, target.getWindow().getDecorView());
  }

  public MyCouponActivity_ViewBinding(MyCouponActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.tabCoupon = Utils.findRequiredViewAsType(source, R.id.tabCoupon, "field 'tabCoupon'", TabLayout.class);
    target.vpCoupon = Utils.findRequiredViewAsType(source, R.id.vpCoupon, "field 'vpCoupon'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyCouponActivity target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.tabCoupon = null;
    target.vpCoupon = null;
  }
}
