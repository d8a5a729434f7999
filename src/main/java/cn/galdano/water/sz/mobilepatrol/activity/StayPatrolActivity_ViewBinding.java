/*
 * Binds the nine views StayPatrolActivity uses: each is looked up by id under a root view and
 * assigned straight into the activity's fields, and unbind sets them all back to null. The
 * one-argument constructor uses the activity window's decor view as that root.
 */
package cn.galdano.water.sz.mobilepatrol.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class StayPatrolActivity_ViewBinding implements Unbinder {
    private StayPatrolActivity target;

    public StayPatrolActivity_ViewBinding(StayPatrolActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StayPatrolActivity_ViewBinding(StayPatrolActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing or the view
        // has a different type, so the layout must contain all nine ids.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.tab_nostart = Utils.findRequiredViewAsType(source, R.id.tab_nostart, "field 'tab_nostart'", TextView.class);
        target.tab_ongoing = Utils.findRequiredViewAsType(source, R.id.tab_ongoing, "field 'tab_ongoing'", TextView.class);
        target.list_rv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'list_rv'", RecyclerView.class);
        target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
        target.blank_data = Utils.findRequiredViewAsType(source, R.id.blank_data, "field 'blank_data'", ImageView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        StayPatrolActivity target = this.target;
        // Because target is cleared on the next line, a second unbind call throws instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.tab_nostart = null;
        target.tab_ongoing = null;
        target.list_rv = null;
        target.search_et = null;
        target.delete = null;
        target.search = null;
        target.blank_data = null;
        target.refreshLayout = null;
    }
}
