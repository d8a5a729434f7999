package cn.galdano.water.sz.mobilepatrol.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;
import cn.galdano.water.mobilepatrol.activity.DragUpDownLinearLayout;
import cn.galdano.water.mobilepatrol.activity.MyRecyclerView;
import cn.galdano.water.mobilepatrol.activity.RoundProgressBar;

import com.esri.arcgisruntime.mapping.view.MapView;

/**
 * Binds the views of PatrolDetailActivity's layout to its fields and clears them again on unbind.
 */
public class PatrolDetailActivity_ViewBinding implements Unbinder {
    private PatrolDetailActivity target;

    public PatrolDetailActivity_ViewBinding(PatrolDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PatrolDetailActivity_ViewBinding(PatrolDetailActivity target, View source) {
        this.target = target;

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
        target.dragLayout = Utils.findRequiredViewAsType(source, R.id.drag_up_down_ll, "field 'dragLayout'", DragUpDownLinearLayout.class);
    }

    @Override
    public void unbind() {
        PatrolDetailActivity target = this.target;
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
