/*
 * Ties three fields of AccompanyItemFragment to views found under the given root: the list, its
 * refresh layout and the empty-state view. The constructor fills the fields from source and unbind
 * nulls them, so the fragment must not touch them after unbind.
 */
package com.gartavo.qiudai.module.accompany;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Assigns the views annotated with BindView in AccompanyItemFragment and clears them again on unbind.
 */
public class AccompanyItemFragment_ViewBinding implements Unbinder {
  private AccompanyItemFragment target;

  public AccompanyItemFragment_ViewBinding(AccompanyItemFragment target, View source) {
    this.target = target;

    // A required lookup throws when the id is missing from source or the view has another type.
    target.rvAccompany = Utils.findRequiredViewAsType(source, R.id.rvAccompany, "field 'rvAccompany'", RecyclerView.class);
    target.srlAccompany = Utils.findRequiredViewAsType(source, R.id.srlAccompany, "field 'srlAccompany'", SmartRefreshLayout.class);
    // clEmpty is fetched as a plain View, with no type check.
    target.clEmpty = Utils.findRequiredView(source, R.id.clEmpty, "field 'clEmpty'");
  }

  @Override
  public void unbind() {
    AccompanyItemFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAccompany = null;
    target.srlAccompany = null;
    target.clEmpty = null;
  }
}
