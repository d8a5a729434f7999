/*
 * Assigns SuccessReportActivity's single image field from the window, or from a given root view,
 * by resource id. unbind clears it and throws if called a second time.
 */
package cn.galdano.water.fz.citizen.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class SuccessReportActivity_ViewBinding implements Unbinder {
  private SuccessReportActivity target;

  public SuccessReportActivity_ViewBinding(SuccessReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SuccessReportActivity_ViewBinding(SuccessReportActivity target, View source) {
    this.target = target;

    // Fails at once if report_success_iv is missing from the layout or is not an ImageView.
    target.reportSuccessIv = Utils.findRequiredViewAsType(source, R.id.report_success_iv, "field 'reportSuccessIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    SuccessReportActivity target = this.target;
    // Guards against a second unbind, because target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportSuccessIv = null;
  }
}
