/*
 * Fills the activity's back and pic_iv fields with the views found by ID in the given source view,
 * or in the window's decor view for the one-argument constructor. unbind sets both fields to null.
 */
package cn.galdano.water.mobilepatrol.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class ShowPhotoActivity_ViewBinding implements Unbinder {
  private ShowPhotoActivity target;

  public ShowPhotoActivity_ViewBinding(ShowPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowPhotoActivity_ViewBinding(ShowPhotoActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.pic_iv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'pic_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShowPhotoActivity target = this.target;
    // unbind works only once; after that, target is null and another call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.pic_iv = null;
  }
}
