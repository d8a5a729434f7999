/*
 * Shows a one-button notice dialog with the dialog_sure_change layout. initView writes a fixed
 * message into content, and the confirm button only dismisses. The two view fields are filled by
 * SureChangeDialog_ViewBinding, so they must be bound before initView runs.
 */
package cn.galdano.water.fz.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;

public class SureChangeDialog extends BaseDialog {

    private Context contexts;

    TextView confirm_user_dialog;
    TextView content;

    private SureChangeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.contexts = context;
    }

    public SureChangeDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    @Override
    protected void doNet() {

    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_sure_change;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        content.setText("您的解决结果显示暂未修复，请确认现场修复后，再来填写此项目");
        confirm_user_dialog.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Confirm is the only handled id; a click on any other view does nothing.
            case R.id.confirm_user_dialog:
                dismiss();
                break;
        }
    }
}
