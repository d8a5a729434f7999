/*
 * Asks the user to confirm logging out. Cancel just closes the dialog, while confirm starts
 * FzLoginUserActivity as the root of a fresh task and then closes it. The constructor keeps the
 * Context for that launch, and the title and button fields come from ExitDialog_ViewBinding.
 */
package cn.galdano.water.fz.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.login.activity.FzLoginUserActivity;

public class ExitDialog extends BaseDialog{

    TextView title;
    TextView cancel_user_dialog;
    TextView confirm_user_dialog;
    private Context context;

    public ExitDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    private ExitDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    protected void initView(Bundle savedInstanceState) {

        title.setText("您确定要退出登陆吗？");

        cancel_user_dialog.setOnClickListener(this);
        confirm_user_dialog.setOnClickListener(this);
    }

    protected int setLayoutResouece() {
        return R.layout.dialog_comfirm_fz;
    }

    protected void doNet() {
    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_user_dialog:
                dismiss();
                break;
            case R.id.confirm_user_dialog:
                Intent intent = new Intent(context, FzLoginUserActivity.class);
                // NEW_TASK together with CLEAR_TASK removes the task's existing activities, so
                // back cannot return to the logged-in screens. NEW_TASK also allows the start from
                // a context that is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
                dismiss();
                break;
        }
    }
}
