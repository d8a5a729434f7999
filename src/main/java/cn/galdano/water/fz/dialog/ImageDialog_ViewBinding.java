/*
 * Binds the single image view of an ImageDialog from a view tree and clears it on unbind. A
 * missing or non-ImageView image id throws, and so does a second unbind.
 */
package cn.galdano.water.fz.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class ImageDialog_ViewBinding implements Unbinder {
  private ImageDialog target;

  public ImageDialog_ViewBinding(ImageDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageDialog_ViewBinding(ImageDialog target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}
