/*
 * Binds and releases the recyclerView field of a SearchFacilityDialog through the Butterknife
 * Unbinder interface.
 */
package cn.galdano.water.sz.facilityoperation.dialog;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class SearchFacilityDialog_ViewBinding implements Unbinder {
    private SearchFacilityDialog target;

    @UiThread
    public SearchFacilityDialog_ViewBinding(SearchFacilityDialog target) {
        // Without an explicit source view, the dialog window's decor view is searched for the
        // list.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchFacilityDialog_ViewBinding(SearchFacilityDialog target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchFacilityDialog target = this.target;
        // Clearing target first makes a second unbind call throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
