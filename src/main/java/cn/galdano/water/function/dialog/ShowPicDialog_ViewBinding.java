/*
 * Binds the back button, title and image view of a ShowPicDialog to its fields and clears them
 * again. A second unbind throws.
 */
package cn.galdano.water.function.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class ShowPicDialog_ViewBinding implements Unbinder {
  private ShowPicDialog target;

  @UiThread
  public ShowPicDialog_ViewBinding(ShowPicDialog target) {
    // Looks up under the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowPicDialog_ViewBinding(ShowPicDialog target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.pic_iv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'pic_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowPicDialog target = this.target;
    // Repeat calls fail because the target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.pic_iv = null;
  }
}
