/*
 * Holds the view bindings for LiveBackgroudForTypeFragment's refresh layout.
 */
package com.gartavo.qiudai.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Assigns the views annotated with BindView in LiveBackgroudForTypeFragment and clears them again on unbind.
 */
public class LiveBackgroudForTypeFragment_ViewBinding implements Unbinder {
  private LiveBackgroudForTypeFragment target;

  public LiveBackgroudForTypeFragment_ViewBinding(LiveBackgroudForTypeFragment target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws when the id is missing from source or the view
    // has another type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LiveBackgroudForTypeFragment target = this.target;
    // A second unbind throws, because the first one dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
  }
}
