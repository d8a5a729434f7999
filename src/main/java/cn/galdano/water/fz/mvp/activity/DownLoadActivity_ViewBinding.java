/*
 * Binds DownLoadActivity's single text view by id under a root view and clears it on unbind.
 */
package cn.galdano.water.fz.mvp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class DownLoadActivity_ViewBinding implements Unbinder {
  private DownLoadActivity target;

  /**
   * The decor view is the root, so the content view must be set before this runs.
   */
  public DownLoadActivity_ViewBinding(DownLoadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DownLoadActivity_ViewBinding(DownLoadActivity target, View source) {
    this.target = target;

    target.download_tv = Utils.findRequiredViewAsType(source, R.id.download_tv, "field 'download_tv'", TextView.class);
  }

  /**
   * Throws if called twice, since target is nulled on the first call.
   */
  @Override
  public void unbind() {
    DownLoadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.download_tv = null;
  }
}
