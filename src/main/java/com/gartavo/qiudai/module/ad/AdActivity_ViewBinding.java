/*
 * Binds against the activity's window decor view, so the one-argument form finds the views only
 * after the activity has set its content. unbind nulls both fields and may run once.
 */
package com.gartavo.qiudai.module.ad;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;

/**
 * Binds the two annotated fields of AdActivity to its views; each lookup is required and checked
 * for type.
 */
public class AdActivity_ViewBinding implements Unbinder {
  private AdActivity target;

  public AdActivity_ViewBinding(AdActivity target) {
    // The decor view is the root of the whole window, so the ids are searched across the full view
    // tree of the activity.
    this(target, target.getWindow().getDecorView());
  }

  public AdActivity_ViewBinding(AdActivity target, View source) {
    this.target = target;

    target.ivAdPic = Utils.findRequiredViewAsType(source, R.id.ivAdPic, "field 'ivAdPic'", ImageView.class);
    target.tvJump = Utils.findRequiredViewAsType(source, R.id.tvJump, "field 'tvJump'", TextView.class);
  }

  @Override
  public void unbind() {
    AdActivity target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAdPic = null;
    target.tvJump = null;
  }
}
