/*
 * Copies views from an ApplyStep1Activity layout into the activity's fields and clears them again
 * later. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any root it is given. Each view is looked up by resource id and cast to the widget type
 * its field expects. ButterKnife's Utils throws if a view is absent or of the wrong type, and its
 * message quotes the field name. unbind may run only once, and it drops both the binding's own
 * reference to the activity and every bound field.
 */
package com.gartavo.qiudai.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.widget.MImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ApplyStep1Activity_ViewBinding implements Unbinder {
    private ApplyStep1Activity target;

    @UiThread
    public ApplyStep1Activity_ViewBinding(ApplyStep1Activity target) {
        // The decor view is the window's root, so the layout must already be set on the activity
        // or the lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyStep1Activity_ViewBinding(ApplyStep1Activity target, View source) {
        // Stored first because unbind treats a non-null target as proof the binding is still live.
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
        target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'mUserIcon'", MImageView.class);
        target.mNicknameEt = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'mNicknameEt'", EditText.class);
        target.mBoyTv = Utils.findRequiredViewAsType(source, R.id.tv_boy, "field 'mBoyTv'", TextView.class);
        target.mGirlTv = Utils.findRequiredViewAsType(source, R.id.tv_girl, "field 'mGirlTv'", TextView.class);
        target.mBirthdayTv = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mBirthdayTv'", TextView.class);
        target.mLocationTv = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mLocationTv'", TextView.class);
        target.mQQEt = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'mQQEt'", EditText.class);
        target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneEt'", EditText.class);
        target.mSignatureEt = Utils.findRequiredViewAsType(source, R.id.et_signature, "field 'mSignatureEt'", EditText.class);
        target.mSubmitBtn = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mSubmitBtn'", Button.class);
        target.mDeleteBtn = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mDeleteBtn'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyStep1Activity target = this.target;
        // A second unbind fails loudly instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mUserIcon = null;
        target.mNicknameEt = null;
        target.mBoyTv = null;
        target.mGirlTv = null;
        target.mBirthdayTv = null;
        target.mLocationTv = null;
        target.mQQEt = null;
        target.mPhoneEt = null;
        target.mSignatureEt = null;
        target.mSubmitBtn = null;
        target.mDeleteBtn = null;
    }
}
