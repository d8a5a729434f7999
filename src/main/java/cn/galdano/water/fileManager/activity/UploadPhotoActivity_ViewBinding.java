/*
 * Looks up the views of an UploadPhotoActivity screen, including a text input, a RecyclerView, a
 * progress area and four picker rows, and stores them in the activity's fields; unbind nulls them
 * again. The activity-only constructor searches from the window decor view through the
 * two-argument constructor. Sixteen fields are set and the same sixteen are cleared. The layout
 * must exist before construction, and unbind works once only.
 */
package cn.galdano.water.fileManager.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class UploadPhotoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null state is what blocks repeated unbinding.
     */
    private UploadPhotoActivity target;

    public UploadPhotoActivity_ViewBinding(UploadPhotoActivity activity) {
        // The decor view is the whole window, so every id bound below must already be inflated
        // into it.
        this(activity, activity.getWindow().getDecorView());
    }

    public UploadPhotoActivity_ViewBinding(UploadPhotoActivity target, View source) {
        this.target = target;
        // Every lookup checks that the id exists and casts it to the given class, throwing with
        // the quoted field text in the message when either check fails.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.content_et = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'content_et'", EditText.class);
        // Only the RecyclerView reference is stored; no adapter or layout manager is set here.
        target.photo_rv = Utils.findRequiredViewAsType(source, R.id.photo_rv, "field 'photo_rv'", RecyclerView.class);
        target.progress_tv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progress_tv'", TextView.class);
        // The progress text and its RelativeLayout container are separate fields; this class
        // changes neither one's text nor its visibility.
        target.progress_rl = Utils.findRequiredViewAsType(source, R.id.progress_rl, "field 'progress_rl'", RelativeLayout.class);
        target.confirm_tv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirm_tv'", TextView.class);
        target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
        // From here, each picker row is bound as a TextView followed by its RelativeLayout: river,
        // type, device, then flow.
        target.river_tv = Utils.findRequiredViewAsType(source, R.id.river_tv, "field 'river_tv'", TextView.class);
        target.river_rl = Utils.findRequiredViewAsType(source, R.id.river_rl, "field 'river_rl'", RelativeLayout.class);
        target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
        target.type_rl = Utils.findRequiredViewAsType(source, R.id.type_rl, "field 'type_rl'", RelativeLayout.class);
        target.device_tv = Utils.findRequiredViewAsType(source, R.id.device_tv, "field 'device_tv'", TextView.class);
        target.device_rl = Utils.findRequiredViewAsType(source, R.id.device_rl, "field 'device_rl'", RelativeLayout.class);
        target.flow_tv = Utils.findRequiredViewAsType(source, R.id.flow_tv, "field 'flow_tv'", TextView.class);
        target.flow_rl = Utils.findRequiredViewAsType(source, R.id.flow_rl, "field 'flow_rl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        UploadPhotoActivity target = this.target;
        if (target == null) {
            // Reached when unbind runs a second time, since the first call nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the field before the views makes any later call fail the check above, while the
        // local copy is still used below.
        this.target = null;
        target.back = null;
        target.title = null;
        target.content_et = null;
        target.photo_rv = null;
        target.progress_tv = null;
        target.progress_rl = null;
        target.confirm_tv = null;
        target.cancel_tv = null;
        target.river_tv = null;
        target.river_rl = null;
        target.type_tv = null;
        target.type_rl = null;
        target.device_tv = null;
        target.device_rl = null;
        target.flow_tv = null;
        // A view added to the constructor must also be nulled here, or unbind leaves it attached
        // to the activity.
        target.flow_rl = null;
    }
}
