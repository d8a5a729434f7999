/*
 * Shows the attributes of one inspection well feature as labelled lines of text, and opens the
 * phone dialer with the checker's number when that line is tapped. setData must supply the feature
 * before the dialog builds its views, because initView reads dataBean without a null check.
 */
package cn.galdano.water.sz.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.dialog.BaseDialog;
import cn.galdano.water.sz.map.entity.InspectionWellFeature;

public class MapInspectionWellDetailDialog extends BaseDialog implements View.OnClickListener {

    private InspectionWellFeature dataBean;
    @BindView(R.id.name_well_tv)
    TextView name_well_tv;
    @BindView(R.id.natual_tv)
    TextView natual_tv;
    @BindView(R.id.design_tv)
    TextView design_tv;
    @BindView(R.id.number_tv)
    TextView number_tv;
    @BindView(R.id.type_tv)
    TextView type_tv;
    @BindView(R.id.high_tv)
    TextView high_tv;
    @BindView(R.id.name_checker_tv)
    TextView name_checker_tv;
    @BindView(R.id.phone_checker_tv)
    TextView phone_checker_tv;
    /**
     * The constructor and setData both store this value, but nothing here reads it; onClick uses
     * the dialog's own getContext() instead.
     */
    public Context context;


    private MapInspectionWellDetailDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void setData(Context context, InspectionWellFeature dataBean) {
        this.context = context;
        this.dataBean = dataBean;
    }

    public MapInspectionWellDetailDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }

    @Override
    protected int setLayoutResouece() {
        return R.layout.well_map_dialog;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        phone_checker_tv.setOnClickListener(this);

        // Each line joins a fixed label with an attribute value, so a missing value shows up as
        // the text null.
        name_well_tv.setText("检查井名称: " + dataBean.getAttributes().getName());
        natual_tv.setText("自然地面标高: " + dataBean.getAttributes().getNatual());
        design_tv.setText("设计地面标高: " + dataBean.getAttributes().getDesign());
        number_tv.setText("管道桩号: " + dataBean.getAttributes().getNumber());
        type_tv.setText("井类别: " + dataBean.getAttributes().getType());
        high_tv.setText("井底高程: " + dataBean.getAttributes().getHigh());
        // The checker's name and number are fixed text, not read from dataBean, and onClick dials
        // whatever this view shows.
        name_checker_tv.setText("张三");
        phone_checker_tv.setText("13000000000");

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.phone_checker_tv) {
            String phone_checker = phone_checker_tv.getText() + "";
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the dialog's context is not an
            // Activity.
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + phone_checker));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
    }
}
