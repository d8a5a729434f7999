/*
 * Butter Knife binder that looks up NameDialog's picker and its two buttons by id, writes them
 * into the dialog's package-visible fields, and sets them back to null on unbind.
 */
package cn.galdano.water.fz.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;
import cn.galdano.water.widget.datepicker.PickerView;

public class NameDialog_ViewBinding implements Unbinder {
  private NameDialog target;

  public NameDialog_ViewBinding(NameDialog target) {
    // Without an explicit root, the views are searched in the dialog window's decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NameDialog_ViewBinding(NameDialog target, View source) {
    this.target = target;

    target.picker = Utils.findRequiredViewAsType(source, R.id.picker, "field 'picker'", PickerView.class);
    target.tv_cancel_cdp = Utils.findRequiredViewAsType(source, R.id.tv_cancel_cdp, "field 'tv_cancel_cdp'", TextView.class);
    target.tv_confirm_cdp = Utils.findRequiredViewAsType(source, R.id.tv_confirm_cdp, "field 'tv_confirm_cdp'", TextView.class);
  }

  @Override
  public void unbind() {
    NameDialog target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picker = null;
    target.tv_cancel_cdp = null;
    target.tv_confirm_cdp = null;
  }
}
