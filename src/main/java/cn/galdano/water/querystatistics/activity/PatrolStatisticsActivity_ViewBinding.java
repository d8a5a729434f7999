/*
 * Binds the views of PatrolStatisticsActivity's layout to the activity's fields and clears them
 * again, through Butter Knife's Unbinder contract. Each lookup throws if its id is missing or the
 * view has the wrong class, and names the field in the message. unbind nulls every field that the
 * constructor set, and it may be called only once.
 */
package cn.galdano.water.querystatistics.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class PatrolStatisticsActivity_ViewBinding implements Unbinder {
    private PatrolStatisticsActivity target;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    public PatrolStatisticsActivity_ViewBinding(PatrolStatisticsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepts any root view, so the same bindings work on a layout that was inflated somewhere
     * other than the activity window.
     */
    public PatrolStatisticsActivity_ViewBinding(PatrolStatisticsActivity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.patrol_ll = Utils.findRequiredViewAsType(source, R.id.patrol_ll, "field 'patrol_ll'", LinearLayout.class);
        target.complete_ll = Utils.findRequiredViewAsType(source, R.id.complete_ll, "field 'complete_ll'", LinearLayout.class);
        target.uncomplete_ll = Utils.findRequiredViewAsType(source, R.id.uncomplete_ll, "field 'uncomplete_ll'", LinearLayout.class);

        target.select_tv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'select_tv'", ImageView.class);

        // The field names and view ids differ here: patrol_count binds to patrol_tv,
        // complete_count to complete_tv and unfinish_count to unfinish_tv. Renaming either side
        // means changing this mapping.
        target.patrol_count = Utils.findRequiredViewAsType(source, R.id.patrol_tv, "field 'patrol_count'", TextView.class);
        target.complete_count = Utils.findRequiredViewAsType(source, R.id.complete_tv, "field 'complete_count'", TextView.class);
        target.unfinish_count = Utils.findRequiredViewAsType(source, R.id.unfinish_tv, "field 'unfinish_count'", TextView.class);

        target.time = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time'", TextView.class);
        target.distance = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distance'", TextView.class);

        // The layout must declare the custom PatrolStatisticsView class for each of these four
        // ids, or the typed lookup throws.
        target.patrol1_psv = Utils.findRequiredViewAsType(source, R.id.patrol1_psv, "field 'patrol1_psv'", PatrolStatisticsView.class);
        target.patrol2_psv = Utils.findRequiredViewAsType(source, R.id.patrol2_psv, "field 'patrol2_psv'", PatrolStatisticsView.class);
        target.patrol3_psv = Utils.findRequiredViewAsType(source, R.id.patrol3_psv, "field 'patrol3_psv'", PatrolStatisticsView.class);
        target.patrol4_psv = Utils.findRequiredViewAsType(source, R.id.patrol4_psv, "field 'patrol4_psv'", PatrolStatisticsView.class);

        target.count = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'count'", TextView.class);
    }

    @Override
    public void unbind() {
        PatrolStatisticsActivity target = this.target;
        // A second call finds target already null and throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The activity reference is dropped before the fields are cleared, so this binding no
        // longer holds the activity.
        this.target = null;

        target.back = null;
        target.patrol_ll = null;
        target.complete_ll = null;
        target.uncomplete_ll = null;

        target.select_tv = null;

        target.patrol_count = null;
        target.complete_count = null;
        target.unfinish_count = null;

        target.time = null;
        target.distance = null;

        target.patrol1_psv = null;
        target.patrol2_psv = null;
        target.patrol3_psv = null;
        target.patrol4_psv = null;
        target.count = null;
    }
}
