/*
 * Sets HomePlayerFragment.rvPlayer when built and clears it in unbind, which may run only once per
 * binding.
 */
package com.gartavo.qiudai.module.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;

/**
 * Binds the annotated field of HomePlayerFragment to its view; the lookup is required and checked
 * for type.
 */
public class HomePlayerFragment_ViewBinding implements Unbinder {
  private HomePlayerFragment target;

  public HomePlayerFragment_ViewBinding(HomePlayerFragment target, View source) {
    this.target = target;

    // The description string names the field, so a failed lookup reports which field had no
    // matching view.
    target.rvPlayer = Utils.findRequiredViewAsType(source, R.id.rvPlayer, "field 'rvPlayer'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomePlayerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPlayer = null;
  }
}
