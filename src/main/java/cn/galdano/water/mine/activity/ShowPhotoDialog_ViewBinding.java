/*
 * ButterKnife binding that fills ShowPhotoDialog's photo_iv with the ImageView of id photo_iv,
 * failing if that view is missing or has another type. The one-argument constructor searches the
 * dialog window's decor view, the two-argument one searches a given view, and unbind clears the
 * field and the target, throwing if it is called a second time.
 */
package cn.galdano.water.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class ShowPhotoDialog_ViewBinding implements Unbinder {
    private ShowPhotoDialog target;

    @UiThread
    public ShowPhotoDialog_ViewBinding(ShowPhotoDialog target) {
        this.target=target;
        target.photo_iv=Utils.findRequiredViewAsType(target.getWindow().getDecorView(),R.id.photo_iv,"field 'photo_iv'",ImageView.class);
    }
    @UiThread
    public ShowPhotoDialog_ViewBinding(ShowPhotoDialog target, View view) {
        this.target=target;target.photo_iv=Utils.findRequiredViewAsType(view,R.id.photo_iv,"field 'photo_iv'",ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowPhotoDialog target=this.target;
        if(target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target=null;
        target.photo_iv=null;
    }
}
