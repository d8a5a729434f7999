/*
 * Fills the three TextView fields of an EditFileDialog from a view tree and clears them again on
 * unbind, so the dialog's code can use the title, cancel and confirm views directly. The
 * one-argument constructor searches the dialog window's decor view.
 */
package cn.galdano.water.fz.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class EditFileDialog_ViewBinding implements Unbinder {
  private EditFileDialog target;

  public EditFileDialog_ViewBinding(EditFileDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditFileDialog_ViewBinding(EditFileDialog target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.cancel_user_dialog = Utils.findRequiredViewAsType(source, R.id.cancel_user_dialog, "field 'cancel_user_dialog'", TextView.class);
    target.confirm_user_dialog = Utils.findRequiredViewAsType(source, R.id.confirm_user_dialog, "field 'confirm_user_dialog'", TextView.class);
  }

  @Override
  public void unbind() {
    EditFileDialog target = this.target;
    // Checking target and then nulling it makes a second unbind throw instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cancel_user_dialog = null;
    target.confirm_user_dialog = null;
  }
}
