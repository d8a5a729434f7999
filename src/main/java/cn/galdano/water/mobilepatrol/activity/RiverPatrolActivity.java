/*
 * Lists patrol tasks filtered by a status tab (1, 2 or 3) and a search text, and lets the user
 * take a status-1 task or open the details of a status-2 or status-3 task. Every load goes through
 * the presenter with the current condition and status. initDataCompleted shows the presenter's
 * whole list, while onLoadMoreCompleted appends a page. Scrolling to the end while idle asks for
 * the next page. A swipe-down, a result of 1 from the detail screen, or a successful take reloads
 * the current tab, and rows are always read from the presenter's list by position.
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

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BRefreshRVAdapter2;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.dialog.ConfirmDialog;
import cn.galdano.water.mobilepatrol.contract.RiverPatrolContract;
import cn.galdano.water.mobilepatrol.entity.PatrolTaskInfo;
import cn.galdano.water.mobilepatrol.presenter.RiverPatrolPresenter;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.ToastUtils;

import java.util.List;

public class RiverPatrolActivity extends BaseActivity<RiverPatrolPresenter> implements RiverPatrolContract.View, View.OnClickListener,SwipeRefreshLayout.OnRefreshListener{

    public static final String TAG = "RiverPatrolActivity";

    /**
     * These view fields are package-private and never assigned here;
     * RiverPatrolActivity_ViewBinding fills them from the layout, so they stay null until that
     * binding has run.
     */
    ImageView back;
    TextView tab_nostart;
    TextView tab_ongoing;
    TextView tab_finish;
    RecyclerView list_rv;
    EditText search_et;
    ImageView delete;
    TextView search;
    ImageView blank_data;
    SwipeRefreshLayout refreshLayout;

    private BRefreshRVAdapter2<PatrolTaskInfo> adapter;
    private GridLayoutManager mLayoutManager;

    /**
     * Status of the selected tab, 1 to 3, sent with every load and load-more; it is 0 until
     * start() selects the first tab.
     */
    private int status;
    /**
     * Search text sent with every load; it changes only in search() or when the clear icon is
     * pressed, so typing alone does not filter.
     */
    private String condition = "";
    /**
     * Adapter position of the last visible row, updated on every scroll callback and compared with
     * the item count when scrolling stops.
     */
    private int lastVisibleItem = 0;

    @Override
    protected void setStatusBar() {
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
        tab_nostart.setOnClickListener(this);
        tab_ongoing.setOnClickListener(this);
        tab_finish.setOnClickListener(this);
        delete.setOnClickListener(this);
        search.setOnClickListener(this);
        // The adapter must exist before initRecyclerView, which hands it to the RecyclerView and
        // reads it in the scroll listener.
        initRefreshLayout();
        initAdapter();
        initRecyclerView();
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear icon is shown only while the search box holds text.
                if(TextUtils.isEmpty(charSequence)){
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

    private void initRefreshLayout() {
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        refreshLayout.setOnRefreshListener(this);
    }

    private void initAdapter() {
        // Status 1 shows a take label and hides the progress view, while statuses 2 and 3 show a
        // details label and the completion percent; any other status value changes none of these
        // views.
        adapter = new BRefreshRVAdapter2<PatrolTaskInfo>(getContext(), R.layout.item_stay_patrol_2, true) {
            @Override
            public void bindView(ViewHolder viewHolder, final PatrolTaskInfo o, final int position) {
                viewHolder.setTextView(R.id.name_tv, o.getName());
                viewHolder.setTextView(R.id.time_tv, o.getCreatetime());
                if (o.getStatus() == 1) {
                    viewHolder.setTextView(R.id.status, "未开始");
                    viewHolder.setBackground(R.id.status, R.drawable.shape_text_bg_nostart);
                    viewHolder.setTextView(R.id.detail_tv, "接单");
                    viewHolder.setVisibility(R.id.static_progress, View.GONE);
                } else if (o.getStatus() == 2) {
                    viewHolder.setTextView(R.id.status, "处理中");
                    viewHolder.setBackground(R.id.status, R.drawable.shape_text_bg_process);
                    viewHolder.setTextView(R.id.detail_tv, "详情");
                    viewHolder.setVisibility(R.id.static_progress, View.VISIBLE);
                    // The percent comes from the presenter's list at the same position rather than
                    // from o, so that list and the adapter's rows must line up index for index.
                    viewHolder.setPercent(R.id.static_progress, mPresenter.getDatas().get(position).getComplete_percent());
                }else if (o.getStatus() == 3){
                    viewHolder.setTextView(R.id.status, "已完成");
                    viewHolder.setBackground(R.id.status, R.drawable.shape_text_bg_complete);
                    viewHolder.setTextView(R.id.detail_tv, "详情");
                    viewHolder.setVisibility(R.id.static_progress, View.VISIBLE);
                    viewHolder.setPercent(R.id.static_progress, mPresenter.getDatas().get(position).getComplete_percent());
                }
            }
        };
        adapter.setOnItemClickListener(new BRefreshRVAdapter2.ItemClickListener() {
            @Override
            public void onClick(int position) {
                // The task is looked up in the presenter's list by position: status 1 asks for
                // confirmation before taking it, status 2 opens PatrolDetailActivity for a result,
                // and status 3 opens PatrolDetailActivity2 without one.
                final PatrolTaskInfo o = mPresenter.getDatas().get(position);
                if (o.getStatus() == 1) {
                    new ConfirmDialog(getContext())
                            .setTitle("确定接单吗?")
                            .setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                                @Override
                                public void OnOkClick() {
                                    // The id is read from the task captured at click time, not
                                    // looked up by position when OK is pressed.
                                    int id = o.getId();
                                    mPresenter.loadOrder(id);
                                }
                            }).show();
                } else if(o.getStatus() == 2) {
                    Intent intent = new Intent(getContext(), PatrolDetailActivity.class);
                    intent.putExtra("task_id", o.getId());
                    intent.putExtra("create_time",o.getCreatetime());
                    // Request code 1 pairs with onActivityResult, which reloads the list when this
                    // screen returns result code 1.
                    startActivityForResult(intent, 1);
                } else if (o.getStatus() == 3){
                    //查看详情
                    Intent intent = new Intent(getContext(), PatrolDetailActivity2.class);
                    intent.putExtra("task_id", o.getId());
                    intent.putExtra("create_time",o.getCreatetime());
                    intent.putExtra("status", o.getStatus());
                    startActivity(intent);
                }

            }
        });
    }


    private void initRecyclerView() {
        // A one-column grid lays rows out as a vertical list; onScrolled reads
        // findLastVisibleItemPosition from this manager.
        mLayoutManager = new GridLayoutManager(this, 1);
        list_rv.setLayoutManager(mLayoutManager);
        list_rv.setAdapter(adapter);
        list_rv.setItemAnimator(new DefaultItemAnimator());
        list_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LogUtils.debug(TAG,"onScrollStateChanged");
                super.onScrollStateChanged(recyclerView, newState);
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    LogUtils.debug(TAG,"SCROLL_STATE_IDLE");
                    // Loads more once scrolling stops on the last item: with 11 items and
                    // lastVisibleItem 10, 10 + 1 == 11 calls loadMore. While fade tips are on, the
                    // threshold is one row earlier (lastVisibleItem + 2), and the tips are
                    // switched off before loading.
                    if(!adapter.isFadeTips() && lastVisibleItem + 1 == adapter.getItemCount()){
                        mPresenter.loadMore(condition, status);
                    }
                    if(adapter.isFadeTips() && lastVisibleItem + 2 == adapter.getItemCount()){
                        adapter.setFadeTips(false);
                        mPresenter.loadMore(condition, status);
                    }
                }
                if(newState == RecyclerView.SCROLL_STATE_DRAGGING){
                    LogUtils.debug(TAG,"SCROLL_STATE_DRAGGING");
                    // A drag switches fade tips off and redraws all rows, so a scroll that began
                    // with a drag comes to rest under the +1 rule above.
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
    protected void start() {
        // Initial load: selecting the first tab sets status 1, resets the page and loads.
        selectTab(1);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_stay_patrol;
    }

    @Override
    public void initData() {

    }

    @Override
    public void receiveSuccess() {
        ToastUtils.showToast("接单成功");
        // Reloads with the current search text and status after a task is taken.
        mPresenter.loadData(condition, status);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.tab_nostart:
                selectTab(1);
                break;
            case R.id.tab_ongoing:
                selectTab(2);
                break;
            case R.id.tab_finish:
                selectTab(3);
                break;
            case R.id.delete:
                // Clearing the box also sets condition to the now-empty text, but nothing reloads
                // until the next search, tab change or refresh.
                search_et.setText("");
                condition = search_et.getText() + "";
                break;
            case R.id.search:
                search();
                break;
            default:
                break;
        }
    }


    public void search() {
        // Concatenation turns the Editable into a plain String for the presenter.
        condition = search_et.getText() + "";
        mPresenter.loadData(condition, status);
    }

    /**
     * Each tab marks only itself selected, stores its status, sets the presenter back to page 1
     * and reloads. The search condition is kept across tab changes, and any other page value does
     * nothing.
     */
    private void selectTab(int page) {
        switch (page) {
            case 1:
                tab_nostart.setSelected(true);
                tab_ongoing.setSelected(false);
                tab_finish.setSelected(false);
                status = 1;
                mPresenter.setCurrentPage(1);
                mPresenter.loadData(condition, status);
                break;
            case 2:
                tab_nostart.setSelected(false);
                tab_ongoing.setSelected(true);
                tab_finish.setSelected(false);
                status = 2;
                mPresenter.setCurrentPage(1);
                mPresenter.loadData(condition, status);
                break;
            case 3:
                tab_nostart.setSelected(false);
                tab_ongoing.setSelected(false);
                tab_finish.setSelected(true);
                status = 3;
                mPresenter.setCurrentPage(1);
                mPresenter.loadData(condition, status);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the detail screen opened for status-2 tasks uses request code 1.
        if (requestCode == 1 && resultCode == 1) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Empties the adapter before asking for data again; the refresh spinner is stopped in
        // initDataCompleted.
        adapter.resetDatas();
        mPresenter.loadData(condition, status);
    }

    @Override
    public void initDataCompleted() {
        // Fade tips are switched on after each full load, which moves the load-more threshold in
        // the scroll listener to lastVisibleItem + 2.
        adapter.setFadeTips(true);
        List<PatrolTaskInfo> datas = mPresenter.getDatas();
        adapter.setDatas(datas);
        if(refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(false);
        }
        // The placeholder image shows when the list is null or empty and hides otherwise.
        if(datas == null || datas.size() == 0){
            blank_data.setVisibility(View.VISIBLE);
        }else {
            blank_data.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMoreCompleted(List<PatrolTaskInfo> taskList) {
        adapter.setFadeTips(true);
        updateRecyclerView(taskList);
    }
    private void updateRecyclerView(List<PatrolTaskInfo> fadeInList) {
        // An empty or null page is passed as null with false, and a non-empty one is passed with
        // true.
        if(fadeInList == null || fadeInList.size() == 0){
            adapter.updateList(null, false);
        }else {
            adapter.updateList(fadeInList, true);
        }
    }
}
