/*
 * A confirmation dialog whose title and OK listener are chained in before showing, since initView
 * copies titleStr into the bound title view once, during onCreate. Cancel only dismisses; OK calls
 * the listener, then dismisses.
 */
package cn.galdano.water.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;

public class ConfirmDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Filled by ConfirmDialog_ViewBinding when BaseDialog binds, and nulled again on onStop.
     */
    TextView title, cancel, ok;
    private OnOkClickListener okClickListener;
    private String titleStr;

    public ConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(titleStr);
        cancel.setOnClickListener(this);
        ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel:
                dismiss();
                break;
            case R.id.ok:
                // Pressing OK with no listener set throws NullPointerException, and the dialog
                // stays open.
                if (okClickListener == null)
                    throw  new NullPointerException();
                okClickListener.OnOkClick();
                dismiss();
                break;
        }
    }

    /**
     * Overloads Dialog.setTitle(CharSequence) for String arguments; the text goes to the layout's
     * title view, not the window title.
     */
    public ConfirmDialog setTitle(String title){
        this.titleStr = title;
        return this;
    }

    public ConfirmDialog setOnOkClickListener(OnOkClickListener onOkClickListener){
        this.okClickListener = onOkClickListener;
        return this;
    }
    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_comfirm;
    }

    public interface OnOkClickListener{
        void OnOkClick();
    }
}
