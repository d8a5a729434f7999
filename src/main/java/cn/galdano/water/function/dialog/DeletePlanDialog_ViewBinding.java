/*
 * Binds the title, cancel and confirm TextViews of a DeletePlanDialog by id and clears them on
 * unbind. The one-argument form uses the window's decor view as the search root.
 */
package cn.galdano.water.function.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class DeletePlanDialog_ViewBinding implements Unbinder {
  private DeletePlanDialog target;

  public DeletePlanDialog_ViewBinding(DeletePlanDialog target) {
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
    // The null target marks bindings already released; a repeat unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cancel_user_dialog = null;
    target.confirm_user_dialog = null;
  }
}
