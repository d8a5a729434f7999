/*
 * Wires the views of a RiverVideoFragment layout into the fragment's fields and clears them again:
 * the constructor looks each view up by id under the given source view and assigns it, and unbind
 * drops those references so the fragment no longer holds its views.
 */
package cn.galdano.water.fileManager.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class RiverVideoFragment_ViewBinding implements Unbinder {
  private RiverVideoFragment target;

  /**
   * Each lookup is required, so a layout that lacks one of these ids fails here. The quoted text
   * names the field in that error.
   */
  public RiverVideoFragment_ViewBinding(RiverVideoFragment target, View source) {
    this.target = target;

    target.add_photo_ll = Utils.findRequiredViewAsType(source, R.id.add_photo_ll, "field 'add_photo_ll'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.delete_tv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'delete_tv'", TextView.class);
    target.blank_iv = Utils.findRequiredViewAsType(source, R.id.blank_iv, "field 'blank_iv'", ImageView.class);
    target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.choose_tv = Utils.findRequiredViewAsType(source, R.id.choose_tv, "field 'choose_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    RiverVideoFragment target = this.target;
    // A second unbind fails instead of passing silently, because the stored target is nulled on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add_photo_ll = null;
    target.ll = null;
    target.delete_tv = null;
    target.blank_iv = null;
    target.cancel_tv = null;
    target.refresh = null;
    target.choose_tv = null;
  }
}
