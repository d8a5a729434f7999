/*
 * Lists river patrol work orders and lets the user filter them by type and status. start() asks
 * the presenter for orders, and the presenter hands them to success(), which refills the full list
 * `orders` and resets the adapter to it. Each selector dialog builds a fresh filtered copy from
 * `orders`, combining its new choice with the other label's current text, and points the adapter
 * at that copy, so filters never stack on each other. Tapping a row opens the detail screen with
 * the row's id; the add button opens the creation screen and is shown only for some stored levels.
 */
package cn.galdano.water.sz.river.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseListAdapter;
import cn.galdano.water.base.ViewHolder;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.SelectorDialog;
import cn.galdano.water.sz.river.contract.RiverPatrolContract;
import cn.galdano.water.sz.river.entity.RiverPatrolOrder;
import cn.galdano.water.sz.river.presenter.RiverPatrolPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 河道巡查页面
 */
public class RiverPatrolActivity extends BaseActivity<RiverPatrolPresenter> implements RiverPatrolContract.View, View.OnClickListener {
    private static final String TAG = "RiverPatrolActivity";
    ImageView back;
    LinearLayout type;
    LinearLayout status;
    TextView type_tv;
    TextView status_tv;
    TextView add;
    ListView listview;


    /**
     * Full, unfiltered result of the last load; both filters read from it, while the adapter may
     * be showing a filtered copy.
     */
    private List<RiverPatrolOrder> orders = new ArrayList<>();
    private BaseListAdapter<RiverPatrolOrder> adapter;

    @Override
    protected void initPresenter() {
        mPresenter = new RiverPatrolPresenter();
        mPresenter.attachView(this);
    }

    /**
     * When an existing instance receives a new intent, runs the same load as at start-up.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        start();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        type.setOnClickListener(this);
        status.setOnClickListener(this);
        add.setOnClickListener(this);
        //判断是否有添加权限
        String levle = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("level");
        if (levle.endsWith("1")) {
            add.setVisibility(View.VISIBLE);
        } else {
            add.setVisibility(View.GONE);
        }
        adapter = new BaseListAdapter<RiverPatrolOrder>(RiverPatrolActivity.this, orders, R.layout.item_river_patrol) {
            @Override
            public void convert(ViewHolder holder, RiverPatrolOrder order) {
                holder.setTextView(R.id.name, order.getPatrol_order_name());
                switch (order.getStatus()) {
                    case "未开始":
                        holder.setImageResource(R.id.status_iv, R.drawable.not_started);
                        break;
                    case "进行中":
                        holder.setImageResource(R.id.status_iv, R.drawable.processing);
                        break;
                    case "已结束":
                        holder.setImageResource(R.id.status_iv, R.drawable.completed);
                        break;
                }
            }
        };
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(RiverPatrolActivity.this,RiverPatrolDetailActivity.class);
                // getItemAtPosition reads from the adapter's current list, so after filtering the
                // tapped position maps to the filtered order, not to the same index in `orders`.
                // The id is sent as a string because the detail screen reads it with
                // getStringExtra.
                intent.putExtra("orderid", ((RiverPatrolOrder) parent.getItemAtPosition(position)).getPatrol_order_id() + "");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void start() {
        // A stored level ending in "1" also triggers the no-argument load; every user then
        // triggers the load for the stored userid.
        String levle = ConfigManager.getInstance().getSzSpUtils().getStringFromSP("level");
        if (levle.endsWith("1")) {
            mPresenter.getRiverPatrolOrders();
        }
        mPresenter.getRiverPatrolOrders(ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid"));
    }

    @Override
    public void success(List<RiverPatrolOrder> os) {
        // Replaces the backing list in place and points the adapter back at it.
        orders.clear();
        orders.addAll(os);
        // A filter may have left the adapter on a separate list, so it is pointed back at
        // `orders`. The type and status labels are not reset and keep showing their last choice.
        adapter.setmData(orders);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.type:
                chooseType();
                break;
            case R.id.status:
                chooseStatus();
                break;
            case R.id.add:
                startActivity(new Intent(getContext(),AddRiverPatrolActivity.class));
                break;
        }
    }

    private void chooseType() {
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("计划性");
        list.add("应急性");
        String type = type_tv.getText().toString();
        SelectorDialog dialog;
        // The placeholder "工单类型" means no type has been chosen yet, so the dialog preselects "全部";
        // otherwise it preselects the current choice.
        if (type.equals("工单类型")) {
            dialog = new SelectorDialog(getContext(), list, "全部");
        } else {
            dialog = new SelectorDialog(getContext(), list, type);
        }
        dialog.setOnclickListener(new SelectorDialog.OnItemClickListener() {
            @Override
            public void itemClick(String type) {
                type_tv.setText(type);
                dialog.dismiss();
                //过滤类型
                List<RiverPatrolOrder> filter = new ArrayList<>();
                for (RiverPatrolOrder order : orders
                        ) {
                    String t = order.getPatrol_order_type();
                    String s = status_tv.getText().toString();
                    String staus = order.getStatus();
                    // Keeps an order when both selections match; "全部", or the status label before
                    // any choice, matches anything. Example: type "计划性" with status label "进行中"
                    // keeps only planned orders in progress.
                    if ((t.equals(type) || type.equals("全部")) && (s.equals("全部") || s.equals("工单状态") || staus.equals(s))) {
                        //过滤成功
                        filter.add(order);
                    }
                }
                adapter.setmData(filter);
                adapter.notifyDataSetChanged();
            }
        });
        dialog.show();
    }

    private void chooseStatus() {
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("未开始");
        list.add("进行中");
        list.add("已结束");
        String status = status_tv.getText().toString();
        SelectorDialog dialog;
        // Same preselection rule as chooseType, with "工单状态" as the placeholder for no choice.
        if (status.equals("工单状态")) {
            dialog = new SelectorDialog(getContext(), list, "全部");
        } else {
            dialog = new SelectorDialog(getContext(), list, status);
        }
        dialog.setOnclickListener(new SelectorDialog.OnItemClickListener() {
            @Override
            public void itemClick(String status) {
                status_tv.setText(status);
                dialog.dismiss();
                //过滤状态和类型
                List<RiverPatrolOrder> filter = new ArrayList<>();
                for (RiverPatrolOrder order : orders
                        ) {
                    String s = order.getStatus();
                    String type = order.getPatrol_order_type();
                    String t = type_tv.getText().toString();
                    // Mirror of the type filter. It keeps an order whose status equals the pick
                    // ("全部" accepts any) and whose type matches the type label; that label accepts
                    // anything while it reads "全部" or "工单类型". Example: status "已结束" with type
                    // label "应急性" keeps only emergency orders that have ended.
                    if ((s.equals(status) || status.equals("全部")) && (t.equals("全部") || t.equals("工单类型") || type.equals(t))) {
                        //过滤成功
                        filter.add(order);
                    }
                }
                // Only the adapter's data is replaced; `orders` stays whole, so the next filter or
                // success() starts from the full list.
                adapter.setmData(filter);
                adapter.notifyDataSetChanged();
            }
        });
        dialog.show();
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_river_patrol;
    }
}
