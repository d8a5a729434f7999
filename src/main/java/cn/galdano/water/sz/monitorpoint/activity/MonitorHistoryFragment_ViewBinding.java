/*
 * Connects MonitorHistoryFragment to its layout: the constructor looks up the list, blank image
 * and table views by id and writes them into the fragment's fields, and unbind clears them again.
 */
package cn.galdano.water.sz.monitorpoint.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class MonitorHistoryFragment_ViewBinding implements Unbinder {
    private MonitorHistoryFragment target;

    public MonitorHistoryFragment_ViewBinding(MonitorHistoryFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the view is missing or of another
        // type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.blank_img = Utils.findRequiredViewAsType(source, R.id.blank_img, "field 'blank_img'", ImageView.class);
        target.table = Utils.findRequiredViewAsType(source, R.id.table, "field 'table'", TextView.class);
    }

    @Override
    public void unbind() {
        MonitorHistoryFragment target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.blank_img = null;
        target.table = null;
    }
}
