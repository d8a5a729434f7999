/*
 * Finds UploadDialog's cancel image and its three option TextViews by id, and nulls them on
 * unbind. After unbind the target reference is gone, so a second call throws IllegalStateException
 * rather than clearing again.
 */
package cn.galdano.water.fz.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class UploadDialog_ViewBinding implements Unbinder {
  private UploadDialog target;

  public UploadDialog_ViewBinding(UploadDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UploadDialog_ViewBinding(UploadDialog target, View source) {
    this.target = target;

    // cancel_iv must be an ImageView while the three options must be TextViews. If the layout does
    // not match, the lookup fails here with the field name in its message.
    target.cancel_iv = Utils.findRequiredViewAsType(source, R.id.cancel_iv, "field 'cancel_iv'", ImageView.class);
    target.photo_iv = Utils.findRequiredViewAsType(source, R.id.photo_iv, "field 'photo_iv'", TextView.class);
    target.video_iv = Utils.findRequiredViewAsType(source, R.id.video_iv, "field 'video_iv'", TextView.class);
    target.word_iv = Utils.findRequiredViewAsType(source, R.id.word_iv, "field 'word_iv'", TextView.class);
  }

  @Override
  public void unbind() {
    UploadDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel_iv = null;
    target.photo_iv = null;
    target.video_iv = null;
    target.word_iv = null;
  }
}
