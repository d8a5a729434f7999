/*
 * Connects the organization dialog's fields to the views in its layout and releases them again.
 * The one-argument constructor roots the lookups at the dialog window's decor view. Each required
 * id is found and cast to its field's type, and the lookup throws if one is missing. unbind nulls
 * all of them and may run only once.
 */
package cn.galdano.water.sz.emergency.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class EditOrganizationDialog_ViewBinding implements Unbinder {
    private EditOrganizationDialog target;

    public EditOrganizationDialog_ViewBinding(EditOrganizationDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public EditOrganizationDialog_ViewBinding(EditOrganizationDialog target, View source) {
        this.target = target;

        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", Button.class);
        target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", Button.class);
        target.username_et = Utils.findRequiredViewAsType(source, R.id.username_et, "field 'username_et'", EditText.class);
        target.tel_et = Utils.findRequiredViewAsType(source, R.id.tel_et, "field 'tel_et'", EditText.class);
        target.realname_et = Utils.findRequiredViewAsType(source, R.id.realname_et, "field 'realname_et'", EditText.class);
        // group_et is bound as a TextView to match its field, because its text comes from the
        // selector rather than typing.
        target.group_et = Utils.findRequiredViewAsType(source, R.id.group_et, "field 'group_et'", TextView.class);
    }

    @Override
    public void unbind() {
        EditOrganizationDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind throw at the check above.
        this.target = null;

        target.cancel = null;
        target.ok = null;
        target.username_et = null;
        target.tel_et = null;
        target.realname_et = null;
        target.group_et = null;
    }
}
