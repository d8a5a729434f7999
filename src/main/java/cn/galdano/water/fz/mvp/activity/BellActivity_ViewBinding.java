/*
 * Binds BellActivity's view fields to the views found by id under a root view, and clears them on
 * unbind.
 */
package cn.galdano.water.fz.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class BellActivity_ViewBinding implements Unbinder {
  private BellActivity target;

  /**
   * Uses the activity window's decor view as the root, so the layout must already be set.
   */
  public BellActivity_ViewBinding(BellActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception if the id is missing or has the wrong type; the quoted
   * text names the field in that error.
   */
  public BellActivity_ViewBinding(BellActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", ImageView.class);
    target.bell_only_iv = Utils.findRequiredViewAsType(source, R.id.bell_only_iv, "field 'bell_only_iv'", ImageView.class);
    target.vibrate_only_iv = Utils.findRequiredViewAsType(source, R.id.vibrate_only_iv, "field 'vibrate_only_iv'", ImageView.class);
    target.bell_vibrate_iv = Utils.findRequiredViewAsType(source, R.id.bell_vibrate_iv, "field 'bell_vibrate_iv'", ImageView.class);
    target.bell_only_tv = Utils.findRequiredViewAsType(source, R.id.bell_only_tv, "field 'bell_only_tv'", RadioButton.class);
    target.vibrate_only_tv = Utils.findRequiredViewAsType(source, R.id.vibrate_only_tv, "field 'vibrate_only_tv'", RadioButton.class);
    target.bell_vibrate_tv = Utils.findRequiredViewAsType(source, R.id.bell_vibrate_tv, "field 'bell_vibrate_tv'", RadioButton.class);
    target.bell_only_view = Utils.findRequiredView(source, R.id.bell_only_view, "field 'bell_only_view'");
    target.vibrate_only_view = Utils.findRequiredView(source, R.id.vibrate_only_view, "field 'vibrate_only_view'");
    target.bell_vibrate_view = Utils.findRequiredView(source, R.id.bell_vibrate_view, "field 'bell_vibrate_view'");
    target.dont_find_me_iv = Utils.findRequiredViewAsType(source, R.id.dont_find_me_iv, "field 'dont_find_me_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    BellActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.menu = null;
    target.bell_only_iv = null;
    target.vibrate_only_iv = null;
    target.bell_vibrate_iv = null;
    target.bell_only_tv = null;
    target.vibrate_only_tv = null;
    target.bell_vibrate_tv = null;
    target.bell_only_view = null;
    target.vibrate_only_view = null;
    target.bell_vibrate_view = null;
    target.dont_find_me_iv = null;
  }
}
