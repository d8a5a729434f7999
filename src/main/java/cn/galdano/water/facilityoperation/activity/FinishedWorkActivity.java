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

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.base.BRefreshRVAdapter;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.facilityoperation.contract.TodoWorkContract;
import cn.galdano.water.facilityoperation.entity.FocusInfo;
import cn.galdano.water.facilityoperation.entity.OrderInfo;
import cn.galdano.water.facilityoperation.presenter.TodoListPresenter;
import cn.galdano.water.util.ContentUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.ToastUtils;

import java.util.List;

/**
 * Acts as the presenter's view and also as its own click and pull-to-refresh listener, so one
 * onClick switch handles every button.
 */
public class FinishedWorkActivity extends BaseActivity<TodoListPresenter> implements TodoWorkContract.View, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = "FinishedWorkActivity";
    //返回按钮
    @BindView(R.id.back)
    ImageView back;
    //搜索输入框输入文本内容
    @BindView(R.id.search_et)
    EditText search_et;
    //搜索框内容删除按钮
    @BindView(R.id.delete)
    ImageView delete;
    //搜索按钮
    @BindView(R.id.search)
    TextView search;
    //待审核
    @BindView(R.id.unexamine_tv)
    TextView unexamine_tv;
    //已审核
    @BindView(R.id.examined_tv)
    TextView examined_tv;
    //下拉刷新
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    //空数据图片
    @BindView(R.id.blank_data)
    ImageView blank_data;
    //list列表
    @BindView(R.id.list_rv)
    RecyclerView list_rv;
    //适配器
    private BRefreshRVAdapter<OrderInfo> adapter;
    //layoutmanager
    private GridLayoutManager mLayoutManager;
    //最后可见项的下标
    private int lastVisibleItem = 0;
    //进度
    private String progress="4";
    //展开的项
    private int opened=-1;
    //当前列表使用的搜索关键字
    private String searchKey="";
    @Override
    protected void setStatusBar() {
        // Makes the status bar transparent over the layout, with no image view to offset.
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TodoListPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        // The first load uses the same tab, "4", that the progress field starts with and that
        // initView marks as selected.
        mPresenter.loadAllList("", "4");
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        delete.setOnClickListener(this);
        search.setOnClickListener(this);
        unexamine_tv.setOnClickListener(this);
        // Starts with the first tab highlighted so the highlight matches progress "4".
        unexamine_tv.setSelected(true);
        examined_tv.setOnClickListener(this);
        initRefreshLayout();
        // initAdapter must run before initRecyclerView, because that method attaches the adapter
        // and its scroll listener reads the adapter on every idle or drag event.
        initAdapter();
        initRecyclerView();
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is shown only while the search box holds text.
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
     * 初始化下拉刷新
     */
    private void initRefreshLayout() {
        //可添加多种颜色表示加载状态
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        //添加下拉监听
        refreshLayout.setOnRefreshListener(this);
    }

    private void initAdapter() {
        adapter = new BRefreshRVAdapter<OrderInfo>(getContext(), R.layout.item_todo_list, true) {
            @Override
            public void bindView(final ViewHolder viewHolder, final OrderInfo orderInfo, final int position) {
                // Runs on each bind, including rebinds caused by notifyItemChanged and
                // notifyDataSetChanged, so every view state below is rebuilt from orderInfo,
                // opened and the checked flag.
                viewHolder.setTextView(R.id.name_tv, orderInfo.getOrder_description().getName());
                final TextView commit_user=(TextView)viewHolder.itemView.findViewById(R.id.postman_tv);
                // The name is set in a callback. The view is tagged with its item, so a callback for
                // an earlier item is ignored after the row is rebound.
                commit_user.setTag(R.id.postman_tv, orderInfo);
                ContentUtils.setUsernameSz(orderInfo.getOrder_description().getCommit_user_id(),new ContentUtils.callback(){
                    @Override
                    public void setData(String Username){
                        if (commit_user.getTag(R.id.postman_tv) == orderInfo) {
                            commit_user.setText(String.format("提交人:%s",Username));
                        }
                    }
                });
                viewHolder.setTextView(R.id.code_tv,"运维编号:"+orderInfo.getOrder_description().getCode());
                viewHolder.setTextView(R.id.time_tv, orderInfo.getOrder_description().getCreatetime());
                // Situation type ids 1 to 6 map to a task source label, and any other id sets no
                // label.
                if(orderInfo.getOrder_description().getSituation_type_id()==1){
                    viewHolder.setTextView(R.id.task_type_tv,"任务来源:巡检设备");
                }else if(orderInfo.getOrder_description().getSituation_type_id()==2){
                    viewHolder.setTextView(R.id.task_type_tv,"任务来源:在线监测设备");
                }else if(orderInfo.getOrder_description().getSituation_type_id()==3){
                    viewHolder.setTextView(R.id.task_type_tv,"任务来源:设备上报");
                }else if(orderInfo.getOrder_description().getSituation_type_id()==4){
                    viewHolder.setTextView(R.id.task_type_tv,"任务来源:巡检周边");
                }else if(orderInfo.getOrder_description().getSituation_type_id()==5){
                    viewHolder.setTextView(R.id.task_type_tv,"任务来源:河长制");
                }else if(orderInfo.getOrder_description().getSituation_type_id()==6){
                    viewHolder.setTextView(R.id.task_type_tv,"任务来源:周边上报");
                }
                // Progress 2 shows "接单", 3 shows "处理", and both 4 and 5 show "详情"; any other value
                // leaves status_tv untouched.
                if(orderInfo.getOrder_description().getProgress()==2){
                    viewHolder.setVisibility(R.id.status_tv, View.VISIBLE);
                    viewHolder.setTextView(R.id.status_tv, "接单");
                }else if (orderInfo.getOrder_description().getProgress()==3){
                    viewHolder.setVisibility(R.id.status_tv, View.VISIBLE);
                    viewHolder.setTextView(R.id.status_tv, "处理");
                }else if (orderInfo.getOrder_description().getProgress()==5){
                    viewHolder.setVisibility(R.id.status_tv, View.VISIBLE);
                    viewHolder.setTextView(R.id.status_tv, "详情");
                }else if (orderInfo.getOrder_description().getProgress()==4){
                    viewHolder.setVisibility(R.id.status_tv, View.VISIBLE);
                    viewHolder.setTextView(R.id.status_tv, "详情");
                }
                // Only the row whose position equals opened is expanded, and -1 means no row is
                // expanded.
                if(position==opened) {
                    //展开
                    viewHolder.setVisibility(R.id.layout_hideArea, View.VISIBLE);
                    viewHolder.setImageResource(R.id.arrow, R.drawable.detail_up);
                }else{
                    //关闭
                    viewHolder.setVisibility(R.id.layout_hideArea, View.GONE);
                    viewHolder.setImageResource(R.id.arrow, R.drawable.detail_down);
                }
                viewHolder.setOnClickListener(R.id.arrow, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the open row's arrow collapses it. Tapping another row's arrow
                        // moves the expansion to that row and rebinds both rows, e.g. with opened
                        // 2, a tap on row 5 sets _opened 2 and opened 5, then notifies 2 and 5.
                        // position is the value captured when the row was bound.
                        if(opened==position){
                            opened=-1;
                            //局部刷新
                            notifyItemChanged(position);
                        }else{
                            int _opened=opened;
                            opened=position;
                            //局部刷新
                            notifyItemChanged(_opened);
                            notifyItemChanged(opened);
                        }
                    }
                });
                // The focus icon follows the item's checked flag, which getFocusSuccess sets from
                // the server's focus list.
                if (orderInfo.isChecked()) {
                    viewHolder.setImageResource(R.id.select_iv, R.drawable.focus_sz);
                } else {
                    viewHolder.setImageResource(R.id.select_iv, R.drawable.unfocus_sz);
                }
                //关注设置点击事件
                viewHolder.setOnClickListener(R.id.select_iv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The icon and flag change at once, before the presenter's add or delete
                        // request by order id returns. The toast comes later from addFocusSuccess
                        // or delFocusSuccess.
                        if (orderInfo.isChecked()) {
                            viewHolder.setImageResource(R.id.select_iv, R.drawable.unfocus_sz);
                            mPresenter.loadDelFocus(orderInfo.getOrder_description().getId());
                            orderInfo.setChecked(false);
                        } else {
                            viewHolder.setImageResource(R.id.select_iv, R.drawable.focus_sz);
                            orderInfo.setChecked(true);
                            mPresenter.loadAddFocus(orderInfo.getOrder_description().getId());

                        }
                    }
                });
            }
        };
        adapter.setOnItemClickListener(new BRefreshRVAdapter.ItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(getContext(), FinishWorkDetailActivity.class);
                // Takes the row from the presenter's list at the clicked position. The cast throws
                // ClassCastException unless OrderInfo is Parcelable. Request code 1 starts the
                // detail screen for a result.
                intent.putExtra("infos_data", (Parcelable) mPresenter.getDatas().get(position));
                startActivityForResult(intent, 1);
            }
        });
    }

    private void initRecyclerView() {
        // A grid with one span lays the rows out as a single column.
        mLayoutManager = new GridLayoutManager(this, 1);
        list_rv.setLayoutManager(mLayoutManager);
        list_rv.setAdapter(adapter);
        list_rv.setItemAnimator(new DefaultItemAnimator());
        list_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Pages when scrolling stops on the adapter's last position. With fade tips
                    // on, the trigger is one position earlier: with 12 items counted, it fires
                    // when position 10 is the last visible one instead of position 11.
                    if (!adapter.isFadeTips() && lastVisibleItem + 1 == adapter.getItemCount()) {
                        // Paging reuses the keyword of the last full load and the tab, so new pages
                        // follow the same filter.
                        mPresenter.loadMore(searchKey,progress);
                        // Focus marks are fetched again so that rows from the new page can be
                        // shown as checked.
                        mPresenter.loadGetFocus();
                    }
                    if (adapter.isFadeTips() && lastVisibleItem + 2 == adapter.getItemCount()) {
                        mPresenter.loadMore(searchKey,progress);
                        mPresenter.loadGetFocus();
                    }
                }

                // Dragging turns fade tips off and rebinds every row, so the next idle check uses
                // the first condition.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    LogUtils.debug(TAG, "SCROLL_STATE_DRAGGING");
                    adapter.setFadeTips(false);
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Stores the last visible position after every scroll step, because
                // onScrollStateChanged has no position of its own to test.
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
    }
    @Override
    protected void start() {
        // Reloads the current tab with no keyword, and clears searchKey so later pages match that
        // load.
        searchKey = "";
        mPresenter.loadAllList("", progress);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_finish_work;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.delete:
                // Clearing the text fires the watcher, which hides this button. The list is not
                // reloaded.
                search_et.setText("");
                break;
            case R.id.search:
                search();
                break;
            case R.id.unexamine_tv:
                // Switching tabs sets progress to "4" or "5", drops the keyword and does a full
                // reload of that tab.
                unexamine_tv.setSelected(true);
                examined_tv.setSelected(false);
                progress = "4";
                searchKey = "";
                mPresenter.loadAllList("", progress);
                break;
            case R.id.examined_tv:
                unexamine_tv.setSelected(false);
                examined_tv.setSelected(true);
                progress = "5";
                searchKey = "";
                mPresenter.loadAllList("", progress);
                break;
            default:
                break;
        }
    }
    /**
     * 搜索
     */
    private void search() {
        // Appending "" turns the Editable into a String, and an empty box searches with "".
        String keyword = search_et.getText() + "";
        searchKey = keyword;
        // searchKey is set before loading so paging reuses this keyword.
        mPresenter.loadAllList(keyword, progress);
    }

    @Override
    public void showData() {
        // Rebinds the adapter to the presenter's current list and asks for focus marks, which come
        // back through getFocusSuccess. It then stops the refresh spinner and shows the blank
        // image when the list is null or empty.
        adapter.setFadeTips(true);
        List<OrderInfo> todoListInfos = mPresenter.getDatas();
        mPresenter.loadGetFocus();
        adapter.setDatas(todoListInfos);
        adapter.notifyDataSetChanged();
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (todoListInfos == null || todoListInfos.isEmpty()) {
            blank_data.setVisibility(View.VISIBLE);
        } else {
            blank_data.setVisibility(View.GONE);
        }
    }
    @Override
    public void onLoadMoreCompleted(List<OrderInfo> todoListInfos) {
        // Fade tips are turned back on after each page before the new rows are handed to the
        // adapter.
        adapter.setFadeTips(true);
        updateRecyclerView(todoListInfos);
    }
    @Override
    public void onRefresh() {
        // A pull-down always reloads the current tab without a keyword.
        searchKey = "";
        mPresenter.loadAllList("", progress);
    }
    /**
     * 加载更多获取到数据调用此方法
     *
     * @param todoListInfos
     */
    private void updateRecyclerView(List<OrderInfo> todoListInfos) {
        // A null or empty page calls updateList with null and false, and a page with rows passes
        // true, so the adapter can tell the two cases apart.
        if (todoListInfos == null || todoListInfos.size() == 0) {
            adapter.updateList(null, false);
            return;
        }
        adapter.updateList(todoListInfos, true);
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
    public void getFocusSuccess(List<FocusInfo> focusInfos) {
        List<OrderInfo> todoListInfos = mPresenter.getDatas();
        // Marks every loaded order whose id matches the patrol info id of a focus entry. It
        // notifies the adapter once per match and never unchecks rows missing from the list. The
        // work is focus count times row count, e.g. 10 focus entries over 50 rows make 500
        // comparisons.
        for (int i = 0; i < focusInfos.size(); i++) {
            for (int j = 0; j < todoListInfos.size(); j++) {
                if (focusInfos.get(i).getPatrol_cure_info().getId() == todoListInfos.get(j).getOrder_description().getId()) {
                    todoListInfos.get(j).setChecked(true);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
    @Override
    public void getOrderSuccess() {

    }
}
