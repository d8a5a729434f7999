/*
 * Shows one monitoring station's name and type from a Feature, followed by a status line, water
 * readings and a checker contact. Tapping the phone line opens the dialer. setData must supply the
 * feature before initView runs, because initView reads dataBean without a null check, and only the
 * name and type come from it.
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
import cn.galdano.water.sz.map.entity.Feature;

public class MapMonitorStationDetailDialog extends BaseDialog implements View.OnClickListener {
    private Feature dataBean;
    @BindView(R.id.name_station_tv)
    TextView name_station_tv;
    @BindView(R.id.type_tv)
    TextView type_tv;
    @BindView(R.id.status_tv)
    TextView status_tv;//状态
    @BindView(R.id.PH_tv)
    TextView ph_tv;
    @BindView(R.id.temperature_tv)
    TextView temperature_tv;
    @BindView(R.id.oxygen_tv)
    TextView oxygen_tv;//溶解氧
    @BindView(R.id.reduox_tv)
    TextView redox_tv;//氧化还原电位
    @BindView(R.id.liquid_level_tv)
    TextView liquid_level_tv; //液位
    @BindView(R.id.name_checker_tv)
    TextView name_checker_tv;
    @BindView(R.id.phone_checker_tv)
    TextView phone_checker_tv;
    /**
     * The constructor and setData both store this value, but nothing here reads it; onClick uses
     * getContext() instead.
     */
    public Context context;

    private MapMonitorStationDetailDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public void setData(Context context, Feature dataBean) {
        this.context = context;
        this.dataBean = dataBean;
    }


    public MapMonitorStationDetailDialog(Context context) {
        this(context, R.style.loadingDialogStyle);
    }


    @Override
    protected int setLayoutResouece() {
        return R.layout.station_map_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        phone_checker_tv.setOnClickListener(this);
        name_station_tv.setText("监测站名称: " + dataBean.getAttributes().getName());
        type_tv.setText("监测站类别: " + dataBean.getAttributes().getType());
        status_tv.setText("状态: 正常");
        // The pH text is a new random value each time the views are built. Math.random() lies in
        // [0, 1), so multiplying by 14 gives [0, 14), and %.1f rounds to one decimal: 0.5 gives
        // 7.0, and 0.999 gives 14.0. The decimal mark follows the default locale.
        ph_tv.setText("PH: " + String.format("%.1f", Math.random() * 14));
        // These readings and the checker's details are fixed strings that do not depend on
        // dataBean.
        temperature_tv.setText("温度: 25℃");
        oxygen_tv.setText("溶解氧: 10mg/L");
        redox_tv.setText("氧化还原电位: -100mv");
        liquid_level_tv.setText("液位: 1.5m");
        name_checker_tv.setText("王五");
        phone_checker_tv.setText("13000000000");


    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.phone_checker_tv) {
            String phone_checker = phone_checker_tv.getText() + "";
            //用intent启动拨打电话
            Intent intent = new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + phone_checker));
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an
            // Activity, and ACTION_DIAL only fills in the dialer without placing the call.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
    }
}
