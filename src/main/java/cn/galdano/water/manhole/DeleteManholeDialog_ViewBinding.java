/*
 * Wires DeleteManholeDialog's four view fields to the views with matching ids in the given root,
 * which by default is the dialog window's decor view, and unbind clears them again. A missing or
 * wrongly typed view makes findRequiredViewAsType throw with a message naming the field.
 */
package cn.galdano.water.manhole;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class DeleteManholeDialog_ViewBinding implements Unbinder {
  private DeleteManholeDialog target;

  public DeleteManholeDialog_ViewBinding(DeleteManholeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeleteManholeDialog_ViewBinding(DeleteManholeDialog target, View source) {
    this.target = target;

    target.title_user_dialog = Utils.findRequiredViewAsType(source, R.id.title_user_dialog, "field 'title_user_dialog'", TextView.class);
    target.content_delete = Utils.findRequiredViewAsType(source, R.id.content_delete, "field 'content_delete'", TextView.class);
    target.cancel_user_dialog = Utils.findRequiredViewAsType(source, R.id.cancel_user_dialog, "field 'cancel_user_dialog'", TextView.class);
    target.confirm_user_dialog = Utils.findRequiredViewAsType(source, R.id.confirm_user_dialog, "field 'confirm_user_dialog'", TextView.class);
  }

  @Override
  public void unbind() {
    DeleteManholeDialog target = this.target;
    // Calling unbind twice throws. The target is cleared before the fields, so this binding keeps
    // no reference to the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_user_dialog = null;
    target.content_delete = null;
    target.cancel_user_dialog = null;
    target.confirm_user_dialog = null;
  }
}
