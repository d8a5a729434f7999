/*
 * A modal dialog with two text fields that passes the trimmed text of both to a registered
 * listener once the first field is filled in. Tapping outside does not close it, and the close
 * icon dismisses it without calling the listener. Callers register through setOnclickListener,
 * which returns the dialog for chaining.
 */
package cn.galdano.water.patrolMaintain;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.util.ToastUtils;

public class UploadLocusDialog extends Dialog {
    public static final String TAG = "UploadLocusDialog";
    private EditText order;
    private EditText remark;
    private OnDialogClickListener mOnDialogClickListener;

    public UploadLocusDialog(Context context) {
        // The public constructor always applies the selector_dialog theme; the themed constructor
        // is private.
        this(context, R.style.selector_dialog);
    }

    private UploadLocusDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_upload_locus);
        // initView looks up the views after setContentView, so the text fields stay null until the
        // dialog is first created.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        order = (EditText) findViewById(R.id.order);
        remark = (EditText) findViewById(R.id.remark);
        ImageView close = (ImageView) findViewById(R.id.close);
        TextView submit = (TextView) findViewById(R.id.submit);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String ord = order.getText().toString().trim();
                String rem = remark.getText().toString().trim();
                // Only the first field is required. The second may be empty and is passed as an
                // empty string. Whitespace-only input counts as empty because it is trimmed first.
                if (!TextUtils.isEmpty(ord)) {
                    // The dialog is dismissed before the listener runs, so it is already closed
                    // when onSubmit is called.
                    dismiss();
                    if (mOnDialogClickListener != null) {
                        mOnDialogClickListener.onSubmit(ord, rem);
                    }
                } else {
                    ToastUtils.showToast("填写相关信息");
                }
            }
        });
    }

    public abstract interface OnDialogClickListener {
        void onSubmit(String orderid, String remark);
    }

    public UploadLocusDialog setOnclickListener(OnDialogClickListener listener) {
        // A null listener is ignored and any earlier listener stays in place, so this method
        // cannot remove a listener.
        if (listener != null) {
            this.mOnDialogClickListener = listener;
        }
        return this;
    }
}
