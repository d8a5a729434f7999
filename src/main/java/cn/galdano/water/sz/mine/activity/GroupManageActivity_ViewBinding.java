/*
 * Finds the back button, title and list view in source by id and type, and assigns them to
 * GroupManageActivity's fields; the one-argument constructor searches the activity's decor view.
 * unbind nulls those fields and the target, and a second unbind throws IllegalStateException.
 */
package cn.galdano.water.sz.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class GroupManageActivity_ViewBinding implements Unbinder {
  private GroupManageActivity target;

  public GroupManageActivity_ViewBinding(GroupManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GroupManageActivity_ViewBinding(GroupManageActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  public void unbind() {
    GroupManageActivity target = this.target;
    // A null target means these bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.listview = null;
  }
}
