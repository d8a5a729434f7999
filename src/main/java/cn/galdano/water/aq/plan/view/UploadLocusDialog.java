/*
 * Collects two text entries, an order and a remark, in a modal dialog and hands them to a
 * registered listener. The caller attaches an OnDialogClickListener through setOnclickListener and
 * shows the dialog; onCreate inflates the layout and wires the close and submit buttons, and
 * submit passes the trimmed text on only when the order is non-empty.
 */
package cn.galdano.water.aq.plan.view;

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

    private EditText order;
    private EditText remark;
    public static final String TAG = "UploadLocusDialog";

    private OnDialogClickListener mOnDialogClickListener;

    public interface OnDialogClickListener {
        /**
         * Receives both values already trimmed; order is never empty here, remark may be.
         */
        void onSubmit( final String order, final String remark);
    }

    public UploadLocusDialog(Context context) {
        this(context, R.style.selector_dialog);
    }


    private UploadLocusDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_upload_locus);
        // A touch outside does not end the dialog, so only the close button, a valid submit or the
        // back key do.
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
            public void onClick(View v) {
                dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String order = UploadLocusDialog.this.order.getText().toString().trim();
                final String remark = UploadLocusDialog.this.remark.getText().toString().trim();
                // An order of "  " trims to empty and only shows a toast, keeping the dialog open;
                // on success the dialog is dismissed before the listener runs.
                if (!TextUtils.isEmpty(order)) {
                    dismiss();
                    if (mOnDialogClickListener != null) {
                        mOnDialogClickListener.onSubmit(order, remark);
                    }
                } else {
                    ToastUtils.showToast("填写相关信息");
                }

            }
        });
    }

    /**
     * A null listener is ignored and any earlier one stays; returns this dialog so the call can be
     * chained.
     */
    public UploadLocusDialog setOnclickListener(OnDialogClickListener listener) {
        if (listener != null) {
            mOnDialogClickListener = listener;
        }
        return UploadLocusDialog.this;
    }




}
