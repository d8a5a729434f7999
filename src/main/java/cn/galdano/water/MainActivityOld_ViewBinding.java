/*
 * Is the ButterKnife view binder that ButterKnife.bind(this) in MainActivityOld's onCreate finds
 * by the _ViewBinding naming rule. It fills the banner field from the banner_image view and clears
 * it again in unbind.
 */
package cn.galdano.water;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivityOld_ViewBinding implements Unbinder {
  private MainActivityOld target;

  @UiThread
  public MainActivityOld_ViewBinding(MainActivityOld target) {
    // Uses the window's decor view as the lookup root, so it must be built after setContentView,
    // or findRequiredViewAsType finds no banner_image and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivityOld_ViewBinding(MainActivityOld target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'banner'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivityOld target = this.target;
    // target is nulled below before the field is cleared, so a second unbind on the same binder
    // hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
