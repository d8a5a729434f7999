/*
 * Fills the HandledExceptionActivity view fields with views found by id, and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view. Each lookup uses
 * ButterKnife's required-view helper, which fails when an id is missing or has the wrong type, and
 * names the field in its message.
 */
package cn.galdano.water.sz.onlinemonitor.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class HandledExceptionActivity_ViewBinding implements Unbinder {
    private HandledExceptionActivity target;

    public HandledExceptionActivity_ViewBinding(HandledExceptionActivity target) {
        // The whole window's decor view is the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public HandledExceptionActivity_ViewBinding(HandledExceptionActivity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
        target.monitor_tv = Utils.findRequiredViewAsType(source, R.id.monitor_tv, "field 'monitor_tv'", TextView.class);
        target.patrol_tv = Utils.findRequiredViewAsType(source, R.id.patrol_tv, "field 'patrol_tv'", TextView.class);
        target.blank_data = Utils.findRequiredViewAsType(source, R.id.blank_data, "field 'blank_data'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.alarm_rv = Utils.findRequiredViewAsType(source, R.id.alarm_rv, "field 'alarm_rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HandledExceptionActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling each field drops the activity's references to its views; any later use of them
        // sees null.
        target.back = null;
        target.search_et = null;
        target.delete = null;
        target.search = null;
        target.monitor_tv = null;
        target.patrol_tv = null;
        target.blank_data = null;
        target.refreshLayout = null;
        target.alarm_rv = null;
    }
}
