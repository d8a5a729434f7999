/*
 * Dialog that collects the weather and a remark before a patrol is submitted. OK passes both
 * values to OkClickListener and closes the dialog; the close button just dismisses it. The ok,
 * close, remark and weather views are assigned by PatrolSubmitDialog_ViewBinding.
 */
package cn.galdano.water.mobilepatrol.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.dialog.BaseDialog;
import cn.galdano.water.util.ToastUtils;

public class PatrolSubmitDialog extends BaseDialog implements View.OnClickListener {


    TextView ok;
    ImageView close;
    EditText remark;
    private OkClickListener listener;
    EditText weather;

    public PatrolSubmitDialog(Context context) {
        super(context);
    }

    public PatrolSubmitDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ok.setOnClickListener(this);
        close.setOnClickListener(this);
    }


    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_patrol_submit;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ok:
                // If no listener is set, OK does nothing, and the dialog stays open.
                if (listener!=null){
                    String we = weather.getText()+"";
                    // Weather is required: if it is empty, a toast is shown and the dialog stays
                    // open. The remark may be empty.
                    if (TextUtils.isEmpty(we)){
                        ToastUtils.showToast("天气情况必填");
                        return;
                    }
                    // The dialog is dismissed only after the listener has received both strings.
                    listener.okClick(we,remark.getText()+"");
                    dismiss();
                }
                break;
            case R.id.close:
                dismiss();
                break;
        }
    }

    public OkClickListener getListener() {
        return listener;
    }

    public void setListener(OkClickListener listener) {
        this.listener = listener;
    }

    interface OkClickListener{
        void okClick(String weather,String remark);
    }
}
