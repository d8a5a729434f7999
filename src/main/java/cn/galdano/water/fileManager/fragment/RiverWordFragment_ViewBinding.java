/*
 * Binds the eight views of a RiverWordFragment layout, including the download button, to the
 * fragment's fields by id, and releases them in unbind. The fragment's initView calls methods on
 * these fields, so they must be bound before it runs.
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

public class RiverWordFragment_ViewBinding implements Unbinder {
  private RiverWordFragment target;

  /**
   * Every view is looked up under source and cast to the stated class. A missing id fails at once,
   * with the quoted field name in the message, instead of leaving a null field.
   */
  public RiverWordFragment_ViewBinding(RiverWordFragment target, View source) {
    this.target = target;

    target.add_photo_ll = Utils.findRequiredViewAsType(source, R.id.add_photo_ll, "field 'add_photo_ll'", LinearLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.delete_tv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'delete_tv'", TextView.class);
    target.blank_iv = Utils.findRequiredViewAsType(source, R.id.blank_iv, "field 'blank_iv'", ImageView.class);
    target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    target.download_tv = Utils.findRequiredViewAsType(source, R.id.download_tv, "field 'download_tv'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.choose_tv = Utils.findRequiredViewAsType(source, R.id.choose_tv, "field 'choose_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied and the stored reference cleared before the fields are nulled, so any
    // later unbind hits the already-cleared check.
    RiverWordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add_photo_ll = null;
    target.ll = null;
    target.delete_tv = null;
    target.blank_iv = null;
    target.cancel_tv = null;
    target.download_tv = null;
    target.refresh = null;
    target.choose_tv = null;
  }
}
