/*
 * Links ClearHostoryDialog's three TextView fields to the title, cancel and confirm views by id.
 * Lookup happens in the dialog window's decor view or in a given root. unbind resets those fields
 * to null.
 */
package cn.galdano.water.fz.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class ClearHostoryDialog_ViewBinding implements Unbinder {
  private ClearHostoryDialog target;

  public ClearHostoryDialog_ViewBinding(ClearHostoryDialog target) {
    // The decor view is only available once the dialog's content layout has been set, so this
    // binder must be created after that.
    this(target, target.getWindow().getDecorView());
  }

  public ClearHostoryDialog_ViewBinding(ClearHostoryDialog target, View source) {
    this.target = target;

    target.title_user_dialog = Utils.findRequiredViewAsType(source, R.id.title_user_dialog, "field 'title_user_dialog'", TextView.class);
    target.cancel_user_dialog = Utils.findRequiredViewAsType(source, R.id.cancel_user_dialog, "field 'cancel_user_dialog'", TextView.class);
    target.confirm_user_dialog = Utils.findRequiredViewAsType(source, R.id.confirm_user_dialog, "field 'confirm_user_dialog'", TextView.class);
  }

  @Override
  public void unbind() {
    ClearHostoryDialog target = this.target;
    // A second unbind call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_user_dialog = null;
    target.cancel_user_dialog = null;
    target.confirm_user_dialog = null;
  }
}
