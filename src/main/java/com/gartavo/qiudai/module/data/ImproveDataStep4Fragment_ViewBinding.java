/*
 * Binds the three views of the step-four fragment. The constructor looks each view up by id in the
 * inflated source and stores it in the fragment's field; unbind sets those fields back to null.
 */
package com.gartavo.qiudai.module.data;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;

public class ImproveDataStep4Fragment_ViewBinding implements Unbinder {
    private ImproveDataStep4Fragment target;

    public ImproveDataStep4Fragment_ViewBinding(ImproveDataStep4Fragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the layout or is not of the given
        // type.
        target.btnFourNext = Utils.findRequiredViewAsType(source, R.id.btnFourNext, "field 'btnFourNext'", Button.class);
        target.ivFourBack = Utils.findRequiredViewAsType(source, R.id.ivFourBack, "field 'ivFourBack'", ImageView.class);
        target.rvDataGame = Utils.findRequiredViewAsType(source, R.id.rvDataGame, "field 'rvDataGame'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ImproveDataStep4Fragment target = this.target;
        // target is cleared below, so a second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnFourNext = null;
        target.ivFourBack = null;
        target.rvDataGame = null;
    }
}
