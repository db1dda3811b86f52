/*
 * Sets HomeCategoryFragment.rvCate to the RecyclerView found under source. unbind clears it, so
 * the fragment no longer holds its view once unbound.
 */
package com.gartavo.qiudai.module.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Assigns the views annotated with BindView in HomeCategoryFragment and clears them again on unbind.
 */
public class HomeCategoryFragment_ViewBinding implements Unbinder {
  private HomeCategoryFragment target;

  public HomeCategoryFragment_ViewBinding(HomeCategoryFragment target, View source) {
    this.target = target;

    // Throws if source has no rvCate view or that view is not a RecyclerView, so a layout change
    // shows up at bind time.
    target.rvCate = Utils.findRequiredViewAsType(source, R.id.rvCate, "field 'rvCate'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCate = null;
  }
}
