/*
 * Shows one acceptance record whose id arrives in the launching Intent under "check_id". start
 * reads the check_id that initData stored, so initData has to run before start. The presenter
 * answers through showData, which fills every text view, and the delete button opens a
 * DeleteDeviceDialog given the same id.
 */
package cn.galdano.water.sz.device.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.sz.device.contract.AcceptanceDetailContract;
import cn.galdano.water.sz.device.entity.AcceptanceInfo;
import cn.galdano.water.sz.device.presenter.AcceptanceDetailPresenter;
import cn.galdano.water.sz.dialog.DeleteDeviceDialog;
import cn.galdano.water.util.ToastUtils;

public class AcceptanceDetailActivity extends BaseActivity<AcceptanceDetailPresenter>
        implements AcceptanceDetailContract.View, View.OnClickListener{

    /**
     * Null or empty when the Intent carries no "check_id"; start then skips the load and the views
     * keep their layout text.
     */
    private String check_id;

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.checkId_tv)
    TextView checkId_tv;
    @BindView(R.id.deviceID_tv)
    TextView deviceID_tv;
    @BindView(R.id.deviceName_tv)
    TextView deviceName_tv;
    @BindView(R.id.accepter_tv)
    TextView accepter_tv;
    @BindView(R.id.accepterTel_tv)
    TextView accepterTel_tv;
    @BindView(R.id.checkTime_tv)
    TextView checkTime_tv;
    @BindView(R.id.installMan_tv)
    TextView installMan_tv;
    @BindView(R.id.installTel_tv)
    TextView installTel_tv;
    @BindView(R.id.groupid_tv)
    TextView groupid_tv;
    @BindView(R.id.userid_tv)
    TextView userid_tv;
    @BindView(R.id.delete)
    TextView delete;




    @Override
    protected void initPresenter() {
        mPresenter = new AcceptanceDetailPresenter();
        // Attaching this activity as the view is what lets the presenter's showData call reach it.
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        check_id = intent.getStringExtra("check_id");
    }

    @Override
    public void initView() {
        back.setOnClickListener(this);
        delete.setOnClickListener(this);
    }

    @Override
    protected void start() {
        // An empty or null id sends no request at all.
        if(!TextUtils.isEmpty(check_id)){
            mPresenter.loadData(check_id);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.delete:
                // The dialog gets this activity, the record id and the value 2 through setData,
                // which is called after show.
                DeleteDeviceDialog dialog = new DeleteDeviceDialog(this);
                dialog.show();
                dialog.setData(this,check_id,2);
                break;
        }
    }

    @Override
    public void showData(AcceptanceInfo info) {
        if(info != null){
            // String.format with "%s" turns a null getter result into the text "null" instead of
            // throwing; the title repeats the device name.
            title.setText(String.format("%s", info.getDeviceName()));
            checkId_tv.setText(String.format("%s", info.getCheckId()));
            deviceID_tv.setText(String.format("%s", info.getDeviceID()));
            deviceName_tv.setText(String.format("%s", info.getDeviceName()));
            accepter_tv.setText(String.format("%s", info.getAccepter()));
            accepterTel_tv.setText(String.format("%s", info.getAccepterTel()));
            checkTime_tv.setText(String.format("%s", info.getCheckTime()));
            installMan_tv.setText(String.format("%s", info.getInstallMan()));
            installTel_tv.setText(String.format("%s", info.getInstallTel()));
            groupid_tv.setText(String.format("%s", info.getGroupid()));
            userid_tv.setText(String.format("%s", info.getUserid()));
        }else{
            // A null record leaves every field as the layout set it and only shows a toast.
            ToastUtils.showToast("请求的数据为空");
        }
    }

    @Override
    public int setLayoutResource() {
        return R.layout.activity_acceptance_detail;
    }



}
