/*
 * The one-argument constructor searches the activity's decor view, so it must run after
 * setContentView has inflated the layout. Each lookup goes through findRequiredViewAsType, which
 * throws, naming the field, when an id is missing or its view has another type. A layout change
 * must therefore keep all seven ids and their view classes. The binding keeps the activity in
 * target until unbind() clears it.
 */
package com.gartavo.qiudai.wallet.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Assigns the views annotated with BindView in GoldCoinToDiamondActivity and clears them again on unbind.
 */
public class GoldCoinToDiamondActivity_ViewBinding implements Unbinder {
  private GoldCoinToDiamondActivity target;

  public GoldCoinToDiamondActivity_ViewBinding(GoldCoinToDiamondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoldCoinToDiamondActivity_ViewBinding(GoldCoinToDiamondActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mTopBarLayout = Utils.findRequiredViewAsType(source, R.id.layout_topbar, "field 'mTopBarLayout'", LinearLayout.class);
    target.myGoldCoinNumber = Utils.findRequiredViewAsType(source, R.id.my_gold_coin_number, "field 'myGoldCoinNumber'", TextView.class);
    // change_gold_coin_value must stay an EditText, unlike the TextViews around it, or this cast
    // fails.
    target.changeGoldCoinNumber = Utils.findRequiredViewAsType(source, R.id.change_gold_coin_value, "field 'changeGoldCoinNumber'", EditText.class);
    target.changeDiamondNumber = Utils.findRequiredViewAsType(source, R.id.change_diamond_number, "field 'changeDiamondNumber'", TextView.class);
    target.exchangeAllTv = Utils.findRequiredViewAsType(source, R.id.exchange_all, "field 'exchangeAllTv'", TextView.class);
    target.submitBtn = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submitBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    GoldCoinToDiamondActivity target = this.target;
    // target is nulled before the fields, so a second unbind fails here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mTopBarLayout = null;
    target.myGoldCoinNumber = null;
    target.changeGoldCoinNumber = null;
    target.changeDiamondNumber = null;
    target.exchangeAllTv = null;
    target.submitBtn = null;
  }
}
