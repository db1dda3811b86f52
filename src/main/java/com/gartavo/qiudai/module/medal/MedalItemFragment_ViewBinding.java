/*
 * Binds MedalItemFragment's grid, empty view and hint text to the views under the given root, and
 * clears them on unbind.
 */
package com.gartavo.qiudai.module.medal;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;

public class MedalItemFragment_ViewBinding implements Unbinder {
  private MedalItemFragment target;

  public MedalItemFragment_ViewBinding(MedalItemFragment target, View source) {
    this.target = target;

    target.rvMedal = Utils.findRequiredViewAsType(source, R.id.rvMedal, "field 'rvMedal'", RecyclerView.class);
    // Bound as a plain View because only its visibility changes.
    target.clEmpty = Utils.findRequiredView(source, R.id.clEmpty, "field 'clEmpty'");
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    MedalItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes a second unbind throw.
    this.target = null;

    target.rvMedal = null;
    target.clEmpty = null;
    target.tvHint = null;
  }
}
