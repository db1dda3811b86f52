/*
 * Fills the view fields of BottleResultDialog by looking up each id in the given root view and
 * checking its type, and sets them back to null on unbind. The constructor has to run before the
 * dialog touches those fields.
 */
package com.gartavo.qiudai.avchart.ui;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.opensource.svgaplayer.SVGAImageView;

public class BottleResultDialog_ViewBinding implements Unbinder {
    private BottleResultDialog target;

    public BottleResultDialog_ViewBinding(BottleResultDialog target, View source) {
        this.target = target;

        target.giftsRecyclerView = Utils.findRequiredViewAsType(source, R.id.gifts, "field 'giftsRecyclerView'", MaxHeightRecyclerView.class);
        target.btnBag = Utils.findRequiredViewAsType(source, R.id.btnBag, "field 'btnBag'", TextView.class);
        target.btnRePlay = Utils.findRequiredViewAsType(source, R.id.btnRePlay, "field 'btnRePlay'", TextView.class);
        target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ConstraintLayout.class);
        // This id comes from the uikit library's R class, and the field is a plain View, so no
        // type check is made.
        target.rootView = Utils.findRequiredView(source, com.netease.nim.uikit.R.id.rootView, "field 'rootView'");
        target.svgaImageView = Utils.findRequiredViewAsType(source, R.id.svgaImageView, "field 'svgaImageView'", SVGAImageView.class);
    }

    @Override
    public void unbind() {
        BottleResultDialog target = this.target;
        // unbind may run only once: the target is cleared first, so a second call throws instead
        // of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.giftsRecyclerView = null;
        target.btnBag = null;
        target.btnRePlay = null;
        target.bg = null;
        target.rootView = null;
        target.svgaImageView = null;
    }
}
