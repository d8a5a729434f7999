package cn.galdano.water.aq.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class PremissionDialog_ViewBinding implements Unbinder {
  private PremissionDialog target;

  public PremissionDialog_ViewBinding(PremissionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PremissionDialog_ViewBinding(PremissionDialog target, View source) {
    this.target = target;

    target.title_user_dialog = Utils.findRequiredViewAsType(source, R.id.title_user_dialog, "field 'title_user_dialog'", TextView.class);
    target.premission_rv = Utils.findRequiredViewAsType(source, R.id.premission_rv, "field 'premission_rv'", RecyclerView.class);
    target.confirm_user_dialog = Utils.findRequiredViewAsType(source, R.id.confirm_user_dialog, "field 'confirm_user_dialog'", TextView.class);
  }

  @Override
  public void unbind() {
    PremissionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_user_dialog = null;
    target.premission_rv = null;
    target.confirm_user_dialog = null;
  }
}
