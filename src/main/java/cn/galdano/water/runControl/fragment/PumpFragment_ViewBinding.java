/*
 * Assigns PumpFragment's six views from a view tree: the selector label, search box, search icon,
 * list, empty-state stub and refresh layout. unbind clears them again. All lookups happen in the
 * constructor, so the layout must provide each id with the expected view type.
 */
package cn.galdano.water.runControl.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class PumpFragment_ViewBinding implements Unbinder {
    private PumpFragment target;

    public PumpFragment_ViewBinding(PumpFragment target, View source) {
        this.target = target;

        // Each call finds the view by id and casts it. It throws, naming the quoted field, when
        // the view is missing or mistyped.
        target.select_tv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'select_tv'", TextView.class);
        target.content_serach_et = Utils.findRequiredViewAsType(source, R.id.content_serach_et, "field 'content_serach_et'", EditText.class);
        target.to_search_iv = Utils.findRequiredViewAsType(source, R.id.to_search_iv, "field 'to_search_iv'", ImageView.class);
        target.run_control_rv = Utils.findRequiredViewAsType(source, R.id.run_control_rv, "field 'run_control_rv'", RecyclerView.class);
        target.view_stub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'view_stub'", ViewStub.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        PumpFragment target = this.target;
        // Unbinding twice throws, because the first call already dropped the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.select_tv = null;
        target.content_serach_et = null;
        target.to_search_iv = null;
        target.run_control_rv = null;
        target.view_stub = null;
        target.refresh = null;
    }
}
