/*
 * Lists performance plans with a pass summary and lets the user narrow both by a date range. start
 * loads the list and the statistics with empty dates. Picking a range in TimeDialog reloads both
 * with the first ten characters of each chosen time. The presenter's list feeds
 * PerformanceStatisticsAdapter through showData, and showStatistics draws the pass ratio and
 * counts. Tapping a row opens PerformanceDetailActivity with that plan's id.
 */
package cn.galdano.water.querystatistics.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.querystatistics.contract.PerformanceStatisticsContract;
import cn.galdano.water.querystatistics.entity.PerformanceStatisticsInfo;
import cn.galdano.water.querystatistics.presenter.PerformanceStatisticsPresenter;
import cn.galdano.water.util.StatusBarUtil;

public class PerformanceStatisticsActivity extends BaseActivity<PerformanceStatisticsPresenter>
        implements PerformanceStatisticsContract.View, View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.select)
    ImageView select;
    @BindView(R.id.deviceview_1)
    DeviceProgressView deviceview_1;
    @BindView(R.id.sum_num)
    TextView sum_num;
    @BindView(R.id.pass_num)
    TextView pass_num;
    @BindView(R.id.unpass_num)
    TextView unpass_num;
    @BindView(R.id.rank_num)
    TextView rank_num;


    private PerformanceStatisticsAdapter adapter;

    /**
     * Last range picked in the dialog, kept so reopening the dialog starts from it; empty until
     * the user confirms a choice.
     */
    String start = "";
    String end = "";

    @Override
    public int setLayoutResource() {
        return R.layout.activity_performance_statistics2;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(PerformanceStatisticsActivity.this, null);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PerformanceStatisticsPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        select.setOnClickListener(this);
        initAdapter();
        initrecyclerView();

    }

    private void initAdapter() {
        adapter = new PerformanceStatisticsAdapter(getContext());
        adapter.setOnClickListener(new PerformanceStatisticsAdapter.OnClickListener() {
            @Override
            public void clickListener(int position) {
                Intent intent = new Intent(PerformanceStatisticsActivity.this, PerformanceDetailActivity.class);
                // The adapter position is used to index the presenter's list, which is the same
                // list handed to the adapter in showData.
                intent.putExtra("id", mPresenter.getDatas().get(position).getId());
                startActivity(intent);
            }
        });
    }

    private void initrecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void start() {
        // Empty strings ask for the unfiltered list and totals.
        mPresenter.loadData("", "");
        mPresenter.loadStatistics("", "");

    }

    @Override
    public void initData() {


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
        TimeDialog dialog = new TimeDialog(PerformanceStatisticsActivity.this, start, end);
        dialog.show();
        dialog.setOkClickListener(new TimeDialog.OkClickListener() {
            @Override
            public void okClick(String startTime, String endTime) {
                // Both values are stored even when one is empty, so the next dialog reopens with
                // them although no reload happens.
                start = startTime;
                end = endTime;
                if ("".equals(startTime) || "".equals(endTime))
                    return;
                // only the date part is sent
                mPresenter.loadStatistics(startTime.substring(0, 10), endTime.substring(0, 10));
                mPresenter.loadData(startTime.substring(0, 10), endTime.substring(0, 10));
            }
        });
    }

    @Override
    public void showStatistics() {
        PerformanceStatisticsInfo info = mPresenter.getInfo();
        float progressf = 0.0f;
        // A zero total gives 0 progress instead of dividing by zero.
        if (info.getSum_num() == 0 || info.getSum_num() == 0.0) {
            progressf = 0.0f;
        } else {
            // The float cast makes this a fractional division: 3 passed out of 4 gives 0.75, drawn
            // below as 75.
            progressf = (float) info.getPass_num() / info.getSum_num();

        }
        deviceview_1.setProgress(progressf * 100);

        // Appending "" turns each number into text; passing an int straight to setText would make
        // Android treat it as a string resource id.
        sum_num.setText(info.getSum_num() + "");
        pass_num.setText(info.getPass_num() + "");
        unpass_num.setText(info.getUnpass_num() + "");
        rank_num.setText(info.getRank_num() + "");

    }

    @Override
    public void showData() {

        // This adapter's setDatas calls notifyDataSetChanged itself, so no separate refresh is
        // needed here.
        adapter.setDatas(mPresenter.getDatas());
    }
}
