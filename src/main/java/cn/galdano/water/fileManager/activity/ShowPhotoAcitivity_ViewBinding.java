/*
 * Binds sixteen views of ShowPhotoAcitivity by id, among them a SwipeRefreshLayout, a
 * NestedScrollView and a FrameLayout. The constructor looks up each id under the root view and
 * assigns the view to the field of the same name, and unbind sets every field back to null.
 * Construct the binding once, after the layout is in place, and unbind it once; a second unbind
 * throws.
 */
package cn.galdano.water.fileManager.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class ShowPhotoAcitivity_ViewBinding implements Unbinder {
  private ShowPhotoAcitivity target;

  @UiThread
  public ShowPhotoAcitivity_ViewBinding(ShowPhotoAcitivity target) {
    // The decor view is used as the root for the search, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowPhotoAcitivity_ViewBinding(ShowPhotoAcitivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of an incompatible class, stops binding
    // with an error that names the field.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.add_photo_ll = Utils.findRequiredViewAsType(source, R.id.add_photo_ll, "field 'add_photo_ll'", LinearLayout.class);
    target.bottom_ll = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottom_ll'", LinearLayout.class);
    target.delete_tv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'delete_tv'", TextView.class);
    target.query_tv = Utils.findRequiredViewAsType(source, R.id.query_tv, "field 'query_tv'", TextView.class);
    target.collect_tv = Utils.findRequiredViewAsType(source, R.id.collect_tv, "field 'collect_tv'", TextView.class);
    target.blank_iv = Utils.findRequiredViewAsType(source, R.id.blank_iv, "field 'blank_iv'", ImageView.class);
    target.current_tv = Utils.findRequiredViewAsType(source, R.id.current_tv, "field 'current_tv'", TextView.class);
    target.more_data_tv = Utils.findRequiredViewAsType(source, R.id.more_data_tv, "field 'more_data_tv'", TextView.class);
    target.choose_tv = Utils.findRequiredViewAsType(source, R.id.choose_tv, "field 'choose_tv'", TextView.class);
    // refresh and scroll are typed as support-library widgets, so the layout must use those
    // classes or subclasses of them.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    target.status_bar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", FrameLayout.class);
    target.choose_ll = Utils.findRequiredViewAsType(source, R.id.choose_ll, "field 'choose_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPhotoAcitivity target = this.target;
    // target is nulled after the first call, so repeating unbind lands here and throws instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound, which leaves the activity with no view
    // references from this binding.
    target.back = null;
    target.title = null;
    target.search = null;
    target.add_photo_ll = null;
    target.bottom_ll = null;
    target.delete_tv = null;
    target.query_tv = null;
    target.collect_tv = null;
    target.blank_iv = null;
    target.current_tv = null;
    target.more_data_tv = null;
    target.choose_tv = null;
    target.refresh = null;
    target.scroll = null;
    target.status_bar = null;
    target.choose_ll = null;
  }
}
