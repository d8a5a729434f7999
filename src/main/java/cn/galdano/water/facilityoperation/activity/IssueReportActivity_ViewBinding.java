/*
 * Connects an IssueReportActivity's view fields to the widgets in its layout and later disconnects
 * them. The constructor looks up each id under a root view and assigns the result to the matching
 * field of the activity. unbind() nulls the same fields and drops the activity reference. The
 * binding must be created after the activity's layout is in place, and unbind() can run only once
 * per instance.
 */
package cn.galdano.water.facilityoperation.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class IssueReportActivity_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind() can clear the activity's fields. It becomes null after unbinding,
     * which is also how a repeated unbind() is detected.
     */
    private IssueReportActivity target;

    public IssueReportActivity_ViewBinding(IssueReportActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public IssueReportActivity_ViewBinding(IssueReportActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is not found under source or the view is not of the named
        // class, and the quoted field name goes into that error message.
        target.river_rl = Utils.findRequiredViewAsType(source, R.id.river_rl, "field 'river_rl'", RelativeLayout.class);
        target.area_rl = Utils.findRequiredViewAsType(source, R.id.area_rl, "field 'area_rl'", RelativeLayout.class);
        target.facility_rl = Utils.findRequiredViewAsType(source, R.id.facility_rl, "field 'facility_rl'", RelativeLayout.class);
        target.device_rl = Utils.findRequiredViewAsType(source, R.id.device_rl, "field 'device_rl'", RelativeLayout.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.river = Utils.findRequiredViewAsType(source, R.id.river, "field 'river'", TextView.class);
        target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
        target.facility = Utils.findRequiredViewAsType(source, R.id.facility, "field 'facility'", TextView.class);
        target.device = Utils.findRequiredViewAsType(source, R.id.device, "field 'device'", TextView.class);
        target.remark_et = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remark_et'", EditText.class);
        target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", RelativeLayout.class);
        target.level_tv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'level_tv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
    }

    @Override
    public void unbind() {
        IssueReportActivity target = this.target;
        // A second unbind() throws here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding on to its widgets after unbinding.
        target.river_rl = null;
        target.area_rl = null;
        target.facility_rl = null;
        target.device_rl = null;
        target.back = null;
        target.river = null;
        target.area = null;
        target.facility = null;
        target.device = null;
        target.remark_et = null;
        target.level = null;
        target.level_tv = null;
        target.recyclerView = null;
        target.submit = null;
    }
}
