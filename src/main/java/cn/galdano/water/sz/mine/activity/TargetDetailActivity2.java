/*
 * Shows one monitoring indicator for a station as a live gauge and a history line chart. initData
 * reads the station code, indicator name, station id and indicator id from the launching Intent.
 * It then asks TargetDetailPresenter2 for both online and history data. The results come back
 * through showOnlineTarget and showHistoryTarget, and each picks the indicator whose id equals
 * index_id. The select button opens TimeDialog, and a confirmed range reloads only the history
 * chart; the blank_data image stands in for the chart until a matching history series arrives.
 */
package cn.galdano.water.sz.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.sz.mine.contract.TargetDetailContract2;
import cn.galdano.water.sz.mine.presenter.TargetDetailPresenter2;
import cn.galdano.water.sz.onlinemonitor.activity.HistoryTargetLineChart2;
import cn.galdano.water.sz.onlinemonitor.activity.ProgressView;
import cn.galdano.water.sz.onlinemonitor.entity.Indicator;
import cn.galdano.water.sz.onlinemonitor.entity.Indicator2;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TargetDetailActivity2 extends BaseActivity<TargetDetailPresenter2> implements TargetDetailContract2.View, View.OnClickListener {
    ImageView back;
    ProgressView target_pv;
    TextView name_tv;
    TextView time_tv;
    HistoryTargetLineChart2 target_ht;
    ImageView select;
    ImageView blank_data;
    TextView point_tv;
    private String code = "";
    private String name = "";
    /**
     * Both ids default to 0 when the Intent lacks the extra; index_id is matched against indicator
     * ids in both show methods.
     */
    private int monitor_id;
    private int index_id;
    private static String TAG = "TargetDetailActivity";
    /**
     * The last confirmed dialog range, empty until the first OK. It is passed back into TimeDialog
     * so the dialog reopens with the previous choice.
     */
    private String start = "";
    private String end = "";

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TargetDetailPresenter2();
        mPresenter.attachView(this);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_target_detail2_sz;
    }


    @Override
    protected void start() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        code = intent.getStringExtra("monitor_code");
        name = intent.getStringExtra("index_name");
        monitor_id = intent.getIntExtra("monitor_id", 0);
        index_id = intent.getIntExtra("index_id", 0);

        // The chart stays hidden until showHistoryTarget finds a series for index_id, so the
        // placeholder remains if none matches.
        blank_data.setVisibility(View.VISIBLE);
        target_ht.setVisibility(View.GONE);
        mPresenter.loadOnlineTarget(code);
        // The first history range is built by TimeUtils.getBeforeTime with offsets -15 and 0, both
        // formatted as yyyy-MM-dd dates.
        mPresenter.loadHistoryTarget(monitor_id,
                TimeUtils.getBeforeTime(-15, "yyyy-MM-dd"), TimeUtils.getBeforeTime(0, "yyyy-MM-dd"));
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        select.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.select:
                showTimeDialog();
                break;
        }
    }

    private void showTimeDialog() {
        TimeDialog dialog = new TimeDialog(TargetDetailActivity2.this, start, end);
        dialog.show();
        dialog.setOkClickListener(new TimeDialog.OkClickListener() {
            @Override
            public void okClick(String start1, String end1) {
                // If either end is left empty, the previous range is kept and only a toast is
                // shown.
                if ("".equals(start1) || "".equals(end1)) {
                    ToastUtils.showToast("请选择时间");
                } else {
                    start = start1;
                    end = end1;
                    // The chart is hidden before the reload for the same reason as in initData.
                    target_ht.setVisibility(View.GONE);
                    blank_data.setVisibility(View.VISIBLE);
                    // substring(0, 10) keeps the yyyy-MM-dd part of the text TimeDialog returns,
                    // so a value shaped yyyy-MM-dd HH:mm:00 keeps only its date. The text must be
                    // at least ten characters long.
                    mPresenter.loadHistoryTarget(monitor_id, start.substring(0, 10), end.substring(0, 10));
                }
            }
        });
    }


    @Override
    public void showOnlineTarget() {
        List<Indicator> indicatorList = mPresenter.getOnlineInfo().getIndicators();
        // The header texts are filled only when the online info has a river name; otherwise they
        // keep their previous text.
        if (mPresenter.getOnlineInfo().getRiver() != null) {
            name_tv.setText(mPresenter.getOnlineInfo().getRiver());
            point_tv.setText(mPresenter.getOnlineInfo().getStationName());
            time_tv.setText(TimeUtils.format(mPresenter.getOnlineInfo().getTimeStamp(), "yyyy-MM-dd HH:mm:ss"));
        }

        // The loop does not stop at a match, so if several indicators share index_id, the last one
        // sets the gauge.
        for (int j = 0; j < indicatorList.size(); j++) {
            if (index_id == indicatorList.get(j).getIndicatorTypeId()) {
                target_pv.setTarget(indicatorList.get(j).getIndicatorName());
                target_pv.setValue(indicatorList.get(j).getIndicatorValue());
                float max = indicatorList.get(j).getUpperLimit();
                float min = indicatorList.get(j).getLowerLimit();
                // The gauge scale extends one limit span beyond each limit. Upper 8 and lower 6
                // give pre 2 and a scale of 4..10, with 6 and 8 marked as the limits.
                float pre = max - min;
                target_pv.setMaxValue(max + pre);
                target_pv.setMinValue(min - pre);
                target_pv.setMax(max);
                target_pv.setMin(min);
            }
        }
    }

    @Override
    public void showHistoryTarget() {
        List<Indicator2> datas = mPresenter.getDatas();
        for (int i = 0; i < datas.size(); i++) {
            // Only the first series whose indicator id equals index_id is drawn; the break below
            // ends the search.
            if (index_id == datas.get(i).getIndicator_id()) {
                LogUtils.debug(TAG, "index_id:" + index_id);
                blank_data.setVisibility(View.GONE);
                target_ht.setVisibility(View.VISIBLE);
                Indicator2 indicator = datas.get(i);
                // max and min start at 0, so the axis always includes zero. Values 5..20 give min
                // 0, max 20 and y_second 4, so the labels run from 0.0 to 20.0 in steps of 4.0.
                float max = 0;
                float min = 0;
                List<Float> floats = indicator.getValues();
                for(int j=0;j<floats.size();j++){
                    max=Math.max(floats.get(j),max);
                    min=Math.min(floats.get(j),min);
                }
                List<String> yData=new ArrayList<>();
                // Six labels split min..max into five equal steps, each rounded to one decimal;
                // 0..50 gives 0.0,10.0,20.0,30.0,40.0,50.0. An empty value list gives six "0.0" labels.
                float y_second=(max-min)/5;
                float a=Math.round(min*10)/10f;
                yData.add(a+"");
                a=Math.round((min+y_second)*10)/10f;
                yData.add(a+"");
                a=Math.round((min+y_second*2)*10)/10f;
                yData.add(a+"");
                a=Math.round((min+y_second*3)*10)/10f;
                yData.add(a+"");
                a=Math.round((min+y_second*4)*10)/10f;
                yData.add(a+"");
                a=Math.round((min+y_second*5)*10)/10f;
                yData.add(a+"");
                // The labels are stored on the indicator and passed to the chart together with its
                // values, times and name.
                indicator.setYData(yData);
                target_ht.SetInfo(yData, indicator.getValues(), indicator.getTimes(), indicator.getIndicator_name());

                break;
            }
        }
    }
}
