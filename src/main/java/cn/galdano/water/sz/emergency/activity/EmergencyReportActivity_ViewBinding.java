/*
 * Looks up each view of EmergencyReportActivity by id and stores it in the matching
 * package-visible field, then clears those fields again in unbind. The one-argument constructor
 * searches the activity's whole window decor view. The description strings only appear in the
 * error raised when a required view is missing or of the wrong type.
 */
package cn.galdano.water.sz.emergency.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class EmergencyReportActivity_ViewBinding implements Unbinder {
  private EmergencyReportActivity target;

  public EmergencyReportActivity_ViewBinding(EmergencyReportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmergencyReportActivity_ViewBinding(EmergencyReportActivity target, View source) {
    this.target = target;

    // The content field comes from id firsteventcontent while its siblings use ids ending in _et;
    // the layout must define each id with a matching widget type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.firsteventcontentEt = Utils.findRequiredViewAsType(source, R.id.firsteventcontent, "field 'firsteventcontentEt'", EditText.class);
    target.firsteventsourceEt = Utils.findRequiredViewAsType(source, R.id.firsteventsource_et, "field 'firsteventsourceEt'", EditText.class);
    target.firsteventspotEt = Utils.findRequiredViewAsType(source, R.id.firsteventspot_et, "field 'firsteventspotEt'", EditText.class);
    target.firsteventtimeEt = Utils.findRequiredViewAsType(source, R.id.firsteventtime_et, "field 'firsteventtimeEt'", TextView.class);
    target.firsteventtypeEt = Utils.findRequiredViewAsType(source, R.id.firsteventtype_et, "field 'firsteventtypeEt'", EditText.class);
    target.pollutantEt = Utils.findRequiredViewAsType(source, R.id.pollutant_et, "field 'pollutantEt'", EditText.class);
    target.firsteventdescEt = Utils.findRequiredViewAsType(source, R.id.firsteventdesc_et, "field 'firsteventdescEt'", EditText.class);
    target.report = Utils.findRequiredViewAsType(source, R.id.report, "field 'report'", TextView.class);
  }

  @Override
  public void unbind() {
    EmergencyReportActivity target = this.target;
    // Unbinding twice fails here, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity holding on to its views after unbinding.
    target.back = null;
    target.firsteventcontentEt = null;
    target.firsteventsourceEt = null;
    target.firsteventspotEt = null;
    target.firsteventtimeEt = null;
    target.firsteventtypeEt = null;
    target.pollutantEt = null;
    target.firsteventdescEt = null;
    target.report = null;
  }
}
