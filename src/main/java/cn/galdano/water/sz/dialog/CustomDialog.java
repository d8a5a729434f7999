/*
 * Abstract dialog that takes its layout, theme and window gravity in the constructor and applies
 * them in onCreate. It makes outside touches cancel the dialog, then calls initView so subclasses
 * can look up views in the inflated layout.
 */
package cn.galdano.water.sz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

public abstract class CustomDialog extends Dialog {
    private int layoutId;
    private int gravity;

    public CustomDialog(Context context, int layoutId, int theme, int gravity) {
        super(context, theme);
        this.layoutId = layoutId;
        this.gravity = gravity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        setCanceledOnTouchOutside(true);
        Window win = getWindow();
        win.setGravity(gravity);

        // Runs last, after setContentView, so view lookups in initView find the layout's views.
        initView();
    }

    public abstract void initView();
}
