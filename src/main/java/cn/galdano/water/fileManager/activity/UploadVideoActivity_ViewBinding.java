/*
 * Binds the views of an UploadVideoActivity screen to the activity's fields by resource id and
 * clears them afterwards, under Butterknife's Unbinder contract. The constructor taking only the
 * activity uses the window decor view as the search root and delegates to the constructor taking a
 * source view. That constructor fills eighteen fields, and unbind nulls those same eighteen. The
 * layout must already be set before construction, and a second unbind throws.
 */
package cn.galdano.water.fileManager.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class UploadVideoActivity_ViewBinding implements Unbinder {
    /**
     * Refers to the bound activity until unbind, which sets it to null and so marks the binding as
     * spent.
     */
    private UploadVideoActivity target;

    public UploadVideoActivity_ViewBinding(UploadVideoActivity activity) {
        // All ids below are searched in the whole window's view tree, so the content view must be
        // set first.
        this(activity, activity.getWindow().getDecorView());
    }

    public UploadVideoActivity_ViewBinding(UploadVideoActivity target, View source) {
        this.target = target;
        // Each call finds the id under source and casts it to the given class. If the view is
        // missing or of another type it throws, and the quoted field text appears in the message.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.content_et = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'content_et'", EditText.class);
        // The river, type, device and flow rows are each bound as a TextView followed by its
        // RelativeLayout.
        target.river_tv = Utils.findRequiredViewAsType(source, R.id.river_tv, "field 'river_tv'", TextView.class);
        target.river_rl = Utils.findRequiredViewAsType(source, R.id.river_rl, "field 'river_rl'", RelativeLayout.class);
        target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
        target.type_rl = Utils.findRequiredViewAsType(source, R.id.type_rl, "field 'type_rl'", RelativeLayout.class);
        target.device_tv = Utils.findRequiredViewAsType(source, R.id.device_tv, "field 'device_tv'", TextView.class);
        target.device_rl = Utils.findRequiredViewAsType(source, R.id.device_rl, "field 'device_rl'", RelativeLayout.class);
        target.flow_tv = Utils.findRequiredViewAsType(source, R.id.flow_tv, "field 'flow_tv'", TextView.class);
        target.flow_rl = Utils.findRequiredViewAsType(source, R.id.flow_rl, "field 'flow_rl'", RelativeLayout.class);
        // Progress text and its container are bound as two fields; showing or hiding them is left
        // to the activity.
        target.progress_tv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progress_tv'", TextView.class);
        target.progress_rl = Utils.findRequiredViewAsType(source, R.id.progress_rl, "field 'progress_rl'", RelativeLayout.class);
        // The field adress_video is filled from the id address_video. Field name and id differ, so
        // a rename on one side needs a matching change on the other.
        target.adress_video = Utils.findRequiredViewAsType(source, R.id.address_video, "field 'adress_video'", TextView.class);
        target.choose_video_tv = Utils.findRequiredViewAsType(source, R.id.choose_video_tv, "field 'choose_video_tv'", TextView.class);
        // The choose-video row follows the same pattern: a TextView plus its RelativeLayout.
        target.choose_video_rl = Utils.findRequiredViewAsType(source, R.id.choose_video_rl, "field 'choose_video_rl'", RelativeLayout.class);
        target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
        target.upload_tv = Utils.findRequiredViewAsType(source, R.id.upload_tv, "field 'upload_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        UploadVideoActivity target = this.target;
        // A repeated unbind sees target already null and throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the views so any later call fails the check, while the local reference
        // completes the clearing below.
        this.target = null;
        target.back = null;
        target.title = null;
        target.content_et = null;
        target.river_tv = null;
        target.river_rl = null;
        target.type_tv = null;
        target.type_rl = null;
        target.device_tv = null;
        target.device_rl = null;
        target.flow_tv = null;
        target.flow_rl = null;
        target.progress_tv = null;
        target.progress_rl = null;
        // This clears the field bound from the address_video id; the field name keeps its own
        // spelling.
        target.adress_video = null;
        target.choose_video_tv = null;
        target.choose_video_rl = null;
        target.cancel_tv = null;
        target.upload_tv = null;
    }
}
