/*
 * Binds the views of a BaseInfoFragment: the constructor looks up each view by id inside the given
 * source view and stores it in the matching fragment field, and unbind sets those fields back to
 * null. The fields must be bound before the fragment's initView touches them.
 */
package cn.galdano.water.sz.facilityoperation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class BaseInfoFragment_ViewBinding implements Unbinder {
    private BaseInfoFragment target;

    public BaseInfoFragment_ViewBinding(BaseInfoFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the layout or the view has
        // another type; the quoted field name is used in that error.
        target.number_tv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'number_tv'", TextView.class);
        target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
        target.level_tv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'level_tv'", TextView.class);
        target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
        target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
        target.facilitytype_tv = Utils.findRequiredViewAsType(source, R.id.facilitytype_tv, "field 'facilitytype_tv'", TextView.class);
        target.facilityname_tv = Utils.findRequiredViewAsType(source, R.id.facilityname_tv, "field 'facilityname_tv'", TextView.class);
        target.devicename_tv = Utils.findRequiredViewAsType(source, R.id.devicename_tv, "field 'devicename_tv'", TextView.class);
        target.devicenumber_tv = Utils.findRequiredViewAsType(source, R.id.devicenumber_tv, "field 'devicenumber_tv'", TextView.class);
        target.next_tv = Utils.findRequiredViewAsType(source, R.id.next_tv, "field 'next_tv'", Button.class);
    }

    @Override
    public void unbind() {
        BaseInfoFragment target = this.target;
        // Unbinding is allowed once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so a repeated call fails even if it comes in the
        // middle of clearing.
        this.target = null;

        // Nulling every field stops the fragment from holding views after they are gone.
        target.number_tv = null;
        target.name_tv = null;
        target.level_tv = null;
        target.time_tv = null;
        target.address_tv = null;
        target.facilitytype_tv = null;
        target.facilityname_tv = null;
        target.devicename_tv = null;
        target.devicenumber_tv = null;
        target.next_tv = null;
    }
}
