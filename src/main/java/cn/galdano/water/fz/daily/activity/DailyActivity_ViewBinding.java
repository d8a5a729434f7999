/*
 * Binds DailyActivity's three tab radio buttons, submit text and back image by id, and nulls them
 * on unbind, through ButterKnife's Unbinder. DailyActivity calls ButterKnife.bind before touching
 * any of them.
 */
package cn.galdano.water.fz.daily.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class DailyActivity_ViewBinding implements Unbinder {
    private DailyActivity target;

    public DailyActivity_ViewBinding(DailyActivity target) {
        // The activity's window decor view serves as the lookup root.
        this(target, target.getWindow().getDecorView());
    }

    public DailyActivity_ViewBinding(DailyActivity target, View source) {
        this.target = target;

        // Each lookup fails when its id is absent or is not the stated view type, so the activity
        // layout must provide every one.
        target.read_rb = Utils.findRequiredViewAsType(source, R.id.read_rb, "field 'read_rb'", RadioButton.class);
        target.write_rb = Utils.findRequiredViewAsType(source, R.id.write_rb, "field 'write_rb'", RadioButton.class);
        target.submit_tv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submit_tv'", TextView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.statistics_rb = Utils.findRequiredViewAsType(source, R.id.statistics_rb, "field 'statistics_rb'", RadioButton.class);
    }

    @Override
    public void unbind() {
        DailyActivity target = this.target;
        // Guards against a second unbind; target is nulled below, so repeat calls throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.read_rb = null;
        target.write_rb = null;
        target.submit_tv = null;
        target.back = null;
        target.statistics_rb = null;
    }
}
