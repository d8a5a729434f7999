/*
 * Binds FinalReportFragment's two text inputs and submit button from the given root view and
 * clears them in unbind. No constructor here picks a root on its own, so the caller supplies the
 * fragment's view.
 */
package cn.galdano.water.sz.emergency.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class FinalReportFragment_ViewBinding implements Unbinder {
  private FinalReportFragment target;

  public FinalReportFragment_ViewBinding(FinalReportFragment target, View source) {
    this.target = target;

    target.firsteventcontent_et = Utils.findRequiredViewAsType(source, R.id.firsteventcontent, "field 'firsteventcontent_et'", EditText.class);
    target.fourtheventcontent_et = Utils.findRequiredViewAsType(source, R.id.fourtheventcontent_et, "field 'fourtheventcontent_et'", EditText.class);
    target.report = Utils.findRequiredViewAsType(source, R.id.report, "field 'report'", TextView.class);
  }

  @Override
  public void unbind() {
    FinalReportFragment target = this.target;
    // A second unbind call throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firsteventcontent_et = null;
    target.fourtheventcontent_et = null;
    target.report = null;
  }
}
