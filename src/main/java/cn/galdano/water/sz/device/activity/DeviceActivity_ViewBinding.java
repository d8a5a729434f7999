/*
 * Binds DeviceActivity's annotated view fields. The constructor finds each view by its ID inside a
 * source view and stores it on the activity, and unbind sets those fields back to null. The
 * one-argument constructor uses the activity window's decor view as the source, so the layout must
 * already be set when it runs.
 */
package cn.galdano.water.sz.device.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class DeviceActivity_ViewBinding implements Unbinder {
  private DeviceActivity target;

  @UiThread
  public DeviceActivity_ViewBinding(DeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceActivity_ViewBinding(DeviceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is not found or the view is not of the given class. The quoted
    // field name goes into that error message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.content_fl = Utils.findRequiredViewAsType(source, R.id.content, "field 'content_fl'", FrameLayout.class);
    target.device_install = Utils.findRequiredViewAsType(source, R.id.device_install, "field 'device_install'", RadioButton.class);
    target.device_acceptance = Utils.findRequiredViewAsType(source, R.id.device_acceptance, "field 'device_acceptance'", RadioButton.class);
    target.device_repair = Utils.findRequiredViewAsType(source, R.id.device_repair, "field 'device_repair'", RadioButton.class);
    target.fault_statics = Utils.findRequiredViewAsType(source, R.id.fault_statics, "field 'fault_statics'", RadioButton.class);
    target.bottom_rg = Utils.findRequiredViewAsType(source, R.id.bottom_rg, "field 'bottom_rg'", RadioGroup.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceActivity target = this.target;
    // Clearing target here makes a second unbind throw IllegalStateException instead of silently
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.content_fl = null;
    target.device_install = null;
    target.device_acceptance = null;
    target.device_repair = null;
    target.fault_statics = null;
    target.bottom_rg = null;
    target.add = null;
  }
}
