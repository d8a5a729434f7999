/*
 * Lets the user pick a sex with two radio buttons: setData preselects one from a string, initView
 * sets the heading and wires both buttons, and either button dismisses the dialog. The fields come
 * from EditSexMessageDialog_ViewBinding, so they must be bound before these methods run.
 */
package cn.galdano.water.fz.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.galdano.water.R;

public class EditSexMessageDialog extends BaseDialog{

    ImageView back;
    TextView title_user_dialog;
    RadioButton man_rb;
    RadioButton women_rb;
    TextView cancel_user_dialog;
    TextView confirm_user_dialog;


    public void setData(String sex){

        // Only the exact string "男" checks man_rb, and any other value checks women_rb. A null sex
        // throws NullPointerException here.
        if(sex.equals("男")){
            man_rb.setChecked(true);
        }else{
            women_rb.setChecked(true);
        }
    }

    public EditSexMessageDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    private EditSexMessageDialog(Context context, int theme) {
        super(context, theme);
    }

    protected void initView(Bundle savedInstanceState) {

        title_user_dialog.setText("性别");
        cancel_user_dialog.setOnClickListener(this);
        confirm_user_dialog.setOnClickListener(this);
    }

    protected int setLayoutResouece() {
        return R.layout.dialog_edit_my_sex;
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
