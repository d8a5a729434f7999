/*
 * ButterKnife binding for TakePhotoDialog's four view fields: take_photo_tv, get_photo_tv and
 * photo_tv as TextViews and rl as a RelativeLayout. Each is looked up by its matching id and must
 * exist with that type, or the lookup fails. The one-argument constructor searches the dialog
 * window's decor view, so the dialog's content must already be in place. The two-argument
 * constructor searches the view it is given instead.
 */
package cn.galdano.water.mine.activity;

import android.support.annotation.CallSuper;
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
        this.target=target;
        target.take_photo_tv=Utils.findRequiredViewAsType(target.getWindow().getDecorView(),R.id.take_photo_tv,"field 'take_photo_tv'",TextView.class);
        target.get_photo_tv=Utils.findRequiredViewAsType(target.getWindow().getDecorView(),R.id.get_photo_tv,"field 'get_photo_tv'",TextView.class);
        target.photo_tv=Utils.findRequiredViewAsType(target.getWindow().getDecorView(),R.id.photo_tv,"field 'photo_tv'",TextView.class);
        target.rl=Utils.findRequiredViewAsType(target.getWindow().getDecorView(),R.id.rl,"field 'rl'",RelativeLayout.class);
    }
    @UiThread
    public TakePhotoDialog_ViewBinding(TakePhotoDialog target, View view) {
        this.target=target;target.take_photo_tv=Utils.findRequiredViewAsType(view,R.id.take_photo_tv,"field 'take_photo_tv'",TextView.class);
        target.get_photo_tv=Utils.findRequiredViewAsType(view,R.id.get_photo_tv,"field 'get_photo_tv'",TextView.class);
        target.photo_tv=Utils.findRequiredViewAsType(view,R.id.photo_tv,"field 'photo_tv'",TextView.class);
        target.rl=Utils.findRequiredViewAsType(view,R.id.rl,"field 'rl'",RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TakePhotoDialog target=this.target;
        if(target==null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target=null;
        target.take_photo_tv=null;
        target.get_photo_tv=null;
        target.photo_tv=null;
        target.rl=null;
    }
}
