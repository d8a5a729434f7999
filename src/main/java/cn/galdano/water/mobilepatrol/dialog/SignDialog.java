/*
 * Asks the user to confirm signing in at a point a given distance away. setData stores the
 * distance, and initView writes it into the prompt and wires both buttons. On confirm, onClick
 * reports to the registered SignListener before closing; cancel closes without any callback.
 */
package cn.galdano.water.mobilepatrol.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fz.dialog.BaseDialog;

public class SignDialog extends BaseDialog {
    private Context context;
    private double distance;
    TextView title;
    TextView cancel_user_dialog;
    TextView confirm_user_dialog;
    private SignListener signListener;


    public SignDialog(Context context) {
        this(context, R.style.loadingDialogStyle);// dialog自定义样式
    }

    public void setData(double distance,Context context) {
        this.context = context;
        this.distance = distance;
    }

    private SignDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_comfirm_fz;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Distances over 1000 are shown in km with three decimals, e.g. 1523.4 gives 1.523Km; 1000
        // or less stays in metres with one decimal, e.g. 1000 gives 1000.0m. String.format uses
        // the default locale, so the decimal separator may differ.
        if(distance> 1000){
            title.setText("距离此签到点"+String.format("%.3f",distance/1000)+"Km，您确定要签到吗？");
        }else {
            title.setText("距离此签到点"+String.format("%.1f",distance)+"m，您确定要签到吗？");
        }

        cancel_user_dialog.setOnClickListener(this);
        confirm_user_dialog.setOnClickListener(this);

    }

    @Override
    protected void doNet() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_user_dialog:
                dismiss();
                break;
            case R.id.confirm_user_dialog:
                // The callback only ever receives true; with no listener set, confirming just
                // closes the dialog.
                if(signListener!=null){
                    signListener.signListener(true);
                }

                dismiss();
                break;
        }
    }


    /**
     * 设置按钮监听
     * @param  signListener
     */
    public void SetSignListener(SignListener signListener){
        this.signListener = signListener;

    }



    //定义一个内部接口
    public  interface SignListener{
        void signListener(boolean result);
    }



}
