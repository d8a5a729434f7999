/*
 * Shows a searchable, pull-to-refresh list of OrderInfo orders and pages in more rows when the
 * list is scrolled to the bottom. Every load goes through the presenter with the same three values
 * held here: keyword, situation_type_id and progress. The two tabs switch progress between 4 and 5
 * and reload. The presenter keeps the loaded list, and its callbacks showData and
 * onLoadMoreCompleted push results into the BRefreshRVAdapter. Tapping a row passes the
 * presenter's item at that position to FinishExceptionDetailActivity as a Parcelable extra.
 */
package cn.galdano.water.sz.onlinemonitor.activity;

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

import cn.galdano.water.R;
import cn.galdano.water.base.BRefreshRVAdapter;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.base.mvp.BaseView;
import cn.galdano.water.facilityoperation.entity.OrderInfo;
import cn.galdano.water.sz.onlinemonitor.contract.UnhandledExceptionContract;
import cn.galdano.water.sz.onlinemonitor.presenter.UnhandledExceptionPresenter;
import cn.galdano.water.util.StatusBarUtil;

import java.util.List;

/**
 * @description 在线监测-已处理异常监测
 */

public class HandledExceptionActivity extends BaseActivity<UnhandledExceptionPresenter> implements View.OnClickListener,
    BaseView,UnhandledExceptionContract.View, SwipeRefreshLayout.OnRefreshListener {

    /**
     * These views are assigned by HandledExceptionActivity_ViewBinding, so they are null before
     * binding runs and again after unbind.
     */
    ImageView back;
    EditText search_et;
    ImageView delete;
    TextView search;
    TextView monitor_tv;
    TextView patrol_tv;
    RecyclerView alarm_rv;
    ImageView blank_data;//无数据图片
    SwipeRefreshLayout refreshLayout;
    private BRefreshRVAdapter<OrderInfo> adapter;
    private GridLayoutManager mLayoutManager;
    /**
     * situation_type_id goes unchanged into every load. progress starts at 4 to match the monitor
     * tab selected in initView, and becomes 5 when the patrol tab is chosen.
     */
    private int situation_type_id = 2,progress = 4;
    /**
     * Only search() sets this, so tab switches, refreshes and load-more calls reuse the last
     * searched text rather than whatever is currently typed.
     */
    private String keyword = "";
    /**
     * 最后可见item的位置
     */
    private int lastVisibleItem = 0;

    @Override
    public int setLayoutResource() {
        return R.layout.activity_handled_exception;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(HandledExceptionActivity.this, null);
    }

    @Override
    protected void initPresenter() {
        // Every load and every view callback goes through mPresenter, so it must be attached
        // before start() or any click calls loadData.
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
        // Selects the monitor tab at startup so the highlight matches the initial progress value
        // of 4.
        monitor_tv.setSelected(true);
        initRefreshLayout();
        initAdapter();
        initRecyclerView();
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear button is visible only while the field holds text; clearing the field
                // hides it again through this same callback.
                if(TextUtils.isEmpty(charSequence)) {
                    delete.setVisibility(View.GONE);
                }else {
                    delete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 初始化刷新器
     */
    private void initRefreshLayout() {
        //设置进度条的颜色变化
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,android.R.color.holo_red_light,
            android.R.color.holo_orange_light,android.R.color.holo_green_light);
        //设置监听事件
        refreshLayout.setOnRefreshListener(this);
    }

    private void initAdapter() {
        adapter = new BRefreshRVAdapter<OrderInfo>(getContext(),R.layout.item_exception_monitor,true) {
            @Override
            public void bindView(ViewHolder holder, OrderInfo obj, int position) {
                holder.setTextView(R.id.name_tv,obj.getOrder_description().getName());
                holder.setTextView(R.id.station_tv,obj.getOrder_description().getAddr());
                holder.setTextView(R.id.time_tv,obj.getOrder_description().getCreatetime());
                holder.setTarget(R.id.roundScale_rv,obj.getOrder_detail().getMonitor_index_name());
                holder.setScale(R.id.roundScale_rv,obj.getOrder_detail().getWarning_indicator_value());
                float min = obj.getOrder_detail().getMonitor_lower_limit();
                float max = obj.getOrder_detail().getMonitor_upper_limit();
                float fitPercentage = 75;
                // Pads the scale on both sides by 75/60 = 1.25 times the monitored range. For
                // limits 0 and 60 the margin is 75, so the dial runs from -75 to 135 and both
                // limits sit well inside it.
                float margin = ((max - min) * fitPercentage) / 60;
                float realMin = min - margin;
                float realMax = max + margin;
                holder.setMinScale(R.id.roundScale_rv,realMin);
                holder.setMaxScale(R.id.roundScale_rv,realMax);
                holder.setTextView(R.id.status_tv,"详情");
            }
        };
        adapter.setOnItemClickListener(new BRefreshRVAdapter.ItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent toDetail = new Intent(getContext(),FinishExceptionDetailActivity.class);
                // The cast needs OrderInfo to be Parcelable, or it fails with ClassCastException.
                // The position indexes the presenter's list, which is the same list showData gives
                // to the adapter.
                toDetail.putExtra("infos_data",(Parcelable) mPresenter.getDatas().get(position));
                startActivity(toDetail);
            }
        });
    }

    private void initRecyclerView() {
        // A one-column grid lays rows out as a vertical list. The manager is kept in a field so
        // onScrolled can read the last visible position.
        mLayoutManager = new GridLayoutManager(this,1);
        alarm_rv.setLayoutManager(mLayoutManager);
        alarm_rv.setAdapter(adapter);
        alarm_rv.setItemAnimator(new DefaultItemAnimator());
        alarm_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                /**
                 *  newState 状态：
                 *   SCROLL_STATE_IDLE 0 停止
                 *   SCROLL_STATE_DRAGGING 1 被拖拽
                 *   SCROLL_STATE_SETTLING 2 飞速滚动
                 */
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When scrolling stops on the adapter's final item, the next page is
                    // requested. For example, with 20 items and last visible position 19, 19 + 1
                    // == 20 calls loadMore.
                    if (!adapter.isFadeTips() && lastVisibleItem + 1 == adapter.getItemCount()) {
                        mPresenter.loadMore(keyword,situation_type_id,progress);
                    }
                    //   屏幕到底部时-2 因为包括尾布局
                    if (adapter.isFadeTips() && lastVisibleItem + 2 == adapter.getItemCount()) {
                        mPresenter.loadMore(keyword,situation_type_id,progress);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll movement clears the fade-tips flag and records the last visible
                // position. After any movement, the idle check above therefore uses its first
                // condition until showData or onLoadMoreCompleted sets the flag again.
                adapter.setFadeTips(false);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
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
                // Only the text is emptied; keyword keeps its last searched value.
                search_et.setText("");
                break;
            case R.id.search:
                search();
                break;
            case R.id.monitor_tv:
                monitor_tv.setSelected(true);
                patrol_tv.setSelected(false);
                // Switching tabs keeps the current keyword and reloads the list from the start
                // with the new progress value.
                progress = 4;
                mPresenter.loadData(keyword,situation_type_id,progress);
                break;
            case R.id.patrol_tv:
                monitor_tv.setSelected(false);
                patrol_tv.setSelected(true);
                progress = 5;
                mPresenter.loadData(keyword,situation_type_id,progress);
                break;
            default:
                break;
        }
    }
    private void search() {
        // Appending "" turns the Editable into a String; an empty field gives an empty keyword.
        keyword = search_et.getText()+"";
        mPresenter.loadData(keyword,situation_type_id,progress);
    }

    @Override
    protected void start() {
        // The first load uses the field defaults: an empty keyword, situation type 2 and progress
        // 4.
        mPresenter.loadData(keyword,situation_type_id,progress);
    }

    @Override
    public void showData() {
        // Replaces the adapter's rows with the presenter's full list and stops the pull-to-refresh
        // spinner if it is running. It then shows the blank-data image when the list is null or
        // empty.
        adapter.setFadeTips(true);
        List<OrderInfo> datas = mPresenter.getDatas();
        adapter.setDatas(datas);
        adapter.notifyDataSetChanged();
        if(refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        //无数据时显示图片
        if(datas == null || datas.size() == 0) {
            blank_data.setVisibility(View.VISIBLE);
        }else {
            blank_data.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMoreCompleted(List<OrderInfo> list) {
        adapter.setFadeTips(true);
        updateRecyclerView(list);
    }

    @Override
    public void onRefresh() {
        // Reloads from the start with the current keyword, situation type and progress; showData
        // then stops the spinner.
        mPresenter.loadData(keyword,situation_type_id,progress);
    }

    @Override
    public void getOrderSuccess() {

    }

    private void updateRecyclerView(List<OrderInfo> fittingListItems) {

        // A null page and an empty page are treated alike: both call updateList(null, false). Only
        // a page with rows is passed on with true.
        if (null != fittingListItems&&fittingListItems.size() != 0) {
            //设置为已加载
            adapter.updateList(fittingListItems, true);
        } else {
            //显示就是没有更多
            adapter.updateList(null, false);
        }
    }

}
