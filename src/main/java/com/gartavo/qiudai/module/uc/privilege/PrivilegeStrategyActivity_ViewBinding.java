/*
 * Binds the sixteen views of PrivilegeStrategyActivity. The constructor looks up each view by id
 * in a source view and assigns it into the activity's matching field. unbind drops the target
 * after a one-time guard and nulls every one of those fields.
 */
package com.gartavo.qiudai.module.uc.privilege;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class PrivilegeStrategyActivity_ViewBinding implements Unbinder {
  private PrivilegeStrategyActivity target;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity layout; the
   * layout must already be set, or the required lookups throw.
   */
  @UiThread
  public PrivilegeStrategyActivity_ViewBinding(PrivilegeStrategyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivilegeStrategyActivity_ViewBinding(PrivilegeStrategyActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing or the view has another type,
    // so a layout change that drops or retypes one of these ids fails at bind time.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", QMUIAlphaImageButton.class);
    target.btnQuestion = Utils.findRequiredViewAsType(source, R.id.btnQuestion, "field 'btnQuestion'", QMUIAlphaImageButton.class);
    target.vpTab = Utils.findRequiredViewAsType(source, R.id.vpTab, "field 'vpTab'", ViewPager.class);
    target.vpPrivilege = Utils.findRequiredViewAsType(source, R.id.vpPrivilege, "field 'vpPrivilege'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.ivLv1 = Utils.findRequiredViewAsType(source, R.id.ivLv1, "field 'ivLv1'", ImageView.class);
    target.ivLv2 = Utils.findRequiredViewAsType(source, R.id.ivLv2, "field 'ivLv2'", ImageView.class);
    target.ivLv3 = Utils.findRequiredViewAsType(source, R.id.ivLv3, "field 'ivLv3'", ImageView.class);
    target.ivLv4 = Utils.findRequiredViewAsType(source, R.id.ivLv4, "field 'ivLv4'", ImageView.class);
    target.tvLv1 = Utils.findRequiredViewAsType(source, R.id.tvLv1, "field 'tvLv1'", TextView.class);
    target.tvLv2 = Utils.findRequiredViewAsType(source, R.id.tvLv2, "field 'tvLv2'", TextView.class);
    target.tvLv3 = Utils.findRequiredViewAsType(source, R.id.tvLv3, "field 'tvLv3'", TextView.class);
    target.tvLv4 = Utils.findRequiredViewAsType(source, R.id.tvLv4, "field 'tvLv4'", TextView.class);
    target.gpProgress = Utils.findRequiredViewAsType(source, R.id.gpProgress, "field 'gpProgress'", Group.class);
    // Plain findRequiredView is used here with no type check, because the field is declared as a
    // plain View.
    target.constraintLayout10 = Utils.findRequiredView(source, R.id.constraintLayout10, "field 'constraintLayout10'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Subclasses overriding unbind must call this version. A second call throws because target has
    // already been cleared.
    PrivilegeStrategyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnQuestion = null;
    target.vpTab = null;
    target.vpPrivilege = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.ivLv1 = null;
    target.ivLv2 = null;
    target.ivLv3 = null;
    target.ivLv4 = null;
    target.tvLv1 = null;
    target.tvLv2 = null;
    target.tvLv3 = null;
    target.tvLv4 = null;
    target.gpProgress = null;
    target.constraintLayout10 = null;
  }
}
