/*
 * Connects an accident case detail screen's views to its fields and later clears them. The
 * constructor that takes a View looks up each view by id with Utils.findRequiredViewAsType and
 * stores it on the target, which fails at once if a view is missing or has another type. The
 * string passed with each lookup names the field in that error. unbind must run only once for each
 * binding, after which the target's view fields are all null.
 */
package cn.galdano.water.sz.emergency.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class AccidentCaseDetailActivity_ViewBinding implements Unbinder {
    private AccidentCaseDetailActivity target;

    /**
     * Uses the activity window's decor view as the root, so every id is searched in the whole
     * content the activity has set; the layout must already be set when this runs.
     */
    public AccidentCaseDetailActivity_ViewBinding(AccidentCaseDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup both checks the id exists under source and casts it, so a layout without, say,
     * casetime_tv stops binding right there rather than leaving a null field.
     */
    public AccidentCaseDetailActivity_ViewBinding(AccidentCaseDetailActivity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
        target.casetime_tv = Utils.findRequiredViewAsType(source, R.id.casetime_tv, "field 'casetime_tv'", TextView.class);
        target.source_tv = Utils.findRequiredViewAsType(source, R.id.source_tv, "field 'source_tv'", TextView.class);
        target.area_tv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'area_tv'", TextView.class);
        target.major_tv = Utils.findRequiredViewAsType(source, R.id.major_tv, "field 'major_tv'", TextView.class);
        target.numbers_tv = Utils.findRequiredViewAsType(source, R.id.numbers_tv, "field 'numbers_tv'", TextView.class);
        target.transfer_tv = Utils.findRequiredViewAsType(source, R.id.transfer_tv, "field 'transfer_tv'", TextView.class);
        target.loss_tv = Utils.findRequiredViewAsType(source, R.id.loss_tv, "field 'loss_tv'", TextView.class);
        target.spot_tv = Utils.findRequiredViewAsType(source, R.id.spot_tv, "field 'spot_tv'", TextView.class);
        target.cause_tv = Utils.findRequiredViewAsType(source, R.id.cause_tv, "field 'cause_tv'", TextView.class);
        target.createtime_tv = Utils.findRequiredViewAsType(source, R.id.createtime_tv, "field 'createtime_tv'", TextView.class);
        target.description_tv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'description_tv'", TextView.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local first so this.target can be cleared before the fields are,
        // and a second unbind call sees null and throws instead of clearing fields twice.
        AccidentCaseDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.back = null;
        target.title = null;
        target.delete = null;
        target.casetime_tv = null;
        target.source_tv = null;
        target.area_tv = null;
        target.major_tv = null;
        target.numbers_tv = null;
        target.transfer_tv = null;
        target.loss_tv = null;
        target.spot_tv = null;
        target.cause_tv = null;
        target.createtime_tv = null;
        target.description_tv = null;
        target.edit = null;
    }
}
