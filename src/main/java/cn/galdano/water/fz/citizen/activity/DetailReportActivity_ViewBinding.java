/*
 * Connects DetailReportActivity's annotated view fields to the views in its layout, and clears
 * them again later. The one-argument constructor uses the window's decor view as the search root.
 * The two-argument constructor looks up each id under the given root and assigns it to the
 * matching field. unbind nulls every field and can be called only once.
 */
package cn.galdano.water.fz.citizen.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class DetailReportActivity_ViewBinding implements Unbinder {
    private DetailReportActivity target;

    /**
     * Searches the whole window, so the activity's layout must already be set when this runs.
     */
    public DetailReportActivity_ViewBinding(DetailReportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DetailReportActivity_ViewBinding(DetailReportActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is missing or its view is not of the given
        // class; the quoted field name is used in that error message.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
        target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
        target.problemDescription_tv = Utils.findRequiredViewAsType(source, R.id.problemDescription_tv, "field 'problemDescription_tv'", TextView.class);
        target.photo_upload_rv = Utils.findRequiredViewAsType(source, R.id.photo_upload_rv, "field 'photo_upload_rv'", RecyclerView.class);
        target.repose_tv = Utils.findRequiredViewAsType(source, R.id.repose_tv, "field 'repose_tv'", TextView.class);

    }

    @Override
    public void unbind() {
        DetailReportActivity target = this.target;
        // The first unbind sets target to null, so any second call ends up here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.back = null;
        target.title = null;
        target.title_tv = null;
        target.phone_tv = null;
        target.problemDescription_tv = null;
        target.photo_upload_rv = null;
        target.repose_tv = null;
    }
}
