/*
 * Butter Knife binding for DeviceRepairDetailActivity2: the constructor assigns all nine view
 * fields by id from a root view, and unbind sets them back to null. findRequiredViewAsType fails,
 * naming the quoted field, when an id is missing or the view has another type.
 */
package cn.galdano.water.deviceMaintain.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class DeviceRepairDetailActivity2_ViewBinding implements Unbinder {
  private DeviceRepairDetailActivity2 target;

  public DeviceRepairDetailActivity2_ViewBinding(DeviceRepairDetailActivity2 target) {
    // Uses the decor view as the root, so the activity's content view must be set before this
    // runs; DeviceRepairDetailActivity2 calls ButterKnife.bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceRepairDetailActivity2_ViewBinding(DeviceRepairDetailActivity2 target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.base_message_tv = Utils.findRequiredViewAsType(source, R.id.base_message_tv, "field 'base_message_tv'", TextView.class);
    target.living_case_tv = Utils.findRequiredViewAsType(source, R.id.living_case_tv, "field 'living_case_tv'", TextView.class);
    target.money_list_tv = Utils.findRequiredViewAsType(source, R.id.money_list_tv, "field 'money_list_tv'", TextView.class);
    target.take_photo_tv = Utils.findRequiredViewAsType(source, R.id.take_photo_tv, "field 'take_photo_tv'", TextView.class);
    // content_fl is also the container id that showFragment adds fragments to.
    target.content_fl = Utils.findRequiredViewAsType(source, R.id.content_fl, "field 'content_fl'", FrameLayout.class);
    target.check_tv = Utils.findRequiredViewAsType(source, R.id.check_tv, "field 'check_tv'", TextView.class);
    target.collect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeviceRepairDetailActivity2 target = this.target;
    // Throws on a second call, because target is cleared right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.base_message_tv = null;
    target.living_case_tv = null;
    target.money_list_tv = null;
    target.take_photo_tv = null;
    target.content_fl = null;
    target.check_tv = null;
    target.collect = null;
  }
}
