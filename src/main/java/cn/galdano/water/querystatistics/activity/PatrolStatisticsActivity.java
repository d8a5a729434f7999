/*
 * A screen showing patrol statistics: task counts, average time and distance, and four rate
 * gauges. On start the presenter loads rivers. When showData runs, it makes the first river the
 * default if none was chosen, then fills the views from the presenter's data. A filter popup
 * anchored to the select button returns a river id and a time range, which are stored and passed
 * to presenter.loadData. The three summary rows open the detail screen with those same filters
 * plus status 1, 2 or 3.
 */
package cn.galdano.water.querystatistics.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.querystatistics.contract.PatrolStatisticsContract;
import cn.galdano.water.querystatistics.entity.PatrolStatisticsInfo;
import cn.galdano.water.querystatistics.presenter.PatrolStatisticsPresenter;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.ScreenUtils;
import cn.galdano.water.util.StatusBarUtil;

/**
 * 巡检统计 activity
 */
public class PatrolStatisticsActivity extends BaseActivity<PatrolStatisticsPresenter> implements View.OnClickListener, PatrolStatisticsContract.View {

    /**
     * None of these views is assigned in this class; each must be non-null before initView wires
     * and fills them.
     */
    ImageView back;
    ImageView select_tv;
    TextView patrol_count;
    TextView complete_count;
    TextView unfinish_count;
    PatrolStatisticsView patrol1_psv;
    PatrolStatisticsView patrol2_psv;
    PatrolStatisticsView patrol3_psv;
    PatrolStatisticsView patrol4_psv;
    TextView time;
    TextView distance;
    TextView count;

    private PatrolStatisticsPopupWindow popupWindow;
    /**
     * -1 means no river chosen yet; showData replaces it with the first river's id, and OK in the
     * popup overwrites it.
     */
    private int water_id = -1;
    /**
     * Both stay null until the popup's OK, so detail screens opened before that receive null
     * times.
     */
    private String starttime;
    private String endtime;

    LinearLayout patrol_ll;
    LinearLayout complete_ll;
    LinearLayout uncomplete_ll;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this,null);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PatrolStatisticsPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_patrol_statistics2;
    }

    /**
     * The gauges start from fixed progress values, which showData overwrites with the server's
     * rates.
     */
    @Override
    public void initView() {
        back.setOnClickListener(this);
        select_tv.setOnClickListener(this);
        patrol_ll.setOnClickListener(this);
        complete_ll.setOnClickListener(this);
        uncomplete_ll.setOnClickListener(this);
        patrol1_psv.setProgress(0.6f);
        patrol1_psv.setTarget("完成率");
        patrol1_psv.setColor(R.color.turquoise);

        patrol2_psv.setProgress(0.65f);
        patrol2_psv.setTarget("完好率");
        patrol2_psv.setColor(R.color.turquoise);

        patrol3_psv.setProgress(0.35f);
        patrol3_psv.setTarget("损坏率");
        patrol3_psv.setColor(R.color.orange);

        patrol4_psv.setProgress(0.2f);
        patrol4_psv.setTarget("保修率");
        patrol4_psv.setColor(R.color.orangered);
        initPopWindow();
    }

    private void initPopWindow() {
        popupWindow = new PatrolStatisticsPopupWindow(this);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Restores full opacity however the popup closes, undoing the 0.5 dim applied in
        // showPopupWindow.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ScreenUtils.backgroundAlpha(1,PatrolStatisticsActivity.this);
            }
        });


        popupWindow.setListener(new PatrolStatisticsPopupWindow.OkClickListener() {
            @Override
            public void ok(int water_id,String startTime,String endTime) {
                popupWindow.dismiss();
                PatrolStatisticsActivity.this.water_id = water_id;
                LogUtils.debug("aaaaaa",PatrolStatisticsActivity.this.water_id + "aaa");
                PatrolStatisticsActivity.this.starttime = startTime;
                PatrolStatisticsActivity.this.endtime = endTime;
                mPresenter.loadData(PatrolStatisticsActivity.this.water_id,
                        PatrolStatisticsActivity.this.starttime,
                        PatrolStatisticsActivity.this.endtime);
            }
        });
    }

    private void showPopupWindow(){
        popupWindow.show(select_tv);
        // The dim follows showing, and the dismiss listener lifts it again.
        ScreenUtils.backgroundAlpha(0.5f,this);
    }


    @Override
    public void onClick(View v) {
        Intent intent ;
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.select_tv:   //选择条件
                showPopupWindow();
                break;
            case R.id.patrol_ll:   //查看详情
                // The three detail rows send the same river and time extras; only status differs
                // (1, 2 or 3), depending on which row was tapped.
                intent = new Intent(PatrolStatisticsActivity.this,PatrolStatisticsDetailActivity.class);
                intent.putExtra("water_id",water_id);
                LogUtils.debug("aaaaaa","" + water_id);
                intent.putExtra("start_time",starttime);
                intent.putExtra("end_time",endtime);
                intent.putExtra("status",1);
                startActivity(intent);
                break;
            case R.id.complete_ll:   //查看详情
                intent = new Intent(PatrolStatisticsActivity.this,PatrolStatisticsDetailActivity.class);
                intent.putExtra("water_id",water_id);
                intent.putExtra("start_time",starttime);
                intent.putExtra("end_time",endtime);
                intent.putExtra("status",2);
                startActivity(intent);
                break;
            case R.id.uncomplete_ll:   //查看详情
                intent = new Intent(PatrolStatisticsActivity.this,PatrolStatisticsDetailActivity.class);
                intent.putExtra("water_id",water_id);
                intent.putExtra("start_time",starttime);
                intent.putExtra("end_time",endtime);
                intent.putExtra("status",3);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void start() {
        // Only the river list is requested here.
        mPresenter.loadRiver();   //加载数据

    }

    @Override
    public void showData() {
        // get(0) throws if the river list is empty. A river chosen in the popup, e.g. 7, is kept
        // rather than reset.
        if (water_id == -1){
            water_id = mPresenter.getRiverInfos().get(0).getId();
        } else {
            LogUtils.debug("aaaaaa",water_id + "");
        }
        PatrolStatisticsInfo info = mPresenter.getData();
        // Numbers are concatenated to strings because setText with an int would be read as a
        // resource id.
        patrol_count.setText("" + info.getPatrol_task_count());
        complete_count.setText("" + info.getCompleted_count());
        unfinish_count.setText("" + info.getUncompleted_count());
        patrol1_psv.setProgress(info.getCompleted_rate());

        time.setText("" + info.getCompleted_average_time());
        distance.setText("" + info.getAverage_distance());

        patrol2_psv.setProgress(info.getPatrol_device_normal_rate());
        patrol3_psv.setProgress(info.getPatrol_device_abnormal_rate());
        patrol4_psv.setProgress(info.getRepaired_rate());
        count.setText("" + info.getDevice_patrol_rate());
    }
}
