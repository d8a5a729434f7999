/*
 * Asks the user to confirm signing in at a point, shows how far away they are, and reports a
 * confirmation to an optional SignListener. setData should give the distance in metres before
 * initView builds the message. Cancel only dismisses. Confirm calls the listener with true and
 * then dismisses.
 */
package cn.galdano.water.function.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fz.dialog.BaseDialog;

public class SignDialog extends BaseDialog {
    private Context context;
    TextView title;
    TextView cancel_user_dialog;
    TextView confirm_user_dialog;
    /**
     * Metres, as the message shows; it stays 0.0 if setData is never called, which gives "0.0m".
     */
    private double distance;


    @Override
    protected void doNet() {

    }


    /**
     * Replaces the constructor's Context with the given one.
     */
    public void setData(double distance, Context context) {
        this.context = context;
        this.distance = distance;

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only values strictly above 1000 m switch to kilometres: 1500 shows as 1.500Km, while
        // exactly 1000 stays 1000.0m. The message reads "Distance to this sign-in point ..., are
        // you sure you want to sign in?"
        if (distance > 1000) {
            // String.format uses the default locale, so the decimal separator follows the device
            // settings.
            title.setText("距离此签到点" + String.format("%.3f", distance / 1000) + "Km，您确定要签到吗？");
        } else {
            title.setText("距离此签到点" + String.format("%.1f", distance) + "m，您确定要签到吗？");
        }

        cancel_user_dialog.setOnClickListener(this);
        confirm_user_dialog.setOnClickListener(this);

    }


    public SignDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }


    private SignDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_comfirm_fz;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_user_dialog:
                dismiss();
                break;
            case R.id.confirm_user_dialog:

                if (signListener != null) {
                    // Only true is ever passed; the listener is called before dismiss.
                    signListener.signListener(true);
                }
                dismiss();
                break;

            default:
                break;
        }
    }


    private SignListener signListener;

    public interface SignListener {

        void signListener(boolean distance);
    }

    public void SetSignListener(SignListener signListener) {
        this.signListener = signListener;
    }


}
