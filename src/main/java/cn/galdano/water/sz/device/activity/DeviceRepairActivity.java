/*
 * Lists the current user's repair orders and lets the user filter them by status. start asks the
 * presenter for the orders of the user id held in shared preferences, and success stores the
 * result in the presenter and shows it through the adapter. The presenter's list stays the full
 * set, while the adapter may hold a filtered copy built by chooseStatus. Tapping a row opens
 * DeviceRepairDetailActivity for that row's fixID. chooseTime only changes its label and does not
 * filter the list.
 */
package cn.galdano.water.sz.device.activity;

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
import cn.galdano.water.sz.device.contract.DeviceRepairContract;
import cn.galdano.water.sz.device.entity.DeviceRepairOrder;
import cn.galdano.water.sz.device.presenter.DeviceRepairPresenter;

import java.util.ArrayList;
import java.util.List;

public class DeviceRepairActivity extends BaseActivity<DeviceRepairPresenter> implements View.OnClickListener, DeviceRepairContract.View {
    public static final String TAG = "DeviceRepairActivity";
    ImageView back;
    LinearLayout time;
    LinearLayout status;
    TextView time_tv;
    TextView status_tv;
    ListView listview;
    private BaseListAdapter<DeviceRepairOrder> adapter;

    @Override
    public int setLayoutResource() {
        return R.layout.activity_device_repair;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DeviceRepairPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        status.setOnClickListener(this);
        time.setOnClickListener(this);
        // The adapter starts on the presenter's list as it is when the view is set up; success
        // replaces that list once the orders arrive.
        adapter = new BaseListAdapter<DeviceRepairOrder>(getContext(), mPresenter.getOrderList(), R.layout.item_device_repair) {
            @Override
            public void convert(ViewHolder holder, DeviceRepairOrder item) {
                holder.setTextView(R.id.name,item.getFixName());
                holder.setTextView(R.id.time,item.getPublishTime());
                // Each of the three status strings picks its own drawable; any other status value
                // sets no image on status_iv in this call.
                switch (item.getStatus()){
                    case "未开始":
                        holder.setImageResource(R.id.status_iv,R.drawable.not_started);
                        break;
                    case "进行中":
                        holder.setImageResource(R.id.status_iv,R.drawable.processing);
                        break;
                    case "已结束":
                        holder.setImageResource(R.id.status_iv,R.drawable.completed);
                        break;
                }
            }
        };
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), DeviceRepairDetailActivity.class);
                // getItem reads the adapter's current data, so after a status filter the position
                // refers to the filtered list, not to the presenter's full list.
                intent.putExtra("fixID", adapter.getItem(position).getFixID());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void start() {
        // The user id is passed as the stored string, without parsing.
        mPresenter.getDeviceRepairOrders(ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.status:
                chooseStatus();
                break;
            case R.id.time:
                chooseTime();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Offers the time choices; while the label still shows its placeholder "发布时间", the dialog
     * preselects "全部", otherwise it preselects the label's current text.
     */
    private void chooseTime() {
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("一个星期");
        list.add("三个星期");
        list.add("一个月");
        final SelectorDialog dialog;
        String s = time_tv.getText().toString();
        if (s.equals("发布时间")) {
            dialog = new SelectorDialog(getContext(), list, "全部");
        } else {
            dialog = new SelectorDialog(getContext(), list, s);
        }
        dialog.setOnclickListener(new SelectorDialog.OnItemClickListener() {
            @Override
            public void itemClick(String msg) {
                // Only the label changes; the orders shown stay as they were.
                time_tv.setText(msg);
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void success(List<DeviceRepairOrder> orders) {
        // The presenter keeps the full list, so each later status filter starts from all orders
        // rather than from an earlier filter's result.
        mPresenter.setOrderList(orders);
        adapter.setmData(orders);
        adapter.notifyDataSetChanged();
    }

    /**
     * Same preselect rule as chooseTime, with "工单状态" as the placeholder.
     */
    private void chooseStatus() {
        List<String> list = new ArrayList<>();
        list.add("全部");
        list.add("未开始");
        list.add("进行中");
        list.add("已结束");
        final SelectorDialog dialog;
        String s = status_tv.getText().toString();
        if (s.equals("工单状态")) {
            dialog = new SelectorDialog(getContext(), list, "全部");
        } else {
            dialog = new SelectorDialog(getContext(), list, s);
        }
        dialog.setOnclickListener(new SelectorDialog.OnItemClickListener() {
            @Override
            public void itemClick(String msg) {
                status_tv.setText(msg);
                dialog.dismiss();
                // Each choice builds a new list from the full set: "全部" keeps every order, and any
                // other choice keeps orders whose status equals it exactly. For example, with
                // statuses A, B, A, choosing A shows two rows.
                List<DeviceRepairOrder> ordersList = new ArrayList<>();
                List<DeviceRepairOrder> orders = mPresenter.getOrderList();
                for (DeviceRepairOrder order :
                        orders) {
                    if (order.getStatus().equals(msg) || msg.equals("全部")) {
                        ordersList.add(order);
                    }
                }
                adapter.setmData(ordersList);
                adapter.notifyDataSetChanged();
            }
        }).show();
    }
}
