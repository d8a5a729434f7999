/*
 * Shows a screen titled 统计维修柱状图 and fills its MyColumar view with ten PumpInfo entries built in a
 * loop rather than loaded, since this screen has no presenter. initData creates the list and
 * initView fills it and passes it on, so initData must run first. back is the only click that is
 * handled.
 */
package cn.galdano.water.sz.device.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.sz.factorypumpsluice.entity.PumpInfo;
import cn.galdano.water.sz.view.MyColumar;

import java.util.ArrayList;
import java.util.List;

public class StatisticsRepairActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.menu)
    ImageView menu;
    @BindView(R.id.mycolumar_ml)
    MyColumar mycolumar_ml;

    /**
     * Created empty in initData; initView adds the ten entries.
     */
    private List<PumpInfo> datas;


    @Override
    protected void initPresenter() {

    }

    @Override
    public void initData() {
        datas = new ArrayList<>();
    }
    @Override
    public void initView() {
        title.setText("统计维修柱状图");
        back.setOnClickListener(StatisticsRepairActivity.this);
        // Entry i gets id i, the name 水厂 followed by i, and lever_water i*10, so i = 3 gives 水厂3
        // with 30. The other fields are the same for every entry, apart from the i appended to two
        // of the strings.
        for (int i = 0; i < 10; i++) {
            PumpInfo pump = new PumpInfo();
            pump.setId(i);
            pump.setName("水厂" + i);
            pump.setLever_water(i*10);
            pump.setRange("0.1-1.0");
            pump.setThreshold_value("0.8");
            pump.setTime_current("2019-1-1" + i);
            pump.setWarm("是");
            pump.setTime_monitor(i + "min");
            pump.setStaus_switch("开");
            pump.setVodie("视频");
            pump.setLat(31.330974573372913);
            pump.setLng(118.86469354871895);
            datas.add(pump);
        }
        // Seven labels are handed to the view together with the entries: the first is empty and
        // the rest step by 30 up to 180.
        mycolumar_ml.SetInfo( new String[]{"","30","60","90","120","150","180"},datas);
    }

    @Override
    protected void start() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_statistics_repair;
    }
}
