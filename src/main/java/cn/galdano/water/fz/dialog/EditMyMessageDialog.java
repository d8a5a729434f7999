/*
 * Shows an editable name-value dialog: setData puts the given type into the heading and the label
 * and puts the value into the text field, and the cancel and confirm labels each close the dialog.
 * The view fields are assigned by EditMyMessageDialog_ViewBinding, so that binding must have run
 * before setData or initView use them.
 */
package cn.galdano.water.fz.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;

public class EditMyMessageDialog extends BaseDialog{

    ImageView back;
    TextView title_user_dialog;
    TextView type_edit;
    EditText username_drp;//昵称
    TextView cancel_user_dialog;
    TextView confirm_user_dialog;

    private String type;//类型
    private String value;//昵称

    /**
     * The empty-string concatenation turns a null type or value into the text "null" instead of
     * passing null to setText; for example, type "昵称" gives the heading "修改昵称".
     */
    public void setData(String type,String value){
        this.type = type;
        this.value = value;

        title_user_dialog.setText("修改"+type);
        type_edit.setText(""+type);
        username_drp.setText(""+value);
    }

    public EditMyMessageDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    private EditMyMessageDialog(Context context, int theme) {
        super(context, theme);
    }

    protected void initView(Bundle savedInstanceState) {

        cancel_user_dialog.setOnClickListener(this);
        confirm_user_dialog.setOnClickListener(this);
    }

    protected int setLayoutResouece() {
        return R.layout.dialog_edit_my_message;
    }

    protected void doNet() {
    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_user_dialog:
                dismiss();
                break;
            case R.id.confirm_user_dialog:
                dismiss();
                break;
        }
    }
}
