/*
 * Looks up the view with id video_control_rv in the given root and stores it in the fragment's
 * field; unbind clears both that field and the target reference.
 */
package cn.galdano.water.runControl.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class VideoControlFragment_ViewBinding implements Unbinder {
  private VideoControlFragment target;

  public VideoControlFragment_ViewBinding(VideoControlFragment target, View source) {
    this.target = target;

    target.video_control_rv = Utils.findRequiredViewAsType(source, R.id.video_control_rv, "field 'video_control_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoControlFragment target = this.target;
    // A second call to unbind throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video_control_rv = null;
  }
}
