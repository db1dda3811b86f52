/*
 * Connects CashAccountManagerActivity's three view fields to the views in its layout by id, and
 * clears them again on unbind.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class CashAccountManagerActivity_ViewBinding implements Unbinder {
    private CashAccountManagerActivity target;

    public CashAccountManagerActivity_ViewBinding(CashAccountManagerActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public CashAccountManagerActivity_ViewBinding(CashAccountManagerActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
        target.mCashList = Utils.findRequiredViewAsType(source, R.id.cashList, "field 'mCashList'", RecyclerView.class);
        target.addCash = Utils.findRequiredViewAsType(source, R.id.addCash, "field 'addCash'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CashAccountManagerActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mCashList = null;
        target.addCash = null;
    }
}
