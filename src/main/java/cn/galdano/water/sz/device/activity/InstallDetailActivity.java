/*
 * Shows a single install record, chosen by the "install_Id" intent extra, and lets the user delete
 * it. initData reads the id and start asks InstallDetailPresenter to load it. The presenter calls
 * showData, which fills the title and eleven text views. The delete button opens
 * DeleteDeviceDialog with the id and type code 1; unlike the fault detail screen, this class has
 * no success callback that closes it.
 */
package cn.galdano.water.sz.device.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.sz.device.contract.InstallDetailContract;
import cn.galdano.water.sz.device.presenter.InstallDetailPresenter;
import cn.galdano.water.sz.dialog.DeleteDeviceDialog;
import cn.galdano.water.sz.river.entity.InstallInfo;

public class InstallDetailActivity extends BaseActivity<InstallDetailPresenter> implements InstallDetailContract.View, View.OnClickListener {

    ImageView back;

    TextView title;

    TextView delete;

    TextView installId_tv;

    TextView installMan_tv;

    TextView installTel_tv;

    TextView charge_tv;

    TextView chargeTel_tv;

    TextView Datetime_tv;

    TextView deviceID_tv;

    TextView deviceName_tv;

    TextView groupid_tv;

    TextView userid_tv;

    /**
     * Null when the extra is missing; it is passed on unchanged to the load and the delete.
     */
    private String install_Id;

    @Override
    protected void initPresenter() {
        mPresenter = new InstallDetailPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        install_Id = getIntent().getStringExtra("install_Id");

    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        delete.setOnClickListener(this);

    }

    @Override
    protected void start() {
        // Loads with install_Id, so this depends on initData having already run.
        mPresenter.loadData(install_Id);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_install_detail;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.delete:
                DeleteDeviceDialog dialog = new DeleteDeviceDialog(this);
                // The dialog is shown first and receives its data afterwards: this activity, the
                // install id and the code 1.
                dialog.show();
                dialog.setData(this, install_Id, 1);
                break;

        }
    }

    @Override
    public void showData(InstallInfo data) {
        // A null record leaves every view, including the title, as it was.
        if (data != null) {
            // The device name appears twice, once as the title and again in deviceName_tv.
            title.setText(String.format("%s", data.getDeviceName()));
            // The "%s" format writes null as the text "null" and turns non-String values into text
            // without a cast.
            installId_tv.setText(String.format("%s", data.getInstallId()));
            installMan_tv.setText(String.format("%s", data.getInstallMan()));
            installTel_tv.setText(String.format("%s", data.getInstallTel()));
            charge_tv.setText(String.format("%s", data.getCharge()));
            chargeTel_tv.setText(String.format("%s", data.getChargeTel()));
            Datetime_tv.setText(String.format("%s", data.getDatetime()));
            deviceID_tv.setText(String.format("%s", data.getDeviceID()));
            deviceName_tv.setText(String.format("%s", data.getDeviceName()));
            groupid_tv.setText(String.format("%s", data.getGroupid()));
            userid_tv.setText(String.format("%s", data.getUserid()));

        }
    }

}
