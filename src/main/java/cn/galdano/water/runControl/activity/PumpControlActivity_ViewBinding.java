/*
 * Binds PumpControlActivity's view fields to the views in its layout and later releases them. The
 * one-argument constructor takes the activity window's decor view as the search root and hands off
 * to the two-argument one, which looks up each id and casts the view to the field's type. A
 * missing id or a wrong view type fails at once in that constructor. unbind may run only once: it
 * drops the target reference before nulling the fields, so a second call throws
 * IllegalStateException.
 */
package cn.galdano.water.runControl.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class PumpControlActivity_ViewBinding implements Unbinder {
  private PumpControlActivity target;

  @UiThread
  public PumpControlActivity_ViewBinding(PumpControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PumpControlActivity_ViewBinding(PumpControlActivity target, View source) {
    this.target = target;

    // The quoted field name only labels the error that is thrown when the id is absent or the view
    // has another type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.choose_channel_rb = Utils.findRequiredViewAsType(source, R.id.choose_channel_rb, "field 'choose_channel_rb'", RadioButton.class);
    target.show_data_rb = Utils.findRequiredViewAsType(source, R.id.show_data_rb, "field 'show_data_rb'", RadioButton.class);
    target.content_fl = Utils.findRequiredViewAsType(source, R.id.content_fl, "field 'content_fl'", FrameLayout.class);
    target.video_rb = Utils.findRequiredViewAsType(source, R.id.video_rb, "field 'video_rb'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PumpControlActivity target = this.target;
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
