/*
 * Connects GuildExitAlwaysActivity to its layout: the constructor finds each view the activity
 * marks with @BindView by id in a source view and stores it in the matching activity field, and
 * unbind clears those fields again. The one-argument constructor uses the window's decor view as
 * the source, so the layout must already be set before it is called. Unbinding drops the target
 * first, which makes a second call fail.
 */
package com.gartavo.qiudai.module.uc.guild;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class GuildExitAlwaysActivity_ViewBinding implements Unbinder {
    private GuildExitAlwaysActivity target;

    public GuildExitAlwaysActivity_ViewBinding(GuildExitAlwaysActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GuildExitAlwaysActivity_ViewBinding(GuildExitAlwaysActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, so a
        // layout change that drops or retypes one of these ids fails at bind time, not later at
        // first use.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.tvServicePrice, "field 'tvServicePrice'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
        target.rlAli = Utils.findRequiredViewAsType(source, R.id.rlAli, "field 'rlAli'", RelativeLayout.class);
        target.rlWeChat = Utils.findRequiredViewAsType(source, R.id.rlWeChat, "field 'rlWeChat'", RelativeLayout.class);
        target.rlBalance = Utils.findRequiredViewAsType(source, R.id.rlBalance, "field 'rlBalance'", RelativeLayout.class);
        target.ivAli = Utils.findRequiredViewAsType(source, R.id.ivAli, "field 'ivAli'", ImageView.class);
        target.ivWeChat = Utils.findRequiredViewAsType(source, R.id.ivWeChat, "field 'ivWeChat'", ImageView.class);
        target.ivBalance = Utils.findRequiredViewAsType(source, R.id.ivBalance, "field 'ivBalance'", ImageView.class);
        target.btnPay = Utils.findRequiredViewAsType(source, R.id.btnPay, "field 'btnPay'", Button.class);
    }

    @Override
    public void unbind() {
        GuildExitAlwaysActivity target = this.target;
        // The target is cleared on the first unbind, so a second call reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting every field to null lets the activity's views be released after unbinding; any
        // later access to them by the activity throws NullPointerException.
        target.mTopBar = null;
        target.tvName = null;
        target.tvPrice = null;
        target.tvServicePrice = null;
        target.tvTotalPrice = null;
        target.rlAli = null;
        target.rlWeChat = null;
        target.rlBalance = null;
        target.ivAli = null;
        target.ivWeChat = null;
        target.ivBalance = null;
        target.btnPay = null;
    }
}
