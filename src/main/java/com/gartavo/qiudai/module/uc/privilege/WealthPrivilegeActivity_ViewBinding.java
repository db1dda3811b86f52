/*
 * Fills the activity's @BindView fields for ButterKnife: the constructor looks each view up by id
 * under a source view and assigns it, and unbind clears them again. Utils.findRequiredViewAsType
 * fails when a view is missing or of another type, so the layout must contain every id listed here
 * with a matching class.
 */
package com.gartavo.qiudai.module.uc.privilege;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class WealthPrivilegeActivity_ViewBinding implements Unbinder {
  private WealthPrivilegeActivity target;

  public WealthPrivilegeActivity_ViewBinding(WealthPrivilegeActivity target) {
    // With no view given, lookups start from the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WealthPrivilegeActivity_ViewBinding(WealthPrivilegeActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", QMUIAlphaImageButton.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.ivPrivilegeIcon = Utils.findRequiredViewAsType(source, R.id.ivPrivilegeIcon, "field 'ivPrivilegeIcon'", SVGAImageView.class);
    target.tvPrivilegeName = Utils.findRequiredViewAsType(source, R.id.tvPrivilegeName, "field 'tvPrivilegeName'", TextView.class);
    target.ivCurrent = Utils.findRequiredViewAsType(source, R.id.ivCurrent, "field 'ivCurrent'", ImageView.class);
    target.ivCurrentIcon = Utils.findRequiredViewAsType(source, R.id.ivCurrentIcon, "field 'ivCurrentIcon'", SVGAImageView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ZzHorizontalProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.ivNext, "field 'ivNext'", ImageView.class);
    target.ivNextIcon = Utils.findRequiredViewAsType(source, R.id.ivNextIcon, "field 'ivNextIcon'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.flPrivilege = Utils.findRequiredViewAsType(source, R.id.flPrivilege, "field 'flPrivilege'", FrameLayout.class);
    // constraintLayout10 is declared as a plain View, so it uses findRequiredView with no type
    // check.
    target.constraintLayout10 = Utils.findRequiredView(source, R.id.constraintLayout10, "field 'constraintLayout10'");
  }

  /**
   * unbind works once: it drops the target and nulls every bound field, and a second call throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    WealthPrivilegeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated call fail the check above.
    this.target = null;

    target.btnBack = null;
    target.tvRight = null;
    target.ivPrivilegeIcon = null;
    target.tvPrivilegeName = null;
    target.ivCurrent = null;
    target.ivCurrentIcon = null;
    target.pb = null;
    target.tvProgress = null;
    target.tvTip = null;
    target.ivNext = null;
    target.ivNextIcon = null;
    target.tvDate = null;
    target.flPrivilege = null;
    target.constraintLayout10 = null;
  }
}
