/*
 * Fills the four RadioButton fields of an InterceptShowDataFragment from a view tree and later
 * clears them. The constructor does every lookup up front, so a missing or mistyped view fails at
 * bind time. unbind must be called only once, and afterwards the fragment's fields are null.
 */
package cn.galdano.water.runControl.fragment;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class InterceptShowDataFragment_ViewBinding implements Unbinder {
    private InterceptShowDataFragment target;

    public InterceptShowDataFragment_ViewBinding(InterceptShowDataFragment target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it. It throws, naming the quoted field, if
        // the id is absent or the view has another type.
        target.hostory_tred_rb = Utils.findRequiredViewAsType(source, R.id.hostory_tred_rb, "field 'hostory_tred_rb'", RadioButton.class);
        target.alarm_msg_rb = Utils.findRequiredViewAsType(source, R.id.alarm_msg_rb, "field 'alarm_msg_rb'", RadioButton.class);
        target.show_parm_rb = Utils.findRequiredViewAsType(source, R.id.show_parm_rb, "field 'show_parm_rb'", RadioButton.class);
        target.log_run_rb = Utils.findRequiredViewAsType(source, R.id.log_run_rb, "field 'log_run_rb'", RadioButton.class);
    }

    @Override
    public void unbind() {
        InterceptShowDataFragment target = this.target;
        // A second unbind call throws here because the first one already dropped the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hostory_tred_rb = null;
        target.alarm_msg_rb = null;
        target.show_parm_rb = null;
        target.log_run_rb = null;
    }
}
