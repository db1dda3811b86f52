/*
 * Connects RankPKFragment's nine view fields to the views with matching ids in the inflated
 * layout. The fragment keeps the returned binder and calls unbind on it in onDestroy, which clears
 * all nine fields.
 */
package com.gartavo.qiudai.main.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;

public class RankPKFragment_ViewBinding implements Unbinder {
  private RankPKFragment target;

  /**
   * Looks up each field by id with its expected type. A missing id or a wrong view type fails
   * here, at bind time, not later in updateUI or the tab listener.
   */
  public RankPKFragment_ViewBinding(RankPKFragment target, View source) {
    this.target = target;

    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_checkbox, "field 'mRadioGroup'", RadioGroup.class);
    target.mRbPersonal = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'mRbPersonal'", RadioButton.class);
    target.mRbRoom = Utils.findRequiredViewAsType(source, R.id.rb_room, "field 'mRbRoom'", RadioButton.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'mRecyclerView'", RecyclerView.class);
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.iv_my_avatar, "field 'mHeadImage'", RoundedImageView.class);
    target.mRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mRank'", TextView.class);
    target.mWinCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mWinCount'", TextView.class);
    target.mRankTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mRankTip'", TextView.class);
    target.mBottomArea = Utils.findRequiredViewAsType(source, R.id.bottom_type, "field 'mBottomArea'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RankPKFragment target = this.target;
    // Guards against unbinding twice; the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null means the fragment no longer points at the destroyed layout's
    // views.
    target.mRadioGroup = null;
    target.mRbPersonal = null;
    target.mRbRoom = null;
    target.mRecyclerView = null;
    target.mHeadImage = null;
    target.mRank = null;
    target.mWinCount = null;
    target.mRankTip = null;
    target.mBottomArea = null;
  }
}
