/*
 * Binds LogRunFragment's list, two time labels and refresh layout from a view tree, and clears
 * them on unbind. Every lookup runs in the constructor, so a layout missing one of these ids fails
 * at bind time.
 */
package cn.galdano.water.runControl.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class LogRunFragment_ViewBinding implements Unbinder {
    private LogRunFragment target;

    public LogRunFragment_ViewBinding(LogRunFragment target, View source) {
        this.target = target;

        // Finds each view by id and casts it. It throws, naming the quoted field, if the view is
        // missing or of the wrong type.
        target.alarm_rv = Utils.findRequiredViewAsType(source, R.id.alarm_rv, "field 'alarm_rv'", RecyclerView.class);
        target.start_time_tv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'start_time_tv'", TextView.class);
        target.end_time_tv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'end_time_tv'", TextView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        LogRunFragment target = this.target;
        // A second unbind throws, since the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.alarm_rv = null;
        target.start_time_tv = null;
        target.end_time_tv = null;
        target.refresh = null;
    }
}
