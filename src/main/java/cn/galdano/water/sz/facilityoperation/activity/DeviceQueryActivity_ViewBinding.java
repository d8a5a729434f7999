/*
 * Fills and clears the activity's view fields: a constructor looks up each required view in the
 * source view by id and assigns it with its expected type, and unbind sets every field back to
 * null. The one-argument constructor searches the window's decor view, so the views are found only
 * once the layout is in the window.
 */
package cn.galdano.water.sz.facilityoperation.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class DeviceQueryActivity_ViewBinding implements Unbinder {
  private DeviceQueryActivity target;

  @UiThread
  public DeviceQueryActivity_ViewBinding(DeviceQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceQueryActivity_ViewBinding(DeviceQueryActivity target, View source) {
    this.target = target;

    // Each lookup names its field, so a missing or wrongly typed view fails with a message that
    // says which field it was.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.device_rv = Utils.findRequiredViewAsType(source, R.id.device_rv, "field 'device_rv'", RecyclerView.class);
    target.select_tv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'select_tv'", ImageView.class);
    target.blank_data = Utils.findRequiredViewAsType(source, R.id.blank_data, "field 'blank_data'", ImageView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DeviceQueryActivity target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.back = null;
    target.search_et = null;
    target.delete = null;
    target.search = null;
    target.device_rv = null;
    target.select_tv = null;
    target.blank_data = null;
    target.frameLayout = null;
    target.refreshLayout = null;
  }
}
