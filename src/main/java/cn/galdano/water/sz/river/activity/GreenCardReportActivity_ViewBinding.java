/*
 * Butter Knife binding for GreenCardReportActivity. It finds each required view by id in the
 * window's decor view or in a given root, and assigns it to the activity's package-private field.
 * unbind nulls all of those fields and its own target, so the activity keeps no view references. A
 * second unbind fails instead of repeating the work.
 */
package cn.galdano.water.sz.river.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class GreenCardReportActivity_ViewBinding implements Unbinder {
    private GreenCardReportActivity target;

    public GreenCardReportActivity_ViewBinding(GreenCardReportActivity target) {
        // The decor view is the search root, so the content layout must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public GreenCardReportActivity_ViewBinding(GreenCardReportActivity target, View source) {
        // Each lookup below throws if its id is missing from the tree or the view has a different
        // class.
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.report = Utils.findRequiredViewAsType(source, R.id.report, "field 'report'", TextView.class);
        target.solutionname = Utils.findRequiredViewAsType(source, R.id.solutionname, "field 'solutionname'", EditText.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", EditText.class);
        target.chargename = Utils.findRequiredViewAsType(source, R.id.chargename, "field 'chargename'", EditText.class);
        target.completetime = Utils.findRequiredViewAsType(source, R.id.completetime, "field 'completetime'", TextView.class);
        target.place = Utils.findRequiredViewAsType(source, R.id.place, "field 'place'", EditText.class);
        target.completecontent = Utils.findRequiredViewAsType(source, R.id.completecontent, "field 'completecontent'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        GreenCardReportActivity target = this.target;
        // The target is nulled right after this check, so only the first unbind passes.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every view field of the activity is null and must not be touched.
        target.back = null;
        target.report = null;
        target.solutionname = null;
        target.description = null;
        target.chargename = null;
        target.completetime = null;
        target.place = null;
        target.completecontent = null;
        target.recyclerView = null;
    }
}
