/*
 * Looks up the fragment's explain button, list and empty view under the given root and stores them
 * in its fields; unbind nulls them so the fragment no longer holds those views. There is no
 * one-argument constructor, so the caller must pass the root view, and a missing or mistyped view
 * fails at binding time.
 */
package com.gartavo.qiudai.module.camaign;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import androidx.recyclerview.widget.RecyclerView;
import com.netease.nim.uikit.view.EmptyView;

/**
 * Assigns the views annotated with BindView in TwoFragment and clears them again on unbind.
 */
public class TwoFragment_ViewBinding implements Unbinder {
  private TwoFragment target;

  public TwoFragment_ViewBinding(TwoFragment target, View source) {
    this.target = target;

    target.mBtnExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain_btn, "field 'mBtnExplain'", TextView.class);
    target.rvActs = Utils.findRequiredViewAsType(source, R.id.rvActs, "field 'rvActs'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    TwoFragment target = this.target;
    // Throws on a second call, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnExplain = null;
    target.rvActs = null;
    target.emptyView = null;
  }
}
