/*
 * Copies the listing screen's views into the fields of ListingActivity and clears those fields
 * again on unbind. The two-argument constructor looks up each view by id under a root view and
 * casts it to the field's type. The one-argument constructor uses the window's decor view as that
 * root. unbind may run only once, because it sets target to null and later calls check for that.
 */
package cn.galdano.water.fz.mvp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

/**
 * Binds one back image, one title text and fifteen edit boxes, and holds the activity only until
 * unbind.
 */
public class ListingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind, so a null here means the bindings are
   * already gone.
   */
  private ListingActivity target;

  public ListingActivity_ViewBinding(ListingActivity target) {
    // The decor view is the root of the whole window, so every id set by the activity's content
    // layout can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public ListingActivity_ViewBinding(ListingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing under source or has another type;
    // the quoted text names the field in that error.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Each edit box is matched by an id of the same name, so renaming a field or an id in the
    // layout means changing both sides here.
    target.PointFailure_et = Utils.findRequiredViewAsType(source, R.id.PointFailure_et, "field 'PointFailure_et'", EditText.class);
    target.Reason_et = Utils.findRequiredViewAsType(source, R.id.Reason_et, "field 'Reason_et'", EditText.class);
    target.Phenomenon_et = Utils.findRequiredViewAsType(source, R.id.Phenomenon_et, "field 'Phenomenon_et'", EditText.class);
    target.Result_et = Utils.findRequiredViewAsType(source, R.id.Result_et, "field 'Result_et'", EditText.class);
    target.FaultLocation_et = Utils.findRequiredViewAsType(source, R.id.FaultLocation_et, "field 'FaultLocation_et'", EditText.class);
    target.Field_et = Utils.findRequiredViewAsType(source, R.id.Field_et, "field 'Field_et'", EditText.class);
    target.Surrounding_et = Utils.findRequiredViewAsType(source, R.id.Surrounding_et, "field 'Surrounding_et'", EditText.class);
    target.MotorCode_et = Utils.findRequiredViewAsType(source, R.id.MotorCode_et, "field 'MotorCode_et'", EditText.class);
    target.LaborFeePrice_et = Utils.findRequiredViewAsType(source, R.id.LaborFeePrice_et, "field 'LaborFeePrice_et'", EditText.class);
    target.JourneyTime_et = Utils.findRequiredViewAsType(source, R.id.JourneyTime_et, "field 'JourneyTime_et'", EditText.class);
    target.TravelPrice_et = Utils.findRequiredViewAsType(source, R.id.TravelPrice_et, "field 'TravelPrice_et'", EditText.class);
    target.AllTime_et = Utils.findRequiredViewAsType(source, R.id.AllTime_et, "field 'AllTime_et'", EditText.class);
    target.OutSourcingPrice_et = Utils.findRequiredViewAsType(source, R.id.OutSourcingPrice_et, "field 'OutSourcingPrice_et'", EditText.class);
    target.OnsiteTime_et = Utils.findRequiredViewAsType(source, R.id.OnsiteTime_et, "field 'OnsiteTime_et'", EditText.class);
    target.TotalPrice_et = Utils.findRequiredViewAsType(source, R.id.TotalPrice_et, "field 'TotalPrice_et'", EditText.class);
  }

  @Override
  public void unbind() {
    ListingActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the guard above holds even if nulling a field were
    // to fail.
    this.target = null;

    // Nulling each field drops the activity's references to its views once the screen is done with
    // them.
    target.back = null;
    target.title = null;
    target.PointFailure_et = null;
    target.Reason_et = null;
    target.Phenomenon_et = null;
    target.Result_et = null;
    target.FaultLocation_et = null;
    target.Field_et = null;
    target.Surrounding_et = null;
    target.MotorCode_et = null;
    target.LaborFeePrice_et = null;
    target.JourneyTime_et = null;
    target.TravelPrice_et = null;
    target.AllTime_et = null;
    target.OutSourcingPrice_et = null;
    target.OnsiteTime_et = null;
    target.TotalPrice_et = null;
  }
}
