/*
 * Two-button prompt with a message, built on the plain Dialog rather than BaseDialog, so its views
 * are looked up directly. Set the message and listener before the first show, since onCreate
 * copies message into the text view once. The yes and no buttons only forward to the listener;
 * neither one dismisses the dialog.
 */
package cn.galdano.water.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.galdano.water.R;

public class SelectorDialog2 extends Dialog {

    public static final String TAG = "SelectorDialog2";

    private String message;
    private OnDialogClickListener mOnDialogClickListener;

    public SelectorDialog2(Context context) {
        this(context, R.style.selector_dialog);
    }

    private SelectorDialog2(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selector_dialog);
        // Outside touches do not cancel the dialog, but the back key still can, because cancelable
        // is left at its default.
        setCanceledOnTouchOutside(false);
        initView();
    }

    /**
     * Takes effect only before onCreate; after that the text view is not updated.
     */
    public void setMessage(String msg) {
        message = msg;
    }

    private void initView() {
        TextView tv = (TextView) findViewById(R.id.message_dialog);
        tv.setText(message);
        Button yes = (Button) findViewById(R.id.yes);
        Button no = (Button) findViewById(R.id.no);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnDialogClickListener != null)
                    mOnDialogClickListener.yes();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnDialogClickListener != null)
                    mOnDialogClickListener.no();
            }
        });
    }

    public SelectorDialog2 setOnclickListener(OnDialogClickListener onclickListener) {
        // Null is ignored, so a listener, once set, cannot be removed through this method.
        if (onclickListener != null)
            mOnDialogClickListener = onclickListener;
        return this;
    }

    public interface OnDialogClickListener {
        void yes();
        void no();
    }
}
