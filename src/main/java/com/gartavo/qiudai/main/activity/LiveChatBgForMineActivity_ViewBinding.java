/*
 * Connects the eight @BindView fields of the backgrounds activity to views in its layout, and
 * unbind releases them.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.view.EmptyView;
import com.opensource.svgaplayer.SVGAImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveChatBgForMineActivity_ViewBinding implements Unbinder {
  private LiveChatBgForMineActivity target;

  public LiveChatBgForMineActivity_ViewBinding(LiveChatBgForMineActivity target) {
    // Searches from the window's decor view, so the lookups cover the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  public LiveChatBgForMineActivity_ViewBinding(LiveChatBgForMineActivity target, View source) {
    this.target = target;

    // Each view is found by id and cast to its field's type. A missing view or one of another type
    // fails with an error naming the field in the quoted description. mRefreshLayout is bound as
    // SmartRefreshLayout, so the layout's view must be that class.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_bg, "field 'mListView'", RecyclerView.class);
    target.mInUseLayout = Utils.findRequiredViewAsType(source, R.id.layout_in_use, "field 'mInUseLayout'", LinearLayout.class);
    target.mIsUsePic = Utils.findRequiredViewAsType(source, R.id.iv_pic_inuse, "field 'mIsUsePic'", MImageView.class);
    target.mInUsePicName = Utils.findRequiredViewAsType(source, R.id.tv_pic_name, "field 'mInUsePicName'", TextView.class);
    // The empty view here is the uikit EmptyView type, so the view with this id must be an
    // EmptyView.
    target.mEmptyView = Utils.findRequiredViewAsType(source, 2131296937, "field 'mEmptyView'", EmptyView.class);
    target.mIsUseSvgaPic = Utils.findRequiredViewAsType(source, R.id.iv_svga_pic_inuse, "field 'mIsUseSvgaPic'", SVGAImageView.class);
  }

  @Override
  public void unbind() {
    LiveChatBgForMineActivity target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled. Nulling them
    // drops the activity's references to its views, so those fields must not be used after this.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mRefreshLayout = null;
    target.mListView = null;
    target.mInUseLayout = null;
    target.mIsUsePic = null;
    target.mInUsePicName = null;
    target.mEmptyView = null;
    target.mIsUseSvgaPic = null;
  }
}
