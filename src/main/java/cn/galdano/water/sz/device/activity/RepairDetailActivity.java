/*
 * Shows one repair record. It reads the record id from the launching intent and asks
 * RepairDetailPresenter to load it, and the presenter hands the resulting RepairInfo back through
 * showData, which writes it into the bound text views. The back view closes the screen, and the
 * delete view opens a DeleteDeviceDialog for the same id. maintain_id is the state these steps
 * share, so initData must run before start or onClick use it.
 */
package cn.galdano.water.sz.device.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.sz.device.contract.RepairDetailContract;
import cn.galdano.water.sz.device.entity.RepairInfo;
import cn.galdano.water.sz.device.presenter.RepairDetailPresenter;
import cn.galdano.water.sz.dialog.DeleteDeviceDialog;

public class RepairDetailActivity extends BaseActivity<RepairDetailPresenter> implements RepairDetailContract.View, View.OnClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.delete)
    TextView delete;


    @BindView(R.id.fixId_tv)
    TextView fixId_tv;
    @BindView(R.id.deviceID_tv)
    TextView deviceID_tv;
    @BindView(R.id.deviceName_tv)
    TextView deviceName_tv;
    @BindView(R.id.fixMan_tv)
    TextView fixMan_tv;
    @BindView(R.id.fixTel_tv)
    TextView fixTel_tv;
    @BindView(R.id.charge_tv)
    TextView charge_tv;
    @BindView(R.id.chargeTel_tv)
    TextView chargeTel_tv;
    @BindView(R.id.fixTime_tv)
    TextView fixTime_tv;
    @BindView(R.id.groupid_tv)
    TextView groupid_tv;
    @BindView(R.id.userid_tv)
    TextView userid_tv;

    /**
     * Record id taken from the "maintain_id" extra, the same key RepairFragment uses when it opens
     * this screen; it is null when the extra is absent.
     */
    private String maintain_id;

    @Override
    protected void initPresenter() {
        mPresenter = new RepairDetailPresenter();
        // The presenter gets this activity as its view, so it can call showData back once the
        // record is loaded.
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        maintain_id = getIntent().getStringExtra("maintain_id");
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        delete.setOnClickListener(this);
    }

    @Override
    protected void start() {
        // Relies on maintain_id having been read in initData; otherwise the presenter receives
        // null.
        mPresenter.loadData(maintain_id);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.delete:
                // The dialog is shown before setData is called, which passes this activity, the
                // record id and the constant 3.
                DeleteDeviceDialog dialog = new DeleteDeviceDialog(this);
                dialog.show();
                dialog.setData(this,maintain_id,3);
                break;
        }

    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_repair_detail;
    }


    @Override
    public void showData(RepairInfo repairInfo) {
        // A null record leaves every view as it was.
        if(repairInfo!=null){
            // The title repeats the device name. Appending "" turns each value into text, and a
            // null field shows as the word null.
            title.setText(repairInfo.getDeviceName()+"");
            fixId_tv.setText(repairInfo.getFixId()+"");
            deviceID_tv.setText(repairInfo.getDeviceID()+"");
            deviceName_tv.setText(repairInfo.getDeviceName()+"");
            fixMan_tv.setText(repairInfo.getFixMan()+"");
            fixTel_tv.setText(repairInfo.getFixTel()+"");
            charge_tv.setText(repairInfo.getCharge()+"");
            chargeTel_tv.setText(repairInfo.getChargeTel()+"");
            fixTime_tv.setText(repairInfo.getFixTime()+"");
            groupid_tv.setText(repairInfo.getGroupid()+"");
            userid_tv.setText(repairInfo.getUserid()+"");
        }
    }
}
