/*
 * Binds FocusWorkActivity's annotated view fields to views looked up by id, and clears them again
 * on unbind. The constructor writes every field straight into the activity. unbind then nulls
 * those fields and drops the reference to the activity, so a second call fails.
 */
package cn.galdano.water.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class FocusWorkActivity_ViewBinding implements Unbinder {
    private FocusWorkActivity target;

    @UiThread
    public FocusWorkActivity_ViewBinding(FocusWorkActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the activity's
        // whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FocusWorkActivity_ViewBinding(FocusWorkActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the view is missing or has
        // another type, instead of leaving the field null.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.blank_data = Utils.findRequiredViewAsType(source, R.id.blank_data, "field 'blank_data'", ImageView.class);
        target.edit_tv = Utils.findRequiredViewAsType(source, R.id.edit_tv, "field 'edit_tv'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.list_rv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'list_rv'", RecyclerView.class);
        target.select_ll = Utils.findRequiredViewAsType(source, R.id.select_ll, "field 'select_ll'", LinearLayout.class);
        target.count_tv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'count_tv'", TextView.class);
        target.allSelect_tv = Utils.findRequiredViewAsType(source, R.id.allSelect_tv, "field 'allSelect_tv'", TextView.class);
        target.delete_tv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'delete_tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FocusWorkActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each bound field so the activity no longer holds its views after unbinding.
        target.back = null;
        target.blank_data = null;
        target.edit_tv = null;
        target.refreshLayout = null;
        target.list_rv = null;
        target.select_ll = null;
        target.count_tv = null;
        target.allSelect_tv = null;
        target.delete_tv = null;
    }
}
