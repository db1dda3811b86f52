/*
 * Links HomeNearbyFragment.rvPlayer to the RecyclerView under source. unbind nulls both that field
 * and the binding's own target, so a second unbind throws.
 */
package com.gartavo.qiudai.module.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Assigns the views annotated with BindView in HomeNearbyFragment and clears them again on unbind.
 */
public class HomeNearbyFragment_ViewBinding implements Unbinder {
  private HomeNearbyFragment target;

  public HomeNearbyFragment_ViewBinding(HomeNearbyFragment target, View source) {
    this.target = target;

    target.rvPlayer = Utils.findRequiredViewAsType(source, R.id.rvPlayer, "field 'rvPlayer'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeNearbyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the reference lets the fragment outlive its view without keeping that view in
    // memory.
    target.rvPlayer = null;
  }
}
