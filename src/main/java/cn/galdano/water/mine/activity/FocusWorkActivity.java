/*
 * Shows the user's followed work items in a swipe-to-refresh list and adds a manage mode for
 * selecting and deleting them. Every load goes through the presenter, and getFocusSuccess reads
 * mPresenter.getDatas(), restores check marks and hands the list to the adapter. Accepting,
 * deleting and following an item each call the presenter, and each success callback reloads the
 * list. The adapter flag, the field count, the id list list, and the texts of edit_tv and
 * allSelect_tv together hold the screen's state. Those two labels are compared as strings to
 * decide which branch runs.
 */
package cn.galdano.water.mine.activity;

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
import cn.galdano.water.dialog.ConfirmDialog;
import cn.galdano.water.mine.contract.FocusWorkContract;
import cn.galdano.water.mine.entity.FocusInfo;
import cn.galdano.water.mine.presenter.FocusWorkPresenter;
import cn.galdano.water.util.ContentUtils;
import cn.galdano.water.util.LogUtils;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 关注的工作
 */
public class FocusWorkActivity extends BaseActivity<FocusWorkPresenter> implements FocusWorkContract.View,
        View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Log tag for the debug output written when selections change and deletions run.
     */
    private static String TAG = "FocusWorkActivity";

    /**
     * The annotated views are filled by FocusWorkActivity_ViewBinding, so they are null until
     * binding has run and after unbind.
     */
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
     * Built in initAdapter. Its flag is true in browse mode, where checkboxes are hidden and taps
     * act on items, and false in manage mode.
     */
    private BRefreshRVAdapter2<FocusInfo> adapter;

    /**
     * Holds the adapter position whose hidden area is expanded, with -1 meaning none, so at most
     * one row is open at a time.
     */
    private int opened = -1; // 记录展开的item
    private int lastVisibleItem = 0;
    /**
     * Changed together with list by the checkbox handler, select-all, the manage toggle, delete
     * confirmation and reloads, and shown in count_tv.
     */
    private int  count = 0; // 记录选的数量
    /**
     * Holds cure ids rather than positions, so a selection can be matched back to items after the
     * data is reloaded.
     */
    private ArrayList<Integer> list = new ArrayList<>();// 记录选中的id

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    protected void initPresenter() {
        // The presenter gets this activity as its view, so its results arrive through the
        // FocusWorkContract.View callbacks below.
        mPresenter = new FocusWorkPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        // The first load, whose result arrives in getFocusSuccess.
        mPresenter.loadGetFocus();
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        edit_tv.setOnClickListener(this);
        allSelect_tv.setOnClickListener(this);
        delete_tv.setOnClickListener(this);

        // Starts at "已选择0" with the select-all label in its unselected state; onClick and
        // getFocusSuccess read that label text back as state.
        count_tv.setText("已选择"+count);
        allSelect_tv.setText("全选");
        initRefreshLayout();
        initAdapter();
        initRecyclerView();
    }

    private void initRefreshLayout() {
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        refreshLayout.setOnRefreshListener(this);
    }

    private void initAdapter() {

        // Every bind rebuilds the whole row from the item and the activity fields, so a recycled
        // holder carries nothing over from its previous item.
        adapter = new BRefreshRVAdapter2<FocusInfo>(getContext(), R.layout.item_focus_work, true) {
            @Override
            public void bindView(ViewHolder viewHolder, final FocusInfo item, final int position) {
                viewHolder.setTextView(R.id.name_tv,item.getPatrol_cure_info().getName());
                // Final because the name may be set later through the callback. By then this
                // holder may show a different item, so the view is tagged with its item and a
                // callback for an earlier item is ignored.
                final TextView commit_user = (TextView) viewHolder.itemView.findViewById(R.id.postman_tv);
                commit_user.setTag(R.id.postman_tv, item);
                ContentUtils.setUsernameSz(item.getPatrol_cure_info().getCommit_user_id(), new ContentUtils.callback() {
                    @Override
                    public void setData(String userName) {
                        if (commit_user.getTag(R.id.postman_tv) == item) {
                            commit_user.setText(String.format("提交人:%s",userName));
                        }
                    }
                });

                viewHolder.setTextView(R.id.code_tv, "运维编号:" + item.getPatrol_cure_info().getCode());
                viewHolder.setTextView(R.id.time_tv,item.getPatrol_cure_info().getCreatetime());
                // 1:巡检设备  2:在线监测设备   3:设备上报  4:巡检周边 5:河长制  6:周边上报
                if (item.getPatrol_cure_info().getSituation_type_id() == 1) {
                    viewHolder.setTextView(R.id.task_type_tv,"任务来源:巡检设备");
                } else if (item.getPatrol_cure_info().getSituation_type_id() == 2) {
                    viewHolder.setTextView(R.id.task_type_tv,"任务来源:在线监测设备");
                } else if (item.getPatrol_cure_info().getSituation_type_id() == 3) {
                    viewHolder.setTextView(R.id.task_type_tv, "任务来源:设备上报");
                } else if (item.getPatrol_cure_info().getSituation_type_id() == 4) {
                    viewHolder.setTextView(R.id.task_type_tv, "任务来源:巡检周边");
                } else if (item.getPatrol_cure_info().getSituation_type_id() == 5) {
                    viewHolder.setTextView(R.id.task_type_tv, "任务来源:河长制");
                } else if (item.getPatrol_cure_info().getSituation_type_id() == 6) {
                    viewHolder.setTextView(R.id.task_type_tv, "任务来源:周边上报");
                }
                // Progress 2 and 3 get their own labels, 4 and 5 share "详情", and any other value
                // hides status_tv. Item clicks use the same values to pick an action.
                if (item.getPatrol_cure_info().getProgress() == 2) {
                    viewHolder.setVisibility(R.id.status_tv,View.VISIBLE);
                    viewHolder.setTextView(R.id.status_tv,"接单");
                } else if (item.getPatrol_cure_info().getProgress() == 3) {
                    viewHolder.setVisibility(R.id.status_tv,View.VISIBLE);
                    viewHolder.setTextView(R.id.status_tv,"处理");
                } else if (item.getPatrol_cure_info().getProgress() == 4) {
                    viewHolder.setVisibility(R.id.status_tv,View.VISIBLE);
                    viewHolder.setTextView(R.id.status_tv,"详情");
                } else if (item.getPatrol_cure_info().getProgress() == 5) {
                    viewHolder.setVisibility(R.id.status_tv,View.VISIBLE);
                    viewHolder.setTextView(R.id.status_tv,"详情");
                } else {
                    viewHolder.setVisibility(R.id.status_tv,View.GONE);
                }


                // Only the row at opened shows its hidden area and the up arrow, and every other
                // row is collapsed on each bind.
                if (position == opened) {
                    viewHolder.setVisibility(R.id.layout_hideArea, View.VISIBLE);
                    viewHolder.setImageResource(R.id.arrow,R.drawable.detail_up);
                } else {
                    viewHolder.setVisibility(R.id.layout_hideArea, View.GONE);
                    viewHolder.setImageResource(R.id.arrow,R.drawable.detail_down);
                }

                // In browse mode the checkbox is hidden, and in manage mode it is shown with its
                // icon taken from the item's checked state.
                if (adapter.isFlag()) {
                    viewHolder.setVisibility(R.id.select,View.GONE);
                } else {
                    viewHolder.setVisibility(R.id.select,View.VISIBLE);
                }

                if (item.isChecked()) {
                    viewHolder.setImageResource(R.id.select, R.drawable.check_file);
                } else {
                    viewHolder.setImageResource(R.id.select, R.drawable.no_check_file);
                }

                // Toggles one item's checked state and updates the icon, the count, the id list
                // and the select-all label together. For example, checking the 3rd of 3 items
                // makes count 3 and the label becomes "取消全选".
                viewHolder.setOnClickListener(R.id.select, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.isChecked()) {
                            viewHolder.setImageResource(R.id.select,R.drawable.no_check_file);
                            item.setChecked(false);
                            count--;
                            LogUtils.debug(TAG,item.getPatrol_cure_info().getId()+"");
                            // The Integer cast makes this remove(Object), so the id is removed by
                            // value rather than treated as a list index.
                            list.remove((Integer) item.getCure_id());
                            count_tv.setText("已选择"+count);
                            if (count == mPresenter.getDatas().size()) {
                                allSelect_tv.setText("取消全选");
                            } else {
                                allSelect_tv.setText("全选");
                            }
                        } else {
                            viewHolder.setImageResource(R.id.select,R.drawable.check_file);
                            item.setChecked(true);
                            count++;
                            list.add(item.getCure_id());
                            count_tv.setText("已选择"+count);
                            if (count == mPresenter.getDatas().size()) {
                                allSelect_tv.setText("取消全选");
                            } else {
                                allSelect_tv.setText("全选");
                            }
                        }
                    }
                });
                // Tapping the open row collapses it. Tapping another row moves opened there and
                // rebinds both rows; for example, with opened at 2, tapping 5 sets opened to 5 and
                // rebinds 2 and 5.
                viewHolder.setOnClickListener(R.id.arrow, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(opened == position){ // 收
                            opened = -1;
                            notifyItemChanged(position);
                        }
                        else{ // 开
                            int oldItem = opened;
                            opened = position;
                            notifyItemChanged(oldItem);
                            notifyItemChanged(opened);
                        }
                    }
                });
            }
        };


        // Taps act only in browse mode. Progress 2 asks before accepting the order with state "3",
        // progress 3 opens the detail screen, and anything else opens the finished screen. Both
        // screens use request code 1, which onActivityResult checks.
        adapter.setOnItemClickListener(new BRefreshRVAdapter2.ItemClickListener() {
            @Override
            public void onClick(final int position) {

                if (adapter.isFlag()) {
                    FocusInfo info = mPresenter.getDatas().get(position);
                    if (info.getPatrol_cure_info().getProgress() == 2) {
                        // 接单
                        new ConfirmDialog(getContext()).setTitle("确定接单吗?").setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                            @Override
                            public void OnOkClick() {
                                int id = info.getPatrol_cure_info().getId();
                                mPresenter.loadOrder(id,"3");
                            }
                        }).show();
                    } else if (info.getPatrol_cure_info().getProgress() == 3) {
                        Intent intent = new Intent(getContext(), FocusWorkDetailActivity.class);
                        intent.putExtra("id", mPresenter.getDatas().get(position).getPatrol_cure_info().getId());
                        startActivityForResult(intent,1);
                    } else {
                        Intent intent = new Intent(getContext(), FocusFinishedActivity.class);
                        intent.putExtra("id", mPresenter.getDatas().get(position).getPatrol_cure_info().getId());
                        startActivityForResult(intent,1);
                    }
                }

            }
        });

        // A long press in browse mode deletes that single item by its cure id after confirmation.
        // The list is then reloaded through delFocusSuccess.
        adapter.setOnItemLongClickListener(new BRefreshRVAdapter2.ItemLongClickListener() {

            @Override
            public void onLongClick(final int position) {

                if (adapter.isFlag()) {
                    new ConfirmDialog(getContext()).setTitle("确定删除这项关注的工作吗?").setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                        @Override
                        public void OnOkClick() {
                            mPresenter.loadDelFocus(mPresenter.getDatas().get(position).getCure_id());
                        }
                    }).show();
                }
            }
        });


    }

    private void initRecyclerView() {
        // A one-column grid, which lays the items out as a plain vertical list.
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
                list.clear();
                finish();
                break;
            // The edit label serves as the mode switch. "管理" enters manage mode and shows the
            // selection bar; any other text returns to browse mode. Both directions then clear
            // every selection.
            case R.id.edit_tv:

                if ("管理".contentEquals(edit_tv.getText())) {
                    edit_tv.setText("取消");
                    adapter.setFlag(false);
                    select_ll.setVisibility(View.VISIBLE);
                } else {
                    edit_tv.setText("管理");
                    adapter.setFlag(true);
                    select_ll.setVisibility(View.GONE);
                }
                allSelect_tv.setText("全选");
                count = 0;
                count_tv.setText("已选择"+count);
                list.clear();
                // Check marks live on the presenter's FocusInfo objects, so every item is
                // unchecked before the data is handed back to the adapter.
                List<FocusInfo> list2 = mPresenter.getDatas();
                adapter.setFadeTips(true);
                for (int i = 0; i < list2.size(); i++) {
                    list2.get(i).setChecked(false);
                    adapter.setDatas(list2);
                }
                break;
            // The select-all label decides the direction. "全选" checks every loaded item and fills
            // list with all their ids, and the other text unchecks everything and empties list.
            case R.id.allSelect_tv:
                List<FocusInfo> infos = mPresenter.getDatas();
                if ("全选".contentEquals(allSelect_tv.getText())) {
                    // Clearing first keeps ids that were already checked from being added twice.
                    list.clear();
                    for (int i = 0; i < infos.size(); i++) {
                        infos.get(i).setChecked(true);
                        adapter.setDatas(infos);
                        list.add(infos.get(i).getCure_id());
                    }
                    count = infos.size();
                    count_tv.setText("已选择"+count);
                    allSelect_tv.setText("取消全选");
                } else {
                    for (int i = 0; i < infos.size(); i++) {
                        infos.get(i).setChecked(false);
                        adapter.notifyDataSetChanged();
                    }
                    list.clear();
                    count = 0;
                    count_tv.setText("已选择"+count);
                    allSelect_tv.setText("全选");
                }
                break;
            // With nothing selected only a toast appears. One id or several each get their own
            // confirmation title. The selection state is reset as soon as the delete requests are
            // made.
            case R.id.delete_tv:
                if (list.size() == 0) {
                    ToastUtils.showToast("请选择要删除的工作");
                } else if (list.size() == 1) {
                    new ConfirmDialog(getContext()).setTitle("确定删除这项关注的工作吗?").setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                        @Override
                        public void OnOkClick() {
                            mPresenter.loadDelFocus(list.get(0));
                            list.clear();
                            count = 0;
                            count_tv.setText("已选择"+count);
                            allSelect_tv.setText("全选");
                        }
                    }).show();
                } else {
                    new ConfirmDialog(getContext()).setTitle("确定删除这些关注的工作吗?").setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                        @Override
                        public void OnOkClick() {
                            // One delete request is sent per selected id, and each success calls
                            // delFocusSuccess, which reloads the list.
                            for (int i = 0; i < list.size(); i++) {
                                LogUtils.debug(TAG,""+list.get(i));
                                mPresenter.loadDelFocus(list.get(i));
                            }
                            list.clear();
                            count = 0;
                            count_tv.setText("已选择"+count);
                            allSelect_tv.setText("全选");
                        }
                    }).show();
                }
                break;
        }
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_focus_work;
    }

    /**
     * Each success callback shows a toast and reloads, so the list always reflects the server
     * after a change.
     */
    @Override
    public void getOrderSuccess() {
        ToastUtils.showToast("接单成功");
        mPresenter.loadGetFocus();
    }

    @Override
    public void addFocusSuccess() {
        ToastUtils.showToast("关注成功");
        mPresenter.loadGetFocus();
    }

    @Override
    public void delFocusSuccess() {
        ToastUtils.showToast("删除成功");
        mPresenter.loadGetFocus();
    }

    /**
     * Runs after every load. If the select-all label still reads "全选", only items whose cure id is
     * in list are re-checked, so a partial selection survives a refresh. Otherwise every item,
     * including new ones, is checked and list and count are rebuilt from the new data.
     */
    @Override
    public void getFocusSuccess() {
        List<FocusInfo> list1 = mPresenter.getDatas();
        adapter.setFadeTips(true);
        if ("全选".contentEquals(allSelect_tv.getText())) {

            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < list1.size(); j++) {
                    // Both sides are compared as numbers, because getCure_id() is added to list as
                    // an Integer and the comparison here unboxes it.
                    if (list.get(i) == list1.get(j).getCure_id()) {
                        list1.get(j).setChecked(true);
                    }
                }
            }

        } else {
            for (int i = 0; i < list1.size(); i++) {
                list1.get(i).setChecked(true);
            }
            list.clear();
            for (int i = 0; i < list1.size(); i++) {
                list.add(list1.get(i).getCure_id());
            }
            count = list.size();
            count_tv.setText("已选择"+count);
        }
        adapter.setDatas(list1);
        // Stops the spinner when the load came from a swipe, or from onActivityResult going
        // through onRefresh.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

        // An empty result hides the manage bar and the edit button and shows the blank image, so
        // manage mode cannot be entered with nothing to select.
        if (list1 == null || list1.size() == 0) {
            select_ll.setVisibility(View.GONE);
            edit_tv.setVisibility(View.GONE);
            blank_data.setVisibility(View.VISIBLE);
        } else {
            edit_tv.setVisibility(View.VISIBLE);
            blank_data.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with result code 1 triggers a reload. The screens opened by item
        // clicks use this code to report that something changed.
        if (requestCode == 1) {
            if (resultCode == 1) {
                onRefresh();
            }
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.loadGetFocus();
    }
}
