/*
 * Lists work orders held by UnhandledExceptionPresenter in a one-column list, with
 * pull-to-refresh, keyword search, two tabs and load-more on scroll. Each full load (start,
 * refresh, search, tab tap) calls loadData with the keyword, situation_type_id and the tab's
 * progress. The presenter answers through showData, which reads the presenter's list into the
 * adapter. Scrolling to the end calls loadMore with the same arguments, and onLoadMoreCompleted
 * appends the page or marks the end of the data. Tapping a row opens FinishWorkDetailActivity with
 * the presenter's order at that position.
 */
package cn.galdano.water.onlinemonitor.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.base.BRefreshRVAdapter;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.facilityoperation.activity.FinishWorkDetailActivity;
import cn.galdano.water.facilityoperation.entity.OrderInfo;
import cn.galdano.water.onlinemonitor.contract.UnhandledExceptionContract;
import cn.galdano.water.onlinemonitor.presenter.UnhandledExceptionPresenter;
import cn.galdano.water.util.StatusBarUtil;

import java.util.List;

public class HandledExceptionActivity extends BaseActivity<UnhandledExceptionPresenter> implements View.OnClickListener, BaseView, UnhandledExceptionContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.alarm_rv)
    RecyclerView alarm_rv;
    private GridLayoutManager mLayoutManager;
    private BRefreshRVAdapter<OrderInfo> adapter;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.blank_data)
    ImageView blank_data;
    @BindView(R.id.monitor_tv)
    TextView monitor_tv;
    @BindView(R.id.patrol_tv)
    TextView patrol_tv;
    /**
     * Fixed at 2 and sent with every loadData and loadMore request.
     */
    private int situation_type_id = 2;
    /**
     * 4 for the monitor tab and 5 for the patrol tab; it starts at 4 to match monitor_tv being
     * selected in initView.
     */
    private int progress = 4;
    /**
     * Changes only when search is tapped. Refresh, tab switches and load-more use this value.
     */
    private String keyword = "";                             //搜索关键字
    /**
     * Refreshed on every scroll and compared with the item count when scrolling stops.
     */
    private int lastVisibleItem = 0;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    public void initData() { }

    @Override
    protected void initPresenter() {
        mPresenter = new UnhandledExceptionPresenter();
        // Attaching this view lets the presenter call showData and onLoadMoreCompleted back.
        mPresenter.attachView(this);
    }

    @Override
    public void initView() {

        back.setOnClickListener(this);
        delete.setOnClickListener(this);
        search.setOnClickListener(this);
        monitor_tv.setOnClickListener(this);
        patrol_tv.setOnClickListener(this);
        monitor_tv.setSelected(true);

        //初始化界面刷新布局
        initRefreshLayout();

        //初始化适配器
        initAdapter();

        //初始化告警列表视图布局
        initRecyclerView();

        //搜索框监听
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear button shows only while the search box has text.
                if (TextUtils.isEmpty(charSequence)) {
                    delete.setVisibility(View.GONE);
                } else {
                    delete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * 初始化下滑控件
     */
    private void initRefreshLayout() {
        //设置进度圆圈颜色
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        //SwipeRefreshLayout监听事件
        refreshLayout.setOnRefreshListener(this);

    }


    /**
     * 初始化适配器
     */
    private void initAdapter() {
        adapter = new BRefreshRVAdapter<OrderInfo>(getContext(), R.layout.item_exception_monitor, true) {
            @Override
            public void bindView(ViewHolder holder, OrderInfo data, int position) {
                holder.setTextView(R.id.name_tv, data.getOrder_description().getName());
                holder.setTextView(R.id.station_tv, data.getOrder_description().getAddr());
                holder.setTextView(R.id.time_tv, data.getOrder_description().getCreatetime());
                holder.setTarget(R.id.roundScale_rv, data.getOrder_detail().getMonitor_index_name());
                holder.setScale(R.id.roundScale_rv, data.getOrder_detail().getWarning_indicator_value());

                //获得理论值最小值，最大值
                float minValue = data.getOrder_detail().getMonitor_lower_limit();
                float maxVlue = data.getOrder_detail().getMonitor_upper_limit();
                // Pads the dial on both sides by 1.25 times the range. Example: limits 2 and 8
                // give (8 - 2) * 75 / 60 = 7.5, so the scale runs from -5.5 to 15.5. The operand
                // is a float, so nothing is truncated.
                float pandingValue_min = (maxVlue - minValue) * 75 / 60;
                holder.setMinScale(R.id.roundScale_rv, minValue - pandingValue_min);
                holder.setMaxScale(R.id.roundScale_rv, maxVlue + pandingValue_min);
                // Every row shows the same fixed status text.
                holder.setTextView(R.id.status_tv, "详情");
            }
        };

        adapter.setOnItemClickListener(new BRefreshRVAdapter.ItemClickListener() {
            @Override
            public void onClick(int position) {

                Intent intent = new Intent(getContext(), FinishWorkDetailActivity.class);
                // The position indexes the presenter's list, the same list showData gave the
                // adapter. The item is cast to Parcelable to fit in the extra.
                intent.putExtra("infos_data", (Parcelable) mPresenter.getDatas().get(position));
                startActivity(intent);
            }
        });

    }


    /**
     * 初始化告警列表视图布局
     */
    private void initRecyclerView() {
        mLayoutManager = new GridLayoutManager(this, 1);
        alarm_rv.setLayoutManager(mLayoutManager);

        alarm_rv.setAdapter(adapter);

        alarm_rv.setItemAnimator(new DefaultItemAnimator());
        alarm_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any scroll turns fade tips off until the next showData or onLoadMoreCompleted
                // turns them on.
                adapter.setFadeTips(false);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The end test depends on the fade-tips flag. With it off, the last visible
                    // index must equal count - 1; with it on, count - 2. Example: 21 items → index
                    // 20 when off, 19 when on.
                    if (adapter.isFadeTips() == false && lastVisibleItem + 1 == adapter.getItemCount()) {
                        mPresenter.loadMore(keyword, situation_type_id, progress);
                    }

                    if (adapter.isFadeTips() == true && lastVisibleItem + 2 == adapter.getItemCount()) {
                        mPresenter.loadMore(keyword, situation_type_id, progress);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.back:
                finish();
                break;

            case R.id.delete:
                // Clears only the box; keyword and the list stay as they are until search is
                // tapped.
                search_et.setText("");
                break;
            case R.id.search:
                search();
                break;
            case R.id.monitor_tv:
                monitor_tv.setSelected(true);
                patrol_tv.setSelected(false);
                // A tab switch reloads with the current keyword and the new progress value.
                progress = 4;
                mPresenter.loadData(keyword, situation_type_id, progress);
                break;

            case R.id.patrol_tv:
                //巡检工单
                monitor_tv.setSelected(false);
                patrol_tv.setSelected(true);
                progress = 5;
                mPresenter.loadData(keyword, situation_type_id, progress);
                break;
        }
    }

    private void search() {
        // Appending "" turns the Editable into a String.
        keyword = search_et.getText() + "";
        mPresenter.loadData(keyword, situation_type_id, progress);
    }

    @Override
    protected void start() {

        //调用开始数据拉取数据
        mPresenter.loadData(keyword, situation_type_id, progress);
    }

    @Override
    public void getOrderSuccess() {

    }

    @Override
    public void showData() {

        // Fade tips are switched on before the new data is shown.
        adapter.setFadeTips(true);
        List<OrderInfo> datas = mPresenter.getDatas();
        adapter.setDatas(datas);
        adapter.notifyDataSetChanged();
        //判断刷新是否结束，然后停止刷新
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

        // The blank-data image shows only when the presenter has no orders.
        if (datas == null || datas.size() == 0) {
            //显示数据都空图
            blank_data.setVisibility(View.VISIBLE);

        } else {
            blank_data.setVisibility(View.GONE);
        }
    }

    /**
     * 上拉加载更多完成
     */
    @Override
    public void onLoadMoreCompleted(List<OrderInfo> datas) {
        adapter.setFadeTips(true);
        updateRecyclerView(datas);

    }

    private void updateRecyclerView(List<OrderInfo> datas) {

        // A null or empty page is passed as updateList(null, false); any other page as
        // updateList(datas, true).
        if (datas == null || datas.size() == 0) {
            //没有更多数据
            adapter.updateList(null, false);
        } else {
            //还有更多数据
            adapter.updateList(datas, true);

        }
    }

    /**
     * 下滑刷新操作
     */
    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads with the same keyword, type and progress.
        mPresenter.loadData(keyword, situation_type_id, progress);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_handled_exception;
    }
}
