/*
 * Fills each @BindView field of VoiceMatchingResultActivity by looking up its view id under a root
 * view, and unbind sets them all back to null. When only the activity is given, the root is the
 * window's decor view, so the content layout must already be set when this runs.
 * findRequiredViewAsType fails if a view is missing or has the wrong type, and the error text
 * names the field.
 */
package com.gartavo.qiudai.module.matching;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;

public class VoiceMatchingResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it becomes null once unbind has run.
   */
  private VoiceMatchingResultActivity target;

  @UiThread
  public VoiceMatchingResultActivity_ViewBinding(VoiceMatchingResultActivity target) {
    // Delegates with the decor view as the root, which covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceMatchingResultActivity_ViewBinding(VoiceMatchingResultActivity target, View source) {
    this.target = target;

    // Each id must exist in the layout with a matching class, or binding stops with an error that
    // mentions the field.
    target.clUserLayout = Utils.findRequiredViewAsType(source, R.id.clUserLayout, "field 'clUserLayout'", ConstraintLayout.class);
    target.ivAvatarAnim = Utils.findRequiredViewAsType(source, R.id.ivAvatarAnim, "field 'ivAvatarAnim'", SVGAImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", RoundedImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tvAge, "field 'tvAge'", TextView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.ivState, "field 'ivState'", ImageView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.ivSex, "field 'ivSex'", ImageView.class);
    target.btnVoiceReport = Utils.findRequiredViewAsType(source, R.id.btnVoiceReport, "field 'btnVoiceReport'", Button.class);
    target.btnSayHello = Utils.findRequiredViewAsType(source, R.id.btnSayHello, "field 'btnSayHello'", Button.class);
    target.ivDislike = Utils.findRequiredViewAsType(source, R.id.ivDislike, "field 'ivDislike'", ImageView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceMatchingResultActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so the bindings can only be cleared once.
    this.target = null;

    // After unbind, every bound field reads null, so any code that touches these views later must
    // expect that.
    target.clUserLayout = null;
    target.ivAvatarAnim = null;
    target.tvCount = null;
    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvLocation = null;
    target.tvAge = null;
    target.ivState = null;
    target.ivSex = null;
    target.btnVoiceReport = null;
    target.btnSayHello = null;
    target.ivDislike = null;
    target.ivLike = null;
    target.ivPlay = null;
    target.ivBack = null;
  }
}
