/*
 * Connects each view field of UploadWorkCardPhotoActivity to its layout view by id, and clears
 * those fields again in unbind. The one-argument constructor searches the activity window's decor
 * view; the two-argument one searches any given root view.
 */
package cn.galdano.water.fz.mvp.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class UploadWorkCardPhotoActivity_ViewBinding implements Unbinder {
  private UploadWorkCardPhotoActivity target;

  @UiThread
  public UploadWorkCardPhotoActivity_ViewBinding(UploadWorkCardPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadWorkCardPhotoActivity_ViewBinding(UploadWorkCardPhotoActivity target, View source) {
    this.target = target;

    // Each lookup names its field, so a view that is missing or of the wrong type reports which
    // field failed.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.photo_rv = Utils.findRequiredViewAsType(source, R.id.photo_rv, "field 'photo_rv'", RecyclerView.class);
    target.type_maintain_tv = Utils.findRequiredViewAsType(source, R.id.type_maintain_tv, "field 'type_maintain_tv'", TextView.class);
    target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    target.confirm_tv = Utils.findRequiredViewAsType(source, R.id.confirm_tv, "field 'confirm_tv'", TextView.class);
    target.type_rl = Utils.findRequiredViewAsType(source, R.id.type_rl, "field 'type_rl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadWorkCardPhotoActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    // After unbind, the activity's view fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.photo_rv = null;
    target.type_maintain_tv = null;
    target.cancel_tv = null;
    target.confirm_tv = null;
    target.type_rl = null;
  }
}
