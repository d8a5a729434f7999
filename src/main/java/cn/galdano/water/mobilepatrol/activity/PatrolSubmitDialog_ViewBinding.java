/*
 * Assigns the ok, close, remark and weather views of PatrolSubmitDialog by resource id, and clears
 * them again in unbind.
 */
package cn.galdano.water.mobilepatrol.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class PatrolSubmitDialog_ViewBinding implements Unbinder {
  private PatrolSubmitDialog target;

  public PatrolSubmitDialog_ViewBinding(PatrolSubmitDialog target) {
    // Searches the dialog window's decor view, which holds the layout from setLayoutResouece.
    this(target, target.getWindow().getDecorView());
  }

  public PatrolSubmitDialog_ViewBinding(PatrolSubmitDialog target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or has another view type, and names the field in
    // its message.
    target.ok = Utils.findRequiredViewAsType(source, R.id.ok, "field 'ok'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", EditText.class);
    target.weather = Utils.findRequiredViewAsType(source, R.id.weather, "field 'weather'", EditText.class);
  }

  @Override
  public void unbind() {
    PatrolSubmitDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ok = null;
    target.close = null;
    target.remark = null;
    target.weather = null;
  }
}
