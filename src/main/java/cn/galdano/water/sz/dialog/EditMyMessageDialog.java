/*
 * Shows an editable field for one named profile value, with a title and label built from the
 * value's type and the current value prefilled in the edit box. The view fields are filled by the
 * companion binding, and setData writes straight into them, so it can only run once they are
 * bound. Both cancel and confirm simply close the dialog.
 */
package cn.galdano.water.sz.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.dialog.BaseDialog;

public class EditMyMessageDialog extends BaseDialog implements View.OnClickListener {
    ImageView back;
    TextView title_user_dialog;
    TextView type_edit;
    EditText username_drp;
    TextView cancel_user_dialog;
    TextView confirm_user_dialog;

    private String type;
    private String value;

    public void setData(String type, String value){
        this.type = type;
        this.value = value;
        title_user_dialog.setText("修改"+type);
        // Prefixing "" turns null into the text "null"; e.g. setData(null, "x") labels the field
        // "null" and prefills "x".
        type_edit.setText(""+type);
        username_drp.setText(""+value);
    }

    /**
     * 使用默认样式
     *
     * @param context
     */
    public EditMyMessageDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    private EditMyMessageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        cancel_user_dialog.setOnClickListener(this);
        confirm_user_dialog.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cancel_user_dialog:
                dismiss();
                break;
            case R.id.confirm_user_dialog:
                dismiss();
                break;
        }

    }
    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_edit_my_message;
    }
}
