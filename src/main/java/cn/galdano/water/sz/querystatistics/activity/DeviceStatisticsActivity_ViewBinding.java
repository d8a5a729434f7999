/*
 * Finds the activity's six views by id and assigns them to its fields. If a view is missing or has
 * the wrong type, Utils throws an exception that names the field. unbind clears every field once.
 */
package cn.galdano.water.sz.querystatistics.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class DeviceStatisticsActivity_ViewBinding implements Unbinder {
  private DeviceStatisticsActivity target;

  public DeviceStatisticsActivity_ViewBinding(DeviceStatisticsActivity target) {
    // With no source view given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceStatisticsActivity_ViewBinding(DeviceStatisticsActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.select_tv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'select_tv'", ImageView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.device_rv = Utils.findRequiredViewAsType(source, R.id.device_rv, "field 'device_rv'", RecyclerView.class);
    target.deviceProgressView1 = Utils.findRequiredViewAsType(source, R.id.deviceview_1, "field 'deviceProgressView1'", DeviceProgressView.class);
    target.deviceProgressView3 = Utils.findRequiredViewAsType(source, R.id.deviceview_3, "field 'deviceProgressView3'", DeviceProgressView.class);
  }

  @Override
  public void unbind() {
    DeviceStatisticsActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.select_tv = null;
    target.area = null;
    target.device_rv = null;
    target.deviceProgressView1 = null;
    target.deviceProgressView3 = null;
  }
}
