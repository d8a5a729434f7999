/*
 * Finds every view DeviceRepairReportActivity uses by its id under a root view and writes it into
 * the activity's package-visible fields; unbind sets them all back to null. The one-argument
 * constructor uses the window's decor view as the root, so the layout must already be set on the
 * activity. Utils.findRequiredViewAsType fails when an id is missing or the view has another type,
 * so the layout and these field types must match.
 */
package cn.galdano.water.sz.device.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class DeviceRepairReportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it also serves as the marker that the bindings are
   * still active.
   */
  private DeviceRepairReportActivity target;

  public DeviceRepairReportActivity_ViewBinding(DeviceRepairReportActivity target) {
    // The decor view holds the whole window hierarchy, so every id in the activity's content
    // layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceRepairReportActivity_ViewBinding(DeviceRepairReportActivity target, View source) {
    this.target = target;

    // The third argument is the description used in the error when the view cannot be found or
    // cast.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.DeviceName = Utils.findRequiredViewAsType(source, R.id.DeviceName, "field 'DeviceName'", EditText.class);
    target.DeviceType = Utils.findRequiredViewAsType(source, R.id.DeviceType, "field 'DeviceType'", EditText.class);
    target.DeviceDesc = Utils.findRequiredViewAsType(source, R.id.DeviceDesc, "field 'DeviceDesc'", EditText.class);
    target.Address = Utils.findRequiredViewAsType(source, R.id.Address, "field 'Address'", EditText.class);
    target.DeviceWay = Utils.findRequiredViewAsType(source, R.id.DeviceWay, "field 'DeviceWay'", EditText.class);
    target.DeviceReason = Utils.findRequiredViewAsType(source, R.id.DeviceReason, "field 'DeviceReason'", EditText.class);
    target.DeviceMan = Utils.findRequiredViewAsType(source, R.id.DeviceMan, "field 'DeviceMan'", EditText.class);
    target.photo_content = Utils.findRequiredViewAsType(source, R.id.photo_content, "field 'photo_content'", LinearLayout.class);
    target.add_pic = Utils.findRequiredViewAsType(source, R.id.add_pic, "field 'add_pic'", ImageView.class);
    target.report = Utils.findRequiredViewAsType(source, R.id.report, "field 'report'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceRepairReportActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so this binding no longer holds the activity even if code
    // after this point fails.
    this.target = null;

    // Nulling the fields lets the views be collected, and any later use of them fails fast with a
    // NullPointerException.
    target.back = null;
    target.title = null;
    target.DeviceName = null;
    target.DeviceType = null;
    target.DeviceDesc = null;
    target.Address = null;
    target.DeviceWay = null;
    target.DeviceReason = null;
    target.DeviceMan = null;
    target.photo_content = null;
    target.add_pic = null;
    target.report = null;
  }
}
