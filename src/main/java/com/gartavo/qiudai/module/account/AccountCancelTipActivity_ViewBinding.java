/*
 * Binds AccountCancelTipActivity's two annotated fields by looking up R.id.topbar and
 * R.id.btn_confirm under a root view. unbind nulls them again, and it can run only once per
 * binding.
 */
package com.gartavo.qiudai.module.account;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class AccountCancelTipActivity_ViewBinding implements Unbinder {
    private AccountCancelTipActivity target;

    public AccountCancelTipActivity_ViewBinding(AccountCancelTipActivity target) {
        // With no root given, the window's decor view is searched, so the activity's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public AccountCancelTipActivity_ViewBinding(AccountCancelTipActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or of another type; the quoted field
        // name goes into that error message.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
        target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    }

    @Override
    public void unbind() {
        AccountCancelTipActivity target = this.target;
        // target is cleared just below, so a second unbind lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.btnConfirm = null;
    }
}
