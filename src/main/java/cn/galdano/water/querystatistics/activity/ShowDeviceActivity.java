/*
 * Lists the devices of one area and type as expandable cards with pull-to-refresh. initData reads
 * area_id, type_id and the title from the launching intent, and initView wires the views that
 * ShowDeviceActivity_ViewBinding has filled in. start() asks the presenter to load data, and the
 * presenter answers through showData, which reads its device list into the adapter. A swipe
 * repeats the same load. The opened field keeps at most one card expanded.
 */
package cn.galdano.water.querystatistics.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.BRefreshRVAdapter;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.querystatistics.contract.ShowDeviceContract;
import cn.galdano.water.querystatistics.entity.DeviceInfo;
import cn.galdano.water.querystatistics.presenter.ShowDevicePresenter;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.ToastUtils;

import java.util.List;

public class ShowDeviceActivity extends BaseActivity<ShowDevicePresenter> implements
        ShowDeviceContract.View, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = "ShowDeviceActivity";

    private int area_id;
    private int type_id;
    /**
     * Adapter position of the expanded card; -1 means no card is expanded.
     */
    private int opened = -1;

    private String titleStr;

    ImageView back;
    RecyclerView device_rv;

    private GridLayoutManager mLayoutManager;
    private BRefreshRVAdapter<DeviceInfo> adapter;

    private int lastVisibleItem = 0;
    ImageView blank_data;

    FrameLayout frameLayout;
    TextView title;

    SwipeRefreshLayout refreshLayout;

    @Override
    public int setLayoutResource() {
        return R.layout.activity_show_device;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new ShowDevicePresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();

        // Missing extras default to 0, which start() treats as nothing to query.
        area_id = intent.getIntExtra("area_id", 0);
        type_id = intent.getIntExtra("type_id", 0);
        titleStr = intent.getStringExtra("title");
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);

        title.setText(titleStr);

        initRefreshLayout();

        initAdapter();

        initRecyclerView();
    }

    private void initRefreshLayout() {
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        refreshLayout.setOnRefreshListener(this);
    }

    private void initAdapter() {
        // Each card shows the name and login time. Material, unit, model, device code,
        // manufacturer and brand are formatted with Chinese labels into the hidden area.
        adapter = new BRefreshRVAdapter<DeviceInfo>(getContext(),R.layout.item_facility_detail,true) {
            @Override
            public void bindView(ViewHolder holder, DeviceInfo info, final int position) {
                holder.setTextView(R.id.name_tv, info.getName());
                holder.setTextView(R.id.material_tv,  String.format("材质:%s",info.getMaterial()));
                holder.setTextView(R.id.unit_tv,  String.format("单位:%s",info.getUnit()));
                holder.setTextView(R.id.type_tv,String.format("型号:%s", info.getModel()));
                holder.setTextView(R.id.number_tv,String.format("设备编号:%s", info.getCode()));
                holder.setTextView(R.id.manufacturer_tv,String.format("生产厂家:%s", info.getManufacturer()));
                holder.setTextView(R.id.facility_tv,String.format("设备品牌:%s",info.getBrand()));
                holder.setTextView(R.id.time_tv,info.getLogin_time());


                // The expanded state is redrawn from opened on every bind, so recycled holders
                // never keep a stale expanded area or arrow.
                if (position == opened) {
                    holder.setVisibility(R.id.layout_hideArea, View.VISIBLE);
                    holder.setImageResource(R.id.arrow, R.drawable.detail_up);
                } else {
                    holder.setVisibility(R.id.layout_hideArea, View.GONE);
                    holder.setImageResource(R.id.arrow, R.drawable.detail_down);
                }

                // only one item is expanded at a time
                holder.setOnClickListener(R.id.arrow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the open card's arrow collapses it. If card 2 is open and card 5
                        // is tapped, opened becomes 5 and rows 2 and 5 are both rebound, so 2
                        // collapses and 5 expands.
                        if (opened == position) {
                            opened = -1;
                            notifyItemChanged(position);
                        } else {
                            int oldOpened = opened;
                            opened = position;
                            notifyItemChanged(oldOpened);
                            notifyItemChanged(opened);
                        }
                    }
                });
            }
        };

        // A row tap only shows a "feature under development" toast.
        adapter.setOnItemClickListener(new BRefreshRVAdapter.ItemClickListener() {

            @Override
            public void onClick(int pos) {
                ToastUtils.showToast("功能开发中");
            }
        });
    }

    private void initRecyclerView() {
        //    设置网格布局管理器
        mLayoutManager = new GridLayoutManager(this, 1);
        device_rv.setLayoutManager(mLayoutManager);
        //设置适配器
        device_rv.setAdapter(adapter);
        //    设置item动画
        device_rv.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void start() {
        // The load is skipped when either id is 0, so the list stays empty.
        if(area_id==0||type_id==0){
            return;
        }

        mPresenter.loadData(area_id,type_id);
    }

    @Override
    public void showData() {

        adapter.setFadeTips(true);


        List<DeviceInfo> deviceInfos = mPresenter.getDeviceInfos();

        adapter.setDatas(deviceInfos);


        adapter.notifyDataSetChanged();
        // Stops the spinner started by a pull-to-refresh once the new data has been applied.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

        // A null or empty result shows the blank-data image instead of the list.
        if (deviceInfos == null || deviceInfos.size() == 0) {
            blank_data.setVisibility(View.VISIBLE);
        } else {
            blank_data.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // Reloads with the same ids without the zero check in start(); showData later ends the
        // spinner.
        mPresenter.loadData(area_id, type_id);
    }
}
