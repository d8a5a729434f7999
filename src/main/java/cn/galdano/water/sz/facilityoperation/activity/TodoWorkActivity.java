package cn.galdano.water.sz.facilityoperation.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.dialog.ConfirmDialog;
import cn.galdano.water.facilityoperation.entity.OrderInfo;
import cn.galdano.water.sz.facilityoperation.contract.TodoWorkContract;
import cn.galdano.water.sz.facilityoperation.entity.FocusInfo;
import cn.galdano.water.sz.facilityoperation.presenter.TodoListPresenter;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.ToastUtils;

import java.util.List;

/**
 * 待处理工单: the orders handed to the user, in two tabs (not yet accepted: progress 2, being
 * handled: progress 3), searchable by name. Tapping an order to accept asks first and accepts it;
 * any other order opens its detail screen, which answers 1 once the order is completed.
 */
public class TodoWorkActivity extends BaseActivity<TodoListPresenter> implements TodoWorkContract.View,
        View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    ImageView back;
    EditText search_et;
    ImageView delete;
    TextView search;
    ImageView blank_data;
    TextView unreceive_tv;
    TextView processing_tv;
    RecyclerView list_rv;
    SwipeRefreshLayout refreshLayout;

    private WorkOrderAdapter adapter;
    /**
     * The progress of the tab shown, sent with every load.
     */
    private String status = "2";
    /** The keyword of the list shown, sent again with each next page. */
    private String keyword = "";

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
    public int setLayoutResource() {
        return R.layout.activity_todo_work;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        delete.setOnClickListener(this);
        search.setOnClickListener(this);
        unreceive_tv.setOnClickListener(this);
        processing_tv.setOnClickListener(this);
        unreceive_tv.setSelected(true);
        refreshLayout.setOnRefreshListener(this);
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                delete.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        adapter = new WorkOrderAdapter(this);
        adapter.setOnClickListener(new WorkOrderAdapter.OnClickListener() {
            @Override
            public void clickListener(int position) {
                openOrder(mPresenter.getDatas().get(position));
            }
        });
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        list_rv.setLayoutManager(manager);
        list_rv.setAdapter(adapter);
        list_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // At rest on the last row: the next page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && manager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    mPresenter.loadMore(keyword, status);
                }
            }
        });
    }

    @Override
    protected void start() {
        mPresenter.loadAllList("", status);
    }

    private void openOrder(final OrderInfo info) {
        if (info.getOrder_description().getProgress() == 2) {
            new ConfirmDialog(this).setTitle("确定接单吗?").setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                @Override
                public void OnOkClick() {
                    mPresenter.loadOrder(info.getOrder_description().getId(), "3");
                }
            }).show();
        } else {
            Intent intent = new Intent(this, TodoWorkDetailActivity.class);
            intent.putExtra("infos_data", info);
            startActivityForResult(intent, 1);
        }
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
            case R.id.unreceive_tv:
                showTab("2");
                break;
            case R.id.processing_tv:
                showTab("3");
                break;
        }
    }

    private void showTab(String progress) {
        status = progress;
        unreceive_tv.setSelected("2".equals(progress));
        processing_tv.setSelected("3".equals(progress));
        search();
    }

    /**
     * Loads the first page for the search text, which becomes the keyword of the list shown.
     */
    private void search() {
        keyword = search_et.getText() + "";
        mPresenter.loadAllList(keyword, status);
    }

    @Override
    public void onRefresh() {
        search_et.setText("");
        keyword = "";
        mPresenter.loadAllList("", status);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            onRefresh();
        }
    }

    @Override
    public void showData() {
        refreshLayout.setRefreshing(false);
        List<OrderInfo> infos = mPresenter.getDatas();
        adapter.setDatas(infos);
        blank_data.setVisibility(infos.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoadMoreCompleted(List<OrderInfo> task) {
        // The presenter has already appended the page to the list the adapter shows.
        if (task != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getOrderSuccess() {
        search();
    }

    @Override
    public void getFocusSuccess(List<FocusInfo> dataMapFacilityInfo) {
    }

    @Override
    public void addFocusSuccess() {
        ToastUtils.showToast("关注成功");
    }

    @Override
    public void delFocusSuccess() {
        ToastUtils.showToast("删除成功");
    }
}
