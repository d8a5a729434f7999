/*
 * Shows one device repair work card. The fragment creates a DetailDeviceRepairPresenter and wires
 * click handling and two list views. It reads a record ID from the hosting activity's intent and
 * passes it to the presenter's getDeviceRepair. Its view fields are filled from outside by
 * DeviceRepairDetailFragment_ViewBinding, so any step that touches them needs that binding to have
 * run first. The ID flows from initData to initNet, so initData has to run before initNet or the
 * request goes out with the empty-string default.
 */
package cn.galdano.water.fz.mvp.fragment;

import android.app.Dialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.galdano.water.R;
import cn.galdano.water.deviceMaintain.contract.DetailDeviceRepairContract;
import cn.galdano.water.deviceMaintain.entity.WorkCardInfo;
import cn.galdano.water.deviceMaintain.presenter.DetailDeviceRepairPresenter;
import cn.galdano.water.fz.adapter.ReplaceAdapter;
import cn.galdano.water.fz.mvp.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class DeviceRepairDetailFragment extends BaseFragment<DetailDeviceRepairPresenter> implements DetailDeviceRepairContract.View, View.OnClickListener {

    /**
     * Package-private rather than private because DeviceRepairDetailFragment_ViewBinding assigns
     * these views directly from the same package; they stay null until that binding runs and are
     * null again after its unbind.
     */
    ImageView device_edit, approval_opinion_iv,
            suggestion_final_user_iv, expense_list_iv,
            fas_iv, broken_change_iv, broken_order_iv, broken_live_iv,
            engineer_sign_iv, SolutionResult_iv, Reason123_iv;
    RelativeLayout add_photo, add_result_photo;
    TextView Unit_tv, Address_tv, ChargeName_tv, CheckPerson1_tv,
            ServiceDate_tv, ServeUnit_tv, ChargePhone_tv, ServiceReson_tv,
            DeviceName_tv, PumpID_tv, SerialNumber_tv, MakeDate_tv,
            ProducingArea_tv, SameNum_tv, UseSystem_tv, MediaTemperature_tv,
            InStress_tv, OutStress_tv, ErrorDate_tv, StartDate_tv,
            Motor_tv, MotorID_tv, Power_tv, MotorVA_tv, MotorAddress_tv,
            MotorDate_tv, Bearing_tv, MotorRev_tv, Voltage_tv,
            RunCurrent_tv, Temperature_tv, Frequency_tv,
            CreateTime_tv, EndTime_tv,
            Why_tv, Suggestion_tv,
            Reason123_tv, Details_tv,
            SolutionResult_tv, Solution_tv,
            PointFailure_tv, Phenomenon_tv, FaultLocation_tv,
            Surrounding_tv, Reason_tv, Result_tv,
            Field_tv, MotorCode_tv,
            LaborFeePrice_tv, TravelPrice_tv, OutSourcingPrice_tv,
            TotalPrice_tv, JourneyTime_tv, AllTime_tv, OnsiteTime_tv,
            UserSatisfaction_tv, OtherDescription_tv, Apprpval_tv, ApprpvalOpinion_tv;
    /**
     * Both lists get a vertical linear layout and a row divider in initView.
     */
    RecyclerView change_rv, order_rv;

    private ReplaceAdapter adapterChange, adapterOrder;    //更换 订发
    private WorkCardInfo info = null;
    private List<String> ReplacementPartsList = new ArrayList<>();
    private List<Integer> ReplaceNumList = new ArrayList<>();
    private List<String> OrderPartsList = new ArrayList<>();
    private List<Integer> OrderNumList = new ArrayList<>();
    private List<String> dglhList = new ArrayList<>();

    /**
     * Starts as an empty string and is replaced in initData; it is the only argument the load
     * request receives.
     */
    private String ID = "";

    @Override
    protected void initPresenter() {
        // initNet dereferences mPresenter, so this has to run before it or the request throws a
        // NullPointerException.
        mPresenter = new DetailDeviceRepairPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initView() {

        // Every call here dereferences a bound view, so this method relies on the binding having
        // filled them; all thirteen clicks route to this fragment's onClick.
        device_edit.setOnClickListener(this);
        approval_opinion_iv.setOnClickListener(this);
        suggestion_final_user_iv.setOnClickListener(this);
        expense_list_iv.setOnClickListener(this);
        fas_iv.setOnClickListener(this);
        broken_change_iv.setOnClickListener(this);
        broken_order_iv.setOnClickListener(this);
        broken_live_iv.setOnClickListener(this);
        add_photo.setOnClickListener(this);
        add_result_photo.setOnClickListener(this);
        engineer_sign_iv.setOnClickListener(this);
        Reason123_iv.setOnClickListener(this);
        SolutionResult_iv.setOnClickListener(this);

        change_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        change_rv.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        adapterChange = new ReplaceAdapter();

        order_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        order_rv.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        adapterOrder = new ReplaceAdapter();

    }

    @Override
    protected void initData() {
        // getStringExtra returns null when the launching intent has no "new_case" extra, so ID can
        // become null here rather than keeping its empty default; getActivity also requires the
        // fragment to be attached.
        ID = getActivity().getIntent().getStringExtra("new_case");
    }

    @Override
    protected void initNet() {
        mPresenter.getDeviceRepair(ID);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Stretches the dialog's window to the full width of the activity's default display, leaving
     * height and the other attributes unchanged; the dialog must already have a window and the
     * fragment must be attached.
     */
    private void setDialogSize(Dialog dialog) {

        Display d = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = d.getWidth();
        // Writing the modified params back is what applies the new width to the window.
        dialog.getWindow().setAttributes(p);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_device_repair;
    }


    @Override
    public void onSuccess(WorkCardInfo info) {

    }
}
