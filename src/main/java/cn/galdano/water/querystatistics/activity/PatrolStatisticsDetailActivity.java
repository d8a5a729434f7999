/*
 * Lists the patrol orders for one water id, time range and status taken from the Intent that
 * launched the activity. initData reads those extras, and initView connects the back button and a
 * single-column RecyclerView. start asks PatrolOrderPresenter to load the orders. When the
 * presenter calls showData, the adapter takes the presenter's list, and a blank-data image appears
 * if that list is null or empty.
 */
package cn.galdano.water.querystatistics.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.querystatistics.contract.PatrolOrderContract;
import cn.galdano.water.querystatistics.entity.PatrolOrderInfo;
import cn.galdano.water.querystatistics.presenter.PatrolOrderPresenter;
import cn.galdano.water.util.StatusBarUtil;

import java.util.List;

public class PatrolStatisticsDetailActivity extends BaseActivity<PatrolOrderPresenter> implements View.OnClickListener, PatrolOrderContract.View {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.order_rv)
    RecyclerView recyclerView;
    @BindView(R.id.blank_data)
    ImageView blank_data;

    private PatrolStatisticsAdapter adapter;

    private int water_id;
    private String starttime;
    private String endtime;
    private int status;
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this,null);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PatrolOrderPresenter();
        // The view is attached here so the presenter can call showData back after loadData.
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        // Missing extras fall back to 0 for the int values and null for the strings.
        water_id = getIntent().getIntExtra("water_id",0);
        starttime = getIntent().getStringExtra("start_time");
        endtime = getIntent().getStringExtra("end_time");
        status = getIntent().getIntExtra("status",0);
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);

        initAdapter();
        initRecyclerView();
    }

    //初始化适配器
    private void initAdapter(){
        adapter = new PatrolStatisticsAdapter(getContext());
        // Row clicks do nothing here; a row still expands through its own arrow.
        adapter.setOnClickListener(new PatrolStatisticsAdapter.OnClickListener() {
            @Override
            public void clickListener(int position) {

            }
        });
    }

    //初始化recyclerview
    private void initRecyclerView(){
        // A grid with one column lays the rows out as a vertical list.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),1));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void start() {
        // Uses the values read in initData, so initData must run before this.
        mPresenter.loadData(water_id, starttime, endtime, status);
    }

    @Override
    public void showData() {
        List<PatrolOrderInfo> datas = mPresenter.getDatas();
        // The adapter keeps the presenter's list reference, so the full refresh below is needed to
        // redraw the rows.
        adapter.setDatas(datas);
        adapter.notifyDataSetChanged();
        if (datas == null || datas.size() == 0){
            blank_data.setVisibility(View.VISIBLE);
        }else {
            blank_data.setVisibility(View.GONE);
        }
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_patrol_detail_statistics;
    }
}
