/*
 * Links the views of the inflated layout to AddDeviceFragment's fields and clears them again. The
 * constructor looks up each view by id in source, checks its type and assigns it to the matching
 * field of target. The fragment's listeners and form code can therefore run only after this step.
 * unbind nulls those same fields and drops target, letting the views be released, and it may be
 * called once per binding.
 */
package cn.galdano.water.fz.mvp.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class AddDeviceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as the sign that the bindings were
   * cleared.
   */
  private AddDeviceFragment target;

  public AddDeviceFragment_ViewBinding(AddDeviceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // class, and it puts the quoted field name in that error's message. The date fields are bound
    // as TextView, matching their declared types.
    target.DeviceName_et = Utils.findRequiredViewAsType(source, R.id.DeviceName_et, "field 'DeviceName_et'", EditText.class);
    target.MakeDate_tv = Utils.findRequiredViewAsType(source, R.id.MakeDate_tv, "field 'MakeDate_tv'", TextView.class);
    target.SerialNumber_et = Utils.findRequiredViewAsType(source, R.id.SerialNumber_et, "field 'SerialNumber_et'", EditText.class);
    target.ProducingArea_et = Utils.findRequiredViewAsType(source, R.id.ProducingArea_et, "field 'ProducingArea_et'", EditText.class);
    target.SameNum_et = Utils.findRequiredViewAsType(source, R.id.SameNum_et, "field 'SameNum_et'", EditText.class);
    target.UseSystem_et = Utils.findRequiredViewAsType(source, R.id.UseSystem_et, "field 'UseSystem_et'", EditText.class);
    target.MediaTemperature_et = Utils.findRequiredViewAsType(source, R.id.MediaTemperature_et, "field 'MediaTemperature_et'", EditText.class);
    target.Motor_et = Utils.findRequiredViewAsType(source, R.id.Motor_et, "field 'Motor_et'", EditText.class);
    target.MotorID_et = Utils.findRequiredViewAsType(source, R.id.MotorID_et, "field 'MotorID_et'", EditText.class);
    target.Power_et = Utils.findRequiredViewAsType(source, R.id.Power_et, "field 'Power_et'", EditText.class);
    target.MotorVA_et = Utils.findRequiredViewAsType(source, R.id.MotorVA_et, "field 'MotorVA_et'", EditText.class);
    target.MotorDate_tv = Utils.findRequiredViewAsType(source, R.id.MotorDate_tv, "field 'MotorDate_tv'", TextView.class);
    target.MotorAddress_et = Utils.findRequiredViewAsType(source, R.id.MotorAddress_et, "field 'MotorAddress_et'", EditText.class);
    target.Bearing_et = Utils.findRequiredViewAsType(source, R.id.Bearing_et, "field 'Bearing_et'", EditText.class);
    target.MotorRev_et = Utils.findRequiredViewAsType(source, R.id.MotorRev_et, "field 'MotorRev_et'", EditText.class);
    target.InStress_et = Utils.findRequiredViewAsType(source, R.id.InStress_et, "field 'InStress_et'", EditText.class);
    target.OutStress_et = Utils.findRequiredViewAsType(source, R.id.OutStress_et, "field 'OutStress_et'", EditText.class);
    target.ErrorDate_tv = Utils.findRequiredViewAsType(source, R.id.ErrorDate_tv, "field 'ErrorDate_tv'", TextView.class);
    target.StartDate_tv = Utils.findRequiredViewAsType(source, R.id.StartDate_tv, "field 'StartDate_tv'", TextView.class);
    target.RunCurrent_et = Utils.findRequiredViewAsType(source, R.id.RunCurrent_et, "field 'RunCurrent_et'", EditText.class);
    target.Temperature_et = Utils.findRequiredViewAsType(source, R.id.Temperature_et, "field 'Temperature_et'", EditText.class);
    target.Frequency_et = Utils.findRequiredViewAsType(source, R.id.Frequency_et, "field 'Frequency_et'", EditText.class);
    target.next_step_tv = Utils.findRequiredViewAsType(source, R.id.next_step_tv, "field 'next_step_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    AddDeviceFragment target = this.target;
    // A second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above catches any later call.
    this.target = null;

    // Each field bound in the constructor is set back to null here. A field added to the
    // constructor must be added here too, or its view stays referenced.
    target.DeviceName_et = null;
    target.MakeDate_tv = null;
    target.SerialNumber_et = null;
    target.ProducingArea_et = null;
    target.SameNum_et = null;
    target.UseSystem_et = null;
    target.MediaTemperature_et = null;
    target.Motor_et = null;
    target.MotorID_et = null;
    target.Power_et = null;
    target.MotorVA_et = null;
    target.MotorDate_tv = null;
    target.MotorAddress_et = null;
    target.Bearing_et = null;
    target.MotorRev_et = null;
    target.InStress_et = null;
    target.OutStress_et = null;
    target.ErrorDate_tv = null;
    target.StartDate_tv = null;
    target.RunCurrent_et = null;
    target.Temperature_et = null;
    target.Frequency_et = null;
    target.next_step_tv = null;
  }
}
