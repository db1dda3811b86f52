/*
 * Connects RecommendSetActivity's top bar, text view and switch image to views found by id, and
 * each lookup requires the view to exist with the expected type. unbind clears those fields and
 * drops the target reference, so a second call throws IllegalStateException.
 */
package com.gartavo.qiudai.module.camaign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class RecommendSetActivity_ViewBinding implements Unbinder {
  private RecommendSetActivity target;

  public RecommendSetActivity_ViewBinding(RecommendSetActivity target) {
    // For an activity, the lookup root is the window's decor view, which holds the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public RecommendSetActivity_ViewBinding(RecommendSetActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.ivSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecommendSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.tvContent = null;
    target.ivSwitch = null;
  }
}
