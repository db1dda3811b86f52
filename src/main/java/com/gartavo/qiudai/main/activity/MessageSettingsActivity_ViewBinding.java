/*
 * Binds eight views of MessageSettingsActivity's layout to its fields by id and clears them on
 * unbind. Binding with only the activity searches its window's decor view, while the second
 * constructor searches any view it is given. unbind may run once; a second call throws because
 * target is already null.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Assigns the views annotated with BindView in MessageSettingsActivity and clears them again on unbind.
 */
public class MessageSettingsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null on unbind, which is how a repeated unbind is detected.
   */
  private MessageSettingsActivity target;

  public MessageSettingsActivity_ViewBinding(MessageSettingsActivity target) {
    // Searches the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MessageSettingsActivity_ViewBinding(MessageSettingsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, and the quoted field
    // name goes into that message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.mSwitchSysMsg = Utils.findRequiredViewAsType(source, R.id.iv_switch_sys_msg, "field 'mSwitchSysMsg'", ImageView.class);
    target.mSwitchDbn = Utils.findRequiredViewAsType(source, R.id.iv_switch_sys_disturbance, "field 'mSwitchDbn'", ImageView.class);
    target.mSwitchSayHello = Utils.findRequiredViewAsType(source, R.id.iv_switch_say_hello, "field 'mSwitchSayHello'", ImageView.class);
    target.mMsgSettingsLayout = Utils.findRequiredViewAsType(source, R.id.layout_message_settings, "field 'mMsgSettingsLayout'", RelativeLayout.class);
    target.mSettingStatus = Utils.findRequiredViewAsType(source, R.id.tv_settings_status, "field 'mSettingStatus'", TextView.class);
    target.mSettingArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mSettingArrow'", ImageView.class);
    target.godSystemMsgLayout = Utils.findRequiredViewAsType(source, R.id.god_system_msg_settings, "field 'godSystemMsgLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageSettingsActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views.
    target.mTopBar = null;
    target.mSwitchSysMsg = null;
    target.mSwitchDbn = null;
    target.mSwitchSayHello = null;
    target.mMsgSettingsLayout = null;
    target.mSettingStatus = null;
    target.mSettingArrow = null;
    target.godSystemMsgLayout = null;
  }
}
