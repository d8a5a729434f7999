/*
 * Binds DetailFileUploadActivity's seven view fields to views in its layout and clears them again.
 * The one-argument constructor searches the window's decor view. The two-argument one looks up
 * each id in the given root and casts it to the field's type, using the quoted field name in the
 * error if a view is missing or of the wrong type.
 */
package cn.galdano.water.fileManager.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class DetailFileUploadActivity_ViewBinding implements Unbinder {
  private DetailFileUploadActivity target;

  @UiThread
  public DetailFileUploadActivity_ViewBinding(DetailFileUploadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailFileUploadActivity_ViewBinding(DetailFileUploadActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", TextView.class);
    target.photo_rb = Utils.findRequiredViewAsType(source, R.id.photo_rb, "field 'photo_rb'", RadioButton.class);
    target.video_rb = Utils.findRequiredViewAsType(source, R.id.video_rb, "field 'video_rb'", RadioButton.class);
    target.word_rb = Utils.findRequiredViewAsType(source, R.id.word_rb, "field 'word_rb'", RadioButton.class);
    target.content_fl = Utils.findRequiredViewAsType(source, R.id.content_fl, "field 'content_fl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DetailFileUploadActivity target = this.target;
    // A second unbind throws instead of clearing an already released target, because the first
    // call nulls this.target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.search = null;
    target.photo_rb = null;
    target.video_rb = null;
    target.word_rb = null;
    target.content_fl = null;
  }
}
