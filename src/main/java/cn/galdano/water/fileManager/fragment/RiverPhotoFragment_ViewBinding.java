/*
 * Connects RiverPhotoFragment's seven view fields to the views found by ID in the inflated layout,
 * and clears them again on unbind. The constructor uses ButterKnife's findRequiredViewAsType,
 * which fails at bind time if an ID is missing or the view has the wrong type. unbind nulls every
 * field and drops the target.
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

public class RiverPhotoFragment_ViewBinding implements Unbinder {
  private RiverPhotoFragment target;

  public RiverPhotoFragment_ViewBinding(RiverPhotoFragment target, View source) {
    this.target = target;

    target.add_photo_ll = Utils.findRequiredViewAsType(source, R.id.add_photo_ll, "field 'add_photo_ll'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.delete_tv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'delete_tv'", TextView.class);
    target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    target.blank_iv = Utils.findRequiredViewAsType(source, R.id.blank_iv, "field 'blank_iv'", ImageView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.choose_tv = Utils.findRequiredViewAsType(source, R.id.choose_tv, "field 'choose_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    RiverPhotoFragment target = this.target;
    // target also marks whether the bindings are still live: after the first unbind it is null, so
    // a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add_photo_ll = null;
    target.ll = null;
    target.delete_tv = null;
    target.cancel_tv = null;
    target.blank_iv = null;
    target.refresh = null;
    target.choose_tv = null;
  }
}
