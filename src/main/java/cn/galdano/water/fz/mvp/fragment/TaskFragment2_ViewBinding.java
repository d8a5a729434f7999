/*
 * Looks up the seven TaskFragment2 views by id in an inflated layout and stores them in the
 * fragment's fields, then clears those fields in unbind. Each lookup throws if its view is missing
 * or has another type. The layout passed as source must therefore contain all seven ids, four as
 * TextView and three as ImageView.
 */
package cn.galdano.water.fz.mvp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class TaskFragment2_ViewBinding implements Unbinder {
    private TaskFragment2 target;

    public TaskFragment2_ViewBinding(TaskFragment2 target, View source) {
        this.target = target;

        // The quoted text is used only in the error message when the lookup fails.
        target.run_control_tv = Utils.findRequiredViewAsType(source, R.id.run_control_tv, "field 'run_control_tv'", TextView.class);
        target.device_maintain = Utils.findRequiredViewAsType(source, R.id.device_maintain, "field 'device_maintain'", TextView.class);
        target.device_maintain_iv = Utils.findRequiredViewAsType(source, R.id.device_maintain_iv, "field 'device_maintain_iv'", ImageView.class);
        target.run_control_iv = Utils.findRequiredViewAsType(source, R.id.run_control_iv, "field 'run_control_iv'", ImageView.class);
        target.upload_File_iv = Utils.findRequiredViewAsType(source, R.id.upload_File_iv, "field 'upload_File_iv'", ImageView.class);
        target.upload_File_tv = Utils.findRequiredViewAsType(source, R.id.upload_File_tv, "field 'upload_File_tv'", TextView.class);
        target.patrol_tv = Utils.findRequiredViewAsType(source, R.id.patrol_tv, "field 'patrol_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        TaskFragment2 target = this.target;
        // A binding can be cleared once. Calling unbind again throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Nulling the fields keeps the fragment from referencing views of a layout that has been
        // destroyed. The order of these assignments does not matter.
        target.run_control_tv = null;
        target.device_maintain = null;
        target.device_maintain_iv = null;
        target.run_control_iv = null;
        target.upload_File_iv = null;
        target.upload_File_tv = null;
        target.patrol_tv = null;
    }
}
