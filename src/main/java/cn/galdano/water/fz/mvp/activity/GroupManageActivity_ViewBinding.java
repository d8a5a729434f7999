/*
 * Binds GroupManageActivity's back icon, title and list view by id under a root view, and clears
 * them on unbind.
 */
package cn.galdano.water.fz.mvp.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class GroupManageActivity_ViewBinding implements Unbinder {
  private GroupManageActivity target;

  /**
   * Looks views up under the window's decor view.
   */
  public GroupManageActivity_ViewBinding(GroupManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type throws at bind time rather than at first use.
   */
  public GroupManageActivity_ViewBinding(GroupManageActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  /**
   * Throws if called twice; otherwise drops the three view references.
   */
  @Override
  public void unbind() {
    GroupManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.listview = null;
  }
}
