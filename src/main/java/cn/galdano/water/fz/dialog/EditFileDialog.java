/*
 * A two-button dialog titled 备注. Cancel closes it. Confirm opens FzLoginUserActivity through the
 * context given at construction and then closes. doNet is empty, so nothing here touches the
 * network.
 */
package cn.galdano.water.fz.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.login.activity.FzLoginUserActivity;

public class EditFileDialog extends BaseDialog {
    TextView title;
    TextView cancel_user_dialog;
    TextView confirm_user_dialog;
    private Context context;
    public EditFileDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }
    /**
     * The constructor is private, so the theme is always loadingDialogStyle. The context is stored
     * because onClick needs it to start the activity.
     */
    private EditFileDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("备注");
        cancel_user_dialog.setOnClickListener(this);
        confirm_user_dialog.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_user_dialog:
                dismiss();
                break;
            case R.id.confirm_user_dialog:
                // The activity is started before dismiss, using the context stored at
                // construction, not the dialog's own context.
                Intent intent=new Intent(context, FzLoginUserActivity.class);
                context.startActivity(intent);
                dismiss();
                break;
        }
    }
    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_edit_file_fz;
    }
    @Override
    protected void doNet() {
    }
}
