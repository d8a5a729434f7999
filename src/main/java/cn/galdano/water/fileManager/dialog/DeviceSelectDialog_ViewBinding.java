/*
 * Binds the views of DeviceSelectDialog's layout to its fields and clears them again through
 * ButterKnife's Unbinder contract. A constructor looks up fourteen views by resource id in a
 * source view and assigns them straight into the dialog's package-visible fields. unbind() nulls
 * those same fields, and it can succeed once per binding instance.
 */
package cn.galdano.water.fileManager.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class DeviceSelectDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog whose fields were filled. It is set to null by the first unbind(), which is
   * how a second call is detected.
   */
  private DeviceSelectDialog target;

  /**
   * Uses the dialog window's decor view as the lookup root, so the dialog's content must already
   * be set up before this runs.
   */
  public DeviceSelectDialog_ViewBinding(DeviceSelectDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception when the id is absent from source or the view is not of
   * the requested class, so every one of these views is mandatory in the layout.
   */
  public DeviceSelectDialog_ViewBinding(DeviceSelectDialog target, View source) {
    this.target = target;

    target.river_rv = Utils.findRequiredViewAsType(source, R.id.river_rv, "field 'river_rv'", RecyclerView.class);
    target.intercept_tv = Utils.findRequiredViewAsType(source, R.id.intercept_tv, "field 'intercept_tv'", TextView.class);
    target.storage_tv = Utils.findRequiredViewAsType(source, R.id.storage_tv, "field 'storage_tv'", TextView.class);
    target.pump_tv = Utils.findRequiredViewAsType(source, R.id.pump_tv, "field 'pump_tv'", TextView.class);
    target.gate_tv = Utils.findRequiredViewAsType(source, R.id.gate_tv, "field 'gate_tv'", TextView.class);
    target.device_rv = Utils.findRequiredViewAsType(source, R.id.device_rv, "field 'device_rv'", RecyclerView.class);
    target.install_tv = Utils.findRequiredViewAsType(source, R.id.install_tv, "field 'install_tv'", TextView.class);
    target.fix_tv = Utils.findRequiredViewAsType(source, R.id.fix_tv, "field 'fix_tv'", TextView.class);
    target.finish_tv = Utils.findRequiredViewAsType(source, R.id.finish_tv, "field 'finish_tv'", TextView.class);
    target.type_ll = Utils.findRequiredViewAsType(source, R.id.type_ll, "field 'type_ll'", LinearLayout.class);
    target.device_ll = Utils.findRequiredViewAsType(source, R.id.device_ll, "field 'device_ll'", LinearLayout.class);
    target.flow_ll = Utils.findRequiredViewAsType(source, R.id.flow_ll, "field 'flow_ll'", LinearLayout.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.conform = Utils.findRequiredViewAsType(source, R.id.conform, "field 'conform'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceSelectDialog target = this.target;
    // A repeated unbind() lands here, because the first call has already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected while the dialog object itself
    // lives on.
    target.river_rv = null;
    target.intercept_tv = null;
    target.storage_tv = null;
    target.pump_tv = null;
    target.gate_tv = null;
    target.device_rv = null;
    target.install_tv = null;
    target.fix_tv = null;
    target.finish_tv = null;
    target.type_ll = null;
    target.device_ll = null;
    target.flow_ll = null;
    target.cancel = null;
    target.conform = null;
  }
}
