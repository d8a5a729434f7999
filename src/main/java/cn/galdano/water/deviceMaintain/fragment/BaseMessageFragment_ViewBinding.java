/*
 * Binds BaseMessageFragment's twelve TextView fields to views found by id in the inflated layout,
 * and clears them again. The constructor looks up each id under source, casts it to TextView and
 * stores it in the matching field. It throws if an id is missing or has the wrong type. unbind
 * sets every field back to null, and it may run only once per binding object.
 */
package cn.galdano.water.deviceMaintain.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class BaseMessageFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; its being null marks the bindings as cleared.
   */
  private BaseMessageFragment target;

  /**
   * source must be the root view that contains all twelve ids; the quoted field names appear only
   * in the error raised when a lookup fails.
   */
  public BaseMessageFragment_ViewBinding(BaseMessageFragment target, View source) {
    this.target = target;

    target.Unit_tv = Utils.findRequiredViewAsType(source, R.id.Unit_tv, "field 'Unit_tv'", TextView.class);
    target.ServiceDate_tv = Utils.findRequiredViewAsType(source, R.id.ServiceDate_tv, "field 'ServiceDate_tv'", TextView.class);
    target.Address_tv = Utils.findRequiredViewAsType(source, R.id.Address_tv, "field 'Address_tv'", TextView.class);
    target.ChargeName_tv = Utils.findRequiredViewAsType(source, R.id.ChargeName_tv, "field 'ChargeName_tv'", TextView.class);
    target.CheckPerson1_tv = Utils.findRequiredViewAsType(source, R.id.CheckPerson1_tv, "field 'CheckPerson1_tv'", TextView.class);
    target.ServiceReson_tv = Utils.findRequiredViewAsType(source, R.id.ServiceReson_tv, "field 'ServiceReson_tv'", TextView.class);
    target.next_step_tv = Utils.findRequiredViewAsType(source, R.id.next_step_tv, "field 'next_step_tv'", TextView.class);
    target.DeviceName_et = Utils.findRequiredViewAsType(source, R.id.DeviceName_et, "field 'DeviceName_et'", TextView.class);
    target.ChargePhone_tv = Utils.findRequiredViewAsType(source, R.id.ChargePhone_tv, "field 'ChargePhone_tv'", TextView.class);
    target.District_tv = Utils.findRequiredViewAsType(source, R.id.District_tv, "field 'District_tv'", TextView.class);
    target.Type_tv = Utils.findRequiredViewAsType(source, R.id.Type_tv, "field 'Type_tv'", TextView.class);
    target.Name_tv = Utils.findRequiredViewAsType(source, R.id.Name_tv, "field 'Name_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseMessageFragment target = this.target;
    // A second unbind fails here instead of nulling the fields of a fragment that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Unit_tv = null;
    target.ServiceDate_tv = null;
    target.Address_tv = null;
    target.ChargeName_tv = null;
    target.CheckPerson1_tv = null;
    target.ServiceReson_tv = null;
    target.next_step_tv = null;
    target.DeviceName_et = null;
    target.ChargePhone_tv = null;
    target.District_tv = null;
    target.Type_tv = null;
    target.Name_tv = null;
  }
}
