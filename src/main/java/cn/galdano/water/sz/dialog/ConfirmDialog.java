/*
 * Shows a title with cancel and OK buttons, set up through chained setters before the dialog is
 * shown. Cancel calls its listener if one is set; OK requires a listener and throws
 * NullPointerException without one. Both buttons dismiss afterwards.
 */
package cn.galdano.water.sz.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.dialog.BaseDialog;

public class ConfirmDialog extends BaseDialog implements View.OnClickListener{
    TextView title;
    TextView cancel;
    TextView ok;

    private String titleStr;
    private OnCancelClickListener cancelClickListener;
    private OnOkClickListener okClickListener;

    public ConfirmDialog(Context context) {
        // No theme id is passed, unlike the sibling dialogs that pass a style.
        super(context);
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_comfirm;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // titleStr is copied into the view only here, so setTitle must come before this runs; a
        // later call does not update a shown title.
        title.setText(titleStr);
        cancel.setOnClickListener(this);
        ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel:
                if (cancelClickListener != null) {
                    cancelClickListener.OnCancelClick();
                }
                dismiss();
                break;
            case R.id.ok:
                if (okClickListener != null) {
                    okClickListener.OnOkClick();
                }else {
                    // Callers must set an OK listener: without one this throws and dismiss is
                    // never reached.
                    throw new NullPointerException();
                }
                dismiss();
                break;
        }
    }

    /**
     * Each setter returns this so calls chain, for example new
     * ConfirmDialog(ctx).setTitle(t).setOnOkClickListener(l).
     */
    public ConfirmDialog setTitle(String data){
        titleStr = data;
        return this;
    }

    public ConfirmDialog setOnCancelClickListener(OnCancelClickListener listener){
        this.cancelClickListener = listener;
        return this;
    }

    public interface OnCancelClickListener{
        void OnCancelClick();
    }

    public ConfirmDialog setOnOkClickListener(OnOkClickListener listener){
        this.okClickListener = listener;
        return this;
    }

    public interface OnOkClickListener{
        void OnOkClick();
    }
}
