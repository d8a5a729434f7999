/*
 * Finds FirstReportFragment's five text inputs and its submit button under the supplied root view
 * and assigns them to the fragment's fields; unbind nulls them again. Each lookup fails with an
 * error naming the field if the id is absent or holds another widget type.
 */
package cn.galdano.water.sz.emergency.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class FirstReportFragment_ViewBinding implements Unbinder {
  private FirstReportFragment target;

  public FirstReportFragment_ViewBinding(FirstReportFragment target, View source) {
    this.target = target;

    target.firsteventcontent_et = Utils.findRequiredViewAsType(source, R.id.firsteventcontent, "field 'firsteventcontent_et'", EditText.class);
    target.secondeventcontent_et = Utils.findRequiredViewAsType(source, R.id.secondeventcontent_et, "field 'secondeventcontent_et'", EditText.class);
    // Three of these ids lack the _et suffix that the field names carry, so renaming a field does
    // not change which id it is looked up by.
    target.disposition_et = Utils.findRequiredViewAsType(source, R.id.disposition, "field 'disposition_et'", EditText.class);
    target.plans_et = Utils.findRequiredViewAsType(source, R.id.plans, "field 'plans_et'", EditText.class);
    target.progress_et = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress_et'", EditText.class);
    target.report = Utils.findRequiredViewAsType(source, R.id.report, "field 'report'", TextView.class);
  }

  @Override
  public void unbind() {
    FirstReportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firsteventcontent_et = null;
    target.secondeventcontent_et = null;
    target.disposition_et = null;
    target.plans_et = null;
    target.progress_et = null;
    target.report = null;
  }
}
