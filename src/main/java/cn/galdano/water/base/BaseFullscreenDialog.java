package cn.galdano.water.base;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import cn.galdano.water.dialog.BaseDialog;

/**
 * A BaseDialog whose window fills the screen. Subclasses give the layout and set up their bound
 * views in initView, as with BaseDialog.
 */
public abstract class BaseFullscreenDialog extends BaseDialog {

    public BaseFullscreenDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
