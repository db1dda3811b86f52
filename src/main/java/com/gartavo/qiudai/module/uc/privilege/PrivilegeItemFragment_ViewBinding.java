/*
 * Binds the two views that PrivilegeItemFragment uses. The constructor looks each view up by id in
 * the source view and assigns it into the fragment's fields. unbind clears those fields so the
 * fragment stops holding the views.
 */
package com.gartavo.qiudai.module.uc.privilege;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;

public class PrivilegeItemFragment_ViewBinding implements Unbinder {
    private PrivilegeItemFragment target;

    @UiThread
    public PrivilegeItemFragment_ViewBinding(PrivilegeItemFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // broken layout fails at bind time.
        target.tvPrivilegeNum = Utils.findRequiredViewAsType(source, R.id.tvPrivilegeNum, "field 'tvPrivilegeNum'", TextView.class);
        target.rvPrivilege = Utils.findRequiredViewAsType(source, R.id.rvPrivilege, "field 'rvPrivilege'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PrivilegeItemFragment target = this.target;
        // A binding can be cleared once; a second call throws because target is already null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPrivilegeNum = null;
        target.rvPrivilege = null;
    }
}
