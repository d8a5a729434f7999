/*
 * Shows a two-button dialog whose title text is set by setData, which also toasts the same text.
 * Both buttons only dismiss the dialog. The TextView fields are filled in by
 * AlarmDialog_ViewBinding.
 */
package cn.galdano.water.sz.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.dialog.BaseDialog;
import cn.galdano.water.util.ToastUtils;

public class AlarmDialog extends BaseDialog implements View.OnClickListener{
    /**
     * Package-private so the binding class in the same package can assign these fields.
     */
    TextView
            cancel_user_dialog;
    TextView
            confirm_user_dialog;
    TextView title_user_dialog;

    public AlarmDialog(Context context) {
        // The one-argument form defaults to the loadingDialogStyle theme.
        this(context,R.style.loadingDialogStyle);
    }
    public AlarmDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_pump_alarm_dialog;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        cancel_user_dialog.setOnClickListener(this);
        confirm_user_dialog.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel_user_dialog:
                dismiss();
                break;
            case R.id.confirm_user_dialog:
                dismiss();
                break;
        }
    }


    /**
     * Writes to title_user_dialog directly, so the views must already be bound when this is
     * called.
     */
    public void setData(String data){
        title_user_dialog.setText(data);
        ToastUtils.showToast(data);
    }
}
