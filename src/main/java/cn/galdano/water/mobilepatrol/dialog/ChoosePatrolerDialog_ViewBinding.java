/*
 * Fills the cancel button, submit button and member grid fields of a ChoosePatrolerDialog from its
 * view tree, and clears them again in unbind.
 */
package cn.galdano.water.mobilepatrol.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class ChoosePatrolerDialog_ViewBinding implements Unbinder {
  private ChoosePatrolerDialog target;

  public ChoosePatrolerDialog_ViewBinding(ChoosePatrolerDialog target) {
    // Searches from the window's decor view, so the dialog layout must be in place before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChoosePatrolerDialog_ViewBinding(ChoosePatrolerDialog target, View source) {
    this.target = target;

    target.cancel_tv = Utils.findRequiredViewAsType(source, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    target.submit_tv = Utils.findRequiredViewAsType(source, R.id.submit_tv, "field 'submit_tv'", TextView.class);
    target.choose_patroler_rv = Utils.findRequiredViewAsType(source, R.id.choose_patroler_rv, "field 'choose_patroler_rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChoosePatrolerDialog target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel_tv = null;
    target.submit_tv = null;
    target.choose_patroler_rv = null;
  }
}
