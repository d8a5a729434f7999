/*
 * Wires a DeleteMonitorParamsDialog's title, cancel and confirm text views from a root view into
 * the dialog's fields, and clears them again in unbind. The fields are null until a constructor
 * runs. unbind nulls them and drops its target, so a second unbind throws.
 */
package cn.galdano.water.sz.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class DeleteMonitorParamsDialog_ViewBinding implements Unbinder {
  private DeleteMonitorParamsDialog target;

  public DeleteMonitorParamsDialog_ViewBinding(DeleteMonitorParamsDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DeleteMonitorParamsDialog_ViewBinding(DeleteMonitorParamsDialog target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.cancel_user_dialog = Utils.findRequiredViewAsType(source, R.id.cancel_user_dialog, "field 'cancel_user_dialog'", TextView.class);
    target.confirm_user_dialog = Utils.findRequiredViewAsType(source, R.id.confirm_user_dialog, "field 'confirm_user_dialog'", TextView.class);
  }

  @Override
  public void unbind() {
    DeleteMonitorParamsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cancel_user_dialog = null;
    target.confirm_user_dialog = null;
  }
}
