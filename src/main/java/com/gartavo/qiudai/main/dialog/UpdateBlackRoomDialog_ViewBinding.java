/*
 * Connects the fields of an UpdateBlackRoomDialog to the views of an inflated layout and later
 * lets them go. The constructor fills fourteen fields in one pass, and unbind() sets those same
 * fields back to null so that the dialog no longer holds the views.
 */
package com.gartavo.qiudai.main.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.view.vcedittext.VerificationCodeEditText;

public class UpdateBlackRoomDialog_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind(). It is null afterwards, which is how unbind()
   * detects a second call.
   */
  private UpdateBlackRoomDialog target;

  public UpdateBlackRoomDialog_ViewBinding(UpdateBlackRoomDialog target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's Utils throws if the id is absent from source or the
    // view is not of the given class. The quoted field name is used only in that error message.
    target.titleServer = Utils.findRequiredViewAsType(source, R.id.titleServer, "field 'titleServer'", TextView.class);
    target.titleLevel = Utils.findRequiredViewAsType(source, R.id.titleLevel, "field 'titleLevel'", TextView.class);
    target.titleMode = Utils.findRequiredViewAsType(source, R.id.titleMode, "field 'titleMode'", TextView.class);
    target.titleCount = Utils.findRequiredViewAsType(source, R.id.titleCount, "field 'titleCount'", TextView.class);
    target.tagServer = Utils.findRequiredViewAsType(source, R.id.tagServer, "field 'tagServer'", RecyclerView.class);
    target.tagLevel = Utils.findRequiredViewAsType(source, R.id.tagLevel, "field 'tagLevel'", RecyclerView.class);
    target.tagMode = Utils.findRequiredViewAsType(source, R.id.tagMode, "field 'tagMode'", RecyclerView.class);
    target.tagCount = Utils.findRequiredViewAsType(source, R.id.tagCount, "field 'tagCount'", RecyclerView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.editPwd = Utils.findRequiredViewAsType(source, R.id.editPwd, "field 'editPwd'", VerificationCodeEditText.class);
    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.ivRecommend, "field 'ivRecommend'", ImageView.class);
    target.btnCreate = Utils.findRequiredViewAsType(source, R.id.btnCreate, "field 'btnCreate'", TextView.class);
    target.tagGame = Utils.findRequiredViewAsType(source, R.id.tagGame, "field 'tagGame'", RecyclerView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
  }

  @Override
  public void unbind() {
    UpdateBlackRoomDialog target = this.target;
    // A second unbind() fails here instead of quietly succeeding, because the first call already
    // cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned, in the same order. A field added to the
    // constructor must also be cleared here.
    target.titleServer = null;
    target.titleLevel = null;
    target.titleMode = null;
    target.titleCount = null;
    target.tagServer = null;
    target.tagLevel = null;
    target.tagMode = null;
    target.tagCount = null;
    target.editName = null;
    target.editPwd = null;
    target.ivRecommend = null;
    target.btnCreate = null;
    target.tagGame = null;
    target.close = null;
  }
}
