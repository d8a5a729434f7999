/*
 * Shows a paged, pull-to-refresh list of inspection records held by DrainInspectPresenter, with
 * three selector filters: water body, patrolman and weather. The adapter is built on the
 * presenter's own list, so the presenter fills that list and the view only calls
 * `notifyDataSetChanged` in the contract callbacks. Choosing a filter sets it on the presenter and
 * calls `refresh`. Scrolling to the end calls `loadMore`. Tapping a record, or tapping add, opens
 * DrainInspectDetailActivity. A return from add with result code 1 reloads the list through
 * `start`.
 */
package cn.galdano.water.sz.river.activity;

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
import cn.galdano.water.base.BaseRefreshRecyclerViewAdapter;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.dialog.SelectorDialog;
import cn.galdano.water.sz.river.contract.DrainInspectContract;
import cn.galdano.water.sz.river.entity.OutfallTopic;
import cn.galdano.water.sz.emergency.entity.User;
import cn.galdano.water.sz.river.model.GroupPresenter;
import cn.galdano.water.sz.river.presenter.DrainInspectPresenter;

import java.util.ArrayList;
import java.util.List;

public class DrainInspectActivity extends BaseActivity<DrainInspectPresenter> implements View.OnClickListener, DrainInspectContract.View,SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = "DrainInspectActivity";
    private BaseRefreshRecyclerViewAdapter<OutfallTopic> adapter;
    private GridLayoutManager mLayoutManager;
    /**
     * Index of the last visible row, updated on every scroll. The scroll-state handler compares it
     * with the item count to decide when to load more.
     */
    private int lastVisibleItem = 0;


    @BindView(R.id.water_name_tv)
    TextView water_name_tv;
    @BindView(R.id.patrolman_tv)
    TextView patrolman_tv;
    @BindView(R.id.weather_tv)
    TextView weather_tv;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.water_name)
    LinearLayout water_name;
    @BindView(R.id.patrolman)
    LinearLayout patrolman;
    @BindView(R.id.weather)
    LinearLayout weather;



    @Override
    protected void initPresenter() {
        mPresenter = new DrainInspectPresenter();
        mPresenter.attachView(this);

    }

    @Override
    protected void start() {
        mPresenter.initData();

    }

    @Override
    public void initData() {
        // Asks GroupPresenter for the patrolman list. `choosePatrolman` reads its users later,
        // when the dialog opens.
        GroupPresenter.instance().getPatrolMan("4");

    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_pkrxc;
    }


    @Override
    public void initView() {
        back.setOnClickListener(this);
        water_name.setOnClickListener(this);
        weather.setOnClickListener(this);
        patrolman.setOnClickListener(this);
        add.setOnClickListener(this);

        // The adapter has to exist before `initRecyclerView`, because that method attaches it to
        // the RecyclerView.
        initRefreshLayout();

        initAdapter();
        initRecyclerView();

    }


    private void initRefreshLayout() {
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        refreshLayout.setOnRefreshListener(this);
    }


    private void initAdapter() {
        // The adapter displays `mPresenter.getList()` directly. Each row's text is a fixed label
        // followed by the record's value.
        adapter = new BaseRefreshRecyclerViewAdapter<OutfallTopic>(getContext(), mPresenter.getList(), R.layout.item_pkrxc, true) {
            @Override
            public void bindView(ViewHolder holder, OutfallTopic obj) {
                holder.setTextView(R.id.id, "巡检编号:"+obj.getId());
                holder.setTextView(R.id.watername,"水体名称:"+obj.getWatername());
                holder.setTextView(R.id.weather, "天气情况:"+obj.getWeather());
                holder.setTextView(R.id.checkrealname, "巡检人:"+obj.getCheckrealname());
                holder.setTextView(R.id.createtime, "提交时间:"+obj.getCreatetime());
                holder.setTextView(R.id.checktime, "巡查日期:"+obj.getChecktime());

            }
        };
        adapter.setOnItemClickListener(new BaseRefreshRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onClick(int position) {
                Intent intent = new Intent(getContext(), DrainInspectDetailActivity.class);
                // Uses the adapter position as an index into the same presenter list, so the id
                // sent under "topicid" belongs to the row that was tapped.
                intent.putExtra("topicid", mPresenter.getList().get(position).getId());
                startActivity(intent);
            }
        });
    }

    private void initRecyclerView() {
        mLayoutManager = new GridLayoutManager(this, 1);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // load the next page once the footer comes into view
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    // With 10 records and a footer, the item count is 11. Without fade tips,
                    // loading starts when `lastVisibleItem` is 10. With fade tips it starts one
                    // row earlier, at 9, since 9 + 2 = 11.
                    if(!adapter.isFadeTips()&&lastVisibleItem + 1 == adapter.getItemCount()) {
                        mPresenter.loadMore();
                    }
                    if(adapter.isFadeTips()&&lastVisibleItem + 2 == adapter.getItemCount()) {
                        mPresenter.loadMore();
                    }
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
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.add:
                Intent intent = new Intent(getContext(), DrainInspectDetailActivity.class);
                // Opens the detail screen with no "topicid", using request code 1.
                // `onActivityResult` only reloads when the same code comes back with result code
                // 1.
                startActivityForResult(intent,1);
                break;
            case R.id.patrolman:
                choosePatrolman();
                break;
            case R.id.water_name:
                chooseWatername();
                break;
            case R.id.weather:
                chooseWeather();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode==1&&resultCode==1){
            // Reloading goes through `start`, which calls the presenter's `initData` again.
            start();
        }
    }

    private void chooseWatername() {
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("三八沟");
        list.add("三八河");
        list.add("宿蒙大沟");
        String currentName = water_name_tv.getText().toString();
        SelectorDialog dialog;
        // While the label still shows its placeholder text, no filter has been chosen yet, so the
        // dialog preselects "全部". Otherwise it preselects the current choice.
        if(currentName.equals("水体名称")){
            dialog = new SelectorDialog(getContext(),list,"全部");
        }else{
            dialog = new SelectorDialog(getContext(),list,currentName);
        }
        dialog.setOnclickListener(new SelectorDialog.OnItemClickListener() {
            @Override
            public void itemClick(String name) {
                water_name_tv.setText(name);
                // Picking "全部" clears the filter by passing null. Any other name filters by that
                // exact text, and the list is then reloaded with the new filter.
                if(name.equals("全部")){
                    mPresenter.setWatername(null);
                }else{
                    mPresenter.setWatername(name);
                }
                mPresenter.refresh();
                dialog.dismiss();
            }
        }).show();
    }
    private void choosePatrolman() {
        List<String> list  = new ArrayList<>();
        list.add("全部");
        // The choices are "全部" followed by the real name of each user GroupPresenter holds at this
        // moment. If the patrolman request has not finished yet, fewer names may appear.
        for (User u:GroupPresenter.instance().getUsers()) {
            list.add(u.getRealname());
        }
        String currentName = patrolman_tv.getText().toString();
        SelectorDialog dialog;
        if(currentName.equals("巡检人")){
            dialog = new SelectorDialog(getContext(),list,"全部");
        }else{
            dialog = new SelectorDialog(getContext(),list,currentName);
        }
        dialog.setOnclickListener(new SelectorDialog.OnItemClickListener() {
            @Override
            public void itemClick(String name) {
                patrolman_tv.setText(name);
                if(name.equals("全部")){
                    mPresenter.setPatrolman(null);
                }else{
                    mPresenter.setPatrolman(name);
                }
                mPresenter.refresh();
                dialog.dismiss();
            }
        }).show();
    }

    private void chooseWeather() {
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("晴");
        list.add("阴");
        list.add("雨");
        String currentName = weather_tv.getText().toString();
        SelectorDialog dialog;
        if(currentName.equals("天气情况")){
            dialog = new SelectorDialog(getContext(),list,"全部");
        }else{
            dialog = new SelectorDialog(getContext(),list,currentName);
        }
        dialog.setOnclickListener(new SelectorDialog.OnItemClickListener() {
            @Override
            public void itemClick(String name) {
                weather_tv.setText(name);
                if(name.equals("全部")){
                    mPresenter.setWeather(null);
                }else{
                    mPresenter.setWeather(name);
                }
                mPresenter.refresh();
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void onRefresh() {
        // Keeps the spinner visible while the presenter reloads; `onDataRefresh` hides it again.
        refreshLayout.setRefreshing(true);
        mPresenter.refresh();
    }


    @Override
    public void initDataCompleted() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDataRefresh() {
        // Only the pull-to-refresh path turns the spinner on, so the check avoids resetting it
        // when the spinner is already off.
        adapter.notifyDataSetChanged();
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onLoadMoreCompleted(List<OutfallTopic> list) {
        updateRecyclerView(list);
    }



    private void updateRecyclerView(List<OutfallTopic> list) {
        // A null or empty page is passed to the adapter as `(null, false)`; any page with records
        // is passed as `(list, true)`.
        if(list==null||list.size()==0){
            adapter.updateList(null,false);
        }else{
            adapter.updateList(list,true);
        }
    }

}
