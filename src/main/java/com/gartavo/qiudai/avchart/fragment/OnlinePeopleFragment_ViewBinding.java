/*
 * Binds five view fields of OnlinePeopleFragment, from the bottom bar to its button, by looking
 * each one up by id under the given root, and sets them back to null on unbind.
 */
package com.gartavo.qiudai.avchart.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;

public class OnlinePeopleFragment_ViewBinding implements Unbinder {
  private OnlinePeopleFragment target;

  /**
   * Each lookup throws if the id is missing or the view has a different type, and the quoted field
   * name goes into the error message.
   */
  @UiThread
  public OnlinePeopleFragment_ViewBinding(OnlinePeopleFragment target, View source) {
    this.target = target;

    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", ConstraintLayout.class);
    target.myAvatar = Utils.findRequiredViewAsType(source, R.id.myAvatar, "field 'myAvatar'", RoundedImageView.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
    target.wealthValue = Utils.findRequiredViewAsType(source, R.id.wealthValue, "field 'wealthValue'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlinePeopleFragment target = this.target;
    // A second unbind throws, because the first one clears target before it nulls the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomLayout = null;
    target.myAvatar = null;
    target.nick = null;
    target.wealthValue = null;
    target.btn = null;
  }
}
