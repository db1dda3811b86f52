/*
 * Connects the fields of GodInfoActivity to the views of its layout. These cover a coordinator
 * layout with an app bar, two view pagers, a magic indicator and a toolbar, as well as profile,
 * level, follow and bottom-button views. Construction resolves every field by id and type, and any
 * missing or mistyped view makes it throw. unbind nulls the same fields in the same order and may
 * run only once, which is enforced through the target reference.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.netease.nim.uikit.view.LoadingView;
import com.netease.nim.uikit.view.UserNoView;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Assigns the views annotated with BindView in GodInfoActivity and clears them again on unbind.
 */
public class GodInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and the first unbind.
   */
  private GodInfoActivity target;

  /**
   * Searches from the decor view, so setContentView must already have run when this is created.
   */
  public GodInfoActivity_ViewBinding(GodInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The layout must contain each id below with the type given. Several ids that suggest plain
   * widgets are bound as containers, so a type change in the layout has to be matched here.
   */
  public GodInfoActivity_ViewBinding(GodInfoActivity target, View source) {
    this.target = target;

    // cl_content is the coordinator root, and appBarLayout and toolbar are bound further down.
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.mPointLayout = Utils.findRequiredViewAsType(source, R.id.layout_point, "field 'mPointLayout'", LinearLayout.class);
    target.mLoadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mLoadingView'", LoadingView.class);
    target.mUserHead = Utils.findRequiredViewAsType(source, R.id.userhead, "field 'mUserHead'", RoundedImageView.class);
    target.mIvOnLine = Utils.findRequiredViewAsType(source, R.id.iv_is_online, "field 'mIvOnLine'", ImageView.class);
    target.mTvOnLine = Utils.findRequiredViewAsType(source, R.id.tv_is_online, "field 'mTvOnLine'", TextView.class);
    target.mShimingLayout = Utils.findRequiredViewAsType(source, R.id.shiming, "field 'mShimingLayout'", LinearLayout.class);
    // In this layout, R.id.sound and R.id.birthday are bound as LinearLayout, although
    // EditUserInfoV3Activity's layout binds the same ids as other view types.
    target.mSoundLayout = Utils.findRequiredViewAsType(source, R.id.sound, "field 'mSoundLayout'", LinearLayout.class);
    target.mSoundTv = Utils.findRequiredViewAsType(source, R.id.soundTv, "field 'mSoundTv'", TextView.class);
    target.mBirthdayLayout = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'mBirthdayLayout'", LinearLayout.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mSex'", ImageView.class);
    target.mAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mAge'", TextView.class);
    target.mXingzuoTv = Utils.findRequiredViewAsType(source, R.id.tv_xingzuo, "field 'mXingzuoTv'", TextView.class);
    // Follow controls are split into a container, an icon and a label, so each one can be updated
    // separately.
    target.mAttentionLayout = Utils.findRequiredViewAsType(source, R.id.attention, "field 'mAttentionLayout'", LinearLayout.class);
    target.mAttentionIv = Utils.findRequiredViewAsType(source, R.id.ivAttention, "field 'mAttentionIv'", ImageView.class);
    target.mAttentionTv = Utils.findRequiredViewAsType(source, R.id.tvAttention, "field 'mAttentionTv'", TextView.class);
    target.mFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'mFansNum'", TextView.class);
    target.mIvLink = Utils.findRequiredViewAsType(source, R.id.iv_link, "field 'mIvLink'", ImageView.class);
    target.mTvLink = Utils.findRequiredViewAsType(source, R.id.tv_copy_link, "field 'mTvLink'", TextView.class);
    target.mYanzhiLayout = Utils.findRequiredViewAsType(source, R.id.yanzhi, "field 'mYanzhiLayout'", LinearLayout.class);
    target.mCaifuLevel = Utils.findRequiredViewAsType(source, R.id.iv_caifu_level, "field 'mCaifuLevel'", ImageView.class);
    target.mMeiliLevel = Utils.findRequiredViewAsType(source, R.id.iv_meili_level, "field 'mMeiliLevel'", ImageView.class);
    // The chat button is bound as a LinearLayout, while the order button is bound as a real
    // Button.
    target.mChartBtn = Utils.findRequiredViewAsType(source, R.id.btn_chart, "field 'mChartBtn'", LinearLayout.class);
    target.mOrderBtn = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'mOrderBtn'", Button.class);
    target.animVoice = Utils.findRequiredViewAsType(source, R.id.animVoice, "field 'animVoice'", ImageView.class);
    target.mGoHerRoom = Utils.findRequiredViewAsType(source, R.id.iv_in_live_room, "field 'mGoHerRoom'", LinearLayout.class);
    target.mCopyLinkLayout = Utils.findRequiredViewAsType(source, R.id.layout_copy_link, "field 'mCopyLinkLayout'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mTabLayout'", MagicIndicator.class);
    // A second ViewPager with its own id, in addition to mViewPager bound above. The two pagers
    // are separate fields.
    target.mViewPager2 = Utils.findRequiredViewAsType(source, R.id.viewpager2, "field 'mViewPager2'", ViewPager.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mBottomLayout'", LinearLayout.class);
    target.mGodInfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_god_info_top, "field 'mGodInfoLayout'", LinearLayout.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'mContent'", RelativeLayout.class);
    target.mIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.layout_indicator, "field 'mIndicatorLayout'", LinearLayout.class);
    target.mGodName = Utils.findRequiredViewAsType(source, R.id.tv_god_name, "field 'mGodName'", TextView.class);
    target.mGodHead = Utils.findRequiredViewAsType(source, R.id.iv_god_head, "field 'mGodHead'", RoundedImageView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mNickname'", TextView.class);
    // Uses the custom UserNoView type from nim uikit, so the layout must use that exact class for
    // tvNo.
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", UserNoView.class);
    // The iv_userlevel id is assigned to mUserAvatarMic, bound as MImageView.
    target.mUserAvatarMic = Utils.findRequiredViewAsType(source, R.id.iv_userlevel, "field 'mUserAvatarMic'", MImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    GodInfoActivity target = this.target;
    // Calling this twice throws, so the activity must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call fails the check above.
    this.target = null;

    // Releases the activity's references to all views bound in the constructor.
    target.mCoordinatorLayout = null;
    target.mViewPager = null;
    target.mPointLayout = null;
    target.mLoadingView = null;
    target.mUserHead = null;
    target.mIvOnLine = null;
    target.mTvOnLine = null;
    target.mShimingLayout = null;
    target.mSoundLayout = null;
    target.mSoundTv = null;
    target.mBirthdayLayout = null;
    target.mSex = null;
    target.mAge = null;
    target.mXingzuoTv = null;
    target.mAttentionLayout = null;
    target.mAttentionIv = null;
    target.mAttentionTv = null;
    target.mFansNum = null;
    target.mIvLink = null;
    target.mTvLink = null;
    target.mYanzhiLayout = null;
    target.mCaifuLevel = null;
    target.mMeiliLevel = null;
    target.mChartBtn = null;
    target.mOrderBtn = null;
    target.animVoice = null;
    target.mGoHerRoom = null;
    target.mCopyLinkLayout = null;
    target.mTabLayout = null;
    target.mViewPager2 = null;
    target.mBottomLayout = null;
    target.mGodInfoLayout = null;
    target.mContent = null;
    target.mIndicatorLayout = null;
    target.mGodName = null;
    target.mGodHead = null;
    target.mAppBarLayout = null;
    target.mNickname = null;
    target.tvNo = null;
    target.mUserAvatarMic = null;
    target.mToolbar = null;
    target.mIvBack = null;
  }
}
