/*
 * Connects RoomPKPanelView's @BindView fields to the views of its inflated layout and disconnects
 * them again. The constructor looks up each id in a source view and casts it to the field's type,
 * and unbind nulls every field it set and may run only once per binding.
 */
package com.gartavo.qiudai.avchart.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;

public class RoomPKPanelView_ViewBinding implements Unbinder {
  /**
   * The panel whose fields were bound; set to null once unbind runs, which is how a second unbind
   * is detected.
   */
  private RoomPKPanelView target;

  /**
   * Uses the panel itself as the source, which works because RoomPKPanelView inflates its layout
   * into itself.
   */
  public RoomPKPanelView_ViewBinding(RoomPKPanelView target) {
    this(target, target);
  }

  public RoomPKPanelView_ViewBinding(RoomPKPanelView target, View source) {
    this.target = target;

    target.panelTv = Utils.findRequiredViewAsType(source, R.id.panelTv, "field 'panelTv'", TextView.class);
    target.countDown = Utils.findRequiredViewAsType(source, R.id.countDown, "field 'countDown'", TextView.class);
    target.panelArrow = Utils.findRequiredViewAsType(source, R.id.panelArrow, "field 'panelArrow'", ImageView.class);
    target.btnPanelLayout = Utils.findRequiredViewAsType(source, R.id.btnPanelLayout, "field 'btnPanelLayout'", LinearLayout.class);
    target.tvTeamA = Utils.findRequiredViewAsType(source, R.id.tvTeamA, "field 'tvTeamA'", TextView.class);
    target.tvTeamB = Utils.findRequiredViewAsType(source, R.id.tvTeamB, "field 'tvTeamB'", TextView.class);
    target.userTeamA01 = Utils.findRequiredViewAsType(source, R.id.userTeamA01, "field 'userTeamA01'", RoundedImageView.class);
    target.userTeamA02 = Utils.findRequiredViewAsType(source, R.id.userTeamA02, "field 'userTeamA02'", RoundedImageView.class);
    target.userTeamA03 = Utils.findRequiredViewAsType(source, R.id.userTeamA03, "field 'userTeamA03'", RoundedImageView.class);
    target.userTeamB01 = Utils.findRequiredViewAsType(source, R.id.userTeamB01, "field 'userTeamB01'", RoundedImageView.class);
    target.userTeamB02 = Utils.findRequiredViewAsType(source, R.id.userTeamB02, "field 'userTeamB02'", RoundedImageView.class);
    target.userTeamB03 = Utils.findRequiredViewAsType(source, R.id.userTeamB03, "field 'userTeamB03'", RoundedImageView.class);
    target.teamAPro = Utils.findRequiredViewAsType(source, R.id.teamAPro, "field 'teamAPro'", ImageView.class);
    target.teamBPro = Utils.findRequiredViewAsType(source, R.id.teamBPro, "field 'teamBPro'", ImageView.class);
    target.ivVs = Utils.findRequiredViewAsType(source, R.id.ivVs, "field 'ivVs'", ImageView.class);
    target.pkPanel = Utils.findRequiredViewAsType(source, R.id.pkPanel, "field 'pkPanel'", ConstraintLayout.class);
    target.teamAValue = Utils.findRequiredViewAsType(source, R.id.teamAValue, "field 'teamAValue'", TextView.class);
    target.teamBValue = Utils.findRequiredViewAsType(source, R.id.teamBValue, "field 'teamBValue'", TextView.class);
    target.aValue01 = Utils.findRequiredViewAsType(source, R.id.aValue01, "field 'aValue01'", TextView.class);
    target.aValue02 = Utils.findRequiredViewAsType(source, R.id.aValue02, "field 'aValue02'", TextView.class);
    target.aValue03 = Utils.findRequiredViewAsType(source, R.id.aValue03, "field 'aValue03'", TextView.class);
    target.bValue01 = Utils.findRequiredViewAsType(source, R.id.bValue01, "field 'bValue01'", TextView.class);
    target.bValue02 = Utils.findRequiredViewAsType(source, R.id.bValue02, "field 'bValue02'", TextView.class);
    target.bValue03 = Utils.findRequiredViewAsType(source, R.id.bValue03, "field 'bValue03'", TextView.class);
    target.tvPreStart = Utils.findRequiredViewAsType(source, R.id.tvPreStart, "field 'tvPreStart'", TextView.class);
  }

  /**
   * Clearing target first makes a second call throw IllegalStateException instead of running
   * twice; nulling the fields afterwards drops the panel's references to its child views.
   */
  @Override
  public void unbind() {
    RoomPKPanelView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.panelTv = null;
    target.countDown = null;
    target.panelArrow = null;
    target.btnPanelLayout = null;
    target.tvTeamA = null;
    target.tvTeamB = null;
    target.userTeamA01 = null;
    target.userTeamA02 = null;
    target.userTeamA03 = null;
    target.userTeamB01 = null;
    target.userTeamB02 = null;
    target.userTeamB03 = null;
    target.teamAPro = null;
    target.teamBPro = null;
    target.ivVs = null;
    target.pkPanel = null;
    target.teamAValue = null;
    target.teamBValue = null;
    target.aValue01 = null;
    target.aValue02 = null;
    target.aValue03 = null;
    target.bValue01 = null;
    target.bValue02 = null;
    target.bValue03 = null;
    target.tvPreStart = null;
  }
}
