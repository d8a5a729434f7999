/*
 * Binds the disposal activity's back button and four radio buttons by id with ButterKnife and
 * clears them on unbind. The one-argument constructor uses the window's decor view, so the
 * activity's content view must already be set.
 */
package cn.galdano.water.sz.emergency.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class EmergencyDisposalActivity_ViewBinding implements Unbinder {
    private EmergencyDisposalActivity target;

    public EmergencyDisposalActivity_ViewBinding(EmergencyDisposalActivity target) {
        // getDecorView() creates the decor view if needed, but the ids are found only after the
        // layout has been set.
        this(target, target.getWindow().getDecorView());
    }

    public EmergencyDisposalActivity_ViewBinding(EmergencyDisposalActivity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", RadioButton.class);
        target.first_report = Utils.findRequiredViewAsType(source, R.id.first_report, "field 'first_report'", RadioButton.class);
        target.next_report = Utils.findRequiredViewAsType(source, R.id.next_report, "field 'next_report'", RadioButton.class);
        // The field final_report_rb is bound to the view whose id is final_report.
        target.final_report_rb = Utils.findRequiredViewAsType(source, R.id.final_report, "field 'final_report_rb'", RadioButton.class);
    }

    @Override
    public void unbind() {
        EmergencyDisposalActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.detail = null;
        target.first_report = null;
        target.next_report = null;
        target.final_report_rb = null;
    }
}
