/*
 * Connects MineFragment's view fields to the views of an inflated layout. The constructor looks up
 * each id in source and stores the view, cast to the field's type, in the matching field of
 * target. unbind later clears those same fields. Construct it on the UI thread with a source that
 * holds every listed id. unbind works once per instance.
 */
package com.gartavo.qiudai.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.widget.GradientColorTextView;
import com.gartavo.qiudai.widget.MyGridView;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.netease.nim.uikit.view.UserNoView;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value means the bindings have been cleared.
   */
  private MineFragment target;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mUserIcon'", RoundedImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mNickName'", TextView.class);
    target.mDaiDaiNumber = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'mDaiDaiNumber'", UserNoView.class);
    target.mZiZhiLayout = Utils.findRequiredViewAsType(source, R.id.layout_zizhi, "field 'mZiZhiLayout'", LinearLayout.class);
    target.mOrderLayout = Utils.findRequiredViewAsType(source, R.id.layout_order, "field 'mOrderLayout'", LinearLayout.class);
    target.mTixianLayout = Utils.findRequiredViewAsType(source, R.id.layout_tixian, "field 'mTixianLayout'", LinearLayout.class);
    target.mLinkImage = Utils.findRequiredViewAsType(source, R.id.iv_link, "field 'mLinkImage'", ImageView.class);
    // Despite its name, this field is bound to an ImageView, so its declared type has to accept
    // ImageView.
    target.mNormalPlayerLayout = Utils.findRequiredViewAsType(source, R.id.layout_normal_player, "field 'mNormalPlayerLayout'", ImageView.class);
    target.mGodLayout = Utils.findRequiredViewAsType(source, R.id.layout_god_player, "field 'mGodLayout'", LinearLayout.class);
    target.mConferenceLayout = Utils.findRequiredViewAsType(source, R.id.layout_apply_conference, "field 'mConferenceLayout'", LinearLayout.class);
    target.mConference = Utils.findRequiredViewAsType(source, R.id.tv_conference, "field 'mConference'", TextView.class);
    target.mConferenceStatus = Utils.findRequiredViewAsType(source, R.id.tv_conference_status, "field 'mConferenceStatus'", TextView.class);
    target.mActivitySettings = Utils.findRequiredViewAsType(source, R.id.layout_activity_settings, "field 'mActivitySettings'", LinearLayout.class);
    target.mRecommendSettings = Utils.findRequiredViewAsType(source, R.id.layout_recommend, "field 'mRecommendSettings'", LinearLayout.class);
    // Bound as the app's own MyGridView, so the layout must use that class for this id.
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'myGridView'", MyGridView.class);
    target.mSeetings = Utils.findRequiredViewAsType(source, R.id.iv_settings, "field 'mSeetings'", ImageView.class);
    target.mCurrentRole = Utils.findRequiredViewAsType(source, R.id.iv_current_role, "field 'mCurrentRole'", ImageView.class);
    target.mNextRole = Utils.findRequiredViewAsType(source, R.id.iv_next_role, "field 'mNextRole'", ImageView.class);
    target.mNextRoleBg = Utils.findRequiredViewAsType(source, R.id.iv_next_role_bg, "field 'mNextRoleBg'", ImageView.class);
    target.mNextRoleTV = Utils.findRequiredViewAsType(source, R.id.tv_my_next_role, "field 'mNextRoleTV'", TextView.class);
    target.mCurrentRoleTV = Utils.findRequiredViewAsType(source, R.id.tv_my_current_role, "field 'mCurrentRoleTV'", TextView.class);
    // Bound as the third-party ZzHorizontalProgressBar, so a plain ProgressBar at this id would
    // fail the lookup.
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mProgress'", ZzHorizontalProgressBar.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tvTip2, "field 'tvTip2'", TextView.class);
    target.mNeedDiamondToNextRole = Utils.findRequiredViewAsType(source, R.id.tv_need_diamond, "field 'mNeedDiamondToNextRole'", TextView.class);
    target.mMyWealthValue = Utils.findRequiredViewAsType(source, R.id.tv_caifu_value, "field 'mMyWealthValue'", TextView.class);
    target.mNeedCoastLayout = Utils.findRequiredViewAsType(source, R.id.layout_need_coast, "field 'mNeedCoastLayout'", LinearLayout.class);
    target.mGoToWealthIV = Utils.findRequiredViewAsType(source, R.id.iv_to_wealth, "field 'mGoToWealthIV'", ImageView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mSex'", ImageView.class);
    // Looked up with no type, so the view is stored as a plain View without a cast.
    target.mStatusSM = Utils.findRequiredView(source, R.id.llSm, "field 'mStatusSM'");
    target.mWealthLevel = Utils.findRequiredViewAsType(source, R.id.iv_cf_level, "field 'mWealthLevel'", ImageView.class);
    target.mMeiliLevel = Utils.findRequiredViewAsType(source, R.id.iv_meili_level, "field 'mMeiliLevel'", ImageView.class);
    // Bound as the app's GradientColorTextView rather than a plain TextView.
    target.mEndLevel = Utils.findRequiredViewAsType(source, R.id.tv_end_level, "field 'mEndLevel'", GradientColorTextView.class);
    // Bound as a ConstraintLayout, so the layout's root for this id must be that class.
    target.mUserInfoLayout = Utils.findRequiredViewAsType(source, R.id.layout_user_info, "field 'mUserInfoLayout'", ConstraintLayout.class);
    target.mArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow_mine, "field 'mArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call throws, because the reference was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later call fails at the check
    // above.
    this.target = null;

    // Clears the same fields the constructor set, so the fragment stops holding the views. A new
    // binding needs a line in both places.
    target.mUserIcon = null;
    target.mNickName = null;
    target.mDaiDaiNumber = null;
    target.mZiZhiLayout = null;
    target.mOrderLayout = null;
    target.mTixianLayout = null;
    target.mLinkImage = null;
    target.mNormalPlayerLayout = null;
    target.mGodLayout = null;
    target.mConferenceLayout = null;
    target.mConference = null;
    target.mConferenceStatus = null;
    target.mActivitySettings = null;
    target.mRecommendSettings = null;
    target.myGridView = null;
    target.mSeetings = null;
    target.mCurrentRole = null;
    target.mNextRole = null;
    target.mNextRoleBg = null;
    target.mNextRoleTV = null;
    target.mCurrentRoleTV = null;
    target.mProgress = null;
    target.tvTip = null;
    target.tvTip2 = null;
    target.mNeedDiamondToNextRole = null;
    target.mMyWealthValue = null;
    target.mNeedCoastLayout = null;
    target.mGoToWealthIV = null;
    target.mSex = null;
    target.mStatusSM = null;
    target.mWealthLevel = null;
    target.mMeiliLevel = null;
    target.mEndLevel = null;
    target.mUserInfoLayout = null;
    target.mArrow = null;
  }
}
