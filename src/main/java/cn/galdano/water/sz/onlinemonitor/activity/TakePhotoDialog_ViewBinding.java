/*
 * Fills the dialog's four view fields by id from a source view and clears them again on unbind.
 * Utils.findRequiredViewAsType throws if a view is missing or has another type, and names the
 * field in its message. unbind may run only once; a second call throws IllegalStateException
 * because target is already null.
 */
package cn.galdano.water.sz.onlinemonitor.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class TakePhotoDialog_ViewBinding implements Unbinder {
    private TakePhotoDialog target;

    public TakePhotoDialog_ViewBinding(TakePhotoDialog target) {
        // Looks the views up in the dialog window's decor view, so the dialog's content must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public TakePhotoDialog_ViewBinding(TakePhotoDialog target, View source) {
        this.target = target;

        target.take_photo_tv = Utils.findRequiredViewAsType(source, R.id.take_photo_tv, "field 'take_photo_tv'", TextView.class);
        target.get_photo_tv = Utils.findRequiredViewAsType(source, R.id.get_photo_tv, "field 'get_photo_tv'", TextView.class);
        target.photo_tv = Utils.findRequiredViewAsType(source, R.id.photo_tv, "field 'photo_tv'", TextView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Target is copied to a local and the field cleared before the views are nulled, so any
        // later call hits the null check.
        TakePhotoDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.take_photo_tv = null;
        target.get_photo_tv = null;
        target.photo_tv = null;
        target.rl = null;
    }
}
