/*
 * Shows one monitoring indicator of a station: its current value on a gauge with limit marks, and
 * its values over a date range on a line chart. initData reads the station code and two ids from
 * the launching intent and asks the presenter for both online and history data. The presenter then
 * calls showOnlineTarget and showHistoryTarget, and each picks the entry whose indicator id equals
 * index_id. The blank image stays up until a matching history entry arrives. The select button
 * opens TimeDialog, and a confirmed range reloads the history for that range.
 */
package cn.galdano.water.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.mine.contract.TargetDetailContract2;
import cn.galdano.water.sz.onlinemonitor.entity.Indicator;
import cn.galdano.water.sz.onlinemonitor.entity.Indicator2;
import cn.galdano.water.mine.presenter.TargetDetailPresenter2;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TargetDetailActivity extends BaseActivity<TargetDetailPresenter2> implements TargetDetailContract2.View, View.OnClickListener {

    private static String TAG = "TargetDetailActivity";

    ImageView back;
    ProgressView target_pv;
    TextView name_tv;
    TextView time_tv;
    TextView point_tv;
    HistoryTargetLineChart2 target_ht;
    ImageView select;
    ImageView blank_data;

    /**
     * start and end hold the last range confirmed in TimeDialog as full date-time text; they begin
     * empty, so the first dialog opens with no range shown.
     */
    private String code = "";
    private String name = "";
    private String start = "";
    private String end = "";

    /**
     * Both ids default to 0 when the intent lacks them; index_id chooses the indicator in both the
     * online and the history lists.
     */
    private int monitor_id;
    private int index_id;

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
    protected void start() {

    }

    @Override
    public void initData() {
        code = getIntent().getStringExtra("monitor_code");
        name = getIntent().getStringExtra("index_name");
        monitor_id = getIntent().getIntExtra("monitor_id", 0);
        index_id = getIntent().getIntExtra("index_id", 0);

        // The chart stays hidden until showHistoryTarget finds an entry for index_id.
        blank_data.setVisibility(View.VISIBLE);
        target_ht.setVisibility(View.GONE);

        mPresenter.loadOnlineTarget(code);
        // The history request is keyed by monitor_id, not by the station code, and its dates come
        // from TimeUtils.getBeforeTime with offsets -15 and 0 in yyyy-MM-dd form.
        mPresenter.loadHistoryTarget(monitor_id, TimeUtils.getBeforeTime(-15, "yyyy-MM-dd"), TimeUtils.getBeforeTime(0, "yyyy-MM-dd"));
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        select.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.select:
                showTimeDialog();
                break;
        }
    }

    private void showTimeDialog() {
        // The dialog opens preset with the last confirmed range, so a user can adjust one end
        // without re-picking the other.
        TimeDialog timeDialog = new TimeDialog(this, start, end);
        timeDialog.show();
        timeDialog.setOkClickListener(new TimeDialog.OkClickListener() {
            @Override
            public void okClick(String start_time, String end_time) {
                // If either side is empty, the toast is the only effect: the stored range and the
                // chart stay as they were.
                if ("".equals(start_time) || "".equals(end_time)) {
                    ToastUtils.showToast("请选择时间");
                } else {
                    start = start_time;
                    end = end_time;
                    // The chart is hidden before the reload, so the blank image stays if the new
                    // data holds no entry for index_id.
                    target_ht.setVisibility(View.GONE);
                    blank_data.setVisibility(View.VISIBLE);
                    // substring(0,10) keeps the yyyy-MM-dd prefix of the yyyy-MM-dd HH:mm:ss text
                    // the dialog returns, so each confirmed value needs at least ten characters.
                    mPresenter.loadHistoryTarget(monitor_id, start.substring(0,10), end.substring(0,10));
                }
            }
        });
    }

    /**
     * 显示在线监测数据
     */
    @Override
    public void showOnlineTarget() {
        // Station, river and time are filled in only when getRiver is non-null; the gauge loop
        // below runs either way.
        List<Indicator> mDatas = mPresenter.getOnlineInfo().getIndicators();
        if (mPresenter.getOnlineInfo().getRiver() != null) {
            name_tv.setText(mPresenter.getOnlineInfo().getRiver());
            point_tv.setText(mPresenter.getOnlineInfo().getStationName());
            time_tv.setText(TimeUtils.format(mPresenter.getOnlineInfo().getTimeStamp(), "yyyy-MM-dd HH:mm:ss"));
        }

        // Every entry with a matching id is applied in turn, so if several match, the last one is
        // what the gauge shows.
        for (int i = 0; i < mDatas.size(); i++) {
            if (index_id == mDatas.get(i).getIndicatorTypeId()) {
                target_pv.setTarget(mDatas.get(i).getIndicatorName());
                target_pv.setValue(mDatas.get(i).getIndicatorValue());
                float max = mDatas.get(i).getUpperLimit();
                float min = mDatas.get(i).getLowerLimit();
                // The gauge range reaches one limit span past each limit: lower 2 and upper 6 give
                // a span of 4, a range of -2 to 10, and marks at 2 and 6.
                float more = max - min;
                target_pv.setMaxValue(max + more);
                target_pv.setMinValue(min - more);
                target_pv.setMax(max);
                target_pv.setMin(min);
            }
        }
    }

    /**
     * 显示历史监测数据
     */
    @Override
    public void showHistoryTarget() {
        List<Indicator2> mDatas = mPresenter.getDatas();
        // Unlike the online loop, this one stops at the first matching indicator through the
        // return below; with no match, the blank image remains and the chart stays hidden.
        for (int i = 0; i < mDatas.size(); i++) {
            if (index_id == mDatas.get(i).getIndicator_id()) {
                LogUtils.debug(TAG, "index_id:" + index_id);
                blank_data.setVisibility(View.GONE);
                target_ht.setVisibility(View.VISIBLE);
                Indicator2 indicator2 = mDatas.get(i);
                List<Float> values = indicator2.getValues();
                // Both start at 0, so the axis always includes zero: values 3.2 and 8.7 give min 0
                // and max 8.7. Empty values give six "0.0" labels.
                float max = 0;
                float min = 0;
                for (int j = 0; j < values.size(); j ++) {
                    max = Math.max(values.get(j), max);
                    min = Math.min(values.get(j), min);
                }
                List<String> yData = new ArrayList<>();
                // Six labels at five equal steps; for min 0 and max 8.7 the step is 1.74 and the
                // labels read 0.0, 1.7, 3.5, 5.2, 7.0, 8.7.
                float more = (max - min) / 5;
                yData.add("" + Math.round(min * 10) / 10f);
                yData.add("" + Math.round((min + more) * 10) / 10f);
                yData.add("" + Math.round((min + 2 * more) * 10) / 10f);
                yData.add("" + Math.round((min + 3 * more) * 10) / 10f);
                yData.add("" + Math.round((min + 4 * more) * 10) / 10f);
                yData.add("" + Math.round((min + 5 * more) * 10) / 10f);

                // The labels are also stored on the entry itself, so it carries the axis it was
                // drawn with.
                indicator2.setYData(yData);

                // Labels go in ascending order from min, alongside the raw values, their times and
                // the indicator name.
                target_ht.SetInfo(yData, indicator2.getValues(), indicator2.getTimes(), indicator2.getIndicator_name());

                return;
            }
        }
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_target_detail;
    }
}
