/*
 * Finds the wish dialog's tab strip and pager under the given root and stores them in its fields;
 * unbind nulls both and throws if called twice, since target is cleared on the first call. A
 * missing or mistyped view fails at binding time.
 */
package com.gartavo.qiudai.module.chat.box;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Assigns the views annotated with BindView in LuckBoxWishDialog and clears them again on unbind.
 */
public class LuckBoxWishDialog_ViewBinding implements Unbinder {
  private LuckBoxWishDialog target;

  public LuckBoxWishDialog_ViewBinding(LuckBoxWishDialog target, View source) {
    this.target = target;

    target.tabWish = Utils.findRequiredViewAsType(source, R.id.tabWish, "field 'tabWish'", TabLayout.class);
    target.vpWish = Utils.findRequiredViewAsType(source, R.id.vpWish, "field 'vpWish'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LuckBoxWishDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabWish = null;
    target.vpWish = null;
  }
}
