/*
 * Finds the top bar, the guild name text and the two exit buttons of GuildExitActivity and writes
 * them into its fields; unbind clears them.
 */
package com.gartavo.qiudai.module.uc.guild;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Assigns the views annotated with BindView in GuildExitActivity and clears them again on unbind.
 */
public class GuildExitActivity_ViewBinding implements Unbinder {
  private GuildExitActivity target;

  public GuildExitActivity_ViewBinding(GuildExitActivity target) {
    // Binding an activity alone searches its whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GuildExitActivity_ViewBinding(GuildExitActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
    target.tvGuildName = Utils.findRequiredViewAsType(source, R.id.tvGuildName, "field 'tvGuildName'", TextView.class);
    target.btnExitAlways = Utils.findRequiredViewAsType(source, R.id.btnExitAlways, "field 'btnExitAlways'", Button.class);
    target.btnExitAmicable = Utils.findRequiredViewAsType(source, R.id.btnExitAmicable, "field 'btnExitAmicable'", Button.class);
  }

  @Override
  public void unbind() {
    GuildExitActivity target = this.target;
    // Unbinding twice throws; the first call nulls target, so the check catches the second.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.tvGuildName = null;
    target.btnExitAlways = null;
    target.btnExitAmicable = null;
  }
}
