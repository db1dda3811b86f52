/*
 * Finds each view that UserFragment marks with @BindView in the inflated layout and stores it in
 * the matching field, through ButterKnife's Utils helpers. The description string passed with each
 * lookup names the field. unbind clears the same fields.
 */
package com.gartavo.qiudai.module.message;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.view.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserFragment_ViewBinding implements Unbinder {
    private UserFragment target;

    /**
     * Keeps the fragment so unbind can reach its fields later. Each lookup fails if the layout has
     * no view with that id.
     */
    public UserFragment_ViewBinding(UserFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
        target.rlRecomend = Utils.findRequiredView(source, R.id.rlRecomend, "field 'rlRecomend'");
        target.rvInterested = Utils.findRequiredViewAsType(source, R.id.rvInterested, "field 'rvInterested'", RecyclerView.class);
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tvFollow, "field 'tvFollow'", TextView.class);
        target.rvFollow = Utils.findRequiredViewAsType(source, R.id.rvFollow, "field 'rvFollow'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
    }

    @Override
    public void unbind() {
        UserFragment target = this.target;
        // unbind may run only once. The first call sets target to null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field set in the constructor, so the fragment stops holding views from
        // the layout.
        target.mRefreshLayout = null;
        target.tvMore = null;
        target.rlRecomend = null;
        target.rvInterested = null;
        target.tvFollow = null;
        target.rvFollow = null;
        target.emptyView = null;
    }
}
