/*
 * Connects RoomManagerV2Activity to its layout: the constructor finds the top bar, its container,
 * the content pager and the tab indicator and stores them in the activity's fields. unbind clears
 * them exactly once.
 */
package com.gartavo.qiudai.module.uc.room;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import androidx.viewpager.widget.ViewPager;
import com.qmuiteam.qmui.widget.QMUITopBar;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Assigns the views annotated with BindView in RoomManagerV2Activity and clears them again on unbind.
 */
public class RoomManagerV2Activity_ViewBinding implements Unbinder {
  private RoomManagerV2Activity target;

  public RoomManagerV2Activity_ViewBinding(RoomManagerV2Activity target) {
    // With no source view given, the search covers the whole window from its decor view, so
    // setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public RoomManagerV2Activity_ViewBinding(RoomManagerV2Activity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mTopBarLayout = Utils.findRequiredViewAsType(source, R.id.layout_topbar, "field 'mTopBarLayout'", LinearLayout.class);
    target.mContentViewPager = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'mContentViewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    RoomManagerV2Activity target = this.target;
    // A second unbind throws instead of silently passing, because the first one already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mTopBarLayout = null;
    target.mContentViewPager = null;
    target.magicIndicator = null;
  }
}
