/*
 * Shows how far a repair work card has progressed by checking one of four radio buttons, and lets
 * the user open the screen or dialog for each stage. initData reads the card id from the host
 * activity's intent. initNet asks the presenter for that card, and the presenter answers through
 * onSuccess, which maps the card's status to a button. Every click passes the same id on. initNet
 * sends ID as it stands, so it depends on initData having set it first.
 */
package cn.galdano.water.fz.mvp.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;

import cn.galdano.water.R;
import cn.galdano.water.deviceMaintain.contract.DetailDeviceRepairContract;
import cn.galdano.water.deviceMaintain.entity.WorkCardInfo;
import cn.galdano.water.deviceMaintain.presenter.DetailDeviceRepairPresenter;
import cn.galdano.water.fz.dialog.ApprovalOpinionDialog;
import cn.galdano.water.fz.mvp.activity.ListingActivity;
import cn.galdano.water.fz.mvp.activity.LivingDealActivity;
import cn.galdano.water.fz.mvp.base.BaseFragment;

public class DeviceRepairFlowFragment extends BaseFragment<DetailDeviceRepairPresenter> implements DetailDeviceRepairContract.View, View.OnClickListener {


    /**
     * Filled by DeviceRepairFlowFragment_ViewBinding. Each button marks one stage of the card and
     * also serves as that stage's click target.
     */
    RadioButton Living_rb;
    RadioButton Listing_rb;
    RadioButton Suggesting_user_rb;
    RadioButton Resulting_rb;
    /**
     * 工卡Id
     */
    private String ID = "";
    /**
     * 数据源
     */
    private WorkCardInfo info = null;


    @Override
    public void onClick(View view) {
        // The listing and living stages start activities and pass the id under different extra
        // keys ("ListingDeal" and "LivingDeal"). The result and user-suggestion stages both open
        // ApprovalOpinionDialog, with mode 1 and mode 2 respectively.
        switch (view.getId()) {
            case R.id.Listing_rb:
                Intent intent = new Intent(getActivity(), ListingActivity.class);
                intent.putExtra("ListingDeal", ID);
                startActivity(intent);

                break;
            case R.id.Living_rb:
                Intent intent1 = new Intent(getActivity(), LivingDealActivity.class);
                intent1.putExtra("LivingDeal", ID);
                startActivity(intent1);

                break;
            case R.id.Resulting_rb:
                ApprovalOpinionDialog approvalOpinionDialog = new ApprovalOpinionDialog(getContext());
                approvalOpinionDialog.setData(1, ID);
                approvalOpinionDialog.show();
                // The width is applied after show(), once the dialog window is on screen.
                setDialogSize(approvalOpinionDialog);
                break;
            case R.id.Suggesting_user_rb:
                ApprovalOpinionDialog approvalOpinionDialog2 = new ApprovalOpinionDialog(getContext());
                approvalOpinionDialog2.setData(2, ID);
                approvalOpinionDialog2.show();
                setDialogSize(approvalOpinionDialog2);
                break;
        }

    }

    @Override
    protected void initPresenter() {
        mPresenter = new DetailDeviceRepairPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initView() {

        Living_rb.setOnClickListener(this);
        Listing_rb.setOnClickListener(this);
        Suggesting_user_rb.setOnClickListener(this);
        Resulting_rb.setOnClickListener(this);
    }


    @Override
    protected void initData() {

        // The id comes from the hosting activity's intent, not from fragment arguments, so any
        // activity hosting this fragment must put "new_case" in its launch intent.
        ID = getActivity().getIntent().getStringExtra("new_case");
    }

    @Override
    protected void initNet() {
        // The reply arrives later through onSuccess, from the presenter attached in initPresenter.
        mPresenter.getDeviceRepair(ID);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_device_repair_flow;
    }

    @Override
    public void onSuccess(WorkCardInfo workCardInfo) {
        // A null reply does not wipe an earlier card. If no card was ever received, the method
        // returns without touching the buttons.
        if (workCardInfo != null) {
            info = workCardInfo;
        }
        if (info == null) {
            return;
        }
        // Status 2 checks Living_rb, 3 and 4 both check Listing_rb, 6 checks Suggesting_user_rb
        // and 8 checks Resulting_rb. Any other value, for example 5 or 7, changes no button.
        switch (info.getStatus()) {
            case 2:
                Living_rb.setChecked(true);

                break;
            case 3:
                Listing_rb.setChecked(true);

                break;
            case 4:
                Listing_rb.setChecked(true);
                break;

            case 6:
                Suggesting_user_rb.setChecked(true);
                break;
            case 8:
                Resulting_rb.setChecked(true);
                break;
        }
    }


    /**
     * Stretches the dialog window to the width of the activity's default display and leaves its
     * height alone. For example, on a 1080 px wide display the dialog becomes 1080 px wide.
     */
    private void setDialogSize(Dialog dialog) {
        Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = defaultDisplay.getWidth();
        dialog.getWindow().setAttributes(attributes);

    }
}
