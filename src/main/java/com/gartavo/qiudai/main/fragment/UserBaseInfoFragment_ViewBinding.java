/*
 * Connects UserBaseInfoFragment's view fields to the views of its inflated layout, and later
 * releases them. The constructor looks up each id in the source view and writes the result into
 * the matching field. Every lookup except clMedal also checks the view's type, while clMedal is
 * taken as a plain View. unbind sets every field and the stored target to null, and it may run
 * only once.
 */
package com.gartavo.qiudai.main.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.widget.flowlayout.TagFlowLayout;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;

public class UserBaseInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the already-cleared marker.
   */
  private UserBaseInfoFragment target;

  public UserBaseInfoFragment_ViewBinding(UserBaseInfoFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails immediately with an exception whose message
    // names the quoted field.
    target.mUserIdTv = Utils.findRequiredViewAsType(source, R.id.userId, "field 'mUserIdTv'", TextView.class);
    target.mBtnCopyUid = Utils.findRequiredViewAsType(source, R.id.btnCopyUid, "field 'mBtnCopyUid'", TextView.class);
    target.mUserXZTv = Utils.findRequiredViewAsType(source, R.id.userXZ, "field 'mUserXZTv'", TextView.class);
    target.mUserCityTv = Utils.findRequiredViewAsType(source, R.id.userCity, "field 'mUserCityTv'", TextView.class);
    target.mUserSignTv = Utils.findRequiredViewAsType(source, R.id.userSign, "field 'mUserSignTv'", TextView.class);
    target.mLabelLayout = Utils.findRequiredViewAsType(source, R.id.layoutLabel, "field 'mLabelLayout'", RelativeLayout.class);
    target.mGameLabelLayout = Utils.findRequiredViewAsType(source, R.id.layoutGameLabel, "field 'mGameLabelLayout'", RelativeLayout.class);
    target.mGameSoundLabelLayout = Utils.findRequiredViewAsType(source, R.id.layoutSoundLabel, "field 'mGameSoundLabelLayout'", RelativeLayout.class);
    target.mUserTagFlow = Utils.findRequiredViewAsType(source, R.id.userTag, "field 'mUserTagFlow'", TagFlowLayout.class);
    target.mUserGameTagFlow = Utils.findRequiredViewAsType(source, R.id.userGameTag, "field 'mUserGameTagFlow'", TagFlowLayout.class);
    target.mUserSoundTagFlow = Utils.findRequiredViewAsType(source, R.id.userSoundTag, "field 'mUserSoundTagFlow'", TagFlowLayout.class);
    target.mLayoutTechnical = Utils.findRequiredViewAsType(source, R.id.layoutTechnical, "field 'mLayoutTechnical'", RelativeLayout.class);
    target.mListTechnical = Utils.findRequiredViewAsType(source, R.id.listTechnical, "field 'mListTechnical'", RecyclerView.class);
    // No type check here, because the field is declared as plain View.
    target.clMedal = Utils.findRequiredView(source, R.id.clMedal, "field 'clMedal'");
    target.tvMedalCount = Utils.findRequiredViewAsType(source, R.id.tvMedalCount, "field 'tvMedalCount'", TextView.class);
    target.ivMedal1 = Utils.findRequiredViewAsType(source, R.id.ivMedal1, "field 'ivMedal1'", RoundedImageView.class);
    target.ivMedal2 = Utils.findRequiredViewAsType(source, R.id.ivMedal2, "field 'ivMedal2'", RoundedImageView.class);
    target.ivMedal3 = Utils.findRequiredViewAsType(source, R.id.ivMedal3, "field 'ivMedal3'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    UserBaseInfoFragment target = this.target;
    // A second unbind call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeated call reaches the check above.
    this.target = null;

    // Nulling each field releases the views even while the fragment object itself lives on; any
    // use of these fields afterwards sees null.
    target.mUserIdTv = null;
    target.mBtnCopyUid = null;
    target.mUserXZTv = null;
    target.mUserCityTv = null;
    target.mUserSignTv = null;
    target.mLabelLayout = null;
    target.mGameLabelLayout = null;
    target.mGameSoundLabelLayout = null;
    target.mUserTagFlow = null;
    target.mUserGameTagFlow = null;
    target.mUserSoundTagFlow = null;
    target.mLayoutTechnical = null;
    target.mListTechnical = null;
    target.clMedal = null;
    target.tvMedalCount = null;
    target.ivMedal1 = null;
    target.ivMedal2 = null;
    target.ivMedal3 = null;
  }
}
