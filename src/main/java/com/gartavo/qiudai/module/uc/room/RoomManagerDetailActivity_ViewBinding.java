/*
 * Connects RoomManagerDetailActivity to its layout. The constructor looks up the top bar and the
 * roles list and stores them in the activity's fields. unbind clears those fields once, after
 * which the instance is spent.
 */
package com.gartavo.qiudai.module.uc.room;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import androidx.recyclerview.widget.RecyclerView;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Assigns the views annotated with BindView in RoomManagerDetailActivity and clears them again on unbind.
 */
public class RoomManagerDetailActivity_ViewBinding implements Unbinder {
  private RoomManagerDetailActivity target;

  public RoomManagerDetailActivity_ViewBinding(RoomManagerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RoomManagerDetailActivity_ViewBinding(RoomManagerDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or is of another type, and it names the
    // field in its message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.rvRoles = Utils.findRequiredViewAsType(source, R.id.rvRoles, "field 'rvRoles'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RoomManagerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.rvRoles = null;
  }
}
