/*
 * Butter Knife binder for PrivacyDialog. It assigns the clause text and the cancel and confirm
 * buttons by id to the dialog's fields, and sets all three back to null on unbind.
 */
package cn.galdano.water.fz.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class PrivacyDialog_ViewBinding implements Unbinder {
  private PrivacyDialog target;

  public PrivacyDialog_ViewBinding(PrivacyDialog target) {
    // Searches the dialog window's decor view when no root is given, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyDialog_ViewBinding(PrivacyDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the layout lacks the id or the view has
    // a different type.
    target.clause_tv = Utils.findRequiredViewAsType(source, R.id.clause_tv, "field 'clause_tv'", TextView.class);
    target.cancel_user_dialog = Utils.findRequiredViewAsType(source, R.id.cancel_user_dialog, "field 'cancel_user_dialog'", TextView.class);
    target.confirm_user_dialog = Utils.findRequiredViewAsType(source, R.id.confirm_user_dialog, "field 'confirm_user_dialog'", TextView.class);
  }

  @Override
  public void unbind() {
    PrivacyDialog target = this.target;
    // Guards against unbinding twice, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clause_tv = null;
    target.cancel_user_dialog = null;
    target.confirm_user_dialog = null;
  }
}
