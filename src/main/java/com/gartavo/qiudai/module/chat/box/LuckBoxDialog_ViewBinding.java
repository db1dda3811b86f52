/*
 * Finds seven views under the given root, two as plain Views and five cast to their types, and
 * stores them in the dialog's fields; unbind clears the same seven. A missing id or a wrong type
 * fails during binding rather than later, when the view is used.
 */
package com.gartavo.qiudai.module.chat.box;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import androidx.viewpager.widget.ViewPager;
import com.gartavo.qiudai.widget.marqueen.MarqueeView;
import com.google.android.material.tabs.TabLayout;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Assigns the views annotated with BindView in LuckBoxDialog and clears them again on unbind.
 */
public class LuckBoxDialog_ViewBinding implements Unbinder {
  private LuckBoxDialog target;

  public LuckBoxDialog_ViewBinding(LuckBoxDialog target, View source) {
    this.target = target;

    // clRoot and clBox use findRequiredView without a cast, so the dialog holds them as plain
    // Views.
    target.clRoot = Utils.findRequiredView(source, R.id.clRoot, "field 'clRoot'");
    target.clBox = Utils.findRequiredView(source, R.id.clBox, "field 'clBox'");
    target.tabBox = Utils.findRequiredViewAsType(source, R.id.tabBox, "field 'tabBox'", TabLayout.class);
    target.vpBox = Utils.findRequiredViewAsType(source, R.id.vpBox, "field 'vpBox'", ViewPager.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.ivMore, "field 'ivMore'", ImageView.class);
    target.sivBox = Utils.findRequiredViewAsType(source, R.id.sivBox, "field 'sivBox'", SVGAImageView.class);
  }

  @Override
  public void unbind() {
    LuckBoxDialog target = this.target;
    // Throws on a second unbind, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clRoot = null;
    target.clBox = null;
    target.tabBox = null;
    target.vpBox = null;
    target.marqueeView = null;
    target.ivMore = null;
    target.sivBox = null;
  }
}
