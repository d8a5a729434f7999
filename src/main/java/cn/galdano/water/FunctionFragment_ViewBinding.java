/*
 * Binds the views of FunctionFragment's layout into its 24 TextView fields and releases them
 * again. The constructor looks up each id in the given root view, casts it to TextView and stores
 * it on the target; unbind clears the stored target first, then sets each of those fields back to
 * null. Construction must come before the fragment reads its fields, and unbind may be called only
 * once per instance.
 */
package cn.galdano.water;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class FunctionFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null value is what marks the bindings as
     * already cleared.
     */
    private FunctionFragment target;

    /**
     * Every lookup is required: if source lacks an id, ButterKnife throws an IllegalStateException
     * whose message uses the quoted field description, and a view that is not a TextView fails the
     * cast with an error naming the field; in either case fields assigned earlier stay set and
     * later ones stay null.
     */
    public FunctionFragment_ViewBinding(FunctionFragment target, View source) {
        this.target = target;

        // The lookup order here differs from the field declaration order, which does no harm
        // because each assignment is independent of the others.
        target.todo_list = Utils.findRequiredViewAsType(source, R.id.todo_list, "field 'todo_list'", TextView.class);
        target.work_order = Utils.findRequiredViewAsType(source, R.id.work_order, "field 'work_order'", TextView.class);
        target.facility_map = Utils.findRequiredViewAsType(source, R.id.facility_map, "field 'facility_map'", TextView.class);
        target.issue_report = Utils.findRequiredViewAsType(source, R.id.issue_report, "field 'issue_report'", TextView.class);
        target.equipment_inquiry = Utils.findRequiredViewAsType(source, R.id.equipment_inquiry, "field 'equipment_inquiry'", TextView.class);
        target.patrol_river = Utils.findRequiredViewAsType(source, R.id.patrol_river, "field 'patrol_river'", TextView.class);
        target.river_patrol = Utils.findRequiredViewAsType(source, R.id.river_patrol, "field 'river_patrol'", TextView.class);
        target.equipment_count = Utils.findRequiredViewAsType(source, R.id.equipment_count, "field 'equipment_count'", TextView.class);
        target.inspection_count = Utils.findRequiredViewAsType(source, R.id.inspection_count, "field 'inspection_count'", TextView.class);
        target.performance_count = Utils.findRequiredViewAsType(source, R.id.performance_count, "field 'performance_count'", TextView.class);
        target.complaint_report = Utils.findRequiredViewAsType(source, R.id.complaint_report, "field 'complaint_report'", TextView.class);
        target.photo_tv = Utils.findRequiredViewAsType(source, R.id.photo_tv, "field 'photo_tv'", TextView.class);
        target.video_tv = Utils.findRequiredViewAsType(source, R.id.video_tv, "field 'video_tv'", TextView.class);
        target.word_tv = Utils.findRequiredViewAsType(source, R.id.word_tv, "field 'word_tv'", TextView.class);
        target.river_tv = Utils.findRequiredViewAsType(source, R.id.river_tv, "field 'river_tv'", TextView.class);
        target.map_device_tv = Utils.findRequiredViewAsType(source, R.id.map_device_tv, "field 'map_device_tv'", TextView.class);
        target.create_maintain_tv = Utils.findRequiredViewAsType(source, R.id.create_maintain_tv, "field 'create_maintain_tv'", TextView.class);
        target.plan_patrol_tv = Utils.findRequiredViewAsType(source, R.id.plan_patrol_tv, "field 'plan_patrol_tv'", TextView.class);
        target.admin_card_tv = Utils.findRequiredViewAsType(source, R.id.admin_card_tv, "field 'admin_card_tv'", TextView.class);
        target.workcard_maintain_tv = Utils.findRequiredViewAsType(source, R.id.workcard_maintain_tv, "field 'workcard_maintain_tv'", TextView.class);
        target.workcard_patrol_tv = Utils.findRequiredViewAsType(source, R.id.workcard_patrol_tv, "field 'workcard_patrol_tv'", TextView.class);
        target.pipe_patrol = Utils.findRequiredViewAsType(source, R.id.pipe_patrol, "field 'pipe_patrol'", TextView.class);
        target.pipe_map = Utils.findRequiredViewAsType(source, R.id.pipe_map, "field 'pipe_map'", TextView.class);
        target.pipe_maintain = Utils.findRequiredViewAsType(source, R.id.pipe_maintain, "field 'pipe_maintain'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local, fails fast if it is already null, and clears the field before
        // nulling the fragment's views, so a second unbind throws instead of running again.
        FunctionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references stops the fragment from holding the old view hierarchy; the
        // fragment must not touch these fields afterwards or it gets a NullPointerException.
        target.todo_list = null;
        target.work_order = null;
        target.facility_map = null;
        target.issue_report = null;
        target.equipment_inquiry = null;
        target.patrol_river = null;
        target.river_patrol = null;
        target.equipment_count = null;
        target.inspection_count = null;
        target.performance_count = null;
        target.complaint_report = null;
        target.photo_tv = null;
        target.video_tv = null;
        target.word_tv = null;
        target.river_tv = null;
        target.map_device_tv = null;
        target.create_maintain_tv = null;
        target.plan_patrol_tv = null;
        target.admin_card_tv = null;
        target.workcard_maintain_tv = null;
        target.workcard_patrol_tv = null;
        target.pipe_patrol = null;
        target.pipe_map = null;
        target.pipe_maintain = null;
    }
}
