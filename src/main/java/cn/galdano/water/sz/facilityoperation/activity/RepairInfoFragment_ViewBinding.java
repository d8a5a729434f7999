/*
 * Binds the fragment's next button into its field and clears it again on unbind.
 */
package cn.galdano.water.sz.facilityoperation.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class RepairInfoFragment_ViewBinding implements Unbinder {
  private RepairInfoFragment target;

  public RepairInfoFragment_ViewBinding(RepairInfoFragment target, View source) {
    this.target = target;

    target.next_tv = Utils.findRequiredViewAsType(source, R.id.next_tv, "field 'next_tv'", Button.class);
  }

  @Override
  public void unbind() {
    RepairInfoFragment target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.next_tv = null;
  }
}
