/*
 * Binds the three views ChooseDeviceDialog uses, the cancel and submit text views and the recycler
 * view, into its fields by id. The one-argument constructor looks them up in the dialog window's
 * decor view, while the two-argument one searches a given source view. A view that is missing or
 * of the wrong type makes the lookup throw. unbind nulls the fields and the stored target, and a
 * second unbind throws IllegalStateException.
 */
package cn.galdano.water.function.dialog;

import android.support.annotation.CallSuper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class ChooseDeviceDialog_ViewBinding implements Unbinder {
  private ChooseDeviceDialog target;

  public ChooseDeviceDialog_ViewBinding(ChooseDeviceDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseDeviceDialog_ViewBinding(ChooseDeviceDialog target, View source) {
    this.target = target;

    target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    target.submit_tv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submit_tv'", TextView.class);
    target.choose_patroler_rv = Utils.findRequiredViewAsType(source, R.id.choose_patroler_rv, "field 'choose_patroler_rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseDeviceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel_tv = null;
    target.submit_tv = null;
    target.choose_patroler_rv = null;
  }
}
