/*
 * Lists the collected indicator entries held by the presenter in a pull-to-refresh list. In
 * browsing mode a tap opens a detail screen and a long press deletes one entry. In managing mode
 * tick icons appear with a bottom bar for count, select-all and batch delete. The adapter flag
 * switches the modes (true for browsing, false for managing) and edit_tv toggles it. The selection
 * is kept in step by hand in three places: each item's checked flag, the list of chosen items, and
 * count. The allSelect_tv label doubles as the select-all state that showCollect reads when it
 * redraws from the presenter's data.
 */
package cn.galdano.water.sz.mine.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BRefreshRVAdapter2;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.sz.dialog.ConfirmDialog;
import cn.galdano.water.sz.mine.contract.TargetCollectContract;
import cn.galdano.water.mine.entity.TargetCollectInfo;
import cn.galdano.water.sz.mine.presenter.TargetCollectPresenter;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏的预警
 */
public class TargetCollectActivity extends BaseActivity<TargetCollectPresenter> implements TargetCollectContract.View, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private static String TAG = "TargetCollectActivity";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.blank_data)
    ImageView blank_data;
    @BindView(R.id.edit_tv)
    TextView edit_tv;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.list_rv)
    RecyclerView list_rv;
    @BindView(R.id.select_ll)
    LinearLayout select_ll;
    @BindView(R.id.count_tv)
    TextView count_tv;
    @BindView(R.id.allSelect_tv)
    TextView allSelect_tv;
    @BindView(R.id.delete_tv)
    TextView delete_tv;

    /**
     * Single adapter for all rows; bindView reads its flag each time a row is drawn to decide
     * whether tick icons show.
     */
    private BRefreshRVAdapter2<TargetCollectInfo> adapter;
    private int lastVisibleItem = 0;
    /**
     * Reset to list.size() in showCollect; the tick handler moves it by one alongside each add to
     * or remove from list.
     */
    private int count = 0;//记录当前列表项的选中的数量
    /**
     * Holds the row objects themselves, so list.remove in the tick handler matches through
     * TargetCollectInfo.equals.
     */
    private List<TargetCollectInfo> list = new ArrayList<>();//被选中的列表项


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    protected void initPresenter() {
        mPresenter = new TargetCollectPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        mPresenter.getCollect();
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        edit_tv.setOnClickListener(this);
        allSelect_tv.setOnClickListener(this);
        delete_tv.setOnClickListener(this);

        // Starts at 已选择0 because nothing is selected before the first load.
        count_tv.setText(String.format("已选择%d", count));
        allSelect_tv.setText("全选");
        initRefreshLayout();
        initAdapter();
        initRecyclerView();
    }

    /**
     * 初始化加载提示
     */
    private void initRefreshLayout() {
        // 设置指示器的颜色
        refreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // A pull calls onRefresh, which reloads; showCollect turns the spinner off again.
        refreshLayout.setOnRefreshListener(this);

    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // Title, tick visibility and tick icon are all derived from the item on every bind, so a
        // rebind after setDatas or notifyDataSetChanged reflects changed checked flags.
        adapter = new BRefreshRVAdapter2<TargetCollectInfo>(getContext(), R.layout.item_collect_target, true) {
            @Override
            public void bindView(ViewHolder viewHolder, TargetCollectInfo item, int position) {

                // Type 2 rows are titled by monitor name and every other type by outfall name,
                // each followed by the index name.
                if (item.getFacility_type_id() == 2) {
                    viewHolder.setTextView(R.id.name_tv, item.getMonitor_name() + item.getMonitor_index_name());
                } else {
                    viewHolder.setTextView(R.id.name_tv, item.getOutfall_name() + item.getMonitor_index_name());
                }
                //编辑选择显示隐藏
                if (adapter.isFlag()) {
                    // Tick hidden while browsing (flag true), shown while managing.
                    viewHolder.setVisibility(R.id.select, View.GONE);
                } else {
                    viewHolder.setVisibility(R.id.select, View.VISIBLE);
                }

                //当前列表项被选中状态，显示不同图标
                if (item.isChecked()) {
                    viewHolder.setImageResource(R.id.select, R.drawable.check_file);
                } else {
                    viewHolder.setImageResource(R.id.select, R.drawable.no_check_file);
                }
                //item中选择图标选择状态监听
                viewHolder.setOnClickListener(R.id.select, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The item's checked flag, list membership and count change together; the
                        // icon is set directly rather than by rebinding the row.
                        if (item.isChecked()) {
                            viewHolder.setImageResource(R.id.select, R.drawable.no_check_file);
                            item.setChecked(false);
                            count--;
                            list.remove(item);
                            count_tv.setText("已选择" + count);
                            // The label reads 取消全选 only when count equals the number of loaded
                            // rows, e.g. with 3 rows ticking the third gives count 3 and flips it.
                            if (count == mPresenter.getDatas().size()) {
                                allSelect_tv.setText("取消全选");
                            } else {
                                allSelect_tv.setText("全选");
                            }
                        } else {
                            viewHolder.setImageResource(R.id.select, R.drawable.check_file);
                            item.setChecked(true);
                            count++;
                            list.add(item);
                            count_tv.setText("已选择" + count);
                            // Same rule after a tick: with 3 rows and 2 ticked, this tick makes
                            // count 3, so the label becomes 取消全选.
                            if (count == mPresenter.getDatas().size()) {
                                allSelect_tv.setText("取消全选");
                            } else {
                                allSelect_tv.setText("全选");
                            }
                        }
                    }
                });
            }

        };

        // Taps act only while browsing; in managing mode only the tick icon inside the row reacts.
        adapter.setOnItemClickListener(new BRefreshRVAdapter2.ItemClickListener() {
            @Override
            public void onClick(int position) {
                if (adapter.isFlag()) {
                    // The position indexes the presenter's list, the same list handed to the
                    // adapter in showCollect.
                    TargetCollectInfo info = mPresenter.getDatas().get(position);
                    Intent intent = new Intent(TargetCollectActivity.this, TargetDetailActivity2.class);
                    // Type 1 entries are keyed by outfall code and facility id, all others by
                    // monitor code and monitor id; index name and id are passed in both cases.
                    if (info.getFacility_type_id() == 1) {
                        intent.putExtra("monitor_code", info.getOutfall_code());
                        intent.putExtra("monitor_id", info.getFacility_id());
                    } else {
                        intent.putExtra("monitor_code", info.getMonitor_code());
                        intent.putExtra("monitor_id", info.getMonitor_id());
                    }
                    intent.putExtra("index_name", info.getMonitor_index_name());
                    intent.putExtra("index_id", info.getIndex_id());
                    startActivity(intent);
                }

            }
        });

        adapter.setOnItemLongClickListener(new BRefreshRVAdapter2.ItemLongClickListener() {
            @Override
            public void onLongClick(int position) {
                // Single deletion by long press is offered only while browsing.
                if (adapter.isFlag()) {
                    new ConfirmDialog(getContext()).setTitle("确定删除这个收藏指标吗?").setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                        @Override
                        public void OnOkClick() {
                            // The row is read when OK is pressed, using the position from the long
                            // press.
                            TargetCollectInfo info = mPresenter.getDatas().get(position);
                            if (info.getFacility_type_id() == 1) {
                                // Same id choice as a tap: facility id for type 1, monitor id
                                // otherwise; the type id is sent as a string.
                                mPresenter.delCollect(info.getFacility_id(), "" + info.getFacility_type_id(), info.getIndex_id());
                            } else {
                                mPresenter.delCollect(info.getMonitor_id(), "" + info.getFacility_type_id(), info.getIndex_id());
                            }
                        }
                    }).show();
                }
            }
        });
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // Span count 1 gives a single-column list.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        list_rv.setLayoutManager(manager);
        list_rv.setAdapter(adapter);
        list_rv.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void start() {
        adapter.setFadeTips(true);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.edit_tv://编辑
                // The edit_tv text marks the mode: 管理 switches to managing (flag false, bar
                // shown), any other text goes back to browsing.
                if ("管理".contentEquals(edit_tv.getText())) {
                    edit_tv.setText("取消");
                    adapter.setFlag(false);
                    select_ll.setVisibility(View.VISIBLE);
                } else {
                    edit_tv.setText("管理");
                    adapter.setFlag(true);
                    select_ll.setVisibility(View.GONE);
                }
                // Either way the selection restarts empty: label, count, list and every loaded
                // item's checked flag are reset.
                allSelect_tv.setText("全选");
                count = 0;
                count_tv.setText(String.format("已选择%d", count));
                list.clear();
                List<TargetCollectInfo> datas = mPresenter.getDatas();
                adapter.setFadeTips(true);
                for (int i = 0; i < datas.size(); i++) {
                    datas.get(i).setChecked(false);
                    // Handing the same list back makes the adapter redraw the rows without ticks.
                    adapter.setDatas(datas);
                }
                break;
            case R.id.allSelect_tv://全选/取消全选
                List<TargetCollectInfo> infoList = mPresenter.getDatas();
                // The label is the select-all state: 全选 means the next tap selects everything.
                if ("全选".contentEquals(allSelect_tv.getText())) {
                    list.clear();
                    // Every loaded row is ticked and list becomes an exact copy of them, so count
                    // equals the row count.
                    for (int i = 0; i < infoList.size(); i++) {
                        infoList.get(i).setChecked(true);
                        adapter.setDatas(infoList);
                        list.add(infoList.get(i));
                    }
                    count = infoList.size();
                    count_tv.setText(String.format("已选择%d", count));
                    allSelect_tv.setText("取消全选");
                } else {
                    for (int i = 0; i < infoList.size(); i++) {
                        infoList.get(i).setChecked(false);
                        // Rows are unticked in place and redrawn without giving the adapter a new
                        // list.
                        adapter.notifyDataSetChanged();
                    }
                    list.clear();
                    count = 0;
                    count_tv.setText(String.format("已选择%d", count));
                    allSelect_tv.setText("全选");
                }
                break;
            case R.id.delete_tv://删除按钮
                // With nothing selected only a toast is shown and no dialog opens.
                if (list.size() == 0) {
                    ToastUtils.showToast("请选择要删除的指标");
                } else if (list.size() == 1) {
                    new ConfirmDialog(getContext()).setTitle("确定删除这项收藏的指标吗?").setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                        @Override
                        public void OnOkClick() {

                            //判断删除列表项有几项，一项的话，直接删除；多个选择时，循环删除
                            TargetCollectInfo info = list.get(0);
                            // Id choice by type matches the tap and long-press paths.
                            if (info.getFacility_type_id() == 1) {
                                mPresenter.delCollect(info.getFacility_id(), "" + info.getFacility_type_id(), info.getIndex_id());
                            } else {
                                mPresenter.delCollect(info.getMonitor_id(), "" + info.getFacility_type_id(), info.getIndex_id());
                            }
                            // The selection is cleared right after delCollect is called, without
                            // waiting for delSuccess.
                            list.clear();
                            count = 0;
                            count_tv.setText(String.format("已选择%d", count));
                            allSelect_tv.setText("全选");
                        }
                    }).show();
                } else {
                    new ConfirmDialog(getContext()).setTitle("确定删除这些收藏的指标吗?").setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                        @Override
                        public void OnOkClick() {
                            // One delCollect call per selected item, in selection order; the
                            // selection is cleared only after the loop.
                            for (int i = 0; i < list.size(); i++) {
                                TargetCollectInfo info = list.get(i);
                                if (info.getFacility_type_id() == 1) {
                                    mPresenter.delCollect(info.getFacility_id(), "" + info.getFacility_type_id(), info.getIndex_id());
                                } else {
                                    mPresenter.delCollect(info.getMonitor_id(), "" + info.getFacility_type_id(), info.getIndex_id());
                                }
                            }
                            list.clear();
                            count = 0;
                            count_tv.setText(String.format("已选择%d", count));
                            allSelect_tv.setText("全选");
                        }
                    }).show();
                }
                break;
        }
    }

    /**
     * Runs after every load and carries the selection over. With the label 全选, earlier selections
     * are re-checked where the reloaded list holds the same item (same type, facility, monitor and
     * index ids) and the selection keeps only those. With 取消全选, every loaded row is checked and
     * becomes the selection.
     */
    @Override
    public void showCollect() {
        List<TargetCollectInfo> result = mPresenter.getDatas();
        adapter.setFadeTips(true);
        //全选时，循环结果中被选的列表项
        if ("全选".contentEquals(allSelect_tv.getText())) {
            // Example: the selection held A and B and the reload returns B and C, so only B is
            // ticked, list becomes [B] and count 1. kept stores the reloaded objects, so later
            // removes and deletes act on the current rows.
            List<TargetCollectInfo> kept = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < result.size(); j++) {
                    if (sameItem(list.get(i), result.get(j))) {
                        result.get(j).setChecked(true);
                        kept.add(result.get(j));
                    }
                }
            }
            list.clear();
            list.addAll(kept);
        } else {//取消全选
            for (int i = 0; i < result.size(); i++) {
                // In select-all state new rows from the reload are ticked too, keeping the label
                // 取消全选 accurate.
                result.get(i).setChecked(true);
            }
            list.clear();
            list.addAll(result);
        }
        // count is recomputed from list, so rows that vanished in the reload no longer count.
        count = list.size();
        count_tv.setText(String.format("已选择%d", count));
        adapter.setDatas(result);
        // Ends the pull-to-refresh spinner if this load came from a pull.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        if (result == null || result.size() == 0) {
            // With no rows the manage button and the bottom bar are hidden and the blank image is
            // shown.
            select_ll.setVisibility(View.GONE);
            edit_tv.setVisibility(View.GONE);
            blank_data.setVisibility(View.VISIBLE);
        } else {
            blank_data.setVisibility(View.GONE);
            edit_tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Two entries match only when all four ids are equal; names and checked state are ignored.
     */
    private static boolean sameItem(TargetCollectInfo a, TargetCollectInfo b) {
        return a.getFacility_type_id() == b.getFacility_type_id()
                && a.getFacility_id() == b.getFacility_id()
                && a.getMonitor_id() == b.getMonitor_id()
                && a.getIndex_id() == b.getIndex_id();
    }

    @Override
    public void addSuccess() {
        ToastUtils.showToast("收藏成功");
        // Reloads so the new entry appears in the list.
        mPresenter.getCollect();
    }

    @Override
    public void delSuccess() {
        ToastUtils.showToast("删除成功");
        // Reloads after a deletion; showCollect then keeps ticks only on rows that remain.
        mPresenter.getCollect();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for request code 1 with result code 1; other results leave the list as it
        // is.
        if (requestCode == 1 && resultCode == 1) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.getCollect();
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_target_collect;
    }
}
