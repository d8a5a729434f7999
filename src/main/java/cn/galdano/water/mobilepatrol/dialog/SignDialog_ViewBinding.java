/*
 * Looks up the title and both button views of a SignDialog by id and stores them in its fields,
 * which SignDialog's initView then dereferences; unbind clears the same three fields.
 */
package cn.galdano.water.mobilepatrol.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class SignDialog_ViewBinding implements Unbinder {
  private SignDialog target;

  public SignDialog_ViewBinding(SignDialog target) {
    // Defaults the lookup root to the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SignDialog_ViewBinding(SignDialog target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.cancel_user_dialog = Utils.findRequiredViewAsType(source, R.id.cancel_user_dialog, "field 'cancel_user_dialog'", TextView.class);
    target.confirm_user_dialog = Utils.findRequiredViewAsType(source, R.id.confirm_user_dialog, "field 'confirm_user_dialog'", TextView.class);
  }

  @Override
  public void unbind() {
    SignDialog target = this.target;
    // Clearing target on the first call makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cancel_user_dialog = null;
    target.confirm_user_dialog = null;
  }
}
