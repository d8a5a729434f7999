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
import cn.galdano.water.dialog.ConfirmDialog;
import cn.galdano.water.facilityoperation.activity.TodoWorkDetailActivity;
import cn.galdano.water.facilityoperation.entity.OrderInfo;
import cn.galdano.water.onlinemonitor.contract.UnhandledExceptionContract;
import cn.galdano.water.onlinemonitor.presenter.UnhandledExceptionPresenter;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.ToastUtils;

import java.util.List;

public class PendingExceptionActivity extends BaseActivity<UnhandledExceptionPresenter> implements View.OnClickListener, BaseView, UnhandledExceptionContract.View, SwipeRefreshLayout.OnRefreshListener {

    //未处理监测预警异常

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.monitor_tv)
    TextView monitor_tv;
    @BindView(R.id.patrol_tv)
    TextView patrol_tv;
    @BindView(R.id.blank_data)
    ImageView blank_data;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.alarm_rv)
    RecyclerView alarm_rv;

    /**
     * Fixed at 2 and sent with every load and load-more; nothing here changes it.
     */
    private int situation_type_id = 2;
    /**
     * Progress filter sent with every load: the monitor tab sets 2 and the patrol tab sets 3, and
     * it starts at 2 to match the tab initView selects.
     */
    private int progress = 2;
    /**
     * Reloads, tab switches and refreshes use this committed keyword, set only by the search
     * button. Load-more uses it as well.
     */
    private String keyword = "";//关键字查询
    private BRefreshRVAdapter<OrderInfo> adapter;
    private GridLayoutManager mLayoutManager;
    /**
     * Adapter position of the last visible row, updated on each scroll and read when scrolling
     * stops.
     */
    private int lastVisibleItem = 0;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this,null);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new UnhandledExceptionPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        delete.setOnClickListener(this);
        search.setOnClickListener(this);
        monitor_tv.setOnClickListener(this);
        patrol_tv.setOnClickListener(this);

        // Starts on the monitor tab, matching the progress default of 2.
        monitor_tv.setSelected(true);

        // The adapter must exist before initRecyclerView attaches it and reads it in the scroll
        // listener.
        initRefreshLayout();
        initAdapter();
        initRecyclerView();

        // The watcher only shows or hides the clear button; typing never starts a search.
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(TextUtils.isEmpty(s)){
                    delete.setVisibility(View.GONE);
                }else {
                    delete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void initRefreshLayout(){
        //设置刷新进度条颜色
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        refreshLayout.setOnRefreshListener(this);
    }

    private void initAdapter(){
        adapter = new BRefreshRVAdapter<OrderInfo>(getContext(),R.layout.item_exception_monitor,true) {
            @Override
            public void bindView(ViewHolder holder, OrderInfo obj, int position) {
                holder.setTextView(R.id.name_tv,obj.getOrder_description().getName());
                holder.setTextView(R.id.station_tv,obj.getOrder_description().getAddr());
                holder.setTextView(R.id.time_tv,obj.getOrder_description().getCreatetime());
                holder.setTarget(R.id.roundScale_rv,obj.getOrder_detail().getMonitor_index_name());
                holder.setScale(R.id.roundScale_rv,obj.getOrder_detail().getWarning_indicator_value());
                float monitor_lower_limit = obj.getOrder_detail().getMonitor_lower_limit();
                float monitor_upper_limit = obj.getOrder_detail().getMonitor_upper_limit();
                // The dial extends 75/60, i.e. 1.25 times the limit span, past each limit; lower 6
                // and upper 9 give a span of 3, a margin of 3.75 and a range of 2.25 to 12.75.
                float scale_value = (monitor_upper_limit - monitor_lower_limit) * 75 / 60;
                holder.setMinScale(R.id.roundScale_rv,monitor_lower_limit - scale_value);
                holder.setMaxScale(R.id.roundScale_rv,monitor_upper_limit + scale_value);
                // Progress 2 labels the item "接单" (accept the order); any other value labels it
                // "处理" (handle).
                if(obj.getOrder_description().getProgress() == 2){
                    holder.setTextView(R.id.status_tv,"接单");
                }else {
                    holder.setTextView(R.id.status_tv,"处理");
                }
            }
        };
        adapter.setOnItemClickListener(new BRefreshRVAdapter.ItemClickListener() {
            @Override
            public void onClick(final int position) {
                // Uses the same progress test as the label, reading the presenter's list, which is
                // the list showData gave the adapter, so positions match.
                if(mPresenter.getDatas().get(position).getOrder_description().getProgress() == 2){
                    // The id is captured before the dialog opens so the confirmation acts on the
                    // order that was tapped.
                    final int order_id = mPresenter.getDatas().get(position).getOrder_description().getId();
                    new ConfirmDialog(getContext())
                            .setTitle("确定接单吗?")
                            .setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                                @Override
                                public void OnOkClick() {
                                    // Passes "3" as a string; getOrderSuccess then reloads the
                                    // list.
                                    mPresenter.loadOrder(order_id,"3");
                                }
                            }).show();
                }else {
                    Intent intent = new Intent(getContext(),TodoWorkDetailActivity.class);
                    intent.putExtra("infos_data",(Parcelable) mPresenter.getDatas().get(position));
                    // Request code 1 is the one onActivityResult checks.
                    startActivityForResult(intent,1);
                }

            }
        });
    }

    private void initRecyclerView(){
        mLayoutManager = new GridLayoutManager(this,1);
        alarm_rv.setLayoutManager(mLayoutManager);
        alarm_rv.setAdapter(adapter);
        alarm_rv.setItemAnimator(new DefaultItemAnimator());
        alarm_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more is checked only once scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //屏幕中不显示"正在加载更多"
                    if (!adapter.isFadeTips() && lastVisibleItem + 1 == adapter.getItemCount()) {
                        mPresenter.loadMore(keyword,situation_type_id,progress);
                    }
                    //显示"正在加载更多"
                    if (adapter.isFadeTips() && lastVisibleItem + 2 == adapter.getItemCount()) {
                        mPresenter.loadMore(keyword,situation_type_id,progress);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //不显示"正在加载更多"
                adapter.setFadeTips(false);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_pending_exception;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.delete:
                // Clearing the box neither reloads nor resets the committed keyword.
                search_et.setText("");
                break;
            case R.id.monitor_tv:
                monitor_tv.setSelected(true);
                patrol_tv.setSelected(false);
                progress = 2;
                // Switching tab reloads with the committed keyword, not with text typed but not
                // yet searched.
                mPresenter.loadData(keyword,situation_type_id,progress);
                break;
            case R.id.patrol_tv:
                monitor_tv.setSelected(false);
                patrol_tv.setSelected(true);
                progress = 3;
                mPresenter.loadData(keyword,situation_type_id,progress);
                break;
            case R.id.search:
                search();
                break;
        }
    }

    private void search(){
        // Appending "" turns the Editable into a String; an empty box commits "" as the keyword.
        keyword = search_et.getText() + "";
        mPresenter.loadData(keyword,situation_type_id,progress);
    }

    @Override
    protected void start() {
        // The first load uses the defaults: an empty keyword, situation type 2 and progress 2.
        mPresenter.loadData(keyword,situation_type_id,progress);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadData(keyword,situation_type_id,progress);
    }

    @Override
    public void showData() {
        // Sets the tip flag that the scroll listener reads when deciding where the list ends.
        adapter.setFadeTips(true);
        List<OrderInfo> datas = mPresenter.getDatas();
        adapter.setDatas(datas);
        adapter.notifyDataSetChanged();
        // Stops the spinner when the load came from a pull; loads from other sources leave it
        // untouched.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // The empty-list image shows for a null or empty list and hides otherwise.
        if(datas == null || datas.size() == 0){
            blank_data.setVisibility(View.VISIBLE);
        }else {
            blank_data.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMoreCompleted(List<OrderInfo> datas) {
        adapter.setFadeTips(true);
        updateRecyclerView(datas);
    }

    private void updateRecyclerView(List<OrderInfo> datas){
        // A null or empty page goes to updateList as null with false; a non-empty page is passed
        // with true.
        if (datas == null || datas.size() == 0) {
            adapter.updateList(null, false);
        } else {
            adapter.updateList(datas, true);
        }
    }

    @Override
    public void getOrderSuccess() {
        ToastUtils.showToast("接单成功");
        // Reloads so the accepted order shows its new state.
        mPresenter.loadData(keyword,situation_type_id,progress);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from the detail screen refreshes; any other result leaves the list as
        // it is.
        if (requestCode == 1) {
            if (resultCode == 1) {
                //刷新数据
                onRefresh();
            }
        }
    }
}
