/*
 * Displays a sluice gate feature in a dialog. The name, getHigh, getWidth and getX rows come from
 * the feature's attributes. Tapping the contact row hands its number to the dialer. setData must
 * store the feature before initView formats it, and onClick reacts only to the contact view.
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
import cn.galdano.water.sz.map.entity.SluiceGateFeature;

public class MapSluiceGateDetailDialog extends BaseDialog implements View.OnClickListener{
    TextView name_sluicegate_tv;
    TextView high_tv;
    TextView width_tv;
    TextView number_tv;
    TextView name_checker_tv;
    TextView phone_checker_tv;
    public Context context;
    public MapSluiceGateDetailDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    private MapSluiceGateDetailDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }
    private SluiceGateFeature dataBean;

    public void setData(Context context, SluiceGateFeature dataBean) {
        this.context = context;
        this.dataBean = dataBean;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        phone_checker_tv.setOnClickListener(this);
        name_sluicegate_tv.setText("闸门名称: " + dataBean.getAttributes().getName());
        high_tv.setText("闸门底高程: " + dataBean.getAttributes().getHigh());
        width_tv.setText("闸门宽度: " + dataBean.getAttributes().getWidth());
        // Each attribute is concatenated as-is, so a null value prints as the word null after its
        // label.
        number_tv.setText("闸孔数: " + dataBean.getAttributes().getX());
        name_checker_tv.setText("赵六");
        phone_checker_tv.setText("13800000001");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.phone_checker_tv:
                String str = phone_checker_tv.getText() + "";
                // 用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + str));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Started from the dialog's own context with the new-task flag, so it works when
                // that context is not an Activity.
                getContext().startActivity(intent);
                break;
        }
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.sluicegate_map_detail;
    }
}
