/*
 * Fills HomeFragment's fourteen view fields from an inflated view and clears them on unbind. Each
 * lookup goes through Utils.findRequiredViewAsType, which throws if the id is absent under source
 * or the view is not of the given class. A layout that drops or retypes any of these ids fails at
 * bind time rather than later. unbind can run once; it nulls target first, then every field.
 */
package com.gartavo.qiudai.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.R;
import com.gartavo.qiudai.widget.ScrollViewPager;
import com.gartavo.qiudai.widget.marqueen.MarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // This field's name differs from its id, refreshLayout, as it also does for the banner-free
    // pairs below, so renames must update both sides.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.vpGame = Utils.findRequiredViewAsType(source, R.id.vpGame, "field 'vpGame'", ScrollViewPager.class);
    target.llPoint = Utils.findRequiredViewAsType(source, R.id.llPoint, "field 'llPoint'", LinearLayout.class);
    target.tabCategory = Utils.findRequiredViewAsType(source, R.id.tabCategory, "field 'tabCategory'", TabLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.vpCate = Utils.findRequiredViewAsType(source, R.id.vpCate, "field 'vpCate'", ViewPager.class);
    // Two ids map to unlike names: layout_live_top fills mRankLayout and horizontalListView fills
    // mRoomListview. Changing either id means changing the string and the lookup here.
    target.mRankLayout = Utils.findRequiredViewAsType(source, R.id.layout_live_top, "field 'mRankLayout'", LinearLayout.class);
    target.mRoomListview = Utils.findRequiredViewAsType(source, R.id.horizontalListView, "field 'mRoomListview'", RecyclerView.class);
    target.tvRoomNum = Utils.findRequiredViewAsType(source, R.id.tvRoomNum, "field 'tvRoomNum'", TextView.class);
    target.ivStarRank = Utils.findRequiredViewAsType(source, R.id.ivStarRank, "field 'ivStarRank'", ImageView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target doubles as the bound flag, so a repeated unbind throws IllegalStateException instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the fragment's references to views from the destroyed layout.
    target.mRefreshLayout = null;
    target.tvRight = null;
    target.tvSearch = null;
    target.banner = null;
    target.vpGame = null;
    target.llPoint = null;
    target.tabCategory = null;
    target.mAppBarLayout = null;
    target.vpCate = null;
    target.mRankLayout = null;
    target.mRoomListview = null;
    target.tvRoomNum = null;
    target.ivStarRank = null;
    target.marqueeView = null;
  }
}
