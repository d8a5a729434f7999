/*
 * Connects the intercept-well activity's annotated fields to views in its layout and lets them be
 * released. With only the activity given, the lookup source is the window's decor view. Each id
 * lookup throws, citing the field, when the view is absent or not of the declared type. Releasing
 * nulls the fields and the stored target.
 */
package cn.galdano.water.runControl.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class InterceptWellControlActivity_ViewBinding implements Unbinder {
  private InterceptWellControlActivity target;

  @UiThread
  public InterceptWellControlActivity_ViewBinding(InterceptWellControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InterceptWellControlActivity_ViewBinding(InterceptWellControlActivity target,
      View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.choose_channel_rb = Utils.findRequiredViewAsType(source, R.id.choose_channel_rb, "field 'choose_channel_rb'", RadioButton.class);
    target.show_data_rb = Utils.findRequiredViewAsType(source, R.id.show_data_rb, "field 'show_data_rb'", RadioButton.class);
    target.content_fl = Utils.findRequiredViewAsType(source, R.id.content_fl, "field 'content_fl'", FrameLayout.class);
    target.video_rb = Utils.findRequiredViewAsType(source, R.id.video_rb, "field 'video_rb'", RadioButton.class);
  }

  @Override
  public void unbind() {
    InterceptWellControlActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.choose_channel_rb = null;
    target.show_data_rb = null;
    target.content_fl = null;
    target.video_rb = null;
  }
}
