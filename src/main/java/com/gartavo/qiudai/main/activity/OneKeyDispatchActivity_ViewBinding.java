/*
 * Connects the dispatch screen's twelve view fields to their layout views by id, and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view, so
 * setContentView must have run first. The two-argument form searches whatever root view it is
 * given.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class OneKeyDispatchActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which uses it to detect a repeated call.
     */
    private OneKeyDispatchActivity target;

    public OneKeyDispatchActivity_ViewBinding(OneKeyDispatchActivity target) {
        // Uses the whole window's view tree as the search root.
        this(target, target.getWindow().getDecorView());
    }

    public OneKeyDispatchActivity_ViewBinding(OneKeyDispatchActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view has a different
        // class, so the layout and the field types must agree.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
        target.mLevelLayout = Utils.findRequiredViewAsType(source, R.id.layout_level, "field 'mLevelLayout'", RelativeLayout.class);
        target.mTypeLayout = Utils.findRequiredViewAsType(source, R.id.layout_type, "field 'mTypeLayout'", RelativeLayout.class);
        target.mSexLayout = Utils.findRequiredViewAsType(source, R.id.layout_sex, "field 'mSexLayout'", RelativeLayout.class);
        target.mPriceLayout = Utils.findRequiredViewAsType(source, R.id.layout_type_price, "field 'mPriceLayout'", LinearLayout.class);
        target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mLevelTv'", TextView.class);
        target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'mTypeTv'", TextView.class);
        target.mSexTv = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'mSexTv'", TextView.class);
        target.mPriceUnitTv = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'mPriceUnitTv'", TextView.class);
        target.mTextCount = Utils.findRequiredViewAsType(source, R.id.tv_text_count, "field 'mTextCount'", TextView.class);
        target.mJiedanTipEt = Utils.findRequiredViewAsType(source, R.id.et_jiedan_tip, "field 'mJiedanTipEt'", EditText.class);
        target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mSubmitBtn'", Button.class);
    }

    @Override
    public void unbind() {
        OneKeyDispatchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mLevelLayout = null;
        target.mTypeLayout = null;
        target.mSexLayout = null;
        target.mPriceLayout = null;
        target.mLevelTv = null;
        target.mTypeTv = null;
        target.mSexTv = null;
        target.mPriceUnitTv = null;
        target.mTextCount = null;
        target.mJiedanTipEt = null;
        target.mSubmitBtn = null;
    }
}
