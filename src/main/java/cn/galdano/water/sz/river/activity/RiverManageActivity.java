/*
 * Lists river treatment work orders for the logged-in user and opens the detail screen for a
 * tapped row. start asks the presenter to fetch orders for the user id held in shared preferences;
 * the presenter keeps the list and calls dataChanged, which hands that list to the adapter and
 * redraws. The status and time headers each open a selector dialog whose choice is only written
 * back into the header text.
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
import cn.galdano.water.sz.river.contract.RiverManageContract;
import cn.galdano.water.sz.river.entity.RiverManageOrder;
import cn.galdano.water.sz.river.presenter.RiverManagePresenter;

import java.util.ArrayList;
import java.util.List;

public class RiverManageActivity extends BaseActivity<RiverManagePresenter> implements View.OnClickListener, RiverManageContract.View {
    ImageView back;
    TextView title;
    ListView listview;
    TextView status_tv, time_tv;
    LinearLayout time, status;
    private BaseListAdapter<RiverManageOrder> adapter;

    @Override
    protected void initPresenter() {
        mPresenter = new RiverManagePresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        title.setText("河道治理");
        back.setOnClickListener(this);
        time_tv.setOnClickListener(this);
        status_tv.setOnClickListener(this);
        // Built from the presenter's list, so initPresenter must have run before this. Each row
        // shows the order name, creation time and a status icon.
        adapter = new BaseListAdapter<RiverManageOrder>(getContext(), mPresenter.getOrderList(), R.layout.item_river_manage) {
            @Override
            public void convert(ViewHolder holder, RiverManageOrder bean) {
                holder.setTextView(R.id.name, bean.getFixName());
                holder.setTextView(R.id.time, bean.getCreateTime());
                // Only the three listed status strings set an icon. Any other value leaves the
                // status image as it was.
                switch (bean.getStatus()) {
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
                Intent i = new Intent(getContext(), RiverManageDetailActivity.class);
                // The position indexes the presenter's list, which is the same list dataChanged
                // gives the adapter, so row and order match. The order's fix id travels as the
                // "id" extra that the detail screen reads.
                i.putExtra("id", mPresenter.getOrderList().get(position).getFixID());
                startActivity(i);
            }
        });
    }

    @Override
    protected void start() {
        // The user id is read as a string from shared preferences under "userid" and passed
        // unchanged.
        mPresenter.getRiverManageOrders(ConfigManager.getInstance().getSzSpUtils().getStringFromSP("userid"));
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_river_manage;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.status_tv:
                chooseStatus();
                break;
            case R.id.time_tv:
                chooseTime();
                break;
        }
    }

    private void chooseStatus() {
        List<String> items = new ArrayList<>();
        items.add("全部");
        items.add("未开始");
        items.add("进行中");
        items.add("已结束");

        // The header's current text decides the preselected item. The placeholder "工单状态" maps to
        // "全部", and any other text is passed through as the current choice.
        String tv = status_tv.getText().toString();

        SelectorDialog dialog = tv.equals("工单状态") ? new SelectorDialog(getContext(), items, "全部") : new SelectorDialog(getContext(), items, tv);
        dialog.setOnclickListener(new SelectorDialog.OnItemClickListener() {
            @Override
            public void itemClick(String result) {
                status_tv.setText(result);
                // dialog is referenced from its own listener, which compiles because the local is
                // effectively final. Choosing an item closes the dialog.
                dialog.dismiss();
            }
        }).show();

    }

    private void chooseTime() {
        List<String> items = new ArrayList<>();
        items.add("全部");
        items.add("一周");
        items.add("三周");
        items.add("一个月");
        String tv = time_tv.getText().toString();
        // Same pattern as chooseStatus, with "创建时间" as the placeholder that maps to "全部".
        SelectorDialog dialog = tv.equals("创建时间") ? new SelectorDialog(getContext(), items, "全部") : new SelectorDialog(getContext(), items, tv);
        dialog.setOnclickListener(new SelectorDialog.OnItemClickListener() {
            @Override
            public void itemClick(String result) {
                time_tv.setText(result);
                dialog.dismiss();
            }
        }).show();

    }

    @Override
    public void dataChanged() {
        // Re-sets the data before notifying, so the adapter reads the presenter's current list
        // even if the presenter has replaced it with a new object.
        adapter.setmData(mPresenter.getOrderList());
        adapter.notifyDataSetChanged();
    }
}
