/*
 * Resolves each NextReportFragment input and the submit button from the supplied root view into
 * the fragment's fields, and unbind sets them back to null. Here the field names match their ids
 * exactly, and a missing id or a widget of another type raises an error naming the field.
 */
package cn.galdano.water.sz.emergency.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class NextReportFragment_ViewBinding implements Unbinder {
  private NextReportFragment target;

  public NextReportFragment_ViewBinding(NextReportFragment target, View source) {
    this.target = target;

    target.firsteventcontent = Utils.findRequiredViewAsType(source, R.id.firsteventcontent, "field 'firsteventcontent'", EditText.class);
    target.thirdeventcontent = Utils.findRequiredViewAsType(source, R.id.thirdeventcontent, "field 'thirdeventcontent'", EditText.class);
    target.plans = Utils.findRequiredViewAsType(source, R.id.plans, "field 'plans'", EditText.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", EditText.class);
    target.disposition = Utils.findRequiredViewAsType(source, R.id.disposition, "field 'disposition'", EditText.class);
    target.report = Utils.findRequiredViewAsType(source, R.id.report, "field 'report'", TextView.class);
  }

  @Override
  public void unbind() {
    NextReportFragment target = this.target;
    // The cleared target makes any second unbind call throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firsteventcontent = null;
    target.thirdeventcontent = null;
    target.plans = null;
    target.progress = null;
    target.disposition = null;
    target.report = null;
  }
}
