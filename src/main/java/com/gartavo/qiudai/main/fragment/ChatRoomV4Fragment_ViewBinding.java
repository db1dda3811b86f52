/*
 * Fills nine view fields of ChatRoomV4Fragment from its layout: banner, refresh layout, search
 * button, indicator, pager, tabs, activity button, rank list and loading view. unbind sets them
 * all back to null so the fragment stops holding its views.
 */
package com.gartavo.qiudai.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.view.LoadingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ChatRoomV4Fragment_ViewBinding implements Unbinder {
  private ChatRoomV4Fragment target;

  @UiThread
  public ChatRoomV4Fragment_ViewBinding(ChatRoomV4Fragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws at bind time,
    // naming the field in the message.
    target.mBannerImage = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mBannerImage'", Banner.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.mIndicatiorLayout = Utils.findRequiredViewAsType(source, R.id.layout_indicator, "field 'mIndicatiorLayout'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mActivityBtn = Utils.findRequiredViewAsType(source, R.id.iv_activity, "field 'mActivityBtn'", ImageView.class);
    target.mRankList = Utils.findRequiredViewAsType(source, R.id.rank_list, "field 'mRankList'", RecyclerView.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", LoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomV4Fragment target = this.target;
    // unbind may run only once; a second call finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields cleared here are the same nine bound in the constructor, so adding a binding
    // needs a matching line here.
    target.mBannerImage = null;
    target.mRefreshLayout = null;
    target.ivSearch = null;
    target.mIndicatiorLayout = null;
    target.viewPager = null;
    target.mTabLayout = null;
    target.mActivityBtn = null;
    target.mRankList = null;
    target.mLoadingView = null;
  }
}
