/*
 * Binds the fragment's next button and problem text from a given root view and clears both on
 * unbind, which works only once. Only a root-view constructor exists, so the caller must supply
 * the fragment's inflated view.
 */
package cn.galdano.water.sz.facilityoperation.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class OnsiteFragment_ViewBinding implements Unbinder {
  private OnsiteFragment target;

  public OnsiteFragment_ViewBinding(OnsiteFragment target, View source) {
    this.target = target;

    target.next_tv = Utils.findRequiredViewAsType(source, R.id.next_tv, "field 'next_tv'", Button.class);
    target.problem_tv = Utils.findRequiredViewAsType(source, R.id.problem_tv, "field 'problem_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    OnsiteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so any second unbind throws.
    this.target = null;

    target.next_tv = null;
    target.problem_tv = null;
  }
}
