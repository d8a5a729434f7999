/*
 * A dialog that inflates the reset-password layout, titles it 重置密码 and routes clicks from both
 * buttons to onClick. The switch in onClick has a case only for the cancel id, which closes the
 * dialog. The entered username and passwords are not read anywhere in the code.
 */
package cn.galdano.water.fz.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;

public class ResetPassswordDialog extends BaseDialog {
    /**
     * initView dereferences the title and both buttons, so these fields must be assigned before it
     * runs.
     */
    TextView title_user_dialog;
    EditText username_drp;
    EditText new_pwd_drp;
    EditText comform_pwd_ett;
    TextView cancel_user_dialog;
    TextView confirm_user_dialog;
    ImageView back;


    public ResetPassswordDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    private ResetPassswordDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_reset_password_fz;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title_user_dialog.setText("重置密码");
        cancel_user_dialog.setOnClickListener(this);
        confirm_user_dialog.setOnClickListener(this);
    }

    @Override
    protected void doNet() {

    }

    @Override
    public void onClick(View view) {
        // A confirm tap reaches this switch but matches no case, so nothing happens.
        switch (view.getId()) {
            case R.id.cancel_user_dialog:
                this.dismiss();
                break;
        }
    }
}
