/*
 * Connects the fields of EditUserInfoV3Activity to the views in its layout, and clears them again.
 * The one-argument constructor looks up every required view under the activity's decor view and
 * casts it to the type of its field. unbind clears all those fields and can run only once.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.gartavo.qiudai.widget.flowlayout.TagFlowLayout;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Assigns the views annotated with BindView in EditUserInfoV3Activity and clears them again on unbind.
 */
public class EditUserInfoV3Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind. The null value is how a second unbind
   * is detected.
   */
  private EditUserInfoV3Activity target;

  /**
   * Looks views up under the window's decor view, so setContentView must already have run when
   * this is constructed.
   */
  public EditUserInfoV3Activity_ViewBinding(EditUserInfoV3Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws at once if the id is missing under source or the view has another type. A
   * layout change therefore fails here, not later at the first use of a field.
   */
  public EditUserInfoV3Activity_ViewBinding(EditUserInfoV3Activity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mUserHeadIv = Utils.findRequiredViewAsType(source, R.id.userHead, "field 'mUserHeadIv'", RoundedImageView.class);
    target.mTitleHeadHint = Utils.findRequiredViewAsType(source, R.id.titleHeadHint, "field 'mTitleHeadHint'", TextView.class);
    target.mHeadStatus = Utils.findRequiredViewAsType(source, R.id.headStatus, "field 'mHeadStatus'", TextView.class);
    target.etNick = Utils.findRequiredViewAsType(source, R.id.etNick, "field 'etNick'", EditText.class);
    // R.id.sex, birthday and location are bound as TextView, while etNick, qq and sign are bound
    // as EditText. Each field's declared type has to agree with the widget in the layout.
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", EditText.class);
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", EditText.class);
    // The "game" and "sound" ids are assigned to mLoveGameTv and mLoveSound, so the field names do
    // not repeat the ids.
    target.mLoveGameTv = Utils.findRequiredViewAsType(source, R.id.game, "field 'mLoveGameTv'", TextView.class);
    target.mLoveSound = Utils.findRequiredViewAsType(source, R.id.sound, "field 'mLoveSound'", TextView.class);
    target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mSubmitBtn'", Button.class);
    target.mPicWallGridList = Utils.findRequiredViewAsType(source, R.id.picWall, "field 'mPicWallGridList'", RecyclerView.class);
    target.mUserTagFlow = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'mUserTagFlow'", TagFlowLayout.class);
    target.mBirthdayLayout = Utils.findRequiredViewAsType(source, R.id.layout_birthday, "field 'mBirthdayLayout'", RelativeLayout.class);
    target.mLocationLayout = Utils.findRequiredViewAsType(source, R.id.layout_location, "field 'mLocationLayout'", RelativeLayout.class);
    target.mGameLayout = Utils.findRequiredViewAsType(source, R.id.layout_game, "field 'mGameLayout'", RelativeLayout.class);
    target.mSoundLayout = Utils.findRequiredViewAsType(source, R.id.layout_sound, "field 'mSoundLayout'", RelativeLayout.class);
    target.mSexLayout = Utils.findRequiredViewAsType(source, R.id.layout_sex, "field 'mSexLayout'", RelativeLayout.class);
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.layout_tag, "field 'mTagLayout'", RelativeLayout.class);
    target.mUserHeadLayout = Utils.findRequiredViewAsType(source, R.id.userHeadLayout, "field 'mUserHeadLayout'", ConstraintLayout.class);
    target.mPicWallStatus = Utils.findRequiredViewAsType(source, R.id.picWallStatus, "field 'mPicWallStatus'", TextView.class);
    // Bound without a cast, so llTK can be any View in the layout.
    target.llTK = Utils.findRequiredView(source, R.id.llTK, "field 'llTK'");
    target.mSoundAndGameLayout = Utils.findRequiredViewAsType(source, R.id.soundAndGameLayout, "field 'mSoundAndGameLayout'", ConstraintLayout.class);
    target.mListTechnical = Utils.findRequiredViewAsType(source, R.id.listTechnical, "field 'mListTechnical'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditUserInfoV3Activity target = this.target;
    // A second call throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above detects any later call.
    this.target = null;

    // Setting every bound field to null drops the activity's references to its views.
    target.mTopBar = null;
    target.mUserHeadIv = null;
    target.mTitleHeadHint = null;
    target.mHeadStatus = null;
    target.etNick = null;
    target.sex = null;
    target.birthday = null;
    target.location = null;
    target.qq = null;
    target.sign = null;
    target.mLoveGameTv = null;
    target.mLoveSound = null;
    target.mSubmitBtn = null;
    target.mPicWallGridList = null;
    target.mUserTagFlow = null;
    target.mBirthdayLayout = null;
    target.mLocationLayout = null;
    target.mGameLayout = null;
    target.mSoundLayout = null;
    target.mSexLayout = null;
    target.mTagLayout = null;
    target.mUserHeadLayout = null;
    target.mPicWallStatus = null;
    target.llTK = null;
    target.mSoundAndGameLayout = null;
    target.mListTechnical = null;
  }
}
