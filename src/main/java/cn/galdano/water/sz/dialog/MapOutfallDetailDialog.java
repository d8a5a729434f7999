/*
 * Shows one outfall map feature in a themed dialog and lets the user open the phone dialer for the
 * listed contact. setData stores the feature, initView fills the text views from it, and onClick
 * turns the contact number into a dial intent. Only the name and type rows are read from the
 * feature's attributes; the other rows are fixed text.
 */
package cn.galdano.water.sz.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.dialog.BaseDialog;
import cn.galdano.water.sz.map.entity.OutfallFeature;

public class MapOutfallDetailDialog extends BaseDialog implements View.OnClickListener{
    TextView name_outfall_tv;
    TextView type_tv;
    TextView status_tv;
    TextView level_tv;
    TextView number_tv;
    TextView name_checker_tv;
    TextView phone_checker_tv;
    public Context context;
    public MapOutfallDetailDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    private MapOutfallDetailDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }
    /**
     * Must be set through setData before initView runs, because initView dereferences it without a
     * null check.
     */
    private OutfallFeature dataBean;

    public void setData(Context context, OutfallFeature dataBean) {
        this.context = context;
        this.dataBean = dataBean;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        phone_checker_tv.setOnClickListener(this);

        name_outfall_tv.setText("排水口名称: " + dataBean.getAttributes().getName());
        type_tv.setText("排水口类型: " + dataBean.getAttributes().getType());
        level_tv.setText("排水口等级: 1级");
        number_tv.setText("排水量: 100");
        status_tv.setText("状态: 正常");
        name_checker_tv.setText("张三");
        phone_checker_tv.setText("13800000001");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.phone_checker_tv:
                // Appending an empty string turns the CharSequence into a String. A text of 12345
                // yields the URI tel:12345, which opens the dialer with the number filled in
                // rather than placing the call.
                String str = phone_checker_tv.getText() + "";
                // 用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + str));
                // getContext() need not be an Activity, and starting an activity from a
                // non-Activity context requires the new-task flag.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
                break;
        }
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.outfall_map_dialog;
    }
}
