/*
 * Links DeletePicDialog's title, cancel and confirm TextViews to their layout views by id. The
 * binder looks them up in the dialog's decor view or in a root passed by the caller. unbind clears
 * them once.
 */
package cn.galdano.water.fz.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class DeletePicDialog_ViewBinding implements Unbinder {
  private DeletePicDialog target;

  public DeletePicDialog_ViewBinding(DeletePicDialog target) {
    // The decor-view lookup requires the dialog's layout to be in place before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public DeletePicDialog_ViewBinding(DeletePicDialog target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.cancel_user_dialog = Utils.findRequiredViewAsType(source, R.id.cancel_user_dialog, "field 'cancel_user_dialog'", TextView.class);
    target.confirm_user_dialog = Utils.findRequiredViewAsType(source, R.id.confirm_user_dialog, "field 'confirm_user_dialog'", TextView.class);
  }

  @Override
  public void unbind() {
    DeletePicDialog target = this.target;
    // The binder keeps no target after the first unbind, so calling it again throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cancel_user_dialog = null;
    target.confirm_user_dialog = null;
  }
}
