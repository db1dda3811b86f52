/*
 * Finds the three views LiveShowFragment needs in its inflated view and writes them into its
 * fields; unbind clears them.
 */
package com.gartavo.qiudai.module.uc.dress;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gartavo.qiudai.R;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

/**
 * Assigns the views annotated with BindView in LiveShowFragment and clears them again on unbind.
 */
public class LiveShowFragment_ViewBinding implements Unbinder {
  private LiveShowFragment target;

  public LiveShowFragment_ViewBinding(LiveShowFragment target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup fail, naming the field in quotes.
    target.rvShow = Utils.findRequiredViewAsType(source, R.id.rvShow, "field 'rvShow'", RecyclerView.class);
    target.btnShow = Utils.findRequiredViewAsType(source, R.id.btnShow, "field 'btnShow'", AppCompatButton.class);
    target.emptyShow = Utils.findRequiredViewAsType(source, R.id.emptyShow, "field 'emptyShow'", QMUIEmptyView.class);
  }

  @Override
  public void unbind() {
    LiveShowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes any later unbind hit the exception above.
    this.target = null;

    // Nulling the fields leaves the fragment holding no views after unbind.
    target.rvShow = null;
    target.btnShow = null;
    target.emptyShow = null;
  }
}
