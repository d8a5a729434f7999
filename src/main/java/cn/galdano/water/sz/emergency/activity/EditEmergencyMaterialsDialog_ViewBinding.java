/*
 * Connects the dialog's view fields to the views in its layout and releases them again. The
 * one-argument constructor uses the dialog window's decor view as the root. The two-argument one
 * looks up each id under the given root and casts the view to the field's type, throwing if a
 * required view is missing. unbind clears every field set here and works only once.
 */
package cn.galdano.water.sz.emergency.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class EditEmergencyMaterialsDialog_ViewBinding implements Unbinder {
    private EditEmergencyMaterialsDialog target;

    public EditEmergencyMaterialsDialog_ViewBinding(EditEmergencyMaterialsDialog target) {
        // The views must already be inflated into the dialog's window when this runs, because
        // every lookup searches under its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public EditEmergencyMaterialsDialog_ViewBinding(EditEmergencyMaterialsDialog target, View source) {
        this.target = target;

        target.pointName_et = Utils.findRequiredViewAsType(source, R.id.pointName_et, "field 'pointName_et'", EditText.class);
        target.linkMan_et = Utils.findRequiredViewAsType(source, R.id.linkMan_et, "field 'linkMan_et'", EditText.class);
        target.tel_et = Utils.findRequiredViewAsType(source, R.id.tel_et, "field 'tel_et'", EditText.class);
        target.address_et = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'address_et'", EditText.class);
        target.memo_et = Utils.findRequiredViewAsType(source, R.id.memo_et, "field 'memo_et'", EditText.class);
        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", Button.class);
        target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", Button.class);
    }

    @Override
    public void unbind() {
        EditEmergencyMaterialsDialog target = this.target;
        // The first unbind sets target to null, so a second call fails here instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pointName_et = null;
        target.linkMan_et = null;
        target.tel_et = null;
        target.address_et = null;
        target.memo_et = null;
        target.cancel = null;
        target.ok = null;
    }
}
