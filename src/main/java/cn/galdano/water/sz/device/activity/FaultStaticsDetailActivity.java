/*
 * Shows a single fault statistics record, chosen by the "fault_id" intent extra, and lets the user
 * delete it. initData reads the id, start asks FaultStaticsDetailPresenter to load it, and the
 * presenter calls showData to fill nine text views. The delete button opens DeleteDeviceDialog
 * with the id and type code 3, and deleteSeccess closes the screen.
 */
package cn.galdano.water.sz.device.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.sz.device.contract.FaultStaticsDetailContract;
import cn.galdano.water.sz.device.entity.FaultStaticsInfo;
import cn.galdano.water.sz.device.presenter.FaultStaticsDetailPresenter;
import cn.galdano.water.sz.dialog.DeleteDeviceDialog;

public class FaultStaticsDetailActivity extends BaseActivity<FaultStaticsDetailPresenter> implements FaultStaticsDetailContract.View, View.OnClickListener {

    ImageView back;

    TextView title;

    TextView delete;

    TextView questionId;

    TextView deviceName;

    TextView supplyCorp;

    TextView supplyTel;

    TextView repairCount;

    TextView repairRate;

    TextView charge;

    TextView chargeTel;

    TextView createtime;

    /**
     * Comes from the "fault_id" extra, which FaultStaticsFragment sets to the record's question
     * id; it is null when the extra is missing and is passed on unchanged.
     */
    private String maintain_id;

    @Override
    protected void initPresenter() {
        mPresenter = new FaultStaticsDetailPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        maintain_id = getIntent().getStringExtra("fault_id");
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        delete.setOnClickListener(this);

    }

    @Override
    protected void start() {
        // Loads with maintain_id, so this depends on initData having already run.
        mPresenter.loadData(maintain_id);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_fault_statics_detail;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.delete:
                // The dialog is shown first and receives its data afterwards: this activity, the
                // record id and the code 3.
                DeleteDeviceDialog dialog = new DeleteDeviceDialog(this);
                dialog.show();
                dialog.setData(this, maintain_id, 3);
                break;

        }

    }

    @Override
    public void showData(FaultStaticsInfo data) {
        // A null record leaves every view as it was.
        if (data != null) {
            // The "%s" format turns any getter result, including null and non-String values, into
            // text, so null appears as "null" and a count of 5 becomes "5".
            questionId.setText(String.format("%s", data.getQuestionId()));
            deviceName.setText(String.format("%s", data.getDeviceName()));
            createtime.setText(String.format("%s", data.getCreatetime()));
            supplyTel.setText(String.format("%s", data.getSupplyTel()));
            supplyCorp.setText(String.format("%s", data.getSupplyCorp()));
            repairRate.setText(String.format("%s", data.getRepairRate()));
            charge.setText(String.format("%s", data.getCharge()));
            chargeTel.setText(String.format("%s", data.getChargeTel()));
            repairCount.setText(String.format("%s", data.getRepairCount()));

        }
    }

    @Override
    public void deleteSeccess() {
        // Reached after the delete succeeds; the screen closes because its record no longer
        // exists.
        finish();

    }
}
