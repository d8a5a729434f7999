/*
 * Finds the title, cancel and confirm text views of a DeletePlanDialog and assigns them to its
 * fields; unbind sets them back to null.
 */
package cn.galdano.water.mobilepatrol.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class DeletePlanDialog_ViewBinding implements Unbinder {
  private DeletePlanDialog target;

  public DeletePlanDialog_ViewBinding(DeletePlanDialog target) {
    // Using the decor view as the root means ids are looked up anywhere in the dialog's window.
    this(target, target.getWindow().getDecorView());
  }

  public DeletePlanDialog_ViewBinding(DeletePlanDialog target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.cancel_user_dialog = Utils.findRequiredViewAsType(source, R.id.cancel_user_dialog, "field 'cancel_user_dialog'", TextView.class);
    target.confirm_user_dialog = Utils.findRequiredViewAsType(source, R.id.confirm_user_dialog, "field 'confirm_user_dialog'", TextView.class);
  }

  @Override
  public void unbind() {
    DeletePlanDialog target = this.target;
    // Guards against unbinding twice: the first call clears target, so the next one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cancel_user_dialog = null;
    target.confirm_user_dialog = null;
  }
}
