/*
 * Butter Knife binding for GreenCardDetailActivity. It looks up each required view by resource id
 * and stores it in the activity's matching field. Lookup runs in the window's decor view, or in a
 * given root view when the two-argument constructor is used. unbind reverses this: it nulls every
 * field so the activity no longer holds its views. It also clears its own target, which makes a
 * second call fail.
 */
package cn.galdano.water.sz.river.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class GreenCardDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity being bound. A null value marks the bindings as already cleared.
     */
    private GreenCardDetailActivity target;

    public GreenCardDetailActivity_ViewBinding(GreenCardDetailActivity target) {
        // Uses the decor view as the search root, so the activity's content layout must already be
        // set; otherwise the required lookups find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredViewAsType call throws if the id is absent from the source tree or the view
     * is not of the requested class. The quoted field name is used only in that error message.
     */
    public GreenCardDetailActivity_ViewBinding(GreenCardDetailActivity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.completecontent_tv = Utils.findRequiredViewAsType(source, R.id.completecontent_tv, "field 'completecontent_tv'", TextView.class);
        target.completetime_tv = Utils.findRequiredViewAsType(source, R.id.completetime_tv, "field 'completetime_tv'", TextView.class);
        target.createtime_tv = Utils.findRequiredViewAsType(source, R.id.createtime_tv, "field 'createtime_tv'", TextView.class);
        target.description_tv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'description_tv'", TextView.class);
        target.endtime_tv = Utils.findRequiredViewAsType(source, R.id.endtime_tv, "field 'endtime_tv'", TextView.class);
        target.greename_tv = Utils.findRequiredViewAsType(source, R.id.greename_tv, "field 'greename_tv'", TextView.class);
        target.greenchargename_tv = Utils.findRequiredViewAsType(source, R.id.greenchargename_tv, "field 'greenchargename_tv'", TextView.class);
        target.greencycle_tv = Utils.findRequiredViewAsType(source, R.id.greencycle_tv, "field 'greencycle_tv'", TextView.class);
        target.greenimg_tv = Utils.findRequiredViewAsType(source, R.id.greenimg_tv, "field 'greenimg_tv'", TextView.class);
        target.greentel_tv = Utils.findRequiredViewAsType(source, R.id.greentel_tv, "field 'greentel_tv'", TextView.class);
        target.greenvideo_tv = Utils.findRequiredViewAsType(source, R.id.greenvideo_tv, "field 'greenvideo_tv'", TextView.class);
        target.place_tv = Utils.findRequiredViewAsType(source, R.id.place_tv, "field 'place_tv'", TextView.class);
        target.remark_tv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remark_tv'", TextView.class);
        // The start-time field is read from the layout view whose id is create_time. Any layout
        // used with this activity must therefore contain that id.
        target.starttime_tv = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'starttime_tv'", TextView.class);
        target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
        target.username_tv = Utils.findRequiredViewAsType(source, R.id.username_tv, "field 'username_tv'", TextView.class);
        target.report = Utils.findRequiredViewAsType(source, R.id.report, "field 'report'", TextView.class);
        target.isbroken_tv = Utils.findRequiredViewAsType(source, R.id.isbroken_tv, "field 'isbroken_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        GreenCardDetailActivity target = this.target;
        // A second unbind on the same binding ends here with an exception instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above trips on any later call.
        this.target = null;

        // Each view reference is dropped so the views can be released with the activity's layout.
        // Once this runs, every view field reads null.
        target.back = null;
        target.completecontent_tv = null;
        target.completetime_tv = null;
        target.createtime_tv = null;
        target.description_tv = null;
        target.endtime_tv = null;
        target.greename_tv = null;
        target.greenchargename_tv = null;
        target.greencycle_tv = null;
        target.greenimg_tv = null;
        target.greentel_tv = null;
        target.greenvideo_tv = null;
        target.place_tv = null;
        target.remark_tv = null;
        target.starttime_tv = null;
        target.status_tv = null;
        target.username_tv = null;
        target.report = null;
        target.isbroken_tv = null;
    }
}
