/*
 * Finds four views by id under a root view, copies them into the activity's package-visible
 * fields, and clears them again in unbind. The one-argument constructor uses the activity window's
 * decor view as the root.
 */
package cn.galdano.water.systemsetting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class LayerConfigurationActivity_ViewBinding implements Unbinder {
  private LayerConfigurationActivity target;

  @UiThread
  public LayerConfigurationActivity_ViewBinding(LayerConfigurationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LayerConfigurationActivity_ViewBinding(LayerConfigurationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. A layout change therefore fails here instead of leaving a null field for later.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", ImageView.class);
    target.layer_fig_rv = Utils.findRequiredViewAsType(source, R.id.layer_fig_rv, "field 'layer_fig_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LayerConfigurationActivity target = this.target;
    // unbind may run only once. A second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.menu = null;
    target.layer_fig_rv = null;
  }
}
