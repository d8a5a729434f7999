/*
 * Looks up the cancel button, submit button and list of a ChooseDeviceDialog by id and stores them
 * in its fields; unbind clears those fields again.
 */
package cn.galdano.water.mobilepatrol.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class ChooseDeviceDialog_ViewBinding implements Unbinder {
  private ChooseDeviceDialog target;

  public ChooseDeviceDialog_ViewBinding(ChooseDeviceDialog target) {
    // With no root given, the search starts at the window's decor view, so the dialog layout must
    // already be inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseDeviceDialog_ViewBinding(ChooseDeviceDialog target, View source) {
    this.target = target;

    target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    target.submit_tv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submit_tv'", TextView.class);
    target.choose_patroler_rv = Utils.findRequiredViewAsType(source, R.id.choose_patroler_rv, "field 'choose_patroler_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChooseDeviceDialog target = this.target;
    // Nulling target before the fields makes any second unbind throw rather than clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel_tv = null;
    target.submit_tv = null;
    target.choose_patroler_rv = null;
  }
}
