/*
 * Assigns the activity's four ButterKnife-bound view fields by looking up their ids in a source
 * view, and fails with an error naming the field if a required view is missing or has the wrong
 * type. unbind sets those fields to null.
 */
package com.gartavo.qiudai.wallet.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Without an explicit source view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(MyWalletActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_wallet_list, "field 'mListView'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", QMUIEmptyView.class);
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind throws, because the first unbind clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mListView = null;
    target.smartRefreshLayout = null;
    target.mEmptyView = null;
  }
}
