/*
 * Binds the add-user form's back button, six text inputs, the group and valid-time fields and the
 * add button onto the dialog. Each view is looked up by id with Utils.findRequiredViewAsType,
 * which throws if a view is missing or of another type. unbind clears the dialog reference and
 * then every bound field; calling it twice throws IllegalStateException.
 */
package cn.galdano.water.sz.emergency.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class AddExpertDialog_ViewBinding implements Unbinder {
    private AddExpertDialog target;

    /**
     * Searches the dialog window's decor view, so the dialog's layout must be set before binding.
     */
    public AddExpertDialog_ViewBinding(AddExpertDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddExpertDialog_ViewBinding(AddExpertDialog target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.username_et = Utils.findRequiredViewAsType(source, R.id.username_et, "field 'username_et'", EditText.class);
        target.password_et = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'password_et'", EditText.class);
        target.password2_et = Utils.findRequiredViewAsType(source, R.id.password2_et, "field 'password2_et'", EditText.class);
        target.tel_et = Utils.findRequiredViewAsType(source, R.id.tel_et, "field 'tel_et'", EditText.class);
        target.realname_et = Utils.findRequiredViewAsType(source, R.id.realname_et, "field 'realname_et'", EditText.class);
        target.email_et = Utils.findRequiredViewAsType(source, R.id.email_et, "field 'email_et'", EditText.class);
        // groups_et and validtime_et are bound as TextViews because the dialog fills them from the
        // selector and date picker.
        target.groups_et = Utils.findRequiredViewAsType(source, R.id.groups_et, "field 'groups_et'", TextView.class);
        target.validtime_et = Utils.findRequiredViewAsType(source, R.id.validtime_et, "field 'validtime_et'", TextView.class);
        target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
    }

    @Override
    public void unbind() {
        // this.target is cleared before the fields so a repeated unbind throws instead of running
        // again.
        AddExpertDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.back = null;
        target.username_et = null;
        target.password_et = null;
        target.password2_et = null;
        target.tel_et = null;
        target.realname_et = null;
        target.email_et = null;
        target.groups_et = null;
        target.validtime_et = null;
        target.add = null;
    }
}
