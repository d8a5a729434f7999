/*
 * Connects the expert dialog's fields to the views in its layout and releases them again. The
 * one-argument constructor takes the dialog window's decor view as the root. The two-argument one
 * finds each id under that root and casts the view, throwing if a required view is absent. unbind
 * nulls every bound field and may be called only once.
 */
package cn.galdano.water.sz.emergency.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class EditExpertDialog_ViewBinding implements Unbinder {
    private EditExpertDialog target;

    public EditExpertDialog_ViewBinding(EditExpertDialog target) {
        // The dialog's window must already hold the inflated layout, since each lookup searches
        // under its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public EditExpertDialog_ViewBinding(EditExpertDialog target, View source) {
        this.target = target;

        target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", Button.class);
        target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", Button.class);
        target.username_et = Utils.findRequiredViewAsType(source, R.id.username_et, "field 'username_et'", EditText.class);
        target.tel_et = Utils.findRequiredViewAsType(source, R.id.tel_et, "field 'tel_et'", EditText.class);
        target.realname_et = Utils.findRequiredViewAsType(source, R.id.realname_et, "field 'realname_et'", EditText.class);
        // group_et and valid_time_et are bound as TextView to match their declared field types;
        // the lookup casts to that class.
        target.group_et = Utils.findRequiredViewAsType(source, R.id.group_et, "field 'group_et'", TextView.class);
        target.email_et = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'email_et'", EditText.class);
        target.valid_time_et = Utils.findRequiredViewAsType(source, R.id.valid_time_et, "field 'valid_time_et'", TextView.class);
    }

    @Override
    public void unbind() {
        EditExpertDialog target = this.target;
        // A null target means unbind has already run, so repeating it throws instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cancel = null;
        target.ok = null;
        target.username_et = null;
        target.tel_et = null;
        target.realname_et = null;
        target.group_et = null;
        target.email_et = null;
        target.valid_time_et = null;
    }
}
