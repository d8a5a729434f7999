/*
 * Shows a reset-password form with a user name, a new password and a confirmation field under the
 * title "重置密码". BaseDialog inflates the layout named in setLayoutResouece. initView then sets the
 * title and routes both buttons to onClick. Only the cancel id is acted on, and it closes the
 * dialog.
 */
package cn.galdano.water.sz.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.dialog.BaseDialog;

public class ResetPassswordDialog extends BaseDialog implements View.OnClickListener {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title_user_dialog)
    TextView title_user_dialog;
    @BindView(R.id.username_drp)
    EditText username_drp;
    @BindView(R.id.new_pwd_drp)
    EditText new_pwd_drp;
    @BindView(R.id.comform_pwd_ett)
    EditText comform_pwd_ett;
    @BindView(R.id.cancel_user_dialog)
    TextView cancel_user_dialog;
    @BindView(R.id.confirm_user_dialog)
    TextView confirm_user_dialog;
    public ResetPassswordDialog(Context context) {
        // The public constructor fixes the style to loadingDialogStyle. Callers cannot choose
        // another theme because the two-argument constructor is private.
        this(context, R.style.loadingDialogStyle);
    }
    private ResetPassswordDialog(Context context, int styleId) {
        super(context, styleId);
    }
    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_reset_password;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title_user_dialog.setText("重置密码");
        cancel_user_dialog.setOnClickListener(this);
        confirm_user_dialog.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // Compares the clicked id with the cancel id. Any other id, including the confirm button,
        // falls through with no action.
        if(vId == R.id.cancel_user_dialog){
            dismiss();
        }
    }
}
