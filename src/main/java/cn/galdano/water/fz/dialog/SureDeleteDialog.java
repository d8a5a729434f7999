/*
 * Delete-confirmation dialog with the dialog_comfirm_fz layout. initView puts a fixed question in
 * title and registers this dialog as the click listener on both buttons. Cancel only dismisses;
 * confirm starts FzLoginUserActivity from the context given at construction, then dismisses.
 */
package cn.galdano.water.fz.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.login.activity.FzLoginUserActivity;

public class SureDeleteDialog extends BaseDialog {

    private Context contexts;

    TextView title;
    TextView cancel_user_dialog;
    TextView confirm_user_dialog;

    /**
     * The public constructor passes loadingDialogStyle here. contexts is kept because onClick
     * needs it to start the activity.
     */
    private SureDeleteDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.contexts = context;
    }

    public SureDeleteDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    @Override
    protected void doNet() {

    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_comfirm_fz;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("您确定要删除吗？");
        cancel_user_dialog.setOnClickListener(this);
        confirm_user_dialog.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_user_dialog:
                dismiss();
                break;
            case R.id.confirm_user_dialog:
                Intent intent = new Intent(contexts, FzLoginUserActivity.class);
                contexts.startActivity(intent);
                dismiss();
                break;
        }
    }
}
