/*
 * Finds WishItemFragment's four views by id in the given root and assigns them to its fields. The
 * lookup fails if a view is missing or has the wrong type. unbind nulls the fields again and can
 * be called only once.
 */
package com.gartavo.qiudai.module.chat.box;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;

public class WishItemFragment_ViewBinding implements Unbinder {
    private WishItemFragment target;

    public WishItemFragment_ViewBinding(WishItemFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // naming the field in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        target.rvWish = Utils.findRequiredViewAsType(source, R.id.rvWish, "field 'rvWish'", RecyclerView.class);
        target.textView32 = Utils.findRequiredViewAsType(source, R.id.textView32, "field 'textView32'", TextView.class);
    }

    @Override
    public void unbind() {
        WishItemFragment target = this.target;
        // The target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.btnSubmit = null;
        target.rvWish = null;
        target.textView32 = null;
    }
}
