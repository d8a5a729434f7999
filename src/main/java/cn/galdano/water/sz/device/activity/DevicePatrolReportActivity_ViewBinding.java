/*
 * Connects DevicePatrolReportActivity's view fields to the matching views in its layout through
 * ButterKnife's Utils, and clears them again in unbind. The one-argument constructor looks the
 * views up under the activity window's decor view, while the two-argument constructor searches any
 * given root view.
 */
package cn.galdano.water.sz.device.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class DevicePatrolReportActivity_ViewBinding implements Unbinder {
  private DevicePatrolReportActivity target;

  @UiThread
  public DevicePatrolReportActivity_ViewBinding(DevicePatrolReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevicePatrolReportActivity_ViewBinding(DevicePatrolReportActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if source has no view with the id or the view is not of the
    // given class; the quoted field name is used in that failure's message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.PatrolDeviceSN = Utils.findRequiredViewAsType(source, R.id.PatrolDeviceSN, "field 'PatrolDeviceSN'", EditText.class);
    target.PatrolDeviceName = Utils.findRequiredViewAsType(source, R.id.PatrolDeviceName, "field 'PatrolDeviceName'", EditText.class);
    target.PatrolDeviceDepart = Utils.findRequiredViewAsType(source, R.id.PatrolDeviceDepart, "field 'PatrolDeviceDepart'", EditText.class);
    target.PatrolDeviceCatalog = Utils.findRequiredViewAsType(source, R.id.PatrolDeviceCatalog, "field 'PatrolDeviceCatalog'", EditText.class);
    target.PatrolDeviceMan = Utils.findRequiredViewAsType(source, R.id.PatrolDeviceMan, "field 'PatrolDeviceMan'", EditText.class);
    target.PatrolDeviceTel = Utils.findRequiredViewAsType(source, R.id.PatrolDeviceTel, "field 'PatrolDeviceTel'", EditText.class);
    target.QuestionMemo = Utils.findRequiredViewAsType(source, R.id.QuestionMemo, "field 'QuestionMemo'", EditText.class);
    target.photo_content = Utils.findRequiredViewAsType(source, R.id.photo_content, "field 'photo_content'", LinearLayout.class);
    target.add_pic = Utils.findRequiredViewAsType(source, R.id.add_pic, "field 'add_pic'", ImageView.class);
    target.report = Utils.findRequiredViewAsType(source, R.id.report, "field 'report'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevicePatrolReportActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field removes the activity's references to the views of its layout.
    target.back = null;
    target.PatrolDeviceSN = null;
    target.PatrolDeviceName = null;
    target.PatrolDeviceDepart = null;
    target.PatrolDeviceCatalog = null;
    target.PatrolDeviceMan = null;
    target.PatrolDeviceTel = null;
    target.QuestionMemo = null;
    target.photo_content = null;
    target.add_pic = null;
    target.report = null;
  }
}
