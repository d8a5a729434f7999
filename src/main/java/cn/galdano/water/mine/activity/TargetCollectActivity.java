/*
 * Screen listing collected monitoring indexes, with pull-to-refresh, a browse mode and a manage
 * mode for multi-select deletion. TargetCollectPresenter owns the data: initData, onRefresh,
 * addSuccess and delSuccess call getCollect, and showCollect reads getDatas, rebuilds the
 * selection and hands the list to the adapter. The adapter's flag picks the mode. When true, rows
 * have no check boxes, a tap opens TargetDetailActivity and a long press offers a single deletion;
 * when false, check boxes and select_ll are shown. Checked entries live in list with their number
 * in count, and each handler that changes one also updates the other, the count label and the
 * select-all label.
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

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BRefreshRVAdapter2;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.dialog.ConfirmDialog;
import cn.galdano.water.mine.contract.TargetCollectContract;
import cn.galdano.water.mine.entity.TargetCollectInfo;
import cn.galdano.water.mine.presenter.TargetCollectPresenter;
import cn.galdano.water.util.StatusBarUtil;
import cn.galdano.water.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TargetCollectActivity extends BaseActivity<TargetCollectPresenter> implements TargetCollectContract.View,View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    ImageView back,blank_data;
    TextView count_tv,delete_tv,allSelect_tv,edit_tv;
    LinearLayout select_ll;
    SwipeRefreshLayout refreshLayout;
    RecyclerView list_rv;
    private int lastVisibleItem = 0;
    private static String TAG="TargetCollectActivity";
    /**
     * Number of checked entries; every handler that edits list sets this to match list.size().
     */
    private int count=0;
    /**
     * Entries checked in manage mode, in the order they were checked; delete_tv sends one delete
     * request for each of them.
     */
    private List<TargetCollectInfo> list=new ArrayList<>();
    private BRefreshRVAdapter2<TargetCollectInfo> adapter;
    @Override
    protected void setStatusBar(){
        StatusBarUtil.setTransparentForImageView(this, null);
    }
    @Override
    public int setLayoutResource() {
        return R.layout.activity_target_collect;
    }

    @Override
    protected void initPresenter() {
        mPresenter=new TargetCollectPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        mPresenter.getCollect();
    }

    /**
     * The count label starts at zero before any data arrives. The adapter is built before
     * initRecyclerView attaches it, so this call order must be kept.
     */
    @Override
    public void initView() {
        back.setOnClickListener(this);
        edit_tv.setOnClickListener(this);
        allSelect_tv.setOnClickListener(this);
        delete_tv.setOnClickListener(this);
        count_tv.setText(String.format("已选择%d",count));
        allSelect_tv.setText("全选");
        initRefreshLayout();
        initAdapter();
        initRecyclerView();
    }
    private void initRefreshLayout() {
        // 设置进度条的颜色变化
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        refreshLayout.setOnRefreshListener(this);
    }
    private void initAdapter() {
        adapter = new BRefreshRVAdapter2<TargetCollectInfo>(getContext(), R.layout.item_collect_target, true) {
            @Override
            public void bindView(ViewHolder viewHolder, TargetCollectInfo item, int pos) {
                // Type 2 entries are titled by monitor name and all others by outfall name, each
                // followed by the index name.
                if (item.getFacility_type_id()==2){
                    viewHolder.setTextView(R.id.name_tv,item.getMonitor_name()+item.getMonitor_index_name());
                }else {
                    viewHolder.setTextView(R.id.name_tv,item.getOutfall_name()+item.getMonitor_index_name());
                }
                // A true flag is browse mode, so check boxes appear only in manage mode.
                if (adapter.isFlag()){
                    viewHolder.setVisibility(R.id.select, View.GONE);
                }else {
                    viewHolder.setVisibility(R.id.select, View.VISIBLE);
                }
                if(item.isChecked()){
                    viewHolder.setImageResource(R.id.select,R.drawable.check_file);
                }else {
                    viewHolder.setImageResource(R.id.select,R.drawable.no_check_file);
                }
                // A toggle updates the icon, the checked state, count, list and the count label
                // together. The select-all label switches to its cancel form only when count
                // equals the presenter's full data size (e.g. 3 of 3 checked) and switches back
                // otherwise.
                viewHolder.setOnClickListener(R.id.select, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(item.isChecked()){
                            viewHolder.setImageResource(R.id.select,R.drawable.no_check_file);
                            item.setChecked(false);
                            count--;
                            list.remove(item);
                            count_tv.setText("已选择"+count);
                            if(count==mPresenter.getDatas().size()){
                                allSelect_tv.setText("取消全选");
                            }else {
                                allSelect_tv.setText("全选");
                            }
                        }else {
                            viewHolder.setImageResource(R.id.select,R.drawable.check_file);
                            item.setChecked(true);
                            count++;
                            list.add(item);
                            count_tv.setText("已选择"+count);
                            if(count==mPresenter.getDatas().size()){
                                allSelect_tv.setText("取消全选");
                            }else {
                                allSelect_tv.setText("全选");
                            }
                        }
                    }
                });
            }
        };
        adapter.setOnItemClickListener(new BRefreshRVAdapter2.ItemClickListener() {
            @Override
            public void onClick(int position) {
                // Row taps open the detail screen only in browse mode; in manage mode only the
                // check box reacts.
                if(adapter.isFlag()){
                    TargetCollectInfo info=mPresenter.getDatas().get(position);
                    Intent intent=new Intent(TargetCollectActivity.this, TargetDetailActivity.class);
                    // Type 1 entries are identified by outfall code and facility id, all others by
                    // monitor code and monitor id, both under the same extra keys.
                    if(info.getFacility_type_id()==1){
                        intent.putExtra("monitor_code",info.getOutfall_code());
                        intent.putExtra("monitor_id",info.getFacility_id());
                    }else {
                        intent.putExtra("monitor_code",info.getMonitor_code());
                        intent.putExtra("monitor_id",info.getMonitor_id());
                    }
                    intent.putExtra("index_name",info.getMonitor_index_name());
                    intent.putExtra("index_id",info.getIndex_id());
                    startActivity(intent);
                }
            }
        });
        adapter.setOnItemLongClickListener(new BRefreshRVAdapter2.ItemLongClickListener() {
            @Override
            public void onLongClick(int position) {
                // A long press deletes one entry after confirmation, again only in browse mode.
                // The entry is read from the presenter when OK is pressed, using the position
                // captured at the long press.
                if(adapter.isFlag()){
                    new ConfirmDialog(getContext())
                            .setTitle("确定删除这个收藏指标吗?")
                            .setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                                @Override
                                public void OnOkClick() {
                                    TargetCollectInfo info=  mPresenter.getDatas().get(position);
                                    if(info.getFacility_type_id()==1){
                                        // The type id is sent as a string, and the id argument
                                        // follows the same type-1 rule as the detail screen.
                                        mPresenter.delCollect(info.getFacility_id(),""+info.getFacility_type_id(),info.getIndex_id());
                                    }else {
                                        mPresenter.delCollect(info.getMonitor_id(),""+info.getFacility_type_id(),info.getIndex_id());
                                    }
                                }
                            }).show();
                }
            }
        });
    }
    private void initRecyclerView() {
        // A single-column grid, so rows are laid out as a vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        list_rv.setLayoutManager(layoutManager);
        list_rv.setAdapter(adapter);
        list_rv.setItemAnimator(new DefaultItemAnimator());
    }
    @Override
    protected void start() {
      adapter.setFadeTips(true);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.edit_tv:
                // The edit button's text holds the mode: its initial label means browse mode, so a
                // tap enters manage mode, and any other text returns to browse mode.
                if("管理".contentEquals(edit_tv.getText())){
                    edit_tv.setText("取消");
                    adapter.setFlag(false);
                    select_ll.setVisibility(View.VISIBLE);
                }else {
                    edit_tv.setText("管理");
                    adapter.setFlag(true);
                    select_ll.setVisibility(View.GONE);
                }
                // Switching either way clears the whole selection: both labels, count, list and
                // the checked state of each presenter entry. The adapter then receives the data
                // again to redraw.
                allSelect_tv.setText("全选");
                count=0;
                count_tv.setText(String.format("已选择%d",count));
                list.clear();
                List<TargetCollectInfo> datas=mPresenter.getDatas();
                adapter.setFadeTips(true);
                for (int i=0;i<datas.size();i++){
                    datas.get(i).setChecked(false);adapter.setDatas(datas);
                }
                break;
            case R.id.delete_tv:
                // With nothing checked, only a toast appears. One or several checked entries first
                // ask for confirmation, then send one delCollect per entry.
                if(list.size()==0){
                    ToastUtils.showToast("请选择要删除的指标");
                }else if(list.size()==1){
                    new ConfirmDialog(getContext())
                            .setTitle("确定删除这项收藏的指标吗?")
                            .setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                                @Override
                                public void OnOkClick() {
                                    TargetCollectInfo info= list.get(0);
                                    if(info.getFacility_type_id()==1){
                                        mPresenter.delCollect(info.getFacility_id(),""+info.getFacility_type_id(),info.getIndex_id());
                                    }else {
                                        mPresenter.delCollect(info.getMonitor_id(),""+info.getFacility_type_id(),info.getIndex_id());
                                    }
                                    // The selection and the select-all label are reset as soon as
                                    // the requests are sent. The next showCollect therefore takes
                                    // its restore branch with an empty list and checks nothing.
                                    list.clear();
                                    count=0;
                                    count_tv.setText(String.format("已选择%d",count));
                                    allSelect_tv.setText("全选");
                                }
                            }).show();
                }else {
                    new ConfirmDialog(getContext())
                            .setTitle("确定删除这些收藏的指标吗?")
                            .setOnOkClickListener(new ConfirmDialog.OnOkClickListener() {
                                @Override
                                public void OnOkClick() {
                                    for (int i=0;i<list.size();i++){
                                        TargetCollectInfo info= list.get(i);
                                        if(info.getFacility_type_id()==1){
                                            mPresenter.delCollect(info.getFacility_id(),""+info.getFacility_type_id(),info.getIndex_id());
                                        }else {
                                            mPresenter.delCollect(info.getMonitor_id(),""+info.getFacility_type_id(),info.getIndex_id());
                                        }
                                    }
                                    list.clear();
                                    count=0;
                                    count_tv.setText(String.format("已选择%d",count));
                                    allSelect_tv.setText("全选");
                                }
                            }).show();
                    }
                break;
                case R.id.allSelect_tv:
                 List<TargetCollectInfo> datas_1=mPresenter.getDatas();
                // The label text decides the direction. Its initial form checks every presenter
                // entry and copies all of them into list; the other form unchecks all of them and
                // empties list.
                if("全选".contentEquals(allSelect_tv.getText())){
                    list.clear();
                    for (int i=0;i<datas_1.size();i++){
                        datas_1.get(i).setChecked(true);adapter.setDatas(datas_1);list.add(datas_1.get(i));
                    }
                    count=datas_1.size();
                    count_tv.setText(String.format("已选择%d",count));
                    allSelect_tv.setText("取消全选");
                }else {
                    for (int i=0;i<datas_1.size();i++){
                        datas_1.get(i).setChecked(false);adapter.notifyDataSetChanged();
                    }
                    list.clear();
                    count=0;
                    count_tv.setText(String.format("已选择%d",count));
                    allSelect_tv.setText("全选");
                }
                break;
        }
    }

    @Override
    public void showCollect() {
        List<TargetCollectInfo> datas=mPresenter.getDatas();
        adapter.setFadeTips(true);
        // While not everything is selected, earlier choices carry over by matching ids with
        // sameItem, and entries that are gone drop out of list. For example, if 2 entries were
        // checked and one has vanished, list and count end at 1. In the select-all state every new
        // entry is checked, including ones that just appeared.
        if("全选".contentEquals(allSelect_tv.getText())){
                List<TargetCollectInfo> kept=new ArrayList<>();
                for (int i=0;i<list.size();i++){
                    for (int j=0;j<datas.size();j++){
                        if(sameItem(list.get(i),datas.get(j))){
                            datas.get(j).setChecked(true);
                            kept.add(datas.get(j));
                        }
                    }
            }
                list.clear();
                list.addAll(kept);
        }else {
            for (int i=0;i<datas.size();i++){
                datas.get(i).setChecked(true);
            }
            list.clear();
            list.addAll(datas);
        }
        count=list.size();
        count_tv.setText(String.format("已选择%d",count));
        adapter.setDatas(datas);
        // Stops the pull-to-refresh spinner when this load came from a swipe.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
        // An empty result hides select_ll and the edit button and shows the blank-data image
        // instead.
        if (datas == null || datas.size() == 0) {
            select_ll.setVisibility(View.GONE);
            edit_tv.setVisibility(View.GONE);
            blank_data.setVisibility(View.VISIBLE);
        } else {
            blank_data.setVisibility(View.GONE);
            edit_tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Matches on the four id getters rather than object identity, so an entry from a new load is
     * found equal to one checked before it.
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
        // Reloads through getCollect so the list reflects the change.
        mPresenter.getCollect();
    }

    @Override
    public void delSuccess() {
        ToastUtils.showToast("删除成功");
        mPresenter.getCollect();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 together with result code 1 triggers a reload.
        if (requestCode == 1 && resultCode==1) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.getCollect();
    }
}
