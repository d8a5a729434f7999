/*
 * Connects the three text views of a ReceptPatrolCardDialog to its layout: the constructors look
 * each one up by id in a root view and store it in the dialog's fields, and unbind later sets
 * those fields back to null.
 */
package cn.galdano.water.mobilepatrol.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class ReceptPatrolCardDialog_ViewBinding implements Unbinder {
  private ReceptPatrolCardDialog target;

  public ReceptPatrolCardDialog_ViewBinding(ReceptPatrolCardDialog target) {
    // Uses the dialog window's decor view as the search root, so the whole window content is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public ReceptPatrolCardDialog_ViewBinding(ReceptPatrolCardDialog target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.cancel_user_dialog = Utils.findRequiredViewAsType(source, R.id.cancel_user_dialog, "field 'cancel_user_dialog'", TextView.class);
    target.confirm_user_dialog = Utils.findRequiredViewAsType(source, R.id.confirm_user_dialog, "field 'confirm_user_dialog'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceptPatrolCardDialog target = this.target;
    // Because the first unbind clears target, a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cancel_user_dialog = null;
    target.confirm_user_dialog = null;
  }
}
