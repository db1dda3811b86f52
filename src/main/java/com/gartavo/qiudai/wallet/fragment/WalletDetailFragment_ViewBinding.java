/*
 * Binds the three @BindView fields of WalletDetailFragment for ButterKnife. The constructor finds
 * each view in source by id, checks its type and assigns it to the target; unbind clears the
 * fields again.
 */
package com.gartavo.qiudai.wallet.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WalletDetailFragment_ViewBinding implements Unbinder {
  private WalletDetailFragment target;

  public WalletDetailFragment_ViewBinding(WalletDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the view is missing or of another type,
    // so the layout ids must match.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_wallet_list, "field 'mListView'", ListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    WalletDetailFragment target = this.target;
    // Each binding unbinds once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.smartRefreshLayout = null;
    target.mEmptyView = null;
  }
}
