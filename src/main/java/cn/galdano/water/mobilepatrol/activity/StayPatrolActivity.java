/*
 * Lists patrol tasks under two tabs, status 1 and status 2, with a search filter, pull-to-refresh
 * and paging that starts when scrolling stops. Every load goes through the presenter with the
 * shared `condition` and `status` fields. The presenter then calls back `initDataCompleted` or
 * `onLoadMoreCompleted`, which push its `getDatas()` list or the new page into the adapter.
 * Adapter positions are used as indexes into that same presenter list. Tapping a status-1 task
 * asks for confirmation and accepts it through `loadOrder`, and success reloads the list. Any
 * other task opens a detail screen, and a result code of 1 from that screen refreshes the list.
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
import cn.galdano.water.dialog.ConfirmDialog;
import cn.galdano.water.mobilepatrol.contract.StayPatrolContract;
import cn.galdano.water.mobilepatrol.entity.PatrolTaskInfo;
import cn.galdano.water.mobilepatrol.presenter.StayPatrolPresenter;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.ToastUtils;

import java.util.List;

public class StayPatrolActivity extends BaseActivity<StayPatrolPresenter> implements StayPatrolContract.View, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = "StayPatrolActivity";

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tab_nostart)
    TextView tab_nostart;
    @BindView(R.id.tab_ongoing)
    TextView tab_ongoing;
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
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    private BRefreshRVAdapter<PatrolTaskInfo> adapter;
    private GridLayoutManager mLayoutManager;
    /**
     * Search text sent with every load and loadMore. It changes only when the search button is
     * pressed or the delete icon clears the box, so typing alone does not change it.
     */
    private String condition = "";
    /**
     * Set only by `selectTab`, to 1 or 2, and passed with every load so paging and reloads stay on
     * the current tab.
     */
    private int status;
    /**
     * Updated on every scroll event and compared with the adapter's item count when scrolling
     * stops, to decide whether to fetch the next page.
     */
    private int lastVisibleItem = 0;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_stay_patrol_sz;
    }

    @Override
    protected void initPresenter() {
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

        initRefreshLayout();

        initAdapter();

        initRecyclerView();

        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon is visible only while the box holds text.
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
        // 给下拉刷新控件设置颜色
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        refreshLayout.setOnRefreshListener(this);
    }

    private void initAdapter() {
        adapter = new BRefreshRVAdapter<PatrolTaskInfo>(getContext(), R.layout.item_stay_patrol, true) {

            @Override
            public void bindView(ViewHolder holder, PatrolTaskInfo infoBean, int position) {

                holder.setTextView(R.id.name_tv, infoBean.getName());
                holder.setTextView(R.id.time_tv, infoBean.getCreatetime());

                // Status 1 shows the "not started" label with the accept action and no progress
                // bar. Status 2 shows the "processing" label with the detail action and the
                // completion progress.
                if (infoBean.getStatus() == 1) {
                    holder.setTextView(R.id.status, "未开始");
                    holder.setBackground(R.id.status, R.drawable.shape_text_bg_nostart);
                    holder.setTextView(R.id.detail_tv, "接单");
                    holder.setVisibility(R.id.static_progress, View.GONE);
                } else if (infoBean.getStatus() == 2) {
                    holder.setTextView(R.id.status, "处理中");
                    holder.setBackground(R.id.status, R.drawable.shape_text_bg_process);
                    holder.setTextView(R.id.detail_tv, "详情");
                    holder.setVisibility(R.id.static_progress, View.VISIBLE);
                    // The percent is read from the presenter's list at the same position, not from
                    // infoBean. This relies on the adapter rows lining up one-for-one with
                    // `mPresenter.getDatas()`.
                    holder.setPercent(R.id.static_progress, mPresenter.getDatas().get(position).getComplete_percent());
                }

            }
        };

        adapter.setOnItemClickListener(new BRefreshRVAdapter.ItemClickListener() {
            @Override
            public void onClick(int position) {
                // The adapter position indexes directly into the presenter's list.
                PatrolTaskInfo patrolTaskInfo = mPresenter.getDatas().get(position);
                if (patrolTaskInfo.getStatus() == 1) {
                    // 接单
                    new ConfirmDialog(getContext()).setTitle("确定接单吗?").setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                        @Override
                        public void OnOkClick() {
                            // The id is read from the task captured at click time, not looked up
                            // again when OK is pressed. On success, receiveSuccess reloads the list.
                            int id = patrolTaskInfo.getId();
                            mPresenter.loadOrder(id);
                        }
                    }).show();
                } else {
                    Intent intent = new Intent(getContext(), PatrolDetailActivity2.class);
                    intent.putExtra("task_id", patrolTaskInfo.getId());
                    intent.putExtra("create_time", patrolTaskInfo.getCreatetime());
                    // Request code 1 is matched in `onActivityResult`, and only a result code of 1
                    // triggers a refresh.
                    startActivityForResult(intent, 1);
                }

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
                LogUtils.debug(TAG, "onScrollStateChanged");
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LogUtils.debug(TAG, "SCROLL_STATE_IDLE");
                    // 点击加载更多
                    if (!adapter.isFadeTips() && lastVisibleItem + 1 == adapter.getItemCount()) {
                        mPresenter.loadMore(condition, status);
                    }
                    if (adapter.isFadeTips() && lastVisibleItem + 2 == adapter.getItemCount()) {
                        adapter.setFadeTips(false);
                        mPresenter.loadMore(condition, status);
                    }
                }

                // 显示点击加载更多
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    LogUtils.debug(TAG, "SCROLL_STATE_DRAGGING");
                    // Any drag turns the tips flag off and redraws every row, which shifts the
                    // paging threshold above to the final item.
                    adapter.setFadeTips(false);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    protected void start() {
        // Selecting the first tab on start sets `status` to 1 and performs the first load.
        selectTab(1);
    }

    /**
     * 接单成功
     */
    @Override
    public void receiveSuccess() {
        ToastUtils.showToast("接单成功");
        // Reloads with the same filter and tab, so the accepted task is shown with its new state.
        mPresenter.loadData(condition, status);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tab_nostart:
                selectTab(1);
                break;
            case R.id.tab_ongoing:
                selectTab(2);
                break;
            case R.id.delete:
                search_et.setText("");

                // The text was just cleared, so `condition` becomes the empty string. No reload
                // happens here, so the list keeps its old results until the next load.
                condition = search_et.getText() + "";
                break;
            case R.id.search:
                // 条件查询
                search();
                break;
        }
    }

    public void search() {
        // Appending "" turns the Editable into a String.
        condition = search_et.getText() + "";
        mPresenter.loadData(condition, status);
    }

    private void selectTab(int i) {
        switch (i) {
            case 1:
                tab_nostart.setSelected(true);
                tab_ongoing.setSelected(false);

                status = 1;
                // The page is reset to 1 before loading, so switching tabs starts from the first
                // page. The search condition is kept across tabs.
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
        if (requestCode == 1 && resultCode == 1) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Clears the adapter's rows before the presenter reloads with the current filter and tab.
        adapter.resetDatas();
        mPresenter.loadData(condition, status);
    }

    @Override
    public void initDataCompleted() {
        // Each full load turns the fade-tips flag back on before the rows are replaced.
        adapter.setFadeTips(true);
        List<PatrolTaskInfo> datas = mPresenter.getDatas();
        adapter.setDatas(datas);

        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

        // The placeholder image is shown when the presenter returns null or an empty list.
        if (datas == null || datas.size() == 0) {
            blank_data.setVisibility(View.VISIBLE);
        } else {
            blank_data.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMoreCompleted(List<PatrolTaskInfo> lists) {
        adapter.setFadeTips(true);
        updateRecyclerView(lists);
    }

    private void updateRecyclerView(List<PatrolTaskInfo> fetchDatas) {
        // `updateList` gets true only when the page brought rows. A null or empty page passes null
        // with false.
        if (fetchDatas != null && fetchDatas.size() != 0) {
            adapter.updateList(fetchDatas, true);
        } else {
            adapter.updateList(null, false);
        }
    }
}
