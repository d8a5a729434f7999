/*
 * Binds the install-detail screen's views to the activity's fields and later clears them. Each
 * lookup, by resource id, throws through ButterKnife if the view is missing or has a different
 * class. That makes every one of the thirteen views mandatory in the layout. The one-argument
 * constructor searches the whole window. The two-argument one accepts any root view. unbind
 * releases the fields and may succeed only once.
 */
package cn.galdano.water.sz.device.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class InstallDetailActivity_ViewBinding implements Unbinder {
  private InstallDetailActivity target;

  public InstallDetailActivity_ViewBinding(InstallDetailActivity target) {
    // The decor view is the window's top view, so every view must already be attached to the
    // window when this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public InstallDetailActivity_ViewBinding(InstallDetailActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Here delete is bound as a TextView, so the layout's view with this id must be a TextView or
    // a subclass of it.
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.installId_tv = Utils.findRequiredViewAsType(source, R.id.installId_tv, "field 'installId_tv'", TextView.class);
    target.installMan_tv = Utils.findRequiredViewAsType(source, R.id.installMan_tv, "field 'installMan_tv'", TextView.class);
    target.installTel_tv = Utils.findRequiredViewAsType(source, R.id.installTel_tv, "field 'installTel_tv'", TextView.class);
    target.charge_tv = Utils.findRequiredViewAsType(source, R.id.charge_tv, "field 'charge_tv'", TextView.class);
    target.chargeTel_tv = Utils.findRequiredViewAsType(source, R.id.chargeTel_tv, "field 'chargeTel_tv'", TextView.class);
    target.Datetime_tv = Utils.findRequiredViewAsType(source, R.id.Datetime_tv, "field 'Datetime_tv'", TextView.class);
    target.deviceID_tv = Utils.findRequiredViewAsType(source, R.id.deviceID_tv, "field 'deviceID_tv'", TextView.class);
    target.deviceName_tv = Utils.findRequiredViewAsType(source, R.id.deviceName_tv, "field 'deviceName_tv'", TextView.class);
    target.groupid_tv = Utils.findRequiredViewAsType(source, R.id.groupid_tv, "field 'groupid_tv'", TextView.class);
    target.userid_tv = Utils.findRequiredViewAsType(source, R.id.userid_tv, "field 'userid_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    InstallDetailActivity target = this.target;
    // Checking and clearing target before nulling the fields makes a second unbind call throw
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.delete = null;
    target.installId_tv = null;
    target.installMan_tv = null;
    target.installTel_tv = null;
    target.charge_tv = null;
    target.chargeTel_tv = null;
    target.Datetime_tv = null;
    target.deviceID_tv = null;
    target.deviceName_tv = null;
    target.groupid_tv = null;
    target.userid_tv = null;
  }
}
