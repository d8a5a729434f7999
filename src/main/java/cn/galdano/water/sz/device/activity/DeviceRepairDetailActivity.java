/*
 * Shows one repair order, chosen by the "fixID" int extra that DeviceRepairActivity puts on its
 * intent. start asks the presenter for that order, passing the id as a string, and dataChanged
 * copies the loaded order from the presenter into the text views one field at a time. The report
 * button opens DeviceRepairReportActivity without any extras.
 */
package cn.galdano.water.sz.device.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.sz.device.contract.DeviceRepairDetailContract;
import cn.galdano.water.sz.device.entity.DeviceRepairOrder;
import cn.galdano.water.sz.device.presenter.DeviceRepairDetailPresenter;

public class DeviceRepairDetailActivity extends BaseActivity<DeviceRepairDetailPresenter> implements View.OnClickListener, DeviceRepairDetailContract.View {
    private int id;
    ImageView back;
    TextView report;
    TextView fix_id;
    TextView fixName;
    TextView equipName;
    TextView address;
    TextView fixContent;
    TextView troubleType;
    TextView scanTime;
    TextView publishTime;
    TextView status;

    @Override
    public int setLayoutResource() {
        return R.layout.activity_device_repair_detail;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new DeviceRepairDetailPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        // If the extra is absent the id defaults to 0, which is then requested like any other id.
        id = getIntent().getIntExtra("fixID",0);
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        report.setOnClickListener(this);
    }

    @Override
    protected void start() {
        // The presenter takes the id as a string, so it is concatenated; for example, 42 becomes
        // "42".
        mPresenter.getDeviceRepairOrder(id+"");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.report:
                startActivity(new Intent(getContext(), DeviceRepairReportActivity.class));
                break;
        }
    }

    @Override
    public void dataChanged() {
        DeviceRepairOrder order = mPresenter.getOrder();
        fix_id.setText(String.valueOf(order.getFixID()));
        fixName.setText(order.getFixName());
        equipName.setText(order.getEquipName());
        address.setText(order.getAddress());
        fixContent.setText(order.getFixContent());
        troubleType.setText(order.getTroubleType());
        scanTime.setText(order.getScanTime());
        publishTime.setText(order.getPublishTime());
        status.setText(order.getStatus());
    }
}
