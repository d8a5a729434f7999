/*
 * Binds the thirteen views of the repair detail screen to RepairDetailActivity's fields by id, and
 * nulls them again in unbind. Either constructor fills every field at once, and unbind may run
 * only a single time.
 */
package cn.galdano.water.sz.device.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class RepairDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private RepairDetailActivity target;

  public RepairDetailActivity_ViewBinding(RepairDetailActivity target) {
    // Starts the search at the decor view, which holds the views only once the activity's layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  public RepairDetailActivity_ViewBinding(RepairDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is missing or
    // the view is of another class.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Here delete must be a TextView, matching the field's type in RepairDetailActivity.
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.fixId_tv = Utils.findRequiredViewAsType(source, R.id.fixId_tv, "field 'fixId_tv'", TextView.class);
    target.deviceID_tv = Utils.findRequiredViewAsType(source, R.id.deviceID_tv, "field 'deviceID_tv'", TextView.class);
    target.deviceName_tv = Utils.findRequiredViewAsType(source, R.id.deviceName_tv, "field 'deviceName_tv'", TextView.class);
    target.fixMan_tv = Utils.findRequiredViewAsType(source, R.id.fixMan_tv, "field 'fixMan_tv'", TextView.class);
    target.fixTel_tv = Utils.findRequiredViewAsType(source, R.id.fixTel_tv, "field 'fixTel_tv'", TextView.class);
    target.charge_tv = Utils.findRequiredViewAsType(source, R.id.charge_tv, "field 'charge_tv'", TextView.class);
    target.chargeTel_tv = Utils.findRequiredViewAsType(source, R.id.chargeTel_tv, "field 'chargeTel_tv'", TextView.class);
    target.fixTime_tv = Utils.findRequiredViewAsType(source, R.id.fixTime_tv, "field 'fixTime_tv'", TextView.class);
    target.groupid_tv = Utils.findRequiredViewAsType(source, R.id.groupid_tv, "field 'groupid_tv'", TextView.class);
    target.userid_tv = Utils.findRequiredViewAsType(source, R.id.userid_tv, "field 'userid_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    RepairDetailActivity target = this.target;
    // Stops a second unbind from running; it throws instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the activity no longer points at these views.
    target.back = null;
    target.title = null;
    target.delete = null;
    target.fixId_tv = null;
    target.deviceID_tv = null;
    target.deviceName_tv = null;
    target.fixMan_tv = null;
    target.fixTel_tv = null;
    target.charge_tv = null;
    target.chargeTel_tv = null;
    target.fixTime_tv = null;
    target.groupid_tv = null;
    target.userid_tv = null;
  }
}
