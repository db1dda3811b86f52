/*
 * Fills the view fields of EditUserInfoActivity from its layout and clears them on unbind. It
 * looks up the same ids into the same field names as ApplyStep1Activity_ViewBinding, so changing
 * one of those ids affects both classes. Without an explicit root, lookups start at the window's
 * decor view, and a caller may pass another root instead. A view that is missing or of an
 * unexpected type makes construction throw and names the field. unbind works only once and
 * releases both the activity and its views.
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

public class EditUserInfoActivity_ViewBinding implements Unbinder {
    private EditUserInfoActivity target;

    @UiThread
    public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
        // Requires the activity's content view to be set already, since every lookup below is
        // required and throws if the id is not found under the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target, View source) {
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
        EditUserInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields means a repeated call hits the check above and throws.
        this.target = null;

        // Clearing each field stops the activity from holding views after its layout is gone.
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
