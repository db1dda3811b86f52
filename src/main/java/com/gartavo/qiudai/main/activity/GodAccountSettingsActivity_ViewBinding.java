/*
 * Connects the fields of GodAccountSettingsActivity to the views in its layout. Each field gets
 * the view with its id, cast to the field's type, and unbind sets all of them back to null once.
 * The field names do not always follow the ids, so a layout edit has to be checked against the id
 * column here, not against the field names.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Assigns the views annotated with BindView in GodAccountSettingsActivity and clears them again on unbind.
 */
public class GodAccountSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses the null value to reject a
   * second call.
   */
  private GodAccountSettingsActivity target;

  /**
   * Uses the decor view as the search root, so the content view must be set before this runs.
   */
  public GodAccountSettingsActivity_ViewBinding(GodAccountSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another type throws here, and the activity
   * cannot finish binding.
   */
  public GodAccountSettingsActivity_ViewBinding(GodAccountSettingsActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mSJBDStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_sjbd, "field 'mSJBDStatus'", TextView.class);
    target.mIvStatus01 = Utils.findRequiredViewAsType(source, R.id.iv_status_01, "field 'mIvStatus01'", ImageView.class);
    target.mIvStatus02 = Utils.findRequiredViewAsType(source, R.id.iv_status_02, "field 'mIvStatus02'", ImageView.class);
    // The "_04" ids feed the video fields, iv_status_04 to mVideoStatus and iv_arrow_04 to
    // mVedioArrow. There is no "_03" status view, and the "_03" arrow and logo are bound at the
    // end.
    target.mVideoStatus = Utils.findRequiredViewAsType(source, R.id.iv_status_04, "field 'mVideoStatus'", ImageView.class);
    target.mRZStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_rz, "field 'mRZStatus'", TextView.class);
    target.mVideoText = Utils.findRequiredViewAsType(source, R.id.tv_status_sprz, "field 'mVideoText'", TextView.class);
    target.mUploadViedoLayout = Utils.findRequiredViewAsType(source, R.id.layout_upload_video, "field 'mUploadViedoLayout'", RelativeLayout.class);
    target.mSJBDLayout = Utils.findRequiredViewAsType(source, R.id.layout_sjbd, "field 'mSJBDLayout'", RelativeLayout.class);
    target.mPasswordLayout = Utils.findRequiredViewAsType(source, R.id.layout_password, "field 'mPasswordLayout'", RelativeLayout.class);
    // The divider lines (linePassword, lineName, lineBank, lineVideo) are taken as plain View,
    // with no type check.
    target.linePassword = Utils.findRequiredView(source, R.id.linePassword, "field 'linePassword'");
    target.mSMRZLayout = Utils.findRequiredViewAsType(source, R.id.layout_smrz, "field 'mSMRZLayout'", RelativeLayout.class);
    target.mYHKBDLayout = Utils.findRequiredViewAsType(source, R.id.layout_yhkbd, "field 'mYHKBDLayout'", RelativeLayout.class);
    target.mYHKBDStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_yhkbd, "field 'mYHKBDStatus'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.tv_sjbd, "field 'mPhone'", TextView.class);
    target.mCertNo = Utils.findRequiredViewAsType(source, R.id.tv_smrz, "field 'mCertNo'", TextView.class);
    target.mArrow1 = Utils.findRequiredViewAsType(source, R.id.iv_arrow_01, "field 'mArrow1'", ImageView.class);
    target.mVedioArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow_04, "field 'mVedioArrow'", ImageView.class);
    target.mBankNo = Utils.findRequiredViewAsType(source, R.id.tv_yhk, "field 'mBankNo'", TextView.class);
    target.mSafeLevelIV = Utils.findRequiredViewAsType(source, R.id.iv_safe_level, "field 'mSafeLevelIV'", ImageView.class);
    target.mSafeLevelTV = Utils.findRequiredViewAsType(source, R.id.tv_safe_level, "field 'mSafeLevelTV'", TextView.class);
    target.btnAccountCancel = Utils.findRequiredViewAsType(source, R.id.btnAccountCancel, "field 'btnAccountCancel'", Button.class);
    // The icon ids iv_01, iv_02 and iv_04 map to mSMRZLogo, mPhoneLogo and mViewLogo. iv_03 maps
    // to mCardLogo, near the end.
    target.mSMRZLogo = Utils.findRequiredViewAsType(source, R.id.iv_01, "field 'mSMRZLogo'", ImageView.class);
    target.mPhoneLogo = Utils.findRequiredViewAsType(source, R.id.iv_02, "field 'mPhoneLogo'", ImageView.class);
    target.mViewLogo = Utils.findRequiredViewAsType(source, R.id.iv_04, "field 'mViewLogo'", ImageView.class);
    target.lineName = Utils.findRequiredView(source, R.id.lineName, "field 'lineName'");
    target.lineBank = Utils.findRequiredView(source, R.id.lineBank, "field 'lineBank'");
    target.lineVideo = Utils.findRequiredView(source, R.id.lineVideo, "field 'lineVideo'");
    target.mArrow3 = Utils.findRequiredViewAsType(source, R.id.iv_arrow_03, "field 'mArrow3'", ImageView.class);
    target.mCardLogo = Utils.findRequiredViewAsType(source, R.id.iv_03, "field 'mCardLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    GodAccountSettingsActivity target = this.target;
    // Repeated unbinding throws IllegalStateException instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field cleared here must match one assigned above; a field left out here keeps its view
    // alive after unbinding.
    target.mTopBar = null;
    target.mSJBDStatus = null;
    target.mIvStatus01 = null;
    target.mIvStatus02 = null;
    target.mVideoStatus = null;
    target.mRZStatus = null;
    target.mVideoText = null;
    target.mUploadViedoLayout = null;
    target.mSJBDLayout = null;
    target.mPasswordLayout = null;
    target.linePassword = null;
    target.mSMRZLayout = null;
    target.mYHKBDLayout = null;
    target.mYHKBDStatus = null;
    target.mPhone = null;
    target.mCertNo = null;
    target.mArrow1 = null;
    target.mVedioArrow = null;
    target.mBankNo = null;
    target.mSafeLevelIV = null;
    target.mSafeLevelTV = null;
    target.btnAccountCancel = null;
    target.mSMRZLogo = null;
    target.mPhoneLogo = null;
    target.mViewLogo = null;
    target.lineName = null;
    target.lineBank = null;
    target.lineVideo = null;
    target.mArrow3 = null;
    target.mCardLogo = null;
  }
}
