/*
 * Connects DeviceRepairActivity's eleven view fields to views in its layout and clears them again.
 * The single-argument constructor searches from the activity window's decor view. The two-argument
 * one looks up each id, checks its type and assigns the field. unbind nulls the stored target
 * first and then every field, so a second call throws.
 */
package cn.galdano.water.fz.deviceMaintain.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class DeviceRepairActivity_ViewBinding implements Unbinder {
  private DeviceRepairActivity target;

  public DeviceRepairActivity_ViewBinding(DeviceRepairActivity target) {
    // The decor view is the root of the whole window, so any id placed by setContentView can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceRepairActivity_ViewBinding(DeviceRepairActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // recyclerView is bound to the layout id listview, not to an id matching the field name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'recyclerView'", RecyclerView.class);
    target.no_done_rb = Utils.findRequiredViewAsType(source, R.id.no_done_rb, "field 'no_done_rb'", TextView.class);
    target.has_done_rb = Utils.findRequiredViewAsType(source, R.id.has_done_rb, "field 'has_done_rb'", TextView.class);
    target.send_rb = Utils.findRequiredViewAsType(source, R.id.send_rb, "field 'send_rb'", TextView.class);
    target.no_send_rb = Utils.findRequiredViewAsType(source, R.id.no_send_rb, "field 'no_send_rb'", TextView.class);
    target.no_check_rb = Utils.findRequiredViewAsType(source, R.id.no_check_rb, "field 'no_check_rb'", TextView.class);
    target.had_check_rb = Utils.findRequiredViewAsType(source, R.id.had_check_rb, "field 'had_check_rb'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    // view_stub must exist in the layout as a ViewStub; a missing id or a different type makes
    // construction fail.
    target.view_stub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'view_stub'", ViewStub.class);
  }

  @Override
  public void unbind() {
    DeviceRepairActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    target.back = null;
    target.title = null;
    target.recyclerView = null;
    target.no_done_rb = null;
    target.has_done_rb = null;
    target.send_rb = null;
    target.no_send_rb = null;
    target.no_check_rb = null;
    target.had_check_rb = null;
    target.refresh = null;
    target.view_stub = null;
  }
}
