/*
 * Assigns UsedDialog's six bound views by id from its layout, failing with the field's name if one
 * is missing or has the wrong type. It nulls them again on unbind, which may run only once.
 */
package cn.galdano.water.deviceMaintain.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class UsedDialog_ViewBinding implements Unbinder {
  private UsedDialog target;

  public UsedDialog_ViewBinding(UsedDialog target) {
    // Searches the dialog window's decor view, so the dialog's content must be set before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public UsedDialog_ViewBinding(UsedDialog target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.checkPerson = Utils.findRequiredViewAsType(source, R.id.checkPerson, "field 'checkPerson'", EditText.class);
    target.sum = Utils.findRequiredViewAsType(source, R.id.sum, "field 'sum'", EditText.class);
    target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    target.confirm_tv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirm_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    UsedDialog target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.name = null;
    target.checkPerson = null;
    target.sum = null;
    target.cancel_tv = null;
    target.confirm_tv = null;
  }
}
