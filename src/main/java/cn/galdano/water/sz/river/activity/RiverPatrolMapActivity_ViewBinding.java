/*
 * ButterKnife view binding for RiverPatrolMapActivity: it finds the MapView and back button by id
 * and assigns them to the activity's fields, and unbind() clears both and makes any further
 * unbind() throw. A missing view, or one of the wrong type, makes the lookup throw at bind time.
 */
package cn.galdano.water.sz.river.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

import com.esri.arcgisruntime.mapping.view.MapView;

public class RiverPatrolMapActivity_ViewBinding implements Unbinder {
  private RiverPatrolMapActivity target;

  public RiverPatrolMapActivity_ViewBinding(RiverPatrolMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RiverPatrolMapActivity_ViewBinding(RiverPatrolMapActivity target, View source) {
    this.target = target;

    target.mapview = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapview'", MapView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    RiverPatrolMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapview = null;
    target.back = null;
  }
}
