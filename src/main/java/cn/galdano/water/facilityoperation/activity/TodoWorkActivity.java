package cn.galdano.water.facilityoperation.activity;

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
import cn.galdano.water.dialog.ConfirmDialog;
import cn.galdano.water.facilityoperation.contract.TodoWorkContract;
import cn.galdano.water.facilityoperation.entity.FocusInfo;
import cn.galdano.water.facilityoperation.entity.OrderInfo;
import cn.galdano.water.facilityoperation.presenter.TodoListPresenter;
import cn.galdano.water.util.ContentUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 待处理页面
 */

public class TodoWorkActivity extends BaseActivity<TodoListPresenter> implements TodoWorkContract.View,
        View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private static String TAG = "TodoWorkActivity";

    ImageView back;
    TextView unreceive_tv;
    TextView processing_tv;
    EditText search_et;
    TextView search;
    ImageView delete;
    RecyclerView list_rv;
    SwipeRefreshLayout refreshLayout;
    ImageView blank_data;

    private BRefreshRVAdapter<OrderInfo> adapter;
    /**
     * Updated on every scroll from the layout manager. It is compared with the item count when
     * scrolling stops, to decide whether to load the next page.
     */
    private int lastVisibleItem = 0;
    private GridLayoutManager mLayoutManager;
    /**
     * Status of the selected tab, "2" or "3". The tab buttons set it, and search, paging and
     * refresh reuse it.
     */
    private String status = "2";
    /** The keyword of the list shown, sent again with each next page. */
    private String keyword = "";
    /**
     * Position of the single row whose hidden area is expanded, or -1 when no row is.
     */
    private int opened = -1;
    private List<OrderInfo> infos = new ArrayList<>();

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TodoListPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        // Starts on the first tab, status "2", with no keyword, matching the preselected
        // unreceive_tv.
        mPresenter.loadAllList("", "2");
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        delete.setOnClickListener(this);
        search.setOnClickListener(this);
        unreceive_tv.setOnClickListener(this);
        processing_tv.setOnClickListener(this);
        unreceive_tv.setSelected(true);
        initRefreshLayout();
        initAdapter();
        // initAdapter must run before this, because initRecyclerView attaches the adapter to
        // list_rv.
        initRecyclerView();
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown only while the search box has text.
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

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout(){
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        refreshLayout.setOnRefreshListener(this);
    }

    /**
     * 初始化adapter
     */
    private void initAdapter(){
        adapter = new BRefreshRVAdapter<OrderInfo>(getContext(), R.layout.item_todo_list, true) {
            @Override
            public void bindView(final ViewHolder viewHolder, final OrderInfo item, final int position) {
                viewHolder.setTextView(R.id.name_tv, item.getOrder_description().getName());
                final TextView commit_user = (TextView) viewHolder.itemView.findViewById(R.id.postman_tv);
                // The username arrives through a callback, so the TextView is set when it becomes
                // available rather than during binding. The view is tagged with its item, so a
                // callback for an earlier item is ignored after the row is rebound.
                commit_user.setTag(R.id.postman_tv, item);
                ContentUtils.setUsernameSz(item.getOrder_description().getCommit_user_id(), new ContentUtils.callback() {
                    @Override
                    public void setData(String username) {
                        if (commit_user.getTag(R.id.postman_tv) == item) {
                            commit_user.setText(String.format("提交人:%s", username));
                        }
                    }
                });
                viewHolder.setTextView(R.id.code_tv, "运维编号:" + item.getOrder_description().getCode());
                viewHolder.setTextView(R.id.time_tv, item.getOrder_description().getCreatetime());

                // Maps situation type ids 1 to 6 to a source label. Any other id leaves
                // task_type_tv showing whatever the recycled row had.
                if (item.getOrder_description().getSituation_type_id() == 1) {
                    viewHolder.setTextView(R.id.task_type_tv, "任务来源:巡检设备");
                } else if (item.getOrder_description().getSituation_type_id() == 2) {
                    viewHolder.setTextView(R.id.task_type_tv, "任务来源:在线监测设备");
                } else if (item.getOrder_description().getSituation_type_id() == 3) {
                    viewHolder.setTextView(R.id.task_type_tv, "任务来源:设备上报");
                } else if (item.getOrder_description().getSituation_type_id() == 4) {
                    viewHolder.setTextView(R.id.task_type_tv, "任务来源:巡检周边");
                } else if (item.getOrder_description().getSituation_type_id() == 5) {
                    viewHolder.setTextView(R.id.task_type_tv, "任务来源:河长制");
                } else if (item.getOrder_description().getSituation_type_id() == 6) {
                    viewHolder.setTextView(R.id.task_type_tv, "任务来源:周边上报");
                }
                // Progress 2 is an order that can still be accepted, 3 is in processing, and 5
                // shows details; other values hide status_tv.
                if (item.getOrder_description().getProgress() == 2) {
                    viewHolder.setVisibility(R.id.status_tv, View.VISIBLE);
                    viewHolder.setTextView(R.id.status_tv, "接单");
                } else if (item.getOrder_description().getProgress() == 3) {
                    viewHolder.setVisibility(R.id.status_tv, View.VISIBLE);
                    viewHolder.setTextView(R.id.status_tv, "处理");
                } else if (item.getOrder_description().getProgress() == 5) {
                    viewHolder.setVisibility(R.id.status_tv, View.VISIBLE);
                    viewHolder.setTextView(R.id.status_tv, "查看详情");
                } else {
                    viewHolder.setVisibility(R.id.status_tv, View.GONE);
                }

                // Only the row at position opened shows its hidden area and an up arrow. For
                // example, with opened 4, row 4 is expanded and every other row is collapsed.
                if (position == opened) {
                    viewHolder.setVisibility(R.id.layout_hideArea, View.VISIBLE);
                    viewHolder.setImageResource(R.id.arrow, R.drawable.detail_up);
                } else {
                    viewHolder.setVisibility(R.id.layout_hideArea, View.GONE);
                    viewHolder.setImageResource(R.id.arrow, R.drawable.detail_down);
                }

                viewHolder.setOnClickListener(R.id.arrow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the open row closes it. Tapping another row moves the open state
                        // there and redraws both rows; for example, going from 2 to 5 redraws rows
                        // 2 and 5.
                        if (opened == position) {
                            opened = -1;
                            notifyItemChanged(position);
                        } else {
                            int oldPos = opened;
                            opened = position;
                            notifyItemChanged(oldPos);
                            notifyItemChanged(opened);
                        }
                    }
                });

                // The checked flag lives on the item. getFocusSuccess sets it from focus results,
                // and a tap on select_iv toggles it.
                if (item.isChecked()) {
                    viewHolder.setImageResource(R.id.select_iv, R.drawable.focus_sz);
                } else {
                    viewHolder.setImageResource(R.id.select_iv, R.drawable.unfocus_sz);
                }

                viewHolder.setOnClickListener(R.id.select_iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The icon and the flag change immediately, without waiting for the
                        // presenter. The presenter then adds or removes the focus by order id.
                        if (item.isChecked()) {
                            viewHolder.setImageResource(R.id.select_iv, R.drawable.unfocus_sz);
                            mPresenter.loadDelFocus(item.getOrder_description().getId());
                            item.setChecked(false);
                        } else {
                            viewHolder.setImageResource(R.id.select_iv, R.drawable.focus_sz);
                            item.setChecked(true);
                            mPresenter.loadAddFocus(item.getOrder_description().getId());
                        }
                    }
                });

            }
        };
        adapter.setOnItemClickListener(new BRefreshRVAdapter.ItemClickListener() {
            @Override
            public void onClick(int position) {
                // The position indexes the presenter's list, which is the same list the adapter
                // was given in showData.
                if (mPresenter.getDatas().get(position).getOrder_description().getProgress() == 2) {
                    // The id is read at click time, not from the presenter's list when OK is
                    // pressed.
                    final int id = mPresenter.getDatas().get(position).getOrder_description().getId();
                    new ConfirmDialog(getContext()).setTitle("确定接单吗?").setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                        @Override
                        public void OnOkClick() {
                            // Accepting sends status "3". Success arrives in getOrderSuccess,
                            // which reloads the first tab.
                            mPresenter.loadOrder(id, "3");
                        }
                    }).show();
                } else {
                    Intent intent = new Intent(getContext(),TodoWorkDetailActivity.class);
                    intent.putExtra("infos_data", (Parcelable) mPresenter.getDatas().get(position));
                    // Request code 1 lets onActivityResult recognise the return from the detail
                    // screen and refresh.
                    startActivityForResult(intent,1);
                }
            }
        });
    }

    private void initRecyclerView(){
        // A grid with one column lays the rows out as a vertical list. Its
        // findLastVisibleItemPosition drives paging.
        mLayoutManager = new GridLayoutManager(this, 1);
        list_rv.setLayoutManager(mLayoutManager);
        list_rv.setAdapter(adapter);
        list_rv.setItemAnimator(new DefaultItemAnimator());
        list_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                LogUtils.debug(TAG, "onScrollStateChanged");
                super.onScrollStateChanged(recyclerView, newState);
                /**
                 *当状态为空闲时并且最后一位与总适配器数量相同时刷新数据
                 * 从两个点发送了load请求，一个点是lastVisibleItem+1,另外一个是lastVisibleItem+2
                 * 分别对应两种footerView的情况，保证了在正常和异常的时候都可以自动加载更多的list数据
                 *
                 */
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    // Example: with getItemCount 21 and fade tips off, stopping with position 20
                    // visible loads the next page. With fade tips on, stopping at position 19
                    // does.
                    if(!adapter.isFadeTips() && lastVisibleItem + 1 == adapter.getItemCount()){
                        // Reuses the searched keyword and tab status, so later pages continue the
                        // same query. Focus flags are fetched again so new rows get marked.
                        mPresenter.loadMore(keyword, status);
                        mPresenter.loadGetFocus();
                    }

                    if (adapter.isFadeTips() && lastVisibleItem + 2 == adapter.getItemCount()){
                        mPresenter.loadMore(keyword, status);
                        mPresenter.loadGetFocus();
                    }
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING){
                    LogUtils.debug(TAG, "SCROLL_STATE_DRAGGING");
                    // Dragging turns fade tips off and redraws, so the next idle check uses the +1
                    // rule.
                    adapter.setFadeTips(false);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LogUtils.debug(TAG, "onScrolled");
                //获取显示到UI上的正确的最后一条数据的index
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    protected void start() {
        // Fade tips are reset before loading, so paging uses the +1 rule until showData turns them
        // on again.
        adapter.setFadeTips(false);
        mPresenter.loadAllList("", "2");
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_todo_work;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search:
                search();
                break;
            case R.id.delete:
                search_et.setText("");
                break;
            case R.id.unreceive_tv:
                unreceive_tv.setSelected(true);
                processing_tv.setSelected(false);
                // Switching tabs reloads from the first page with no keyword and clears the search
                // box, so later pages follow the new tab.
                mPresenter.loadAllList("", "2");
                status = "2";
                keyword = "";
                search_et.setText("");
                break;
            case R.id.processing_tv:
                unreceive_tv.setSelected(false);
                processing_tv.setSelected(true);
                mPresenter.loadAllList("", "3");
                status = "3";
                keyword = "";
                search_et.setText("");
                break;
        }
    }

    /**
     * 搜索按钮响应
     */
    private void search(){
        // Appending "" turns the Editable into a String. An empty box searches the current tab
        // with an empty keyword.
        keyword = search_et.getText() + "";
        mPresenter.loadAllList(keyword, status);
    }

    @Override
    public void showData() {
        // Turning fade tips on makes the +2 paging rule apply to this fresh list.
        adapter.setFadeTips(true);
        List<OrderInfo> infos = mPresenter.getDatas();
        // Focus flags are requested so that getFocusSuccess can mark the rows just loaded.
        mPresenter.loadGetFocus();
        // The adapter receives the presenter's own list, the same list whose items getFocusSuccess
        // later marks through setChecked.
        adapter.setDatas(infos);
        // Stops the pull-to-refresh spinner when this load came from onRefresh.
        if (refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(false);
        }
        // The blank placeholder shows for a null or empty list.
        if (infos == null || infos.size() == 0) {
            blank_data.setVisibility(View.VISIBLE);
        } else {
            blank_data.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMoreCompleted(List<OrderInfo> infos) {
        adapter.setFadeTips(true);
        updateRecyclerView(infos);
    }

    /**
     * 更新适配器adapter
     */
    private void updateRecyclerView(List<OrderInfo> infos){
        // A non-empty page is appended with true. A null or empty page is passed on as null with
        // false.
        if (infos != null && infos.size() != 0){
            adapter.updateList(infos, true);
        }else {
            adapter.updateList(null, false);
        }
    }

    @Override
    public void getOrderSuccess() {
        ToastUtils.showToast("接单成功");
        // After an acceptance, the first status is reloaded with no keyword and the search box is
        // cleared.
        mPresenter.loadAllList("", "2");
        keyword = "";
        search_et.setText("");
    }

    @Override
    public void addFocusSuccess() {
        ToastUtils.showToast("关注成功");
    }

    @Override
    public void delFocusSuccess() {
        ToastUtils.showToast("删除成功");
    }

    @Override
    public void getFocusSuccess(List<FocusInfo> infoList) {
        // Sets the checked flag on each loaded order whose id matches a focused item's id, and
        // redraws after each match. With 3 focus entries and 20 orders, 60 pairs are compared.
        // Flags are only set to true here, never cleared.
        List<OrderInfo> orderInfos = mPresenter.getDatas();
        for(int i = 0; i < infoList.size(); i++){
            for (int j = 0; j < orderInfos.size(); j++){
                if (infoList.get(i).getPatrol_cure_info().getId() == orderInfos.get(j).getOrder_description().getId()){
                    orderInfos.get(j).setChecked(true);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen was started with request code 1. Result code 1 reloads the current
        // tab.
        if (requestCode == 1 && resultCode == 1){
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Refresh keeps the current tab but drops the search keyword, so pages loaded after it are
        // unfiltered as well.
        mPresenter.loadAllList("", status);
        keyword = "";
        search_et.setText("");
    }
}
