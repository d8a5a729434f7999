/*
 * Dialog that inflates the dialog_device_fliter layout through BaseDialog; its view setup and
 * click handler do nothing.
 */
package cn.galdano.water.sz.facilityoperation.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.galdano.water.R;
import cn.galdano.water.dialog.BaseDialog;

public class SelectDialog extends BaseDialog implements View.OnClickListener {


    SelectDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.dialog_device_fliter;
    }

    @Override
    public void onClick(View view) {

    }
}
