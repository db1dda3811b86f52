/*
 * Fills the nine view fields of AddUserTechnicalDialog with views found by id in its layout, and
 * clears them in unbind. findRequiredViewAsType fails when an id is missing or the view has
 * another type, so the layout must hold all nine ids. The titleServer id is stored in the field
 * titileServer, which setData and addTechnical use for the server section. unbind clears the
 * target before the fields, so a second call throws IllegalStateException.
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

public class AddUserTechnicalDialog_ViewBinding implements Unbinder {
  private AddUserTechnicalDialog target;

  public AddUserTechnicalDialog_ViewBinding(AddUserTechnicalDialog target, View source) {
    this.target = target;

    target.tagGame = Utils.findRequiredViewAsType(source, R.id.tagGame, "field 'tagGame'", RecyclerView.class);
    target.tagServer = Utils.findRequiredViewAsType(source, R.id.tagServer, "field 'tagServer'", RecyclerView.class);
    target.tagLevel = Utils.findRequiredViewAsType(source, R.id.tagLevel, "field 'tagLevel'", RecyclerView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    target.btnCreate = Utils.findRequiredViewAsType(source, R.id.btnCreate, "field 'btnCreate'", TextView.class);
    target.btnDel = Utils.findRequiredViewAsType(source, R.id.btnDel, "field 'btnDel'", TextView.class);
    // The id and the field name differ; this line is the only link between them.
    target.titileServer = Utils.findRequiredViewAsType(source, R.id.titleServer, "field 'titileServer'", TextView.class);
    target.titleLevel = Utils.findRequiredViewAsType(source, R.id.titleLevel, "field 'titleLevel'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddUserTechnicalDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With the target cleared, any later unbind fails the null check above.
    this.target = null;

    target.tagGame = null;
    target.tagServer = null;
    target.tagLevel = null;
    target.editName = null;
    target.btnCreate = null;
    target.btnDel = null;
    target.titileServer = null;
    target.titleLevel = null;
    target.close = null;
  }
}
