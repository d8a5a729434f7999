/*
 * Binds LayerConfigurationActivity's back, title, menu and grid fields to their views by id, and
 * clears them again in unbind. The one-argument constructor searches the window's decor view.
 */
package cn.galdano.water.aq.systemsetting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class LayerConfigurationActivity_ViewBinding implements Unbinder {
  private LayerConfigurationActivity target;

  public LayerConfigurationActivity_ViewBinding(LayerConfigurationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LayerConfigurationActivity_ViewBinding(LayerConfigurationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or the view has another type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", ImageView.class);
    target.layer_fig_rv = Utils.findRequiredViewAsType(source, R.id.layer_fig_rv, "field 'layer_fig_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LayerConfigurationActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.menu = null;
    target.layer_fig_rv = null;
  }
}
