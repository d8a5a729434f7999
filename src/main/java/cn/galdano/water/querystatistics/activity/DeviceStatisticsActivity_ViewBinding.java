/*
 * Connects DeviceStatisticsActivity's view fields to the views in its layout using ButterKnife's
 * lookup helpers, and clears them again on unbind. The one-argument constructor searches the
 * activity window's decor view, so the layout must already be set.
 */
package cn.galdano.water.querystatistics.activity;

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
        this(target, target.getWindow().getDecorView());
    }

    public DeviceStatisticsActivity_ViewBinding(DeviceStatisticsActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing or the view
        // has a different type; the quoted text is used in that message.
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
        // A second unbind finds target already null and throws, so unbind can run only once per
        // binding.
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
