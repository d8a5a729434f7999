/*
 * Shows a filterable list of TaskInfo records for one water_id and date range, both read from the
 * launching intent. Checking one of seven tab radio buttons scrolls the tab bar and calls
 * selectTab, which marks that tab selected and asks ReportStatisticsPresenter to load with a
 * per-tab code. The presenter replies through showData, which hands its list to the adapter and
 * shows a blank image when the list is empty. Tapping a row opens ReportStatisticsInfoActivity
 * with the presenter's item at that position. initPresenter and initData must run before any load,
 * since selectTab uses the presenter, water_id and both dates.
 */
package cn.galdano.water.querystatistics.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.querystatistics.contract.ReportStatisticsContract;
import cn.galdano.water.querystatistics.entity.TaskInfo;
import cn.galdano.water.querystatistics.presenter.ReportStatisticsPresenter;
import cn.galdano.water.util.ConvertUtils;
import cn.galdano.water.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view: showData is the only callback here that does anything, and
 * showReportInfo and showRiver are left empty.
 */
public class ReportStatisticsDetailActivity extends BaseActivity<ReportStatisticsPresenter> implements View.OnClickListener, ReportStatisticsContract.View {




    ImageView back;

    //选项卡布局
    HorizontalScrollView tabbar;
    RadioGroup radioGroup;
    RadioButton tab_whole;
    RadioButton tab_refuse;
    RadioButton tab_nodeal;
    RadioButton tab_deal;
    RadioButton tab_order;
    RadioButton tab_dealing;
    RadioButton tab_dealed;
    //RecyclerView
    ImageView blank_data;

    RecyclerView recyclerView;


    private int water_id;

    private PatrolReportAdapter adapter;
    /**
     * Starts as an empty list but is replaced by the presenter's list on each showData, so row
     * clicks and the adapter index the same data.
     */
    List<TaskInfo> infos = new ArrayList<>();


