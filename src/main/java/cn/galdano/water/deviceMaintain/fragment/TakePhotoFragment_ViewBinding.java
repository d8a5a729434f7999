/*
 * Connects TakePhotoFragment's five view fields to the layout by id and clears them again in
 * unbind. A missing id or a wrong view type makes the constructor throw an exception, and a
 * repeated unbind throws because target is already null.
 */
package cn.galdano.water.deviceMaintain.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class TakePhotoFragment_ViewBinding implements Unbinder {
    private TakePhotoFragment target;

    @UiThread
    public TakePhotoFragment_ViewBinding(TakePhotoFragment target, View source) {
        this.target = target;

        target.no_data_iv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'no_data_iv'", ImageView.class);
        target.after_no_data_iv = Utils.findRequiredViewAsType(source, R.id.after_no_data_iv, "field 'after_no_data_iv'", ImageView.class);
        target.have_photo_rv = Utils.findRequiredViewAsType(source, R.id.have_photo_rv, "field 'have_photo_rv'", RecyclerView.class);
        target.have_after_photo_rv = Utils.findRequiredViewAsType(source, R.id.have_after_photo_rv, "field 'have_after_photo_rv'", RecyclerView.class);
        target.upload_tv = Utils.findRequiredViewAsType(source, R.id.upload_tv, "field 'upload_tv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TakePhotoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the views are released lets the null check above catch any
        // repeated unbind.
        this.target = null;

        target.no_data_iv = null;
        target.after_no_data_iv = null;
        target.have_photo_rv = null;
        target.have_after_photo_rv = null;
        target.upload_tv = null;
    }
}
