/*
 * Looks up the views of an AddMaintainDialog by resource id, assigns them to its fields, and
 * clears those fields again on unbind. Each lookup uses findRequiredViewAsType, which fails with
 * the quoted field name if the view is missing or has a different type. An instance can be unbound
 * only once; a second unbind throws IllegalStateException.
 */
package cn.galdano.water.deviceMaintain.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class AddMaintainDialog_ViewBinding implements Unbinder {
  private AddMaintainDialog target;

  /**
   * With no explicit root, it searches the dialog window's decor view, so the dialog's content
   * must already be set when this runs.
   */
  public AddMaintainDialog_ViewBinding(AddMaintainDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddMaintainDialog_ViewBinding(AddMaintainDialog target, View source) {
    // The target is kept so that unbind can later null the same fields it fills here.
    this.target = target;

    // The string argument names the field in the error message raised when the id is absent or of
    // the wrong view type.
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.conform = Utils.findRequiredViewAsType(source, R.id.conform, "field 'conform'", TextView.class);
    target.choose_address_rv = Utils.findRequiredViewAsType(source, R.id.choose_address_rv, "field 'choose_address_rv'", RecyclerView.class);
    target.choose_group_rv = Utils.findRequiredViewAsType(source, R.id.choose_group_rv, "field 'choose_group_rv'", RecyclerView.class);
    target.group_ll = Utils.findRequiredViewAsType(source, R.id.group_ll, "field 'group_ll'", LinearLayout.class);
    target.choosed_member_rv = Utils.findRequiredViewAsType(source, R.id.choosed_member_rv, "field 'choosed_member_rv'", RecyclerView.class);
    target.device_ll = Utils.findRequiredViewAsType(source, R.id.device_ll, "field 'device_ll'", LinearLayout.class);
    target.choose_type_device_rv = Utils.findRequiredViewAsType(source, R.id.choose_type_device_rv, "field 'choose_type_device_rv'", RecyclerView.class);
    target.type_device_ll = Utils.findRequiredViewAsType(source, R.id.type_device_ll, "field 'type_device_ll'", LinearLayout.class);
    target.choosed_name_device_rv = Utils.findRequiredViewAsType(source, R.id.choosed_name_device_rv, "field 'choosed_name_device_rv'", RecyclerView.class);
    target.name_device_ll = Utils.findRequiredViewAsType(source, R.id.name_device_ll, "field 'name_device_ll'", LinearLayout.class);
    target.choosed_kinds_device_rv = Utils.findRequiredViewAsType(source, R.id.choosed_kinds_device_rv, "field 'choosed_kinds_device_rv'", RecyclerView.class);
    target.kinds_device_ll = Utils.findRequiredViewAsType(source, R.id.kinds_device_ll, "field 'kinds_device_ll'", LinearLayout.class);
    target.bottom_ll = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottom_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read and cleared before any field is nulled, so a repeat call finds null and
    // throws instead of clearing twice.
    AddMaintainDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field assigned in the constructor, releasing the dialog's references to its
    // views.
    target.cancel = null;
    target.conform = null;
    target.choose_address_rv = null;
    target.choose_group_rv = null;
    target.group_ll = null;
    target.choosed_member_rv = null;
    target.device_ll = null;
    target.choose_type_device_rv = null;
    target.type_device_ll = null;
    target.choosed_name_device_rv = null;
    target.name_device_ll = null;
    target.choosed_kinds_device_rv = null;
    target.kinds_device_ll = null;
    target.bottom_ll = null;
  }
}
