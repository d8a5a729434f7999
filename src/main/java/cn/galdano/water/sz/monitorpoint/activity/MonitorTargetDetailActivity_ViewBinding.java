/*
 * Finds each view that MonitorTargetDetailActivity declares with @BindView and assigns it to the
 * matching field; unbind later sets them all back to null. Any @BindView field that is added,
 * renamed or retyped in the activity needs the same change here, or the fields and the lookups no
 * longer line up.
 */
package cn.galdano.water.sz.monitorpoint.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class MonitorTargetDetailActivity_ViewBinding implements Unbinder {
  private MonitorTargetDetailActivity target;

  @UiThread
  public MonitorTargetDetailActivity_ViewBinding(MonitorTargetDetailActivity target) {
    // The decor view is the root, so the lookups cover the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MonitorTargetDetailActivity_ViewBinding(MonitorTargetDetailActivity target,
      View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // Here delete is bound as a TextView, while the list screens bind it as an ImageView; the type
    // must match the layout's view, or the lookup throws.
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.monitorArmName_tv = Utils.findRequiredViewAsType(source, R.id.monitorArmName_tv, "field 'monitorArmName_tv'", TextView.class);
    target.monitorArmCode_tv = Utils.findRequiredViewAsType(source, R.id.monitorArmCode_tv, "field 'monitorArmCode_tv'", TextView.class);
    target.monitorArmUnit_tv = Utils.findRequiredViewAsType(source, R.id.monitorArmUnit_tv, "field 'monitorArmUnit_tv'", TextView.class);
    target.toplimit_tv = Utils.findRequiredViewAsType(source, R.id.toplimit_tv, "field 'toplimit_tv'", TextView.class);
    target.downlimit_tv = Utils.findRequiredViewAsType(source, R.id.downlimit_tv, "field 'downlimit_tv'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonitorTargetDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail with IllegalStateException.
    this.target = null;

    target.back = null;
    target.delete = null;
    target.monitorArmName_tv = null;
    target.monitorArmCode_tv = null;
    target.monitorArmUnit_tv = null;
    target.toplimit_tv = null;
    target.downlimit_tv = null;
    target.edit = null;
  }
}
