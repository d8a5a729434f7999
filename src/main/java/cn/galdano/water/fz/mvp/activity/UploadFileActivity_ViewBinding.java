/*
 * Binds the upload screen's record button and video view fields to views found under a source
 * view, and nulls them in unbind. The one-argument constructor uses the window's decor view. Each
 * lookup is required.
 */
package cn.galdano.water.fz.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class UploadFileActivity_ViewBinding implements Unbinder {
  private UploadFileActivity target;

  public UploadFileActivity_ViewBinding(UploadFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadFileActivity_ViewBinding(UploadFileActivity target, View source) {
    this.target = target;

    target.takeVideo = Utils.findRequiredViewAsType(source, R.id.take_video, "field 'takeVideo'", Button.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'videoView'", VideoView.class);
  }

  @Override
  public void unbind() {
    UploadFileActivity target = this.target;
    // A second unbind throws because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.takeVideo = null;
    target.videoView = null;
  }
}
