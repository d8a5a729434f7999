/*
 * Shows one equipment purchase record and lets the user delete it. initData reads the id from the
 * "purchase_id" intent extra. initView sets the title and, for a non-empty id, asks the presenter
 * for that record. The presenter answers through OnSuccessGetPurchaseById, which fills twelve
 * labels. After a delete, OnSuccessDeleteByIdPurchase closes the screen. The list callback
 * onSuccess does nothing here.
 */
package cn.galdano.water.sz.device.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.galdano.water.R;
import cn.galdano.water.base.mvp.BaseActivity;
import cn.galdano.water.sz.factorypumpsluice.contract.PurchaseContract;
import cn.galdano.water.sz.factorypumpsluice.presenter.PurchasePresenter;
import cn.galdano.water.sz.river.entity.PurchaseInfo;
import cn.galdano.water.util.ToastUtils;

import java.util.List;

public class PurchaseActivity extends BaseActivity<PurchasePresenter>
        implements PurchaseContract.View, View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.delete)
    ImageView delete;

    @BindView(R.id.purchaseId_tv)
    TextView purchaseId_tv;

    @BindView(R.id.deviceID_tv)
    TextView deviceID_tv;

    @BindView(R.id.deviceName_tv)
    TextView deviceName_tv;

    @BindView(R.id.supplyCorp_tv)
    TextView supplyCorp_tv;

    @BindView(R.id.supplyMan_tv)
    TextView supplyMan_tv;

    @BindView(R.id.supplyTel_tv)
    TextView supplyTel_tv;

    @BindView(R.id.purchaseDepart_tv)
    TextView purchaseDepart_tv;

    @BindView(R.id.purchaseMan_tv)
    TextView purchaseMan_tv;

    @BindView(R.id.purchaseTel_tv)
    TextView purchaseTel_tv;

    @BindView(R.id.purchaseTime_tv)
    TextView purchaseTime_tv;

    @BindView(R.id.groupid_tv)
    TextView groupid_tv;

    @BindView(R.id.userid_tv)
    TextView userid_tv;

    /**
     * Read in initData and used later by initView and the delete button.
     */
    private String PurchaseId;

    @Override
    public int setLayoutResource() {
        return R.layout.activity_purchase;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new PurchasePresenter();
        mPresenter.attachView(this);
    }

    @Override
    public void initData() {
        PurchaseId = getIntent().getStringExtra("purchase_id");
    }

    @Override
    public void initView() {
        //设置标题
        title.setText("设备采购详情");
        //获取单个采购信息
        if (!TextUtils.isEmpty(PurchaseId))
            mPresenter.getPurchaseById(PurchaseId);

        back.setOnClickListener(this);
        delete.setOnClickListener(this);

    }

    @Override
    protected void start() {

    }

    @Override
    public void onSuccess(List<PurchaseInfo> purchaseInfoList) {


    }

    @Override
    public void OnSuccessGetPurchaseById(PurchaseInfo obj) {
        // A null record leaves every label unchanged. A null field inside a non-null record prints
        // as "null" through %s.
        if (obj != null) {

            purchaseId_tv.setText(String.format("设备采购 :%s", obj.getPurchaseId()));
            deviceID_tv.setText(String.format("设备编号 :%s", obj.getDeviceID()));
            deviceName_tv.setText(String.format("设备名称 :%s", obj.getDeviceName()));
            supplyCorp_tv.setText(String.format("供货商名称 :%s", obj.getSupplyCorp()));
            supplyMan_tv.setText(String.format("供货人 :%s", obj.getSupplyMan()));
            supplyTel_tv.setText(String.format("供货商电话 :%s", obj.getSupplyTel()));
            purchaseDepart_tv.setText(String.format("部门 :%s", obj.getPurchaseDepart()));
            purchaseMan_tv.setText(String.format("采购人 :%s", obj.getPurchaseMan()));
            purchaseTel_tv.setText(String.format("采购电话 :%s", obj.getPurchaseTel()));
            purchaseTime_tv.setText(String.format("采购时间 :%s", obj.getPurchaseTime()));
            groupid_tv.setText(String.format("用户组id :%s", obj.getGroupid()));
            userid_tv.setText(String.format("用户id :%s", obj.getUserid()));


        }
    }

    @Override
    public void OnSuccessDeleteByIdPurchase(String obj) {
        // Only the reply "1" counts as a successful delete; a refused delete reaches the
        // presenter's onFailure instead, which shows the server's message.
        if (obj.equals("1")) {
            ToastUtils.showToast("删除成功");
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //点击返回
            case R.id.back:
                // Back only closes the screen; nothing is saved or sent.
                finish();
                break;


            case R.id.delete:
                //点击删除
                mPresenter.deletePurchaseById(PurchaseId);
                break;
        }


    }
}
