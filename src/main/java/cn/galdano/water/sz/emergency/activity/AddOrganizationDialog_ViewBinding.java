/*
 * Looks up the ten views of AddOrganizationDialog by id in a source view and assigns them to the
 * dialog's package-private fields; unbind clears them again. findRequiredViewAsType fails when an
 * id is missing or the view is not of the requested class. The group and time views are bound as
 * TextView, matching their declared types in the dialog.
 */
package cn.galdano.water.sz.emergency.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class AddOrganizationDialog_ViewBinding implements Unbinder {
  private AddOrganizationDialog target;

  public AddOrganizationDialog_ViewBinding(AddOrganizationDialog target) {
    // Searches the dialog window's decor view, so the dialog's layout has to be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public AddOrganizationDialog_ViewBinding(AddOrganizationDialog target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.username_et = Utils.findRequiredViewAsType(source, R.id.username_et, "field 'username_et'", EditText.class);
    target.password_et = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'password_et'", EditText.class);
    target.password2_et = Utils.findRequiredViewAsType(source, R.id.password2_et, "field 'password2_et'", EditText.class);
    target.tel_et = Utils.findRequiredViewAsType(source, R.id.tel_et, "field 'tel_et'", EditText.class);
    target.realname_et = Utils.findRequiredViewAsType(source, R.id.realname_et, "field 'realname_et'", EditText.class);
    target.email_et = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'email_et'", EditText.class);
    // Bound as TextView to match the field type; if the layout used an EditText here it would
    // still pass, since EditText is a TextView.
    target.groups_et = Utils.findRequiredViewAsType(source, R.id.groups_et, "field 'groups_et'", TextView.class);
    target.validtime_et = Utils.findRequiredViewAsType(source, R.id.validtime_et, "field 'validtime_et'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
  }

  @Override
  public void unbind() {
    AddOrganizationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of clearing again.
    this.target = null;

    // After these assignments the dialog holds no view references, so any click handler or
    // callback that still runs would find these fields null.
    target.back = null;
    target.username_et = null;
    target.password_et = null;
    target.password2_et = null;
    target.tel_et = null;
    target.realname_et = null;
    target.email_et = null;
    target.groups_et = null;
    target.validtime_et = null;
    target.add = null;
  }
}
