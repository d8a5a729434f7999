/*
 * Connects VideoDetailActivity's view fields to the views in its layout, and clears them again.
 * ButterKnife.bind(this) in the activity's onCreate creates this binding with the activity. Each
 * id is looked up under a root view, a view of the stated class is required, and the result is
 * assigned to the matching field. unbind nulls those fields and the stored target, and it may
 * succeed only once.
 */
package cn.galdano.water.sz.video.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;
import cn.galdano.water.video.view.IjkVideoView;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  private VideoDetailActivity target;

  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name is used in that error message.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
    target.video_rl = Utils.findRequiredViewAsType(source, R.id.video_rl, "field 'video_rl'", RelativeLayout.class);
    target.enlarge = Utils.findRequiredViewAsType(source, R.id.enlarge_video, "field 'enlarge'", Button.class);
    target.reduce = Utils.findRequiredViewAsType(source, R.id.reduce_video, "field 'reduce'", Button.class);
    target.online = Utils.findRequiredViewAsType(source, R.id.online, "field 'online'", Button.class);
    target.offline = Utils.findRequiredViewAsType(source, R.id.offline, "field 'offline'", Button.class);
    target.up = Utils.findRequiredViewAsType(source, R.id.up_video, "field 'up'", ImageView.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.left_video, "field 'left'", ImageView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right_video, "field 'right'", ImageView.class);
    target.down = Utils.findRequiredViewAsType(source, R.id.down_video, "field 'down'", ImageView.class);
    target.video_control = Utils.findRequiredViewAsType(source, R.id.video_control, "field 'video_control'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoDetailActivity target = this.target;
    // Because target is cleared just below, a second unbind call fails here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.video_rl = null;
    target.enlarge = null;
    target.reduce = null;
    target.online = null;
    target.offline = null;
    target.up = null;
    target.left = null;
    target.right = null;
    target.down = null;
    target.video_control = null;
  }
}
