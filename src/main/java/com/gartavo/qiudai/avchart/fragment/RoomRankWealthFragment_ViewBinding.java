/*
 * Fills the four view fields of RoomRankWealthFragment from its inflated layout and clears them
 * again in unbind. The constructor looks up each id in source and fails if a view is missing or
 * has the wrong type. A binding can be unbound only once.
 */
package com.gartavo.qiudai.avchart.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RoomRankWealthFragment_ViewBinding implements Unbinder {
	private RoomRankWealthFragment target;

	@UiThread
	public RoomRankWealthFragment_ViewBinding(RoomRankWealthFragment target, View source) {
		this.target = target;

		target.countTitle = Utils.findRequiredViewAsType(source, R.id.countTitle, "field 'countTitle'", TextView.class);
		target.countTV = Utils.findRequiredViewAsType(source, R.id.countTV, "field 'countTV'", TextView.class);
		target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", MagicIndicator.class);
		target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		RoomRankWealthFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// target is cleared before the fields, so a second unbind reaches the check above and
		// throws instead of touching a detached fragment.
		this.target = null;

		target.countTitle = null;
		target.countTV = null;
		target.tabLayout = null;
		target.mViewPager = null;
	}
}
