/*
 * Links the four header and pager views of ChatRoomHomeFragment to its fields, and clears them
 * again on unbind.
 */
package com.gartavo.qiudai.main.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.R;

public class ChatRoomHomeFragment_ViewBinding implements Unbinder {
  private ChatRoomHomeFragment target;

  @UiThread
  public ChatRoomHomeFragment_ViewBinding(ChatRoomHomeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so
    // every bound field is non-null after construction.
    target.tabChatRoom = Utils.findRequiredViewAsType(source, R.id.tabChatRoom, "field 'tabChatRoom'", TabLayout.class);
    target.vpChatRoom = Utils.findRequiredViewAsType(source, R.id.vpChatRoom, "field 'vpChatRoom'", ViewPager.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRoomHomeFragment target = this.target;
    // A second unbind throws; the target is cleared first so this object no longer holds the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabChatRoom = null;
    target.vpChatRoom = null;
    target.ivSearch = null;
    target.ivAdd = null;
  }
}
