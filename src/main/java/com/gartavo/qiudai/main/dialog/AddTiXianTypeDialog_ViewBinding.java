/*
 * Fills the four view fields of AddTiXianTypeDialog with views found by id in its layout, and
 * clears them again in unbind. findRequiredViewAsType fails when an id is missing or the view has
 * a different type, so the layout must hold all four ids. unbind can run once; a second call
 * throws IllegalStateException.
 */
package com.gartavo.qiudai.main.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;

public class AddTiXianTypeDialog_ViewBinding implements Unbinder {
  private AddTiXianTypeDialog target;

  public AddTiXianTypeDialog_ViewBinding(AddTiXianTypeDialog target, View source) {
    this.target = target;

    target.mAliPay = Utils.findRequiredViewAsType(source, R.id.btnAliPay, "field 'mAliPay'", Button.class);
    target.mCardPay = Utils.findRequiredViewAsType(source, R.id.btnBankCard, "field 'mCardPay'", Button.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
    target.mClose = Utils.findRequiredViewAsType(source, R.id.close, "field 'mClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddTiXianTypeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    target.mAliPay = null;
    target.mCardPay = null;
    target.mContainer = null;
    target.mClose = null;
  }
}
