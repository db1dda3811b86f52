/*
 * Connects DiamondRechargeActivity's view fields to views in its layout and releases them again,
 * under ButterKnife's Unbinder contract. The constructor looks up each view by id and casts it to
 * the field's declared type. unbind then nulls the same fields, so the activity no longer holds
 * them.
 */
package com.gartavo.qiudai.wallet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.gartavo.qiudai.widget.RechargeItemView;

public class DiamondRechargeActivity_ViewBinding implements Unbinder {
  private DiamondRechargeActivity target;

  /**
   * Uses the window's decor view as the root for the lookups, so the content view must already be
   * set when this runs.
   */
  public DiamondRechargeActivity_ViewBinding(DiamondRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiamondRechargeActivity_ViewBinding(DiamondRechargeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // quoted field name appears in that error.
    target.tvDiamond = Utils.findRequiredViewAsType(source, R.id.tvDiamond, "field 'tvDiamond'", TextView.class);
    target.riv1 = Utils.findRequiredViewAsType(source, R.id.riv1, "field 'riv1'", RechargeItemView.class);
    target.riv2 = Utils.findRequiredViewAsType(source, R.id.riv2, "field 'riv2'", RechargeItemView.class);
    target.riv3 = Utils.findRequiredViewAsType(source, R.id.riv3, "field 'riv3'", RechargeItemView.class);
    target.riv4 = Utils.findRequiredViewAsType(source, R.id.riv4, "field 'riv4'", RechargeItemView.class);
    target.riv5 = Utils.findRequiredViewAsType(source, R.id.riv5, "field 'riv5'", RechargeItemView.class);
    target.riv6 = Utils.findRequiredViewAsType(source, R.id.riv6, "field 'riv6'", RechargeItemView.class);
    target.riv7 = Utils.findRequiredViewAsType(source, R.id.riv7, "field 'riv7'", RechargeItemView.class);
    target.llCustom = Utils.findRequiredViewAsType(source, R.id.llCustom, "field 'llCustom'", LinearLayout.class);
    target.tvCustom = Utils.findRequiredViewAsType(source, R.id.tvCustom, "field 'tvCustom'", TextView.class);
    target.tvCustomSym = Utils.findRequiredViewAsType(source, R.id.tvCustomSym, "field 'tvCustomSym'", TextView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
    target.tvCustomBga = Utils.findRequiredViewAsType(source, R.id.tvCustomBga, "field 'tvCustomBga'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tvPayMoney, "field 'tvPayMoney'", TextView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tvService, "field 'tvService'", TextView.class);
  }

  @Override
  public void unbind() {
    DiamondRechargeActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call fails the check above.
    this.target = null;

    target.tvDiamond = null;
    target.riv1 = null;
    target.riv2 = null;
    target.riv3 = null;
    target.riv4 = null;
    target.riv5 = null;
    target.riv6 = null;
    target.riv7 = null;
    target.llCustom = null;
    target.tvCustom = null;
    target.tvCustomSym = null;
    target.etInput = null;
    target.tvCustomBga = null;
    target.tvPayMoney = null;
    target.ivBanner = null;
    target.tvService = null;
  }
}
