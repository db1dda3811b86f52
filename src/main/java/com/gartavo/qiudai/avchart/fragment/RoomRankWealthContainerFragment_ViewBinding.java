/*
 * Binds the seven view fields of RoomRankWealthContainerFragment, from the ranking list and empty
 * view to the bottom bar's avatar, texts and button, by looking each one up by id under the given
 * root. unbind sets all of them back to null. The fragment reads these fields in initView and in
 * the request callbacks, so binding has to happen before those run.
 */
package com.gartavo.qiudai.avchart.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

public class RoomRankWealthContainerFragment_ViewBinding implements Unbinder {
  private RoomRankWealthContainerFragment target;

  /**
   * Each lookup throws if the id is missing from the layout or the view has a different type, and
   * the quoted field name goes into the error message.
   */
  @UiThread
  public RoomRankWealthContainerFragment_ViewBinding(RoomRankWealthContainerFragment target,
      View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", QMUIEmptyView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", ConstraintLayout.class);
    target.myAvatar = Utils.findRequiredViewAsType(source, R.id.myAvatar, "field 'myAvatar'", RoundedImageView.class);
    target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
    target.wealthValue = Utils.findRequiredViewAsType(source, R.id.wealthValue, "field 'wealthValue'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomRankWealthContainerFragment target = this.target;
    // A second unbind throws, because the first one clears target before it nulls the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any callback still running in the fragment sees these fields as null.
    target.list = null;
    target.emptyView = null;
    target.bottomLayout = null;
    target.myAvatar = null;
    target.nick = null;
    target.wealthValue = null;
    target.btn = null;
  }
}
