/*
 * Shows finished patrol tasks with pull-to-refresh, a keyword search box and paging on scroll,
 * with RiverPatrolPresenter doing the loading. Start, refresh, search and receiveSuccess all call
 * loadData with the saved keyword str and status. initDataCompleted then copies the presenter's
 * datas into the adapter. Scrolling to the end calls loadMore, and onLoadMoreCompleted hands the
 * returned batch to adapter.updateList. Because str changes only when search is pressed, refresh
 * and paging reuse the last searched text, not what is currently typed. Tapping a row opens
 * PatrolDetailActivity for that task.
 */
package cn.galdano.water.mobilepatrol.activity;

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

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.base.BRefreshRVAdapter;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.mobilepatrol.contract.RiverPatrolContract;
import cn.galdano.water.mobilepatrol.entity.PatrolTaskInfo;
import cn.galdano.water.mobilepatrol.presenter.RiverPatrolPresenter;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.StatusBarUtil;

import java.util.List;

/**
 * 巡河任务-已完成
 */
public class FinishPatrolActivity extends BaseActivity<RiverPatrolPresenter> implements RiverPatrolContract.View, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = "FinishPatrolActivity";

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.list_rv)
    RecyclerView list_rv;

    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.blank_data)
    ImageView blank_data;

    private GridLayoutManager mLayoutManager;
    /**
     * Position of the last visible row, refreshed on every scroll event and read when scrolling
     * stops to decide whether the end was reached.
     */
    private int lastVisibleItem = 0;

    private BRefreshRVAdapter<PatrolTaskInfo> adapter;

    /**
     * Keyword used for every load; it starts empty and is replaced only by search().
     */
    String str = "";
    /**
     * Sent with every loadData and loadMore call so all requests stay on this single task state.
     */
    private int status = 3; //已完成的任务状态


    @Override
    protected void setStatusBar() {
        LogUtils.debug(TAG, "setStatusBar");
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RiverPatrolPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        delete.setOnClickListener(this);
        search.setOnClickListener(this);
        initRefreshLayout();
        initAdapter();
        initRecyclerView();
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The clear button is visible only while the box has text; clicking it sets empty
                // text, which fires this again and hides it.
                if (TextUtils.isEmpty(s)) {
                    delete.setVisibility(View.GONE);
                } else {
                    delete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initRefreshLayout() {
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        refreshLayout.setOnRefreshListener(this);
    }

    private void initAdapter() {
        // Every row gets the same fixed status label and style, since this screen lists only one
        // task state.
        adapter = new BRefreshRVAdapter<PatrolTaskInfo>(getContext(), R.layout.item_finish_patrol, true) {
            @Override
            public void bindView(ViewHolder holder, PatrolTaskInfo d, int position) {
                holder.setTextView(R.id.name_tv, d.getName());
                holder.setTextView(R.id.time_tv, d.getCreatetime());
                holder.setTextView(R.id.status, "已完成");
                holder.setBackground(R.id.status, R.drawable.shape_text_bg_process);
                holder.setTextView(R.id.detail_tv, "详情");
            }
        };
        adapter.setOnItemClickListener(new BRefreshRVAdapter.ItemClickListener() {
            @Override
            public void onClick(int index) {
                // Looks up the tapped row in the presenter's datas, not the adapter's, so it
                // relies on the adapter showing that list in the same order.
                PatrolTaskInfo info = mPresenter.getDatas().get(index);
                Intent intent = new Intent(FinishPatrolActivity.this.getContext(), PatrolDetailActivity.class);
                // The task id, creation time and status are passed to the detail screen under
                // these extra keys.
                intent.putExtra("task_id", info.getId());
                intent.putExtra("create_time", info.getCreatetime());
                intent.putExtra("status", info.getStatus());
                startActivity(intent);
            }
        });
    }

    private void initRecyclerView() {
        mLayoutManager = new GridLayoutManager(this, 1);
        list_rv.setLayoutManager(mLayoutManager);
        list_rv.setAdapter(adapter);
        list_rv.setItemAnimator(new DefaultItemAnimator());
        list_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LogUtils.debug(TAG, "SCROLL_STATE_IDLE");
                    // The end check depends on the fade-tips flag. With getItemCount 10, the flag
                    // off loads more when lastVisibleItem is 9, and the flag on loads when it is
                    // 8, one position earlier.
                    if (!adapter.isFadeTips() && lastVisibleItem + 1 == adapter.getItemCount()) {
                        mPresenter.loadMore(str, status);
                    }

                    if (adapter.isFadeTips() && lastVisibleItem + 2 == adapter.getItemCount()) {
                        mPresenter.loadMore(str, status);
                    }
                }

                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    LogUtils.debug(TAG, "SCROLL_STATE_DRAGGING");
                    // Dragging clears the fade-tips flag and redraws every row, so the next idle
                    // check uses the last-position rule until a load completes and sets the flag
                    // again.
                    adapter.setFadeTips(false);
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the last visible position is stored; the layout has one column, so this is
                // the lowest row on screen.
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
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
            case R.id.delete:
                search_et.setText("");
                break;
            case R.id.search:
                search();
                break;
        }
    }

    public void search() {
        // Appending an empty string turns the Editable into a String, capturing the text only at
        // the moment search is pressed.
        str = search_et.getText() + "";
        mPresenter.loadData(str, status);
    }

    @Override
    public int setLayoutResource() {
        // This layout must contain every id bound in FinishPatrolActivity_ViewBinding, or binding
        // fails.
        return R.layout.activity_to_patrol;
    }

    @Override
    protected void start() {
        // The first load uses the initial empty keyword.
        mPresenter.loadData(str, status);
    }

    @Override
    public void receiveSuccess() {
        mPresenter.loadData(str, status);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadData(str, status);
    }

    @Override
    public void initDataCompleted() {
        LogUtils.debug(TAG, "initDataCompleted");
        // The fade-tips flag is turned on before the adapter gets the new list, which changes the
        // load-more check in the scroll listener.
        adapter.setFadeTips(true);
        List<PatrolTaskInfo> datas =  mPresenter.getDatas();
        adapter.setDatas(datas);
        // The spinner is stopped only if this load came from a swipe, because search and start
        // also arrive here.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // A null or empty result shows the blank-data image instead of the list.
        if (null == datas || datas.size() == 0) {
            blank_data.setVisibility(View.VISIBLE);
        } else {
            blank_data.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMoreCompleted(List<PatrolTaskInfo> datas) {
        LogUtils.debug(TAG, "onLoadMoreCompleted");
        adapter.setFadeTips(true);
        updateRecyclerView(datas);
    }

    private void updateRecyclerView(List<PatrolTaskInfo> datas) {
        if (null == datas || datas.size() == 0) {
            // The second argument is false exactly when the batch is null or empty, and only then
            // is null passed instead of the list.
            adapter.updateList(null, false);
        } else {
            adapter.updateList(datas, true);
        }
    }
}
