/*
 * Connects EightFragment's three view fields to views found by id under the given root, and each
 * lookup requires the view to exist with the expected type. unbind clears those fields and drops
 * the target reference.
 */
package com.gartavo.qiudai.module.camaign;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.view.EmptyView;

public class EightFragment_ViewBinding implements Unbinder {
  private EightFragment target;

  public EightFragment_ViewBinding(EightFragment target, View source) {
    this.target = target;

    target.mBtnExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain_btn, "field 'mBtnExplain'", TextView.class);
    target.rvActs = Utils.findRequiredViewAsType(source, R.id.rvActs, "field 'rvActs'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    EightFragment target = this.target;
    // The target doubles as the bound flag: it is null after the first unbind, so a second unbind
    // throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnExplain = null;
    target.rvActs = null;
    target.emptyView = null;
  }
}
