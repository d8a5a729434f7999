/*
 * Binds the back button, the order list and the blank-data image of
 * PatrolStatisticsDetailActivity, looking them up from the given root view or from the window's
 * decor view, and clears them on unbind. Each lookup throws if the id is missing or the view has
 * the wrong type.
 */
package cn.galdano.water.querystatistics.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class PatrolStatisticsDetailActivity_ViewBinding implements Unbinder {
    private PatrolStatisticsDetailActivity target;

    public PatrolStatisticsDetailActivity_ViewBinding(PatrolStatisticsDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PatrolStatisticsDetailActivity_ViewBinding(PatrolStatisticsDetailActivity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.order_rv, "field 'recyclerView'", RecyclerView.class);
        target.blank_data = Utils.findRequiredViewAsType(source, R.id.blank_data, "field 'blank_data'", ImageView.class);
    }

    @Override
    public void unbind() {
        PatrolStatisticsDetailActivity target = this.target;
        // The first unbind nulls target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.recyclerView = null;
        target.blank_data = null;
    }
}
