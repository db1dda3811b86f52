/*
 * Fills SearchActivity's three @BindView fields from a root view and clears them in unbind. Each
 * lookup throws, naming the field, if the id is missing or the view has another type. The
 * one-argument constructor uses the activity's decor view as the root, and unbind throws if called
 * a second time.
 */
package com.gartavo.qiudai.module.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", AppCompatEditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.ivDel, "field 'ivDel'", ImageView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvCancel = null;
    target.ivDel = null;
  }
}
