/*
 * Binds the login screen's views onto fields of SzLoginUserActivity and later clears them. The
 * constructor looks up each view by id under a root view, typed as Button, EditText, WaveView,
 * ReverseWaveView, RelativeLayout or ImageView. unbind() sets the same fields back to null and
 * works only once per binding object.
 */
package cn.galdano.water.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;
import cn.galdano.water.view.ReverseWaveView;
import cn.galdano.water.view.WaveView;

public class SzLoginUserActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind(); null afterwards marks the bindings as cleared.
   */
  private SzLoginUserActivity target;

  public SzLoginUserActivity_ViewBinding(SzLoginUserActivity target) {
    // Uses the window's decor view as the root, so every id must be found somewhere in the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * An id missing from source, or bound to a view of the wrong type, makes findRequiredViewAsType
   * fail with an exception naming the field.
   */
  public SzLoginUserActivity_ViewBinding(SzLoginUserActivity target, View source) {
    this.target = target;

    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", Button.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox_btn, "field 'checkBox'", Button.class);
    target.wave1 = Utils.findRequiredViewAsType(source, R.id.wave1, "field 'wave1'", WaveView.class);
    target.wave3 = Utils.findRequiredViewAsType(source, R.id.wave3, "field 'wave3'", WaveView.class);
    target.wave2 = Utils.findRequiredViewAsType(source, R.id.wave2, "field 'wave2'", ReverseWaveView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
    target.login_bottom = Utils.findRequiredViewAsType(source, R.id.login_bottom, "field 'login_bottom'", ImageView.class);
  }

  @Override
  public void unbind() {
    SzLoginUserActivity target = this.target;
    // A second call throws instead of passing silently, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login = null;
    target.password = null;
    target.username = null;
    target.checkBox = null;
    target.wave1 = null;
    target.wave3 = null;
    target.wave2 = null;
    target.mainLayout = null;
    target.login_bottom = null;
  }
}
