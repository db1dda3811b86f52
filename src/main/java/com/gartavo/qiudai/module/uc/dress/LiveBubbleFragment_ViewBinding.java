/*
 * Finds the three views LiveBubbleFragment needs in its inflated view and writes them into its
 * fields; unbind clears them again.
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
 * Assigns the views annotated with BindView in LiveBubbleFragment and clears them again on unbind.
 */
public class LiveBubbleFragment_ViewBinding implements Unbinder {
  private LiveBubbleFragment target;

  public LiveBubbleFragment_ViewBinding(LiveBubbleFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description when the id is missing or the view has
    // another type, so a layout change shows up at bind time.
    target.rvBubble = Utils.findRequiredViewAsType(source, R.id.rvBubble, "field 'rvBubble'", RecyclerView.class);
    target.btnBubble = Utils.findRequiredViewAsType(source, R.id.btnBubble, "field 'btnBubble'", AppCompatButton.class);
    target.emptyBubble = Utils.findRequiredViewAsType(source, R.id.emptyBubble, "field 'emptyBubble'", QMUIEmptyView.class);
  }

  @Override
  public void unbind() {
    LiveBubbleFragment target = this.target;
    // One binding unbinds once; a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBubble = null;
    target.btnBubble = null;
    target.emptyBubble = null;
  }
}
