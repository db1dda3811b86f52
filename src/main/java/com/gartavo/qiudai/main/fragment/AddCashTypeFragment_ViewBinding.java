/*
 * Assigns the eight @BindView fields of AddCashTypeFragment from the inflated view and sets them
 * back to null in unbind().
 */
package com.gartavo.qiudai.main.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.widget.ClearableEditTextWithIcon;
import com.netease.nim.uikit.common.ui.widget.MImageView;

public class AddCashTypeFragment_ViewBinding implements Unbinder {
  private AddCashTypeFragment target;

  /**
   * Each lookup is required, so a missing id or a view of another class throws instead of leaving
   * a null field. mPicCodeEt and mPicCode are filled from ids that differ from their field names.
   */
  public AddCashTypeFragment_ViewBinding(AddCashTypeFragment target, View source) {
    this.target = target;

    target.et_zhifubao = Utils.findRequiredViewAsType(source, R.id.et_zhifubao, "field 'et_zhifubao'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.mPicCodeEt = Utils.findRequiredViewAsType(source, R.id.edit_ali_login_pic_code, "field 'mPicCodeEt'", ClearableEditTextWithIcon.class);
    target.mPicCode = Utils.findRequiredViewAsType(source, R.id.ali_picCode, "field 'mPicCode'", MImageView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.mSendCode = Utils.findRequiredViewAsType(source, R.id.tv_send_yzm, "field 'mSendCode'", TextView.class);
    target.mTitleType = Utils.findRequiredViewAsType(source, R.id.titleType, "field 'mTitleType'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    AddCashTypeFragment target = this.target;
    // A second unbind() throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same eight fields that the constructor assigned.
    target.et_zhifubao = null;
    target.et_phone = null;
    target.mPicCodeEt = null;
    target.mPicCode = null;
    target.et_code = null;
    target.mSendCode = null;
    target.mTitleType = null;
    target.btnSubmit = null;
  }
}
