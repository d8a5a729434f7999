/*
 * Shows patrol tasks in a paged, pull-to-refresh list with two tabs, status 1 (not started) and
 * status 2 (in progress), filtered by a search condition. The presenter owns the task list and
 * paging. This activity passes it the current condition and status, and the presenter answers
 * through initDataCompleted for a first-page load or onLoadMoreCompleted for an extra page. start
 * selects tab 1, which triggers the first load. Tapping a not-started task asks for confirmation
 * and accepts it through loadOrder, after which receiveSuccess reloads; tapping any other task
 * opens the detail screen, and a result code of 1 refreshes the list.
 */
package cn.galdano.water.sz.mobilepatrol.activity;

import cn.galdano.water.mobilepatrol.activity.PatrolDetailActivity2;

import android.content.Intent;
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
import cn.galdano.water.sz.dialog.ConfirmDialog;
import cn.galdano.water.sz.mobilepatrol.contract.StayPatrolContract;
import cn.galdano.water.mobilepatrol.entity.PatrolTaskInfo;
import cn.galdano.water.sz.mobilepatrol.presenter.StayPatrolPresenter;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.ToastUtils;

import java.util.List;

/**
 * Description: 待巡检任务
 */
public class StayPatrolActivity extends BaseActivity<StayPatrolPresenter>
        implements StayPatrolContract.View, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Log tag used by the scroll listener's debug output.
     */
    public static final String TAG = "StayPatrolActivity";

    /**
     * These view fields are package-private so StayPatrolActivity_ViewBinding can assign them, and
     * initView dereferences them, so they must already be bound when it runs.
     */
    ImageView back;
    TextView tab_nostart;
    TextView tab_ongoing;
    RecyclerView list_rv;
    EditText search_et;
    ImageView delete;
    TextView search;
    ImageView blank_data;

    SwipeRefreshLayout refreshLayout;

    private BRefreshRVAdapter<PatrolTaskInfo> adapter;
    /**
     * Search text sent with every load; it changes only on a search or delete click, never while
     * the user types.
     */
    private String condition = "";

    private GridLayoutManager mLayoutManager;
    /**
     * Refreshed on every onScrolled call and compared with the adapter's item count once scrolling
     * stops.
     */
    private int lastVisibleItem = 0;//最后一个可见Item的索引
    /**
     * Set only by selectTab, to 1 or 2, and sent to the presenter with every load.
     */
    private int status;//当前显示的标签页



    @Override
    public int setLayoutResource() {
        return R.layout.activity_stay_patrol_sz;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    protected void initPresenter() {
        // The adapter callbacks and the scroll listener all call mPresenter, so it must exist
        // before initView builds them.
        mPresenter = new StayPatrolPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        tab_nostart.setOnClickListener(this);
        tab_ongoing.setOnClickListener(this);
        delete.setOnClickListener(this);
        search.setOnClickListener(this);

        //初始化下拉刷新
        initRefreshLayout();
        //初始化适配器
        initAdapter();
        //初始化RecyclerView
        initRecyclerView();
        //搜索文本变化
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //条件为空时，隐藏清空图标
                if (TextUtils.isEmpty(s)) {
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
     * 初始化下拉刷新
     */
    private void initRefreshLayout() {
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        refreshLayout.setOnRefreshListener(this);
    }


    /**
     * 初始化适配器
     */
    private void initAdapter() {
        adapter = new BRefreshRVAdapter<PatrolTaskInfo>(getContext(), R.layout.item_stay_patrol, true) {
            @Override
            public void bindView(ViewHolder holder, PatrolTaskInfo item, int position) {

                holder.setTextView(R.id.name_tv, item.getName());
                holder.setTextView(R.id.time_tv, item.getCreatetime());

                // Status 1 rows offer the accept action and hide the progress view; status 2 rows
                // show details and a completion percent.
                if (item.getStatus() == 1){
                    holder.setTextView(R.id.status, "未开始");
                    holder.setBackground(R.id.status, R.drawable.shape_text_bg_nostart);

                    holder.setTextView(R.id.detail_tv, "接单");
                    holder.setVisibility(R.id.static_progress, View.GONE);

                } else if (item.getStatus() == 2){
                    holder.setTextView(R.id.status, "处理中");
                    holder.setBackground(R.id.status, R.drawable.shape_text_bg_process);

                    holder.setTextView(R.id.detail_tv, "详情");
                    holder.setVisibility(R.id.static_progress, View.VISIBLE);
                    // The percent is read from the presenter's list at this position, not from
                    // item, so both lists must hold the same task at the same index.
                    holder.setPercent(R.id.static_progress, mPresenter.getDatas().get(position).getComplete_percent());
                }
            }
        };
        adapter.setOnItemClickListener(new BRefreshRVAdapter.ItemClickListener() {
            @Override
            public void onClick(int position) {
                // The task is looked up by adapter position in the presenter's list.
                PatrolTaskInfo data = mPresenter.getDatas().get(position);
                if (data.getStatus() == 1) {
                    new ConfirmDialog(getContext())
                            .setTitle("确定接单吗?")
                            .setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                                @Override
                                public void OnOkClick() {
                                    // The id is read from the task captured at click time, not
                                    // from the presenter's list when OK is pressed.
                                    int patrol_task_id = data.getId();
                                    mPresenter.loadOrder(patrol_task_id);
                                }
                            }).show();

                } else {
                    Intent intent = new Intent(getContext(), PatrolDetailActivity2.class);
                    intent.putExtra("task_id", data.getId());
                    intent.putExtra("create_time", data.getCreatetime());
                    // Request code 1 is the one onActivityResult checks for.
                    startActivityForResult(intent, 1);
                }
            }
        });
    }


    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        //单列的GridLayoutManager
        mLayoutManager = new GridLayoutManager(this, 1);
        // A single-span GridLayoutManager lays rows out as a vertical list and provides
        // findLastVisibleItemPosition for the load-more check.
        list_rv.setLayoutManager(mLayoutManager);
        list_rv.setAdapter(adapter);
        list_rv.setItemAnimator(new DefaultItemAnimator());
        list_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LogUtils.debug(TAG, "onScrollStateChanged");
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LogUtils.debug(TAG, "SCROLL_STATE_IDLE");
                    //当前状态为停止滚动，并且最后一个可见的item就是整个recyclerView中最后一个item （注意这个item是recyclerView中最后一个item）
                    if (!adapter.isFadeTips() && lastVisibleItem + 1 == (adapter.getItemCount())) {
                        //加载更多
                        mPresenter.loadMore(condition, status);
                    }
                    // With fade tips on, the second-to-last item is enough (lastVisibleItem 9 for
                    // a count of 11); fade tips are switched off first, so the next idle check
                    // uses the rule above.
                    if (adapter.isFadeTips() && lastVisibleItem + 2 == (adapter.getItemCount())) {
                        //因为有footView问题，需要fadeTips
                        adapter.setFadeTips(false);
                        mPresenter.loadMore(condition, status);
                    }
                }
                // Any drag clears fade tips and redraws the whole list, so once the user scrolls,
                // the plain last-item rule decides load-more.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    LogUtils.debug(TAG, "SCROLL_STATE_DRAGGING");
                    adapter.setFadeTips(false);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Tracked on each scroll step so the idle-state check sees the final position.
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void start() {
        // Selecting tab 1 resets paging and loads the first page, so this is where the initial
        // data comes from.
        selectTab(1);
    }

    @Override
    public void receiveSuccess() {
        ToastUtils.showToast("接单成功");

        // Reloads with the same condition and tab so the accepted task shows its new status.
        mPresenter.loadData(condition, status);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.back:
                finish();
                break;
            //未开始
            case R.id.tab_nostart:
                selectTab(1);
                break;
            //处理中
            case R.id.tab_ongoing:
                selectTab(2);
                break;
            //清除文本
            case R.id.delete:
                // Clearing the box empties the condition but does not reload; the next load or
                // refresh uses the empty filter.
                search_et.setText("");
                condition = "" + search_et.getText();
                break;
            //确认搜索
            case R.id.search:
                search();
                break;
        }
    }

    public void search() {
        // String concatenation turns the Editable into a String before it is stored and sent.
        condition = "" + search_et.getText();
        mPresenter.loadData(condition, status);
    }


    /**
     * 设置tab的选择状态
     */
    private void selectTab(int posion) {
        // Both cases reset the presenter to page 1 before loading, so switching tabs always starts
        // from the first page; the search condition carries over between tabs, and any other value
        // does nothing.
        switch (posion) {
            case 1:
                tab_nostart.setSelected(true);
                tab_ongoing.setSelected(false);
                status = 1;
                mPresenter.setCurrentPage(1);
                mPresenter.loadData(condition, status);
                break;
            case 2:
                tab_nostart.setSelected(false);
                tab_ongoing.setSelected(true);
                status = 2;
                mPresenter.setCurrentPage(1);
                mPresenter.loadData(condition, status);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a detail screen opened from here (request 1) that returns result code 1 triggers a
        // refresh.
        if (requestCode == 1 && resultCode == 1){
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Clears the rows shown, then reloads with the current condition and tab; the swipe
        // gesture and the detail-screen result both come here.
        adapter.resetDatas();
        mPresenter.loadData(condition, status);
    }

    @Override
    public void initDataCompleted() {
        // Every completed load turns fade tips back on, which changes the load-more rule in the
        // scroll listener.
        adapter.setFadeTips(true);
        List<PatrolTaskInfo> list = mPresenter.getDatas();

        adapter.setDatas(list);

        // Stops the swipe spinner if this load came from a pull-down.
        if (refreshLayout.isRefreshing()) refreshLayout.setRefreshing(false);

        // A null or empty result shows the blank-data image in place of rows.
        if (list == null || list.size() == 0) {
            blank_data.setVisibility(View.VISIBLE);
        } else {
            blank_data.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMoreCompleted(List<PatrolTaskInfo> list) {
        adapter.setFadeTips(true);
        updateRecyclerView(list);
    }

    /**
     * An empty or null page is passed as null with false; any rows are appended with true.
     */
    private void updateRecyclerView(List<PatrolTaskInfo> list) {
        if (list == null || list.size() == 0) {
            adapter.updateList(null, false);
        } else {
            adapter.updateList(list, true);
        }
    }
}
