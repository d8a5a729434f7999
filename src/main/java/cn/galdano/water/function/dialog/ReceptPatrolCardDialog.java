/*
 * Asks the user to confirm accepting an order, using the shared confirm layout, and reports a yes
 * to an optional AcceptListener. Cancel only dismisses. Confirm calls the listener with true and
 * then dismisses, so this dialog never passes false.
 */
package cn.galdano.water.function.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.fz.dialog.BaseDialog;

public class ReceptPatrolCardDialog extends BaseDialog {
    private Context context;
    TextView title;
    TextView cancel_user_dialog;
    TextView confirm_user_dialog;



@Override
protected void doNet() {

}

@Override
protected void initView(Bundle savedInstanceState){
    // The prompt reads "Are you sure you want to accept the order?"; the title comes from a shared
    // layout, so the text is set here.
    title.setText("您确定要接单吗？");
    cancel_user_dialog.setOnClickListener(this);
    confirm_user_dialog.setOnClickListener(this);

}


public ReceptPatrolCardDialog(Context context) {
    // Unlike the other dialogs here, this one uses the TakePhotoStyle theme.
    this(context, R.style.TakePhotoStyle);
}


private ReceptPatrolCardDialog(Context context, int themeResId) {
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

            if(acceptListener!=null){
                // Called before dismiss, so the listener runs while the dialog is still showing.
                acceptListener.acceptListener(true);
            }
            dismiss();
            break;

        default:
            break;
    }
}


private AcceptListener acceptListener;

public interface AcceptListener {

    void acceptListener (boolean accept);
}

public void SetAcceptListener(AcceptListener acceptListener) {
    this.acceptListener = acceptListener;
}


}
