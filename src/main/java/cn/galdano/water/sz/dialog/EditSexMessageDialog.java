/*
 * Shows a two-choice sex picker: setData checks one radio button from the given text, initView
 * sets the title and hooks up the buttons, and both cancel and confirm close the dialog. The radio
 * buttons are filled by the companion binding, so setData needs them bound first.
 */
package cn.galdano.water.sz.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.dialog.BaseDialog;

public class EditSexMessageDialog extends BaseDialog implements View.OnClickListener {
    ImageView back;
    TextView title_user_dialog;
    RadioButton man_rb;
    RadioButton women_rb;
    TextView cancel_user_dialog;
    TextView confirm_user_dialog;

    public void setData(String sex){
        // Only the exact text "男" selects man_rb; any other string, including an empty one, checks
        // women_rb, and a null argument throws on equals.
        if (sex.equals("男")){
            man_rb.setChecked(true);
        }else {
            women_rb.setChecked(true);
        }

    }

    /**
     * 使用默认样式
     *
     * @param context
     */
    public EditSexMessageDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    private EditSexMessageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title_user_dialog.setText("性别");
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
        return R.layout.dialog_edit_my_sex;
    }
}
