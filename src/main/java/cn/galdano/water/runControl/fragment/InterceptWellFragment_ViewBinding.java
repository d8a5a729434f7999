/*
 * Looks up the six views InterceptWellFragment needs and assigns them to its fields: the selector
 * label, search box, search icon, list, refresh layout and empty-state stub. unbind clears them
 * again. All lookups happen in the constructor, so the layout must contain each id with the
 * matching view type or binding fails at once.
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

public class InterceptWellFragment_ViewBinding implements Unbinder {
    private InterceptWellFragment target;

    public InterceptWellFragment_ViewBinding(InterceptWellFragment target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it. It throws, naming the quoted field, if
        // the view is missing or of another type.
        target.select_tv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'select_tv'", TextView.class);
        target.content_serach_et = Utils.findRequiredViewAsType(source, R.id.content_serach_et, "field 'content_serach_et'", EditText.class);
        target.to_search_iv = Utils.findRequiredViewAsType(source, R.id.to_search_iv, "field 'to_search_iv'", ImageView.class);
        target.run_control_rv = Utils.findRequiredViewAsType(source, R.id.run_control_rv, "field 'run_control_rv'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
        target.view_stub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'view_stub'", ViewStub.class);
    }

    @Override
    public void unbind() {
        InterceptWellFragment target = this.target;
        // Unbinding twice throws, because the first call dropped the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.select_tv = null;
        target.content_serach_et = null;
        target.to_search_iv = null;
        target.run_control_rv = null;
        target.refresh = null;
        target.view_stub = null;
    }
}
