/*
 * Wires each view field of AddManholeDialog to the view with the matching id in the given root,
 * and unbind sets the fields back to null. The one-argument constructor uses the dialog window's
 * decor view as that root. findRequiredViewAsType throws an exception whose message names the
 * field when a view is missing or has the wrong type.
 */
package cn.galdano.water.manhole;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class AddManholeDialog_ViewBinding implements Unbinder {
  private AddManholeDialog target;

  public AddManholeDialog_ViewBinding(AddManholeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddManholeDialog_ViewBinding(AddManholeDialog target, View source) {
    this.target = target;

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
    // A second unbind throws. The target reference is dropped first, so this binding no longer
    // holds the dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_user_dialog = null;
    target.phone_dam = null;
    target.lng_dam = null;
    target.lat_dam = null;
    target.adress_dam = null;
    target.cancel_user_dialog = null;
    target.confirm_user_dialog = null;
  }
}
