/*
 * Lists the current user's device patrol orders and lets the user narrow them by type and by
 * status through two selector dialogs. The presenter owns the full order list, and the adapter is
 * built from mPresenter.getOrders(). start asks the presenter to load orders for the user ID kept
 * in shared preferences, and success redraws the list. Each filter builds a fresh list from the
 * presenter's orders and hands it to the adapter. Tapping a row opens the detail screen for that
 * order's plan ID.
 */
package cn.galdano.water.sz.device.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.base.BaseListAdapter;
import cn.galdano.water.base.ViewHolder;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.config.ConfigManager;
import cn.galdano.water.dialog.SelectorDialog;
import cn.galdano.water.sz.device.contract.DevicePatrolContract;
import cn.galdano.water.sz.device.entity.DevicePatrolOrder;
import cn.galdano.water.sz.device.presenter.DevicePatrolPresenter;

import java.util.ArrayList;
import java.util.List;

public class DevicePatrolActivity extends BaseActivity<DevicePatrolPresenter> implements View.OnClickListener, DevicePatrolContract.View {

    private static final String TAG = "DevicePatrolActivity";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.type)
    LinearLayout type;
    @BindView(R.id.status)
    LinearLayout status;
    @BindView(R.id.type_tv)
    TextView type_tv;
    @BindView(R.id.status_tv)
    TextView status_tv;
    @BindView(R.id.listview)
    ListView listview;

    /**
     * Built in initView from the presenter's order list. After a filter is picked, it holds the
     * filtered list instead.
     */
    private BaseListAdapter<DevicePatrolOrder> adapter;

    @Override
    protected void initPresenter() {
        mPresenter = new DevicePatrolPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_device_patrol;
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        type.setOnClickListener(this);
        status.setOnClickListener(this);
        // Each row shows only the order's plan name.
        adapter = new BaseListAdapter<DevicePatrolOrder>(this, mPresenter.getOrders(), R.layout.item_device_patrol) {
            @Override
            public void convert(ViewHolder holder, DevicePatrolOrder o) {
                holder.setTextView(R.id.name, o.getPlanName());

            }
        };
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(DevicePatrolActivity.this, DevicePatrolDetailActivity.class);
                // The detail screen reads this extra with getIntExtra and falls back to 0.
                intent.putExtra("orderid", adapter.getItem(i).getPlanID());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void start() {
        // Orders are loaded for the user ID string stored under "userid".
        mPresenter.getDevicePatrolOrders(ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid"));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.type:
                chooseType();
                break;
            case R.id.status:
                chooseStatus();
                break;
            default:
                break;

        }
    }

    @Override
    public void success() {
        // Only redraws the rows from whatever list the adapter holds at that moment.
        adapter.notifyDataSetChanged();
    }

    private void chooseType() {
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("计划性");
        list.add("应急性");


        // The label text doubles as the current selection. While it still shows the placeholder
        // "工单类型", the dialog preselects "全部", which acts as the match-anything option.
        String s = type_tv.getText().toString();

        SelectorDialog dialog;
        if (s.equals("工单类型")) {
            dialog = new SelectorDialog(getContext(), list, "全部");
        } else {
            dialog = new SelectorDialog(getContext(), list, s);
        }
        dialog.setOnclickListener(new SelectorDialog.OnItemClickListener() {
            @Override
            public void itemClick(String s) {
                type_tv.setText(s);
                dialog.dismiss();
                String st = status_tv.getText().toString();
                List<DevicePatrolOrder> res = new ArrayList<>();
                // An order passes when its patrol type equals the pick, or the pick is "全部". The
                // status label must also be its placeholder, "全部", or equal to the order's status.
                // Example: picking "计划性" while the status label reads "工单状态" keeps every order of
                // type "计划性", whatever its status.
                for (DevicePatrolOrder order : mPresenter.getOrders()) {
                    if ((order.getPatrolType().equals(s) || s.equals("全部"))
                            && (st.equals("工单状态") || st.equals("全部") || order.getStatus().equals(st))) {
                        res.add(order);
                    }

                }
                // Filtering always starts from the presenter's full list and also applies the
                // current status choice, so the two filters combine, and the same holds the
                // other way.
                adapter.setmData(res);
                adapter.notifyDataSetChanged();
            }
        }).show();
    }

    /**
     * Mirrors chooseType with the roles swapped: the status label is set and matched, and the type
     * label is read as the second condition, with "工单类型" as its placeholder.
     */
    private void chooseStatus() {
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("未开始");
        list.add("进行中");
        list.add("已结束");


        // While the status label still shows "工单状态", the dialog preselects "全部".
        String s = status_tv.getText().toString();
        SelectorDialog dialog;
        if (s.equals("工单状态")) {
            dialog = new SelectorDialog(getContext(), list, "全部");
        } else {
            dialog = new SelectorDialog(getContext(), list, s);
        }

        dialog.setOnclickListener(new SelectorDialog.OnItemClickListener() {
            @Override
            public void itemClick(String s) {
                status_tv.setText(s);
                dialog.dismiss();
                String tp = type_tv.getText().toString();
                List<DevicePatrolOrder> res = new ArrayList<>();
                for (DevicePatrolOrder order : mPresenter.getOrders()) {
                    // Example: picking "已结束" while the type label reads "应急性" keeps only orders
                    // whose status is "已结束" and whose patrol type is "应急性".
                    if ((order.getStatus().equals(s) || s.equals("全部"))
                            && (tp.equals("工单类型") || tp.equals("全部") || order.getPatrolType().equals(tp))) {
                        res.add(order);
                    }

                }
                adapter.setmData(res);
                adapter.notifyDataSetChanged();
            }
        }).show();

    }
}
