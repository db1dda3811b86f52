/*
 * Copies four views out of the activity's inflated layout into its fields, and clears them again
 * on unbind. The one-argument constructor searches the window's decor view, so the content view
 * must already be set. After the single allowed unbind call, all four fields are null.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.view.EmptyView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class MessageBlackListActivity_ViewBinding implements Unbinder {
  private MessageBlackListActivity target;

  public MessageBlackListActivity_ViewBinding(MessageBlackListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageBlackListActivity_ViewBinding(MessageBlackListActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or the view has another type,
    // and the quoted field name goes into that message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mRecordList = Utils.findRequiredViewAsType(source, R.id.lv_tixian_list, "field 'mRecordList'", ListView.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTips'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  public void unbind() {
    MessageBlackListActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mRecordList = null;
    target.mTips = null;
    target.mEmptyView = null;
  }
}
