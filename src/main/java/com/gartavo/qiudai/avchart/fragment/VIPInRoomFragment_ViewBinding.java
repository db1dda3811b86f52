/*
 * Fills the five view fields of VIPInRoomFragment (the bottom card's layout, avatar, nick, wealth
 * text and button) from the inflated view, and clears them again in unbind. The constructor fails
 * if any id is missing or has the wrong type. unbind can run only once per binding.
 */
package com.gartavo.qiudai.avchart.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;

public class VIPInRoomFragment_ViewBinding implements Unbinder {
	private VIPInRoomFragment target;

	@UiThread
	public VIPInRoomFragment_ViewBinding(VIPInRoomFragment target, View source) {
		this.target = target;

		target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", ConstraintLayout.class);
		target.myAvatar = Utils.findRequiredViewAsType(source, R.id.myAvatar, "field 'myAvatar'", RoundedImageView.class);
		target.nick = Utils.findRequiredViewAsType(source, R.id.nick, "field 'nick'", TextView.class);
		target.wealthValue = Utils.findRequiredViewAsType(source, R.id.wealthValue, "field 'wealthValue'", TextView.class);
		target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", Button.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		VIPInRoomFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// target is cleared before the fields, so a second unbind throws at the check above.
		this.target = null;

		target.bottomLayout = null;
		target.myAvatar = null;
		target.nick = null;
		target.wealthValue = null;
		target.btn = null;
	}
}
