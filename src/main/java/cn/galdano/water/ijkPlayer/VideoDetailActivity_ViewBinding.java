/*
 * Connects VideoDetailActivity's bound fields to views and clears them again, following
 * ButterKnife's Unbinder contract. The one-argument constructor searches the window's decor view.
 * The two-argument one searches any given root for each field, and findRequiredViewAsType fails if
 * an id is absent or has the wrong type. unbind nulls those fields and the stored target, so a
 * second call throws IllegalStateException.
 */
package cn.galdano.water.ijkPlayer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;
import cn.galdano.water.ijkPlayer.media.IjkVideoView;

public class VideoDetailActivity_ViewBinding implements Unbinder {
    private VideoDetailActivity target;

    public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.time_video = Utils.findRequiredViewAsType(source, R.id.time_video, "field 'time_video'", TextView.class);
        target.mark_video = Utils.findRequiredViewAsType(source, R.id.mark_video, "field 'mark_video'", TextView.class);
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", IjkVideoView.class);
    }

    @Override
    public void unbind() {
        VideoDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.title = null;
        target.time_video = null;
        target.mark_video = null;
        target.videoView = null;
    }
}
