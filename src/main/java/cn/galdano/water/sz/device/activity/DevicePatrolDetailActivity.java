/*
 * Shows one device patrol order and lets the user go on to report it. initData reads the order ID
 * from the launching intent, and start asks the presenter to load that order. loadDataSuccess both
 * stores the order in the presenter and fills the text views. The report button sends the stored
 * order to the report screen, so it relies on loadDataSuccess having run first.
 */
package cn.galdano.water.sz.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.sz.device.contract.DevicePatrolDetialContract;
import cn.galdano.water.sz.device.entity.DevicePatrolOrder;
import cn.galdano.water.sz.device.presenter.DevicePatrolDetialPresenter;

public class DevicePatrolDetailActivity extends BaseActivity implements View.OnClickListener, DevicePatrolDetialContract.View {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.report)
    TextView report;
    @BindView(R.id.PlanName)
    TextView PlanName;
    @BindView(R.id.Ciycle)
    TextView Ciycle;
    @BindView(R.id.TaskKind)
    TextView TaskKind;
    @BindView(R.id.PatrolType)
    TextView PatrolType;
    @BindView(R.id.ParolMan)
    TextView ParolMan;
    @BindView(R.id.PatrolTel)
    TextView PatrolTel;
    @BindView(R.id.StartTime)
    TextView StartTime;
    @BindView(R.id.EndTime)
    TextView EndTime;
    @BindView(R.id.DeviceName)
    TextView DeviceName;
    @BindView(R.id.Road)
    TextView Road;

    /**
     * Also holds the loaded order between loadDataSuccess and a click on report.
     */
    private DevicePatrolDetialPresenter presenter;
    private int orderid;

    @Override
    public void initData() {
        // Falls back to 0 when the extra is absent. The list screen puts the plan ID under this
        // key.
        orderid = getIntent().getIntExtra("orderid", 0);
    }

    @Override
    protected void initPresenter() {
        presenter = new DevicePatrolDetialPresenter();
        presenter.attachView(this);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_device_patrol_detail;
    }

    @Override
    public void initView() {
        report.setOnClickListener(this);
        back.setOnClickListener(this);
    }



    @Override
    protected void start() {
        // The presenter takes the ID as a string, so the int is passed as its decimal text, for
        // example "42".
        presenter.getOrder(orderid + "");
    }



    // view 的点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.report:
                Intent intent = new Intent(this, DevicePatrolReportActivity.class);
                Bundle bundle = new Bundle();
                // The order travels as a Parcelable inside a nested Bundle stored under "bundle".
                // The report screen has to unwrap that bundle before it can read "order".
                bundle.putParcelable("order", presenter.getOrder());
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void loadDataSuccess(DevicePatrolOrder devicePatrolOrder) {
        // Stored before the views are filled, so a later report click sends the same order whose
        // fields are on screen.
        presenter.setOrder(devicePatrolOrder);
        ParolMan.setText(devicePatrolOrder.getParolMan());
        Ciycle.setText(devicePatrolOrder.getCiycle());
        DeviceName.setText(devicePatrolOrder.getDeviceName());
        EndTime.setText(devicePatrolOrder.getEndTime());
        PatrolType.setText(devicePatrolOrder.getPatrolType());
        PatrolTel.setText(devicePatrolOrder.getPatrolTel());
        StartTime.setText(devicePatrolOrder.getStartTime());
        TaskKind.setText(devicePatrolOrder.getTaskKind());
        Road.setText(devicePatrolOrder.getRoad());
        PlanName.setText(devicePatrolOrder.getPlanName());

    }
}
