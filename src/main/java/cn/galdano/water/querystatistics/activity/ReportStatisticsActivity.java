/*
 * Shows report statistics for one river over a time range: three counts, a completion-rate gauge,
 * two breakdown views and a list of patrol records. On start the presenter loads the river list.
 * showRiver then picks the first river and asks the presenter for both the report summary and the
 * record list, which arrive in showReportInfo and showData. The filter popup built in initView
 * changes water_id, start_time and end_time and repeats the same two loads. These three fields are
 * also what the more button forwards to the detail screen.
 */
package cn.galdano.water.querystatistics.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.querystatistics.contract.ReportStatisticsContract;
import cn.galdano.water.querystatistics.entity.ReportStatisticsInfo;
import cn.galdano.water.querystatistics.entity.RiverInfo;
import cn.galdano.water.querystatistics.entity.TaskInfo;
import cn.galdano.water.querystatistics.presenter.ReportStatisticsPresenter;
import cn.galdano.water.util.ScreenUtils;
import cn.galdano.water.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息上报统计界面
 */
public class ReportStatisticsActivity extends BaseActivity<ReportStatisticsPresenter> implements View.OnClickListener, ReportStatisticsContract.View {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.select_tv)
    ImageView select_tv;
    @BindView(R.id.count1_tv)
    TextView count1_tv;
    @BindView(R.id.count2_tv)
    TextView count2_tv;
    @BindView(R.id.count3_tv)
    TextView count3_tv;
    @BindView(R.id.more_tv)
    TextView more_tv;
    @BindView(R.id.blank_data)
    ImageView blank_data;
    @BindView(R.id.report1_psv)
    PatrolStatisticsView report1_psv;
    @BindView(R.id.patrolreport_rv)
    RecyclerView recyclerView;
    @BindView(R.id.report1_view)
    ReportStatisticsView report1;
    @BindView(R.id.report2_view)
    ReportStatisticsView2 report2;


    /**
     * Current river id: 0 until showRiver or the popup sets it.
     */
    private int water_id;
    /**
     * Stays empty until the user confirms a range in the popup; the empty strings are sent as is
     * on the first load.
     */
    private String start_time = "";
    private String end_time = "";
    private ReportSelectPopupWindow popupWindow;
    private PatrolReportAdapter adapter;

    /**
     * Last record list received from the presenter, replaced in showData.
     */
    List<TaskInfo> infos = new ArrayList<>();

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this,null);

    }

    @Override
    protected void initPresenter() {
        mPresenter = new ReportStatisticsPresenter();
        // Attaching this activity lets the presenter call back into showRiver, showReportInfo and
        // showData.
        mPresenter.attachView(this);
    }

    @Override
    public void initView() {

        back.setOnClickListener(this);
        select_tv.setOnClickListener(this);
        more_tv.setOnClickListener(this);
        report1_psv.setColor(R.color.turquoise);
        // Starting gauge value, replaced with the server's completion rate in showReportInfo.
        report1_psv.setProgress(0.65f);
        report1_psv.setTarget("完好率");
        report1.setTitle("来源统计");
        report2.setTitle("问题统计");

        // The adapter must exist before initRecyclerView attaches it.
        initAdapter();
        initRecyclerView();
        // Creating the popup starts its own river request, separate from the presenter's.
        initPopWindow();
    }

    @Override
    public void initData() {

    }

    private void initAdapter() {
        adapter = new PatrolReportAdapter(getContext());
        adapter.setOnClickListener(new PatrolReportAdapter.OnClickListener() {
            @Override
            public void clickListener(int position) {
                Intent intent = new Intent(ReportStatisticsActivity.this, ReportStatisticsInfoActivity.class);
                // position indexes the presenter's list, the same list handed to the adapter in
                // showData; the element must be Parcelable or the cast throws.
                intent.putExtra("data",(Parcelable) mPresenter.getDatas().get(position));
                startActivity(intent);
            }
        });
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    private void initPopWindow(){
        popupWindow = new ReportSelectPopupWindow(this);
        // Overrides the popup's own false setting, so a tap outside now closes it and triggers the
        // dismiss listener.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the full window opacity that showPopupWindow dims to 0.5.
                ScreenUtils.backgroundAlpha(1f, ReportStatisticsActivity.this);
            }
        });
        popupWindow.setListener(new ReportSelectPopupWindow.OkClickListener() {
            @Override
            public void ok(int id, String start_time, String end_time) {
                // The chosen filter is stored in the activity's fields before loading, so a later
                // tap on more forwards the same values.
                popupWindow.dismiss();
                water_id = id;
                ReportStatisticsActivity.this.start_time = start_time;
                ReportStatisticsActivity.this.end_time = end_time;
                mPresenter.loadReportData(water_id,ReportStatisticsActivity.this.start_time,ReportStatisticsActivity.this.end_time);
                //查询巡查记录
                mPresenter.loadData(water_id,ReportStatisticsActivity.this.start_time,ReportStatisticsActivity.this.end_time,-1,3);
            }
        });
    }

    private void showPopupWindow(){
        popupWindow.show(select_tv);
        // Dims the activity behind the popup; the dismiss listener undoes this.
        ScreenUtils.backgroundAlpha(0.5f, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.select_tv:
                showPopupWindow();
                break;
            case R.id.more_tv:
                Intent intent = new Intent(this,ReportStatisticsDetailActivity.class);
                // Forwards the current filter, which may still hold the empty times and the first
                // river's id.
                intent.putExtra("water_id",water_id);
                intent.putExtra("start_time",start_time);
                intent.putExtra("end_time",end_time);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void start() {
        // Only the river list is requested here; the statistics loads follow from showRiver.
        mPresenter.loadAllRiver();
    }

    @Override
    public void showRiver() {
        //默认选择第一条河道
        water_id = mPresenter.getRiverInfos().get(0).getId();
        // The first load uses start_time and end_time as they stand, empty unless a range was
        // already confirmed.
        mPresenter.loadReportData(water_id,start_time,end_time);
        //查询巡查记录
        mPresenter.loadData(water_id,start_time,end_time,-1,3);
    }

    @Override
    public void showReportInfo() {
        ReportStatisticsInfo info = mPresenter.getReportInfo();
        report1_psv.setColor(R.color.turquoise);
        report1_psv.setProgress(info.getCompleted_rate());
        // Appending "" turns each number into text, so setText does not treat the int as a string
        // resource id.
        count1_tv.setText(info.getMessage_count()+"");
        count2_tv.setText(info.getHandled_count()+"");
        count3_tv.setText(info.getReplied_count()+"");

        report1.setInfo(info.getReport_way_count_list());
        report2.setInfo(info.getReport_type_count_list());
    }

    @Override
    public void showData() {
        infos = mPresenter.getDatas();
        // The adapter gets the list even when it is null or empty, then redraws.
        adapter.setDatas(infos);
        adapter.notifyDataSetChanged();
        // The blank-data image is shown when the list is null or empty and hidden otherwise.
        if (null == infos || infos.size() == 0) {
            blank_data.setVisibility(View.VISIBLE);
        } else {
            blank_data.setVisibility(View.GONE);
        }
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_report_statistics2;
    }


}
