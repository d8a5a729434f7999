/*
 * Wires the seven view fields of an AddManholeDialog to views found by id, and clears them again
 * on unbind. The one-argument constructor looks the views up under the dialog window's decor view;
 * unbind can run only once.
 */
package cn.galdano.water.aq.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class AddManholeDialog_ViewBinding implements Unbinder {
  private AddManholeDialog target;

  public AddManholeDialog_ViewBinding(AddManholeDialog target) {
    // Requires the dialog's window to exist, since the views are searched from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddManholeDialog_ViewBinding(AddManholeDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when an id is missing or the
    // view is of another class.
    target.title_user_dialog = Utils.findRequiredViewAsType(source, R.id.title_user_dialog, "field 'title_user_dialog'", TextView.class);
    target.phone_dam = Utils.findRequiredViewAsType(source, R.id.phone_dam, "field 'phone_dam'", EditText.class);
    target.lng_dam = Utils.findRequiredViewAsType(source, R.id.lng_dam, "field 'lng_dam'", EditText.class);
    target.lat_dam = Utils.findRequiredViewAsType(source, R.id.lat_dam, "field 'lat_dam'", EditText.class);
    target.adress_dam = Utils.findRequiredViewAsType(source, R.id.adress_dam, "field 'adress_dam'", EditText.class);
    target.cancel_user_dialog = Utils.findRequiredViewAsType(source, R.id.cancel_user_dialog, "field 'cancel_user_dialog'", TextView.class);
    target.confirm_user_dialog = Utils.findRequiredViewAsType(source, R.id.confirm_user_dialog, "field 'confirm_user_dialog'", TextView.class);
  }

  @Override
  public void unbind() {
    AddManholeDialog target = this.target;
    // target doubles as the bound flag, where null means already unbound, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the dialog's view fields are null.
    target.title_user_dialog = null;
    target.phone_dam = null;
    target.lng_dam = null;
    target.lat_dam = null;
    target.adress_dam = null;
    target.cancel_user_dialog = null;
    target.confirm_user_dialog = null;
  }
}
