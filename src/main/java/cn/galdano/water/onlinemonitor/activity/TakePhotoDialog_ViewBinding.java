/*
 * Looks up the dialog's four views by id and stores them in its package-private fields; unbind
 * sets those fields back to null. The one-argument constructor searches the dialog window's decor
 * view. Utils.findRequiredViewAsType fails if an id is missing or has the wrong view type.
 */
package cn.galdano.water.onlinemonitor.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class TakePhotoDialog_ViewBinding implements Unbinder {
  private TakePhotoDialog target;

  @UiThread
  public TakePhotoDialog_ViewBinding(TakePhotoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakePhotoDialog_ViewBinding(TakePhotoDialog target, View source) {
    this.target = target;

    target.take_photo_tv = Utils.findRequiredViewAsType(source, R.id.take_photo_tv, "field 'take_photo_tv'", TextView.class);
    target.get_photo_tv = Utils.findRequiredViewAsType(source, R.id.get_photo_tv, "field 'get_photo_tv'", TextView.class);
    target.photo_tv = Utils.findRequiredViewAsType(source, R.id.photo_tv, "field 'photo_tv'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TakePhotoDialog target = this.target;
    // A second unbind call throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.take_photo_tv = null;
    target.get_photo_tv = null;
    target.photo_tv = null;
    target.rl = null;
  }
}
