/*
 * Looks up the seven views of AddMaterialsDialog by id in a source view and stores them in the
 * dialog's package-private fields; unbind sets those fields back to null. Each lookup goes through
 * findRequiredViewAsType, which fails on a missing id or a view of another type, so the layout set
 * by setLayoutResouece must contain every id listed here.
 */
package cn.galdano.water.sz.emergency.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class AddMaterialsDialog_ViewBinding implements Unbinder {
  private AddMaterialsDialog target;

  public AddMaterialsDialog_ViewBinding(AddMaterialsDialog target) {
    // Uses the dialog window's decor view as the search root, so the content view must be in place
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddMaterialsDialog_ViewBinding(AddMaterialsDialog target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.pointname_et = Utils.findRequiredViewAsType(source, R.id.pointname_et, "field 'pointname_et'", EditText.class);
    target.linkman_et = Utils.findRequiredViewAsType(source, R.id.linkman_et, "field 'linkman_et'", EditText.class);
    target.tel_et = Utils.findRequiredViewAsType(source, R.id.tel_et, "field 'tel_et'", EditText.class);
    target.address_et = Utils.findRequiredViewAsType(source, R.id.address_et, "field 'address_et'", EditText.class);
    target.memo_et = Utils.findRequiredViewAsType(source, R.id.memo_et, "field 'memo_et'", EditText.class);
    target.report = Utils.findRequiredViewAsType(source, R.id.report, "field 'report'", TextView.class);
  }

  @Override
  public void unbind() {
    AddMaterialsDialog target = this.target;
    // Fails fast on a repeated unbind, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the dialog's references to its views; any use of these fields
    // after unbind meets null.
    target.back = null;
    target.pointname_et = null;
    target.linkman_et = null;
    target.tel_et = null;
    target.address_et = null;
    target.memo_et = null;
    target.report = null;
  }
}
