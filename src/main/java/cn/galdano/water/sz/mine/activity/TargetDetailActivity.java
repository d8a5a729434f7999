/*
 * Shows one collected indicator of a monitoring point. The latest online value appears on
 * target_pv, and a history line chart covers a date range. initData reads the monitor code and
 * index id from the intent and starts both loads through the presenter. showOnlineTarget and
 * showHistoryTarget then read the presenter's getters and fill the views. Tapping the select icon
 * opens TimeDialog, and a confirmed range reloads only the history.
 */
package cn.galdano.water.sz.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.sz.mine.contract.TargetDetailContract;
import cn.galdano.water.sz.mine.presenter.TargetDetailPresenter;
import cn.galdano.water.sz.onlinemonitor.activity.HistoryTargetLineChart;
import cn.galdano.water.sz.onlinemonitor.activity.ProgressView;
import cn.galdano.water.sz.onlinemonitor.entity.HistoryTargetInfo;
import cn.galdano.water.sz.onlinemonitor.entity.Indicator;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.TimeUtils;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 预警收藏的详情
 */
public class TargetDetailActivity extends BaseActivity<TargetDetailPresenter> implements TargetDetailContract.View, View.OnClickListener {

    private static String TAG = "TargetDetailActivity";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.blank_data)
    ImageView blank_data;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.point_tv)
    TextView point_tv;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.target_pv)
    ProgressView target_pv;
    @BindView(R.id.select)
    ImageView select;
    @BindView(R.id.target_ht)
    HistoryTargetLineChart target_ht;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * Monitor code from the intent, used for both the online and the history load.
     */
    private String code = "";
    /**
     * Index id from the intent, 0 if absent; it picks which online indicator is shown and which
     * history is loaded.
     */
    private int id;
    /**
     * Last range confirmed in TimeDialog, empty until then, and passed back to the dialog each
     * time it opens.
     */
    private String start = "";
    private String end = "";


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TargetDetailPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        code = getIntent().getStringExtra("monitor_code");
        id = getIntent().getIntExtra("index_id", 0);
        mPresenter.loadOnlineTarget(code);
        // The first history load covers the last ten days up to today; later loads use the range
        // picked in the dialog.
        mPresenter.loadHistoryTarget(id,TimeUtils.getBeforeTime(-10, "yyyy-MM-dd"),TimeUtils.getBeforeTime(0, "yyyy-MM-dd"),code);
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        select.setOnClickListener(this);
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

            case R.id.select:
                showTimeDialog();
                break;
        }

    }

    /**
     * 展示时间选择框
     */
    private void showTimeDialog() {
        TimeDialog dialog = new TimeDialog(this,start,end);
        dialog.show();
        dialog.setOkClickListener(new TimeDialog.OkClickListener() {
            @Override
            public void okClick(String startTime, String endTime) {
                // The range is stored and loaded only when both ends are non-empty; only the first
                // ten characters of each are sent, the length of a yyyy-MM-dd date as used in
                // initData.
                if(!"".equals(startTime)&&!"".equals(endTime)){
                    start = startTime;
                    end = endTime;
                    mPresenter.loadHistoryTarget(id,startTime.substring(0,10),endTime.substring(0,10),code);
                }else {
                 ToastUtils.showToast("请选择时间");
                }

            }
        });
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_target_detail_sz;
    }

    @Override
    public void showOnlineTarget() {
        List<Indicator> indicatorList = mPresenter.getOnlineInfo().getIndicators();
        // Station name and time are set only when the river is present; otherwise the header keeps
        // its layout text.
        if (mPresenter.getOnlineInfo().getRiver() != null) {
            name_tv.setText(mPresenter.getOnlineInfo().getRiver());
            point_tv.setText(mPresenter.getOnlineInfo().getStationName());
            time_tv.setText(TimeUtils.format(mPresenter.getOnlineInfo().getTimeStamp(), "yyyy-MM-dd HH:mm:ss"));
        }
        for (int i = 0; i < indicatorList.size(); i++) {
            LogUtils.debug(TAG, id+"||"+indicatorList.get(i).getIndicatorTypeId());
            // Only an indicator whose type id equals the index id drives target_pv; with several
            // matches the last wins, and with none target_pv is left unchanged.
            if (id == indicatorList.get(i).getIndicatorTypeId()) {
                LogUtils.debug(TAG, indicatorList.get(i).getIndicatorName());
                target_pv.setTarget(indicatorList.get(i).getIndicatorName());
                target_pv.setValue(indicatorList.get(i).getIndicatorValue());
                float max = indicatorList.get(i).getUpperLimit();
                float min = indicatorList.get(i).getLowerLimit();
                // The scale is widened by the limit span on each side: upper 8 and lower 6 give
                // span 2 and a scale from 4 to 10.
                float del = max - min;
                target_pv.setMaxValue(max + del);
                target_pv.setMinValue(min - del);
            }
        }
    }

    @Override
    public void showHistoryTarget() {
        List<HistoryTargetInfo> list = mPresenter.getHistoryInfos();
        // An empty history shows the blank image and hides the chart container.
        if(list.size()==0){
            blank_data.setVisibility(View.VISIBLE);
            rl.setVisibility(View.GONE);
        }else {
            // The name and the limits come from the first record only.
            String typeName = list.get(0).getIndex_name().getName();//历史数据指标名称
            List<String> xList = new ArrayList<>();
            double max = list.get(0).getIndex_name().getUpper_limit();
            double min = list.get(0).getIndex_name().getLower_limit();
            double del = max - min;
            // Six evenly spaced values run from min-del to max+del. For example, limits 6 and 8
            // give del 2, a start of 4 and a step of 1.2, so the values are about 4, 5.2, 6.4,
            // 7.6, 8.8 and 10. Each is stored as text built from the double.
            double m = min-del;
            double yL = ((max+del)-(min-del))/5.0;
            for (int j = 0; j < 6; j++) {
                xList.add(m+j*yL+"");
                LogUtils.debug(TAG, xList.get(j));
            }
            blank_data.setVisibility(View.GONE);
            rl.setVisibility(View.VISIBLE);
            target_ht.SetInfo(xList, list, typeName);
        }


    }
}
