/*
 * Binds ReceptCardDialog's title and its cancel and confirm buttons from the dialog layout by id,
 * and sets those fields back to null when unbind is called.
 */
package cn.galdano.water.fz.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class ReceptCardDialog_ViewBinding implements Unbinder {
  private ReceptCardDialog target;

  public ReceptCardDialog_ViewBinding(ReceptCardDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content view has to be in
    // place before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ReceptCardDialog_ViewBinding(ReceptCardDialog target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.cancel_user_dialog = Utils.findRequiredViewAsType(source, R.id.cancel_user_dialog, "field 'cancel_user_dialog'", TextView.class);
    target.confirm_user_dialog = Utils.findRequiredViewAsType(source, R.id.confirm_user_dialog, "field 'confirm_user_dialog'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceptCardDialog target = this.target;
    // Calling unbind a second time throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cancel_user_dialog = null;
    target.confirm_user_dialog = null;
  }
}
