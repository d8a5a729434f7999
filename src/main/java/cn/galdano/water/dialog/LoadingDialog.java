/*
 * Loading dialog in the loadingDialogStyle theme that shows a text message over a partly
 * transparent panel.
 */
package cn.galdano.water.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galdano.water.R;

public class LoadingDialog extends Dialog {

    private TextView tv;

    public LoadingDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    private LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        tv = (TextView) findViewById(R.id.tv);
        LinearLayout layout = (LinearLayout) findViewById(R.id.LinearLayout);
        // An alpha of 210 out of 255 leaves the panel background about 82% opaque.
        layout.getBackground().setAlpha(210);
    }

    /**
     * Call only after the dialog has been created, for example after show, since tv is assigned in
     * onCreate.
     */
    public void setText(String s) {
        tv.setText(s);
    }
}
