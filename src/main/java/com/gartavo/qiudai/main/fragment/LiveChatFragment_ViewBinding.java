/*
 * Connects a LiveChatFragment to its views: the constructor looks up each widget by resource id in
 * the given root view and stores it in a field of the fragment, and unbind clears all those fields
 * again. The fragment can only use these fields between construction and unbind. The class
 * implements Butterknife's Unbinder, so callers keep the instance only to call unbind once when
 * the view is torn down.
 */
package com.gartavo.qiudai.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LiveChatFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment, or null once unbind has run; this null is what lets unbind detect a
   * second call.
   */
  private LiveChatFragment target;

  /**
   * Must run on the UI thread. The source view must already hold the fragment's inflated layout,
   * because every lookup here is a required one.
   */
  @UiThread
  public LiveChatFragment_ViewBinding(LiveChatFragment target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. Butterknife's
    // helper throws if the view is missing or has a different type, and the quoted field name goes
    // into that error message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mBannerImage = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mBannerImage'", Banner.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.mBallPulseFooter = Utils.findRequiredViewAsType(source, R.id.ballpulsefooter, "field 'mBallPulseFooter'", BallPulseFooter.class);
    // The five rank avatars are looked up as RoundedImageView, so changing their layout type
    // requires changing the class here too.
    target.mIVRankLeftGirl = Utils.findRequiredViewAsType(source, R.id.iv_user_left_girl, "field 'mIVRankLeftGirl'", RoundedImageView.class);
    target.mIVRankLeftBoy = Utils.findRequiredViewAsType(source, R.id.iv_user_left_boy, "field 'mIVRankLeftBoy'", RoundedImageView.class);
    target.mIVRankCenterLeft = Utils.findRequiredViewAsType(source, R.id.iv_user_center_left, "field 'mIVRankCenterLeft'", RoundedImageView.class);
    target.mIVRankCenterRight = Utils.findRequiredViewAsType(source, R.id.iv_user_center_right, "field 'mIVRankCenterRight'", RoundedImageView.class);
    target.mIVRankRight = Utils.findRequiredViewAsType(source, R.id.iv_user_right, "field 'mIVRankRight'", RoundedImageView.class);
    // The four top-head images and, from the next group, their four enclosing RelativeLayouts are
    // bound as separate fields under matching 01 to 04 ids.
    target.topHeadOne = Utils.findRequiredViewAsType(source, R.id.tv_head_01, "field 'topHeadOne'", ImageView.class);
    target.topHeadTwo = Utils.findRequiredViewAsType(source, R.id.tv_head_02, "field 'topHeadTwo'", ImageView.class);
    target.topHeadThree = Utils.findRequiredViewAsType(source, R.id.tv_head_03, "field 'topHeadThree'", ImageView.class);
    target.topHeadFour = Utils.findRequiredViewAsType(source, R.id.tv_head_04, "field 'topHeadFour'", ImageView.class);
    target.layoutTopHeadOne = Utils.findRequiredViewAsType(source, R.id.layout_head_01, "field 'layoutTopHeadOne'", RelativeLayout.class);
    target.layoutTopHeadTwo = Utils.findRequiredViewAsType(source, R.id.layout_head_02, "field 'layoutTopHeadTwo'", RelativeLayout.class);
    target.layoutTopHeadThree = Utils.findRequiredViewAsType(source, R.id.layout_head_03, "field 'layoutTopHeadThree'", RelativeLayout.class);
    target.layoutTopHeadFour = Utils.findRequiredViewAsType(source, R.id.layout_head_04, "field 'layoutTopHeadFour'", RelativeLayout.class);
    target.mLiveRoomLyout = Utils.findRequiredViewAsType(source, R.id.layout_live_room, "field 'mLiveRoomLyout'", LinearLayout.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_barlayout, "field 'appBarLayout'", AppBarLayout.class);
    // Despite its name, this field is looked up and cast as an ImageView, so the view behind this
    // id must be an ImageView or a subclass.
    target.topRankLayout = Utils.findRequiredViewAsType(source, R.id.layout_top_rank, "field 'topRankLayout'", ImageView.class);
  }

  /**
   * CallSuper means any override must still call this method so the fields get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    LiveChatFragment target = this.target;
    // A second call finds target already null and fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, using the local copy, so the binding no longer
    // keeps the fragment reachable.
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment stops holding views after
    // its layout is discarded.
    target.mTopBar = null;
    target.mBannerImage = null;
    target.mRefreshLayout = null;
    target.mBallPulseFooter = null;
    target.mIVRankLeftGirl = null;
    target.mIVRankLeftBoy = null;
    target.mIVRankCenterLeft = null;
    target.mIVRankCenterRight = null;
    target.mIVRankRight = null;
    target.topHeadOne = null;
    target.topHeadTwo = null;
    target.topHeadThree = null;
    target.topHeadFour = null;
    target.layoutTopHeadOne = null;
    target.layoutTopHeadTwo = null;
    target.layoutTopHeadThree = null;
    target.layoutTopHeadFour = null;
    target.mLiveRoomLyout = null;
    target.mMagicIndicator = null;
    target.viewPager = null;
    target.appBarLayout = null;
    target.topRankLayout = null;
  }
}
