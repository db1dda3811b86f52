/*
 * Binds the step 1 fragment's next button, avatar image and nickname field from its layout, and
 * clears them on unbind.
 */
package com.gartavo.qiudai.module.data;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;

public class ImproveDataStep1Fragment_ViewBinding implements Unbinder {
  private ImproveDataStep1Fragment target;

  public ImproveDataStep1Fragment_ViewBinding(ImproveDataStep1Fragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so the layout must
    // contain all three views.
    target.btnOneNext = Utils.findRequiredViewAsType(source, R.id.btnOneNext, "field 'btnOneNext'", Button.class);
    target.ivDataAvatar = Utils.findRequiredViewAsType(source, R.id.ivDataAvatar, "field 'ivDataAvatar'", RoundedImageView.class);
    target.appCompatEditText = Utils.findRequiredViewAsType(source, R.id.appCompatEditText, "field 'appCompatEditText'", EditText.class);
  }

  @Override
  public void unbind() {
    ImproveDataStep1Fragment target = this.target;
    // A second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views.
    target.btnOneNext = null;
    target.ivDataAvatar = null;
    target.appCompatEditText = null;
  }
}
