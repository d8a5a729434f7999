/*
 * ButterKnife view binding for RiverPatrolActivity: it looks up seven views by id and assigns them
 * to the activity's package-private fields, and unbind() clears them again. The single-argument
 * constructor searches the window's decor view, so it finds the views only after the layout has
 * been set.
 */
package cn.galdano.water.sz.river.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class RiverPatrolActivity_ViewBinding implements Unbinder {
  private RiverPatrolActivity target;

  public RiverPatrolActivity_ViewBinding(RiverPatrolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RiverPatrolActivity_ViewBinding(RiverPatrolActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has a
    // different type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", LinearLayout.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", LinearLayout.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'status_tv'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  public void unbind() {
    RiverPatrolActivity target = this.target;
    // Clearing target before the fields makes a second unbind() throw instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.type = null;
    target.status = null;
    target.type_tv = null;
    target.status_tv = null;
    target.add = null;
    target.listview = null;
  }
}
