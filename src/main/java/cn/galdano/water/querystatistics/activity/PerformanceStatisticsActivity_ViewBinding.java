/*
 * Connects PerformanceStatisticsActivity's annotated view fields, including the
 * DeviceProgressView, to views in its layout, and unbind nulls them again. Each field is looked up
 * once by resource id when the binding is built.
 */
package cn.galdano.water.querystatistics.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class PerformanceStatisticsActivity_ViewBinding implements Unbinder {
  private PerformanceStatisticsActivity target;

  @UiThread
  public PerformanceStatisticsActivity_ViewBinding(PerformanceStatisticsActivity target) {
    // The decor view is the root for every lookup, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PerformanceStatisticsActivity_ViewBinding(PerformanceStatisticsActivity target,
      View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", ImageView.class);
    // The lookup fails with an error naming 'deviceview_1' if the layout's view under this id is
    // not a DeviceProgressView.
    target.deviceview_1 = Utils.findRequiredViewAsType(source, R.id.deviceview_1, "field 'deviceview_1'", DeviceProgressView.class);
    target.sum_num = Utils.findRequiredViewAsType(source, R.id.sum_num, "field 'sum_num'", TextView.class);
    target.pass_num = Utils.findRequiredViewAsType(source, R.id.pass_num, "field 'pass_num'", TextView.class);
    target.unpass_num = Utils.findRequiredViewAsType(source, R.id.unpass_num, "field 'unpass_num'", TextView.class);
    target.rank_num = Utils.findRequiredViewAsType(source, R.id.rank_num, "field 'rank_num'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PerformanceStatisticsActivity target = this.target;
    // A second unbind throws here because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recyclerView = null;
    target.select = null;
    target.deviceview_1 = null;
    target.sum_num = null;
    target.pass_num = null;
    target.unpass_num = null;
    target.rank_num = null;
  }
}
