/*
 * ButterKnife binding for AddMaintainDialog. The constructor looks up each required view by id
 * under a source view and stores it in the dialog's package-visible fields, and unbind later
 * clears those same fields. With the one-argument constructor, the dialog's window decor view
 * serves as the source. The fields hold the dialog's text buttons, its RecyclerViews and the
 * LinearLayouts that group them.
 */
package cn.galdano.water.fz.deviceMaintain.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class AddMaintainDialog_ViewBinding implements Unbinder {
  private AddMaintainDialog target;

  @UiThread
  public AddMaintainDialog_ViewBinding(AddMaintainDialog target) {
    // The decor view is searched, so the dialog's content must already be set before this binding
    // is built, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMaintainDialog_ViewBinding(AddMaintainDialog target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is absent from the
    // source or the view is not of the requested type.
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
  @CallSuper
  public void unbind() {
    AddMaintainDialog target = this.target;
    // Unbinding works once; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a partial failure below cannot leave the binding
    // reusable, and dropping every view reference lets the dialog's views be collected.
    this.target = null;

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
