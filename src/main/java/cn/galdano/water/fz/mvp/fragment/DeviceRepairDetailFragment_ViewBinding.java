/*
 * Connects DeviceRepairDetailFragment to its inflated layout. The constructor looks up 74 views in
 * the given root by resource id, checks each against the expected widget type and stores it
 * straight into the fragment's matching field. unbind reverses this by nulling the same fields in
 * the same order and dropping the stored fragment. A second unbind throws instead of repeating the
 * work, so the fragment should be bound once and unbound once per view lifecycle. Any code in the
 * fragment that reads these fields works only between the two calls.
 */
package cn.galdano.water.fz.mvp.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

/**
 * Implements the ButterKnife Unbinder contract so the holder of this object can release every view
 * reference with one unbind call.
 */
public class DeviceRepairDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bindings are live; null is the marker unbind uses to detect a repeated call.
     */
    private DeviceRepairDetailFragment target;

    /**
     * source must be the root view inflated from the fragment's layout, and that layout must
     * contain every id looked up below; there is no optional lookup, so one missing id stops the
     * whole binding.
     */
    public DeviceRepairDetailFragment_ViewBinding(DeviceRepairDetailFragment target, View source) {
        // Stored before any lookup so unbind can find the fragment later; if a lookup below
        // throws, the fragment is left partly bound.
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is absent from source or
        // the view is not the given class; the quoted description, such as field 'Unit_tv', is
        // what appears in that message, so it should keep naming the target field.
        target.Unit_tv = Utils.findRequiredViewAsType(source, R.id.Unit_tv, "field 'Unit_tv'", TextView.class);
        target.Address_tv = Utils.findRequiredViewAsType(source, R.id.Address_tv, "field 'Address_tv'", TextView.class);
        target.ChargeName_tv = Utils.findRequiredViewAsType(source, R.id.ChargeName_tv, "field 'ChargeName_tv'", TextView.class);
        target.CheckPerson1_tv = Utils.findRequiredViewAsType(source, R.id.CheckPerson1_tv, "field 'CheckPerson1_tv'", TextView.class);
        target.ServiceDate_tv = Utils.findRequiredViewAsType(source, R.id.ServiceDate_tv, "field 'ServiceDate_tv'", TextView.class);
        target.ServeUnit_tv = Utils.findRequiredViewAsType(source, R.id.ServeUnit_tv, "field 'ServeUnit_tv'", TextView.class);
        target.ChargePhone_tv = Utils.findRequiredViewAsType(source, R.id.ChargePhone_tv, "field 'ChargePhone_tv'", TextView.class);
        target.ServiceReson_tv = Utils.findRequiredViewAsType(source, R.id.ServiceReson_tv, "field 'ServiceReson_tv'", TextView.class);
        // The class argument must match the declared field type: device_edit is an ImageView, so
        // changing the layout element to a different widget type would fail here rather than
        // later.
        target.device_edit = Utils.findRequiredViewAsType(source, R.id.device_edit, "field 'device_edit'", ImageView.class);
        target.DeviceName_tv = Utils.findRequiredViewAsType(source, R.id.DeviceName_tv, "field 'DeviceName_tv'", TextView.class);
        target.PumpID_tv = Utils.findRequiredViewAsType(source, R.id.PumpID_tv, "field 'PumpID_tv'", TextView.class);
        target.SerialNumber_tv = Utils.findRequiredViewAsType(source, R.id.SerialNumber_tv, "field 'SerialNumber_tv'", TextView.class);
        target.MakeDate_tv = Utils.findRequiredViewAsType(source, R.id.MakeDate_tv, "field 'MakeDate_tv'", TextView.class);
        target.ProducingArea_tv = Utils.findRequiredViewAsType(source, R.id.ProducingArea_tv, "field 'ProducingArea_tv'", TextView.class);
        target.SameNum_tv = Utils.findRequiredViewAsType(source, R.id.SameNum_tv, "field 'SameNum_tv'", TextView.class);
        target.UseSystem_tv = Utils.findRequiredViewAsType(source, R.id.UseSystem_tv, "field 'UseSystem_tv'", TextView.class);
        target.MediaTemperature_tv = Utils.findRequiredViewAsType(source, R.id.MediaTemperature_tv, "field 'MediaTemperature_tv'", TextView.class);
        target.InStress_tv = Utils.findRequiredViewAsType(source, R.id.InStress_tv, "field 'InStress_tv'", TextView.class);
        target.OutStress_tv = Utils.findRequiredViewAsType(source, R.id.OutStress_tv, "field 'OutStress_tv'", TextView.class);
        target.ErrorDate_tv = Utils.findRequiredViewAsType(source, R.id.ErrorDate_tv, "field 'ErrorDate_tv'", TextView.class);
        target.StartDate_tv = Utils.findRequiredViewAsType(source, R.id.StartDate_tv, "field 'StartDate_tv'", TextView.class);
        // The motor group continues the same pattern; adding a new TextView means declaring the
        // field in the fragment, adding a lookup here and a matching null in unbind.
        target.Motor_tv = Utils.findRequiredViewAsType(source, R.id.Motor_tv, "field 'Motor_tv'", TextView.class);
        target.MotorID_tv = Utils.findRequiredViewAsType(source, R.id.MotorID_tv, "field 'MotorID_tv'", TextView.class);
        target.Power_tv = Utils.findRequiredViewAsType(source, R.id.Power_tv, "field 'Power_tv'", TextView.class);
        target.MotorVA_tv = Utils.findRequiredViewAsType(source, R.id.MotorVA_tv, "field 'MotorVA_tv'", TextView.class);
        target.MotorDate_tv = Utils.findRequiredViewAsType(source, R.id.MotorDate_tv, "field 'MotorDate_tv'", TextView.class);
        target.MotorAddress_tv = Utils.findRequiredViewAsType(source, R.id.MotorAddress_tv, "field 'MotorAddress_tv'", TextView.class);
        target.Bearing_tv = Utils.findRequiredViewAsType(source, R.id.Bearing_tv, "field 'Bearing_tv'", TextView.class);
        target.MotorRev_tv = Utils.findRequiredViewAsType(source, R.id.MotorRev_tv, "field 'MotorRev_tv'", TextView.class);
        target.Voltage_tv = Utils.findRequiredViewAsType(source, R.id.Voltage_tv, "field 'Voltage_tv'", TextView.class);
        target.RunCurrent_tv = Utils.findRequiredViewAsType(source, R.id.RunCurrent_tv, "field 'RunCurrent_tv'", TextView.class);
        target.Temperature_tv = Utils.findRequiredViewAsType(source, R.id.Temperature_tv, "field 'Temperature_tv'", TextView.class);
        target.Frequency_tv = Utils.findRequiredViewAsType(source, R.id.Frequency_tv, "field 'Frequency_tv'", TextView.class);
        // Lookups follow layout order rather than field declaration order, so ImageView and
        // TextView fields are interleaved.
        target.broken_live_iv = Utils.findRequiredViewAsType(source, R.id.broken_live_iv, "field 'broken_live_iv'", ImageView.class);
        target.CreateTime_tv = Utils.findRequiredViewAsType(source, R.id.CreateTime_tv, "field 'CreateTime_tv'", TextView.class);
        target.EndTime_tv = Utils.findRequiredViewAsType(source, R.id.EndTime_tv, "field 'EndTime_tv'", TextView.class);
        target.Details_tv = Utils.findRequiredViewAsType(source, R.id.Details_tv, "field 'Details_tv'", TextView.class);
        target.Why_tv = Utils.findRequiredViewAsType(source, R.id.Why_tv, "field 'Why_tv'", TextView.class);
        target.Suggestion_tv = Utils.findRequiredViewAsType(source, R.id.Suggestion_tv, "field 'Suggestion_tv'", TextView.class);
        // add_photo is bound as a RelativeLayout and not an ImageView, so its layout element has
        // to stay a RelativeLayout or a subclass of it.
        target.add_photo = Utils.findRequiredViewAsType(source, R.id.add_photo, "field 'add_photo'", RelativeLayout.class);
        target.Reason123_iv = Utils.findRequiredViewAsType(source, R.id.Reason123_iv, "field 'Reason123_iv'", ImageView.class);
        target.Reason123_tv = Utils.findRequiredViewAsType(source, R.id.Reason123_tv, "field 'Reason123_tv'", TextView.class);
        target.Solution_tv = Utils.findRequiredViewAsType(source, R.id.Solution_tv, "field 'Solution_tv'", TextView.class);
        target.add_result_photo = Utils.findRequiredViewAsType(source, R.id.add_result_photo, "field 'add_result_photo'", RelativeLayout.class);
        target.SolutionResult_iv = Utils.findRequiredViewAsType(source, R.id.SolutionResult_iv, "field 'SolutionResult_iv'", ImageView.class);
        target.SolutionResult_tv = Utils.findRequiredViewAsType(source, R.id.SolutionResult_tv, "field 'SolutionResult_tv'", TextView.class);
        target.broken_change_iv = Utils.findRequiredViewAsType(source, R.id.broken_change_iv, "field 'broken_change_iv'", ImageView.class);
        // change_rv must be bound before the fragment's initView, which sets its layout manager
        // and item decoration.
        target.change_rv = Utils.findRequiredViewAsType(source, R.id.change_rv, "field 'change_rv'", RecyclerView.class);
        target.broken_order_iv = Utils.findRequiredViewAsType(source, R.id.broken_order_iv, "field 'broken_order_iv'", ImageView.class);
        // order_rv gets the same setup in initView as change_rv, so both ids must resolve to
        // RecyclerView.
        target.order_rv = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'order_rv'", RecyclerView.class);
        target.fas_iv = Utils.findRequiredViewAsType(source, R.id.fas_iv, "field 'fas_iv'", ImageView.class);
        target.PointFailure_tv = Utils.findRequiredViewAsType(source, R.id.PointFailure_tv, "field 'PointFailure_tv'", TextView.class);
        target.Phenomenon_tv = Utils.findRequiredViewAsType(source, R.id.Phenomenon_tv, "field 'Phenomenon_tv'", TextView.class);
        target.FaultLocation_tv = Utils.findRequiredViewAsType(source, R.id.FaultLocation_tv, "field 'FaultLocation_tv'", TextView.class);
        target.Surrounding_tv = Utils.findRequiredViewAsType(source, R.id.Surrounding_tv, "field 'Surrounding_tv'", TextView.class);
        target.Reason_tv = Utils.findRequiredViewAsType(source, R.id.Reason_tv, "field 'Reason_tv'", TextView.class);
        target.Result_tv = Utils.findRequiredViewAsType(source, R.id.Result_tv, "field 'Result_tv'", TextView.class);
        target.Field_tv = Utils.findRequiredViewAsType(source, R.id.Field_tv, "field 'Field_tv'", TextView.class);
        target.MotorCode_tv = Utils.findRequiredViewAsType(source, R.id.MotorCode_tv, "field 'MotorCode_tv'", TextView.class);
        // expense_list_iv is one of the thirteen views the fragment registers a click listener on;
        // a failed lookup here would surface as an exception during binding rather than a silent
        // missing click.
        target.expense_list_iv = Utils.findRequiredViewAsType(source, R.id.expense_list_iv, "field 'expense_list_iv'", ImageView.class);
        target.LaborFeePrice_tv = Utils.findRequiredViewAsType(source, R.id.LaborFeePrice_tv, "field 'LaborFeePrice_tv'", TextView.class);
        target.TravelPrice_tv = Utils.findRequiredViewAsType(source, R.id.TravelPrice_tv, "field 'TravelPrice_tv'", TextView.class);
        target.OutSourcingPrice_tv = Utils.findRequiredViewAsType(source, R.id.OutSourcingPrice_tv, "field 'OutSourcingPrice_tv'", TextView.class);
        target.TotalPrice_tv = Utils.findRequiredViewAsType(source, R.id.TotalPrice_tv, "field 'TotalPrice_tv'", TextView.class);
        target.JourneyTime_tv = Utils.findRequiredViewAsType(source, R.id.JourneyTime_tv, "field 'JourneyTime_tv'", TextView.class);
        target.AllTime_tv = Utils.findRequiredViewAsType(source, R.id.AllTime_tv, "field 'AllTime_tv'", TextView.class);
        target.OnsiteTime_tv = Utils.findRequiredViewAsType(source, R.id.OnsiteTime_tv, "field 'OnsiteTime_tv'", TextView.class);
        // engineer_sign_iv and suggestion_final_user_iv are both listened to in initView, so their
        // bindings must succeed for initView to run without a NullPointerException.
        target.engineer_sign_iv = Utils.findRequiredViewAsType(source, R.id.engineer_sign_iv, "field 'engineer_sign_iv'", ImageView.class);
        target.suggestion_final_user_iv = Utils.findRequiredViewAsType(source, R.id.suggestion_final_user_iv, "field 'suggestion_final_user_iv'", ImageView.class);
        target.UserSatisfaction_tv = Utils.findRequiredViewAsType(source, R.id.UserSatisfaction_tv, "field 'UserSatisfaction_tv'", TextView.class);
        target.OtherDescription_tv = Utils.findRequiredViewAsType(source, R.id.OtherDescription_tv, "field 'OtherDescription_tv'", TextView.class);
        target.approval_opinion_iv = Utils.findRequiredViewAsType(source, R.id.approval_opinion_iv, "field 'approval_opinion_iv'", ImageView.class);
        // The spelling Apprpval_tv must match both the resource id and the fragment field exactly,
        // since the id constant and the field are referenced by name.
        target.Apprpval_tv = Utils.findRequiredViewAsType(source, R.id.Apprpval_tv, "field 'Apprpval_tv'", TextView.class);
        target.ApprpvalOpinion_tv = Utils.findRequiredViewAsType(source, R.id.ApprpvalOpinion_tv, "field 'ApprpvalOpinion_tv'", TextView.class);
    }

    /**
     * Clears every reference set by the constructor so the fragment no longer holds views from a
     * destroyed layout; after this returns, any access to these fields in the fragment throws a
     * NullPointerException.
     */
    @Override
    public void unbind() {
        // Copied into a local first because the field is cleared before the views are nulled, and
        // the nulling still needs the fragment.
        DeviceRepairDetailFragment target = this.target;
        // A second call finds target already null and throws, so the unbinding happens exactly
        // once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field nulling, so even if a later line threw, a retry would be
        // rejected rather than partly repeated.
        this.target = null;

        // Nulls the fields in the same order the constructor assigned them; a field added to the
        // constructor without a line here would keep its view after unbind.
        target.Unit_tv = null;
        target.Address_tv = null;
        target.ChargeName_tv = null;
        target.CheckPerson1_tv = null;
        target.ServiceDate_tv = null;
        target.ServeUnit_tv = null;
        target.ChargePhone_tv = null;
        target.ServiceReson_tv = null;
        target.device_edit = null;
        target.DeviceName_tv = null;
        target.PumpID_tv = null;
        target.SerialNumber_tv = null;
        target.MakeDate_tv = null;
        target.ProducingArea_tv = null;
        target.SameNum_tv = null;
        target.UseSystem_tv = null;
        target.MediaTemperature_tv = null;
        target.InStress_tv = null;
        target.OutStress_tv = null;
        target.ErrorDate_tv = null;
        target.StartDate_tv = null;
        target.Motor_tv = null;
        target.MotorID_tv = null;
        target.Power_tv = null;
        target.MotorVA_tv = null;
        target.MotorDate_tv = null;
        target.MotorAddress_tv = null;
        target.Bearing_tv = null;
        target.MotorRev_tv = null;
        target.Voltage_tv = null;
        target.RunCurrent_tv = null;
        target.Temperature_tv = null;
        target.Frequency_tv = null;
        target.broken_live_iv = null;
        target.CreateTime_tv = null;
        target.EndTime_tv = null;
        target.Details_tv = null;
        target.Why_tv = null;
        target.Suggestion_tv = null;
        target.add_photo = null;
        target.Reason123_iv = null;
        target.Reason123_tv = null;
        target.Solution_tv = null;
        target.add_result_photo = null;
        target.SolutionResult_iv = null;
        target.SolutionResult_tv = null;
        target.broken_change_iv = null;
        // Dropping the RecyclerView reference also drops the fragment's route to its layout
        // manager and decoration, which stay attached to the view itself.
        target.change_rv = null;
        target.broken_order_iv = null;
        target.order_rv = null;
        target.fas_iv = null;
        target.PointFailure_tv = null;
        target.Phenomenon_tv = null;
        target.FaultLocation_tv = null;
        target.Surrounding_tv = null;
        target.Reason_tv = null;
        target.Result_tv = null;
        target.Field_tv = null;
        target.MotorCode_tv = null;
        target.expense_list_iv = null;
        target.LaborFeePrice_tv = null;
        target.TravelPrice_tv = null;
        target.OutSourcingPrice_tv = null;
        target.TotalPrice_tv = null;
        target.JourneyTime_tv = null;
        target.AllTime_tv = null;
        target.OnsiteTime_tv = null;
        target.engineer_sign_iv = null;
        target.suggestion_final_user_iv = null;
        target.UserSatisfaction_tv = null;
        target.OtherDescription_tv = null;
        target.approval_opinion_iv = null;
        target.Apprpval_tv = null;
        // Last of the 74 fields; once it is nulled the fragment holds no view reference from this
        // binding.
        target.ApprpvalOpinion_tv = null;
    }
}
