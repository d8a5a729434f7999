/*
 * Butter Knife binder for ShowDeviceActivity. It looks up six views by id under a root view and
 * assigns them to the activity's package-private fields. unbind() nulls those fields and can run
 * only once.
 */
package cn.galdano.water.querystatistics.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class ShowDeviceActivity_ViewBinding implements Unbinder {
  private ShowDeviceActivity target;

  public ShowDeviceActivity_ViewBinding(ShowDeviceActivity target) {
    // Uses the window's decor view as the root, so all ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ShowDeviceActivity_ViewBinding(ShowDeviceActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has another type,
    // naming the field in the message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.device_rv = Utils.findRequiredViewAsType(source, R.id.device_rv, "field 'device_rv'", RecyclerView.class);
    target.blank_data = Utils.findRequiredViewAsType(source, R.id.blank_data, "field 'blank_data'", ImageView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShowDeviceActivity target = this.target;
    // A second unbind throws, because the target reference is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.device_rv = null;
    target.blank_data = null;
    target.frameLayout = null;
    target.title = null;
    target.refreshLayout = null;
  }
}
