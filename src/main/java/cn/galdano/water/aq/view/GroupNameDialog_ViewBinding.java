package cn.galdano.water.aq.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class GroupNameDialog_ViewBinding implements Unbinder {
  private GroupNameDialog target;

  public GroupNameDialog_ViewBinding(GroupNameDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupNameDialog_ViewBinding(GroupNameDialog target, View source) {
    this.target = target;

    target.title_user_dialog = Utils.findRequiredViewAsType(source, R.id.title_user_dialog, "field 'title_user_dialog'", TextView.class);
    target.name_group = Utils.findRequiredViewAsType(source, R.id.name_group, "field 'name_group'", EditText.class);
    target.cancel_user_dialog = Utils.findRequiredViewAsType(source, R.id.cancel_user_dialog, "field 'cancel_user_dialog'", TextView.class);
    target.confirm_user_dialog = Utils.findRequiredViewAsType(source, R.id.confirm_user_dialog, "field 'confirm_user_dialog'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupNameDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_user_dialog = null;
    target.name_group = null;
    target.cancel_user_dialog = null;
    target.confirm_user_dialog = null;
  }
}
