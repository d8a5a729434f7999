/*
 * Links each @BindView field of ClearCardReportActivity to its view, following Butter Knife's
 * Unbinder contract. The constructor looks up every view once, and `unbind` clears the same
 * fields.
 */
package cn.galdano.water.sz.river.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class ClearCardReportActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null on unbind, and that null is how a second unbind call
   * is detected.
   */
  private ClearCardReportActivity target;

  @UiThread
  public ClearCardReportActivity_ViewBinding(ClearCardReportActivity target) {
    // Uses the window's decor view as the root for the search, so any view in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClearCardReportActivity_ViewBinding(ClearCardReportActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, stops binding with an
    // error that names the field in quotes.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.report = Utils.findRequiredViewAsType(source, R.id.report, "field 'report'", TextView.class);
    target.solutionname = Utils.findRequiredViewAsType(source, R.id.solutionname, "field 'solutionname'", EditText.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", EditText.class);
    target.chargename = Utils.findRequiredViewAsType(source, R.id.chargename, "field 'chargename'", EditText.class);
    target.completetime = Utils.findRequiredViewAsType(source, R.id.completetime, "field 'completetime'", TextView.class);
    target.place = Utils.findRequiredViewAsType(source, R.id.place, "field 'place'", EditText.class);
    target.completecontent = Utils.findRequiredViewAsType(source, R.id.completecontent, "field 'completecontent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClearCardReportActivity target = this.target;
    // `unbind` may run only once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field drops the activity's references to its views.
    target.back = null;
    target.report = null;
    target.solutionname = null;
    target.description = null;
    target.chargename = null;
    target.completetime = null;
    target.place = null;
    target.completecontent = null;
    target.recyclerView = null;
  }
}
