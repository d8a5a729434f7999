/*
 * Binds VideoFragment's single RecyclerView field from the root view by id and sets it back to
 * null in unbind(). A missing or mistyped view throws at bind time, and unbinding twice throws
 * IllegalStateException.
 */
package cn.galdano.water.sz.factorypumpsluice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  @UiThread
  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    target.pump_video_rv = Utils.findRequiredViewAsType(source, R.id.pump_video_rv, "field 'pump_video_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    // target is cleared before the field, so only the first unbind() reaches the field reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pump_video_rv = null;
  }
}
