/*
 * Finds the back icon and version text of VersionInfoActivity under a given root and stores them
 * in its fields; unbind clears them.
 */
package cn.galdano.water.sz.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class VersionInfoActivity_ViewBinding implements Unbinder {
  private VersionInfoActivity target;

  public VersionInfoActivity_ViewBinding(VersionInfoActivity target) {
    // Defaults the root to the window's decor view, which only holds the layout after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public VersionInfoActivity_ViewBinding(VersionInfoActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
  }

  @Override
  public void unbind() {
    VersionInfoActivity target = this.target;
    // Throws on a repeated unbind, since target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.version = null;
  }
}
