/*
 * Connects AddMonitorPointDialog to its layout by finding each required view by id under a root
 * view, checking its type and assigning it into the dialog's package-private fields; unbind later
 * clears those fields.
 */
package cn.galdano.water.sz.monitorpoint.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class AddMonitorPointDialog_ViewBinding implements Unbinder {
  private AddMonitorPointDialog target;

  public AddMonitorPointDialog_ViewBinding(AddMonitorPointDialog target) {
    // Uses the dialog window's decor view as the root to search from.
    this(target, target.getWindow().getDecorView());
  }

  public AddMonitorPointDialog_ViewBinding(AddMonitorPointDialog target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.monitorName_et = Utils.findRequiredViewAsType(source, R.id.monitorName_et, "field 'monitorName_et'", EditText.class);
    target.monitorCode_et = Utils.findRequiredViewAsType(source, R.id.monitorCode_et, "field 'monitorCode_et'", EditText.class);
    target.monitorTypeid_et = Utils.findRequiredViewAsType(source, R.id.monitorTypeid_et, "field 'monitorTypeid_et'", EditText.class);
    target.longitude_et = Utils.findRequiredViewAsType(source, R.id.longitude_et, "field 'longitude_et'", EditText.class);
    target.latitude_et = Utils.findRequiredViewAsType(source, R.id.latitude_et, "field 'latitude_et'", EditText.class);
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
  }

  @Override
  public void unbind() {
    AddMonitorPointDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.monitorName_et = null;
    target.monitorCode_et = null;
    target.monitorTypeid_et = null;
    target.longitude_et = null;
    target.latitude_et = null;
    target.ok = null;
  }
}
