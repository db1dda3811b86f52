/*
 * Looks up the four views that MessageFragment declares with @BindView in the given root view and
 * assigns them to its fields; unbind later sets them back to null.
 */
package com.gartavo.qiudai.module.message;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // requested class.
    target.tabMessage = Utils.findRequiredViewAsType(source, R.id.tabMessage, "field 'tabMessage'", TabLayout.class);
    target.vpMessage = Utils.findRequiredViewAsType(source, R.id.vpMessage, "field 'vpMessage'", ViewPager.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    target.ivKeFu = Utils.findRequiredViewAsType(source, R.id.ivKeFu, "field 'ivKeFu'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMessage = null;
    target.vpMessage = null;
    target.ivSearch = null;
    target.ivKeFu = null;
  }
}
