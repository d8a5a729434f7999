/*
 * Binds the accident report screen's back button and title to its fields on construction and sets
 * them back to null in unbind. The single-argument constructor searches the activity window's
 * decor view, and a second unbind call throws IllegalStateException.
 */
package cn.galdano.water.sz.emergency.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class AccidentReportActivity_ViewBinding implements Unbinder {
    private AccidentReportActivity target;

    public AccidentReportActivity_ViewBinding(AccidentReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AccidentReportActivity_ViewBinding(AccidentReportActivity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is cleared before its fields, so unbind cannot run twice on the same binding.
        AccidentReportActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.back = null;
        target.title = null;
    }
}
