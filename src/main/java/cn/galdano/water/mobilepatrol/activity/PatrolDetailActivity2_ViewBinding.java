/*
 * Looks up every view field of PatrolDetailActivity2 by id in its layout and assigns it, and
 * clears them again on unbind.
 */
package cn.galdano.water.mobilepatrol.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

import com.esri.arcgisruntime.mapping.view.MapView;

public class PatrolDetailActivity2_ViewBinding implements Unbinder {
    private PatrolDetailActivity2 target;

    public PatrolDetailActivity2_ViewBinding(PatrolDetailActivity2 target) {
        // Without an explicit root, lookups start from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PatrolDetailActivity2_ViewBinding(PatrolDetailActivity2 target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type, naming the field in the message.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
        target.plantime_tv = Utils.findRequiredViewAsType(source, R.id.plantime_tv, "field 'plantime_tv'", TextView.class);
        target.realtime_tv = Utils.findRequiredViewAsType(source, R.id.realtime_tv, "field 'realtime_tv'", TextView.class);
        target.taskdistance_tv = Utils.findRequiredViewAsType(source, R.id.taskdistance_tv, "field 'taskdistance_tv'", TextView.class);
        target.task_use_time = Utils.findRequiredViewAsType(source, R.id.task_use_time, "field 'task_use_time'", TextView.class);
        target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
        target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
        target.roundProgressBar = Utils.findRequiredViewAsType(source, R.id.roundProgressBar, "field 'roundProgressBar'", RoundProgressBar.class);
        // The field dragLayout is bound to the id drag_up_down_ll, not to an id matching its name.
        target.dragLayout = Utils.findRequiredViewAsType(source, R.id.drag_up_down_ll, "field 'dragLayout'", DragUpDownLinearLayout.class);
    }

    @Override
    public void unbind() {
        PatrolDetailActivity2 target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.name_tv = null;
        target.plantime_tv = null;
        target.realtime_tv = null;
        target.taskdistance_tv = null;
        target.task_use_time = null;
        target.mapview = null;
        target.submit = null;
        target.recyclerView = null;
        target.roundProgressBar = null;
        target.dragLayout = null;
    }
}
