/*
 * Looks up three required TextViews by id and stores them in a DeletePatrolDialog's fields, then
 * nulls them again on unbind; the one-argument constructor searches the dialog window's decor
 * view.
 */
package cn.galdano.water.function.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class DeletePatrolDialog_ViewBinding implements Unbinder {
  private DeletePatrolDialog target;

  public DeletePatrolDialog_ViewBinding(DeletePatrolDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeletePatrolDialog_ViewBinding(DeletePatrolDialog target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.cancel_user_dialog = Utils.findRequiredViewAsType(source, R.id.cancel_user_dialog, "field 'cancel_user_dialog'", TextView.class);
    target.confirm_user_dialog = Utils.findRequiredViewAsType(source, R.id.confirm_user_dialog, "field 'confirm_user_dialog'", TextView.class);
  }

  @Override
  public void unbind() {
    DeletePatrolDialog target = this.target;
    // The target is cleared before the fields, so a second unbind call sees null and throws; each
    // binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cancel_user_dialog = null;
    target.confirm_user_dialog = null;
  }
}
