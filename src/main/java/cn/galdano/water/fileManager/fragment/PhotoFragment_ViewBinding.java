/*
 * Binds PhotoFragment's ten annotated view fields from the inflated layout and clears them again.
 * The constructor looks up each ID in the source view and casts the result, failing if a view is
 * missing or has another type. unbind sets the same fields to null and drops the target. After
 * that, PhotoFragment's null checks on add_photo_ll, refresh and blank_iv stop late network
 * callbacks from touching the views.
 */
package cn.galdano.water.fileManager.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class PhotoFragment_ViewBinding implements Unbinder {
  private PhotoFragment target;

  @UiThread
  public PhotoFragment_ViewBinding(PhotoFragment target, View source) {
    this.target = target;

    // The quoted field description is used in the error raised when that view is absent or of the
    // wrong type.
    target.add_photo_ll = Utils.findRequiredViewAsType(source, R.id.add_photo_ll, "field 'add_photo_ll'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.delete_tv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'delete_tv'", TextView.class);
    target.completion_rb = Utils.findRequiredViewAsType(source, R.id.completion_rb, "field 'completion_rb'", RadioButton.class);
    target.blank_iv = Utils.findRequiredViewAsType(source, R.id.blank_iv, "field 'blank_iv'", ImageView.class);
    target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.choose_tv = Utils.findRequiredViewAsType(source, R.id.choose_tv, "field 'choose_tv'", TextView.class);
    target.install_rb = Utils.findRequiredViewAsType(source, R.id.install_rb, "field 'install_rb'", RadioButton.class);
    target.maintain_rb = Utils.findRequiredViewAsType(source, R.id.maintain_rb, "field 'maintain_rb'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoFragment target = this.target;
    // A second unbind throws, because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later call fails at the check above.
    this.target = null;

    target.add_photo_ll = null;
    target.ll = null;
    target.delete_tv = null;
    target.completion_rb = null;
    target.blank_iv = null;
    target.cancel_tv = null;
    target.refresh = null;
    target.choose_tv = null;
    target.install_rb = null;
    target.maintain_rb = null;
  }
}
