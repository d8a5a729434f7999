/*
 * Connects eleven view fields of DeviceRepairDetailActivity to its layout through ButterKnife's
 * Utils: back as an ImageView and the report button and order fields as TextViews. unbind nulls
 * every field again, and it can run only once per binding.
 */
package cn.galdano.water.sz.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class DeviceRepairDetailActivity_ViewBinding implements Unbinder {
  private DeviceRepairDetailActivity target;

  @UiThread
  public DeviceRepairDetailActivity_ViewBinding(DeviceRepairDetailActivity target) {
    // The one-argument form searches the activity window's decor view; the other accepts any root
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceRepairDetailActivity_ViewBinding(DeviceRepairDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class makes the lookup fail, with the quoted field name in
    // its message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.report = Utils.findRequiredViewAsType(source, R.id.report, "field 'report'", TextView.class);
    target.fix_id = Utils.findRequiredViewAsType(source, R.id.fix_id, "field 'fix_id'", TextView.class);
    target.fixName = Utils.findRequiredViewAsType(source, R.id.fixName, "field 'fixName'", TextView.class);
    target.equipName = Utils.findRequiredViewAsType(source, R.id.equipName, "field 'equipName'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.fixContent = Utils.findRequiredViewAsType(source, R.id.fixContent, "field 'fixContent'", TextView.class);
    target.troubleType = Utils.findRequiredViewAsType(source, R.id.troubleType, "field 'troubleType'", TextView.class);
    target.scanTime = Utils.findRequiredViewAsType(source, R.id.scanTime, "field 'scanTime'", TextView.class);
    target.publishTime = Utils.findRequiredViewAsType(source, R.id.publishTime, "field 'publishTime'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceRepairDetailActivity target = this.target;
    // A second call finds target already null and throws, so the bindings are cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields removes the activity's references to the views of its layout.
    target.back = null;
    target.report = null;
    target.fix_id = null;
    target.fixName = null;
    target.equipName = null;
    target.address = null;
    target.fixContent = null;
    target.troubleType = null;
    target.scanTime = null;
    target.publishTime = null;
    target.status = null;
  }
}