    //日期，接受上层页面传递的日期
    private String start_time = "";
    private String end_time = "";


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_report_statistics_detail;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ReportStatisticsPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        // A missing water_id becomes 0, and a missing date extra becomes null, which replaces the
        // "" set on the fields.
        water_id = getIntent().getIntExtra("water_id", 0);
        start_time = getIntent().getStringExtra("start_time");
        end_time = getIntent().getStringExtra("end_time");
    }

    @Override
    public void initView() {
        // The tab buttons also get this click listener, but onClick only handles back, so tab
        // changes are handled through the RadioGroup's checked-change listener.
        back.setOnClickListener(this);

        //选项卡
        tab_whole.setOnClickListener(this);
        tab_refuse.setOnClickListener(this);
        tab_nodeal.setOnClickListener(this);
        tab_deal.setOnClickListener(this);
        tab_order.setOnClickListener(this);
        tab_dealing.setOnClickListener(this);
        tab_dealed.setOnClickListener(this);
        // initRadioGroup can trigger a load at once, so the presenter from initPresenter and the
        // values from initData must already be set.
        initRadioGroup();

        //RecyclerView
        initAdapter();
        // The adapter is built first because initRecyclerView attaches the adapter field.
        initRecyclerView();

    }

    //选项卡
    private float mCurrentCheckedRadioLeft;//当前被选中的RadioButton距离左侧的距离

    /**
     * The listener is set before check(), so checking the first child runs onCheckedChanged and
     * loads the whole list. RadioGroup skips the callback if that child is already checked.
     */
    private void initRadioGroup() {
        //默认选中第一个
        radioGroup.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
        radioGroup.check(radioGroup.getChildAt(0).getId());
    }

    class MyOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // The checked id maps to a tab index from 1 to 7 in layout order. An id outside the
            // seven tabs scrolls the bar but loads nothing.
            int curId = group.getCheckedRadioButtonId();
            RadioButton radioButton = (RadioButton) findViewById(curId);
            moveTable(radioButton);
            switch (curId) {
                case R.id.tab_whole:
                    selectTab(1);
                    break;
                case R.id.tab_refuse:
                    selectTab(2);
                    break;
                case R.id.tab_nodeal:
                    selectTab(3);
                    break;
                case R.id.tab_deal:
                    selectTab(4);
                    break;
                case R.id.tab_order:
                    selectTab(5);
                    break;
                case R.id.tab_dealing:
                    selectTab(6);
                    break;
                case R.id.tab_dealed:
                    selectTab(7);
                    break;
            }
        }
    }

    private void moveTable(RadioButton radioButton) {
        // Scrolls so the checked button's left edge sits dp2px(140) from the bar's left edge. For
        // example, a button at 500px with dp2px(140) = 280 scrolls to x = 220.
        mCurrentCheckedRadioLeft = radioButton.getLeft();
        int screenWidth = ConvertUtils.dp2px(140);
        tabbar.smoothScrollTo((int) mCurrentCheckedRadioLeft - screenWidth, 0);//滑动到指定的位置

    }

    private void initAdapter() {
        adapter = new PatrolReportAdapter(getContext());
        adapter.setOnClickListener(new PatrolReportAdapter.OnClickListener() {
            @Override
            public void clickListener(int position) {
                Intent intent = new Intent(ReportStatisticsDetailActivity.this, ReportStatisticsInfoActivity.class);
                // The element at this position must implement Parcelable.
                // ReportStatisticsInfoActivity reads it back under the same "data" key.
                intent.putExtra("data", (Parcelable) mPresenter.getDatas().get(position));
                startActivity(intent);
            }
        });

    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void start() {
        //默认选全部
        selectTab(1);
    }


    @Override
    public void onClick(View v) {
        // Only the back button is acted on; clicks on the tabs fall through to default.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            default:
                break;
        }

    }

    /**
     * Each case selects exactly one tab, deselects the other six, and passes a code to loadData:
     * whole -1, refuse 0, nodeal 1, deal 2, order 3, dealing 4, dealed 5. The last argument is
     * 1000000 for every tab.
     */
    private void selectTab(int i) {
        switch (i) {
            case 1:
                tab_whole.setSelected(true);
                tab_refuse.setSelected(false);
                tab_nodeal.setSelected(false);
                tab_deal.setSelected(false);
                tab_order.setSelected(false);
                tab_dealing.setSelected(false);
                tab_dealed.setSelected(false);
                mPresenter.loadData(water_id, start_time, end_time, -1, 1000000);
                break;
            case 2:
                tab_whole.setSelected(false);
                tab_refuse.setSelected(true);
                tab_nodeal.setSelected(false);
                tab_deal.setSelected(false);
                tab_order.setSelected(false);
                tab_dealing.setSelected(false);
                tab_dealed.setSelected(false);
                mPresenter.loadData(water_id, start_time, end_time, 0, 1000000);
                break;
            case 3:
                tab_whole.setSelected(false);
                tab_refuse.setSelected(false);
                tab_nodeal.setSelected(true);
                tab_deal.setSelected(false);
                tab_order.setSelected(false);
                tab_dealing.setSelected(false);
                tab_dealed.setSelected(false);
                mPresenter.loadData(water_id, start_time, end_time, 1, 1000000);
                break;
            case 4:
                tab_whole.setSelected(false);
                tab_refuse.setSelected(false);
                tab_nodeal.setSelected(false);
                tab_deal.setSelected(true);
                tab_order.setSelected(false);
                tab_dealing.setSelected(false);
                tab_dealed.setSelected(false);
                mPresenter.loadData(water_id, start_time, end_time, 2, 1000000);
                break;
            case 5:
                tab_whole.setSelected(false);
                tab_refuse.setSelected(false);
                tab_nodeal.setSelected(false);
                tab_deal.setSelected(false);
                tab_order.setSelected(true);
                tab_dealing.setSelected(false);
                tab_dealed.setSelected(false);
                mPresenter.loadData(water_id, start_time, end_time, 3, 1000000);
                break;
            case 6:
                tab_whole.setSelected(false);
                tab_refuse.setSelected(false);
                tab_nodeal.setSelected(false);
                tab_deal.setSelected(false);
                tab_order.setSelected(false);
                tab_dealing.setSelected(true);
                tab_dealed.setSelected(false);
                mPresenter.loadData(water_id, start_time, end_time, 4, 1000000);
                break;
            case 7:
                tab_whole.setSelected(false);
                tab_refuse.setSelected(false);
                tab_nodeal.setSelected(false);
                tab_deal.setSelected(false);
                tab_order.setSelected(false);
                tab_dealing.setSelected(false);
                tab_dealed.setSelected(true);
                mPresenter.loadData(water_id, start_time, end_time, 5, 1000000);
                break;
        }
    }


    @Override
    public void showReportInfo() {

    }

    @Override
    public void showRiver() {

    }

    @Override
    public void showData() {
        // Reads the presenter's current list instead of taking a parameter, so loadData must have
        // stored its result before this is called.
        infos = mPresenter.getDatas();
        adapter.setDatas(infos);
        adapter.notifyDataSetChanged();
        // A null or empty list shows the blank_data image over the list; any data hides it again.
        if (infos == null || infos.size() == 0) {
            blank_data.setVisibility(View.VISIBLE);
        } else {
            blank_data.setVisibility(View.GONE);
        }
    }


}
