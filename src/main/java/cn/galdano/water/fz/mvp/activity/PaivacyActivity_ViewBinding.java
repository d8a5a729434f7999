/*
 * Binds the privacy screen's back image, title text and web view fields to views found under a
 * source view, and clears them again in unbind. The one-argument constructor uses the window's
 * decor view as that source. Each lookup is required, so a missing id or a view of the wrong type
 * fails when the binding is built.
 */
package cn.galdano.water.fz.mvp.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.galdano.water.R;

public class PaivacyActivity_ViewBinding implements Unbinder {
  private PaivacyActivity target;

  public PaivacyActivity_ViewBinding(PaivacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaivacyActivity_ViewBinding(PaivacyActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.webView_content = Utils.findRequiredViewAsType(source, R.id.webView_content, "field 'webView_content'", WebView.class);
  }

  @Override
  public void unbind() {
    PaivacyActivity target = this.target;
    // The target is nulled on the first unbind, so a second call throws here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.webView_content = null;
  }
}
