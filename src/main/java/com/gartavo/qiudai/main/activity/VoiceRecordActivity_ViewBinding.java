/*
 * Binds VoiceRecordActivity's recording views to its fields: the chronometer, the close, play,
 * complete and record buttons, the record layout and two status texts. unbind sets them all to
 * null again.
 */
package com.gartavo.qiudai.main.activity;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;

/**
 * Assigns the views annotated with BindView in VoiceRecordActivity and clears them again on unbind.
 */
public class VoiceRecordActivity_ViewBinding implements Unbinder {
  private VoiceRecordActivity target;

  public VoiceRecordActivity_ViewBinding(VoiceRecordActivity target) {
    // Searches the activity's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public VoiceRecordActivity_ViewBinding(VoiceRecordActivity target, View source) {
    this.target = target;

    // mTime must be a Chronometer; a missing id or a different view type throws with the field's
    // name.
    target.mTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTime'", Chronometer.class);
    target.mCloseBtn = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mCloseBtn'", ImageView.class);
    target.mPlayBtn = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'mPlayBtn'", ImageView.class);
    target.mCompleteBtn = Utils.findRequiredViewAsType(source, R.id.iv_complete, "field 'mCompleteBtn'", ImageView.class);
    target.mRecordLayout = Utils.findRequiredViewAsType(source, R.id.layout_record, "field 'mRecordLayout'", LinearLayout.class);
    target.mRecordBtn = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'mRecordBtn'", ImageView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mStatus'", TextView.class);
    target.mTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_time_tip, "field 'mTimeTip'", TextView.class);
  }

  @Override
  public void unbind() {
    VoiceRecordActivity target = this.target;
    // Only one unbind per binding is allowed; a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTime = null;
    target.mCloseBtn = null;
    target.mPlayBtn = null;
    target.mCompleteBtn = null;
    target.mRecordLayout = null;
    target.mRecordBtn = null;
    target.mStatus = null;
    target.mTimeTip = null;
  }
}
