/*
 * Connects ChangePhoneCompeledActivity's top bar, submit button and step indicator fields to their
 * views by id, and nulls them on unbind.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.widget.FlowViewHorizontal;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ChangePhoneCompeledActivity_ViewBinding implements Unbinder {
    private ChangePhoneCompeledActivity target;

    public ChangePhoneCompeledActivity_ViewBinding(ChangePhoneCompeledActivity target) {
        // Takes views from the window's decor view, which needs the content view to be set first.
        this(target, target.getWindow().getDecorView());
    }

    public ChangePhoneCompeledActivity_ViewBinding(ChangePhoneCompeledActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type makes the lookup throw, with the field name in
        // its message.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
        target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
        target.mFlowView = Utils.findRequiredViewAsType(source, R.id.flowview, "field 'mFlowView'", FlowViewHorizontal.class);
    }

    @Override
    public void unbind() {
        ChangePhoneCompeledActivity target = this.target;
        // Clearing twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mBtnSubmit = null;
        target.mFlowView = null;
    }
}
