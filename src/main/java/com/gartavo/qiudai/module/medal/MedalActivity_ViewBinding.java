/*
 * Binds MedalActivity's view fields to the views of its layout and releases them again. Each field
 * is looked up by its id under a root view and cast to its field type; unbind nulls the same
 * fields and the stored target.
 */
package com.gartavo.qiudai.module.medal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.gartavo.qiudai.R;
import com.netease.nim.uikit.common.ui.roundimageview.RoundedImageView;

public class MedalActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which uses null here to detect a second call.
   */
  private MedalActivity target;

  public MedalActivity_ViewBinding(MedalActivity target) {
    // With no root given, lookups run under the window's decor view, so every id must be somewhere
    // in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public MedalActivity_ViewBinding(MedalActivity target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws when the id is missing or the view is not of the given
    // type, naming the field in its message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", RoundedImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvLight = Utils.findRequiredViewAsType(source, R.id.tvLight, "field 'tvLight'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvPrestige = Utils.findRequiredViewAsType(source, R.id.tvPrestige, "field 'tvPrestige'", TextView.class);
    target.ivPrestige1 = Utils.findRequiredViewAsType(source, R.id.ivPrestige1, "field 'ivPrestige1'", ImageView.class);
    target.ivPrestige2 = Utils.findRequiredViewAsType(source, R.id.ivPrestige2, "field 'ivPrestige2'", ImageView.class);
    target.ivPrestige3 = Utils.findRequiredViewAsType(source, R.id.ivPrestige3, "field 'ivPrestige3'", ImageView.class);
    // Bound as a plain View, since the activity only changes its visibility.
    target.view12 = Utils.findRequiredView(source, R.id.view12, "field 'view12'");
    target.flMedal = Utils.findRequiredViewAsType(source, R.id.flMedal, "field 'flMedal'", FrameLayout.class);
    target.ivQuestion = Utils.findRequiredViewAsType(source, R.id.ivQuestion, "field 'ivQuestion'", ImageView.class);
    target.tabMedal = Utils.findRequiredViewAsType(source, R.id.tabMedal, "field 'tabMedal'", TabLayout.class);
    target.vpMedal = Utils.findRequiredViewAsType(source, R.id.vpMedal, "field 'vpMedal'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MedalActivity target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    // Nulling each field lets the views be released with the activity.
    target.ivAvatar = null;
    target.ivBack = null;
    target.tvName = null;
    target.tvLight = null;
    target.tvCount = null;
    target.tvPrestige = null;
    target.ivPrestige1 = null;
    target.ivPrestige2 = null;
    target.ivPrestige3 = null;
    target.view12 = null;
    target.flMedal = null;
    target.ivQuestion = null;
    target.tabMedal = null;
    target.vpMedal = null;
  }
}
