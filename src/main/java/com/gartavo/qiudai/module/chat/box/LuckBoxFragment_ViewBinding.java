/*
 * Connects a LuckBoxFragment to its inflated layout: the constructor looks up each view by id in
 * source and assigns it to the fragment's matching field, and unbind later sets all those fields
 * back to null so the fragment drops its view references. findRequiredViewAsType throws, naming
 * the field, when an id is missing or has the wrong view type, so the layout must contain every id
 * listed here.
 */
package com.gartavo.qiudai.module.chat.box;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.module.widget.LuckBoxGiftView;
import com.gartavo.qiudai.module.widget.LuckBoxWishView;

public class LuckBoxFragment_ViewBinding implements Unbinder {
  private LuckBoxFragment target;

  public LuckBoxFragment_ViewBinding(LuckBoxFragment target, View source) {
    this.target = target;

    target.ivLuckBox = Utils.findRequiredViewAsType(source, R.id.ivLuckBox, "field 'ivLuckBox'", ImageView.class);
    target.btnOneOpen = Utils.findRequiredViewAsType(source, R.id.btnOneOpen, "field 'btnOneOpen'", LinearLayout.class);
    target.btnTenOpen = Utils.findRequiredViewAsType(source, R.id.btnTenOpen, "field 'btnTenOpen'", LinearLayout.class);
    target.tvOneDiamond = Utils.findRequiredViewAsType(source, R.id.tvOneDiamond, "field 'tvOneDiamond'", TextView.class);
    target.tvTenDiamond = Utils.findRequiredViewAsType(source, R.id.tvTenDiamond, "field 'tvTenDiamond'", TextView.class);
    target.tvOneTicket = Utils.findRequiredViewAsType(source, R.id.tvOneTicket, "field 'tvOneTicket'", TextView.class);
    target.tvTenTicket = Utils.findRequiredViewAsType(source, R.id.tvTenTicket, "field 'tvTenTicket'", TextView.class);
    // The field tvTenTip is bound to the id textView31; the names differ, so a rename on either
    // side must be matched on the other.
    target.tvTenTip = Utils.findRequiredViewAsType(source, R.id.textView31, "field 'tvTenTip'", TextView.class);
    target.lvTop1 = Utils.findRequiredViewAsType(source, R.id.lvTop1, "field 'lvTop1'", LuckBoxGiftView.class);
    target.lvTop2 = Utils.findRequiredViewAsType(source, R.id.lvTop2, "field 'lvTop2'", LuckBoxGiftView.class);
    target.lvTop3 = Utils.findRequiredViewAsType(source, R.id.lvTop3, "field 'lvTop3'", LuckBoxGiftView.class);
    target.lwvPro = Utils.findRequiredViewAsType(source, R.id.lwvPro, "field 'lwvPro'", LuckBoxWishView.class);
    target.ivRank = Utils.findRequiredViewAsType(source, R.id.ivRank, "field 'ivRank'", ImageView.class);
    target.ivPacket = Utils.findRequiredViewAsType(source, R.id.ivPacket, "field 'ivPacket'", ImageView.class);
    target.ivPool = Utils.findRequiredViewAsType(source, R.id.ivPool, "field 'ivPool'", ImageView.class);
    target.tvPool = Utils.findRequiredViewAsType(source, R.id.tvPool, "field 'tvPool'", TextView.class);
  }

  @Override
  public void unbind() {
    LuckBoxFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the null checks in the fragment's enable and forceRefresh keep late
    // calls from touching views.
    target.ivLuckBox = null;
    target.btnOneOpen = null;
    target.btnTenOpen = null;
    target.tvOneDiamond = null;
    target.tvTenDiamond = null;
    target.tvOneTicket = null;
    target.tvTenTicket = null;
    target.tvTenTip = null;
    target.lvTop1 = null;
    target.lvTop2 = null;
    target.lvTop3 = null;
    target.lwvPro = null;
    target.ivRank = null;
    target.ivPacket = null;
    target.ivPool = null;
    target.tvPool = null;
  }
}
