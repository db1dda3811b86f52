/*
 * Assigns each annotated view field of BottleBuyGiftDialog by looking up its id inside the given
 * source view, and clears them again in unbind. ButterKnife's Utils helpers do the lookup and fail
 * with the field description in the message when a required view is missing or has the wrong type.
 * The binder holds the dialog until unbind, after which it refuses a second call.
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
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.opensource.svgaplayer.SVGAImageView;

public class BottleBuyGiftDialog_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null to mark them cleared.
   */
  private BottleBuyGiftDialog target;

  /**
   * Each lookup needs its id present in the source layout, so a missing or retyped view makes
   * binding fail at creation time rather than later.
   */
  public BottleBuyGiftDialog_ViewBinding(BottleBuyGiftDialog target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.giftPic = Utils.findRequiredViewAsType(source, R.id.giftPic, "field 'giftPic'", MImageView.class);
    target.giftUnit = Utils.findRequiredViewAsType(source, R.id.giftUnit, "field 'giftUnit'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.bottleIv = Utils.findRequiredViewAsType(source, R.id.bottleIv, "field 'bottleIv'", MImageView.class);
    target.bottleName = Utils.findRequiredViewAsType(source, R.id.bottleName, "field 'bottleName'", TextView.class);
    target.bottleNum = Utils.findRequiredViewAsType(source, R.id.bottleNum, "field 'bottleNum'", TextView.class);
    target.tvTotalDiamond = Utils.findRequiredViewAsType(source, R.id.tvTotalDiamond, "field 'tvTotalDiamond'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
    target.descLayout = Utils.findRequiredViewAsType(source, R.id.descLayout, "field 'descLayout'", LinearLayout.class);
    // Uses the uikit module's resource id and an untyped lookup, matching the plain View type of
    // the rootView field.
    target.rootView = Utils.findRequiredView(source, com.netease.nim.uikit.R.id.rootView, "field 'rootView'");
    target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.svgaImageView, "field 'svgaImageView'", SVGAImageView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ConstraintLayout.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tvBuy, "field 'tvBuy'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.ivBottleTitle = Utils.findRequiredViewAsType(source, R.id.ivBottleTitle, "field 'ivBottleTitle'", ImageView.class);
    target.tv08 = Utils.findRequiredViewAsType(source, R.id.tv08, "field 'tv08'", TextView.class);
  }

  @Override
  public void unbind() {
    BottleBuyGiftDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.giftPic = null;
    target.giftUnit = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.bottleIv = null;
    target.bottleName = null;
    target.bottleNum = null;
    target.tvTotalDiamond = null;
    target.ivCheck = null;
    target.descLayout = null;
    target.rootView = null;
    target.svgaImageView = null;
    target.bg = null;
    target.tvBuy = null;
    target.tips = null;
    target.ivBottleTitle = null;
    target.tv08 = null;
  }
}
