/*
 * Binds DevicePatrolActivity's annotated view fields by view ID from a source view and clears them
 * again in unbind. The one-argument constructor searches the activity window's decor view.
 */
package cn.galdano.water.sz.device.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class DevicePatrolActivity_ViewBinding implements Unbinder {
  private DevicePatrolActivity target;

  @UiThread
  public DevicePatrolActivity_ViewBinding(DevicePatrolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevicePatrolActivity_ViewBinding(DevicePatrolActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is not found or the view is not of the expected class, and the
    // quoted field name appears in that error.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", LinearLayout.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", LinearLayout.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  public void unbind() {
    DevicePatrolActivity target = this.target;
    // A second unbind throws IllegalStateException because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.type = null;
    target.status = null;
    target.type_tv = null;
    target.status_tv = null;
    target.listview = null;
  }
}
